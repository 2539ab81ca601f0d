/*
 * One badge, set either from a number or from a boolean.
 */
package com.tz.gg.kits.newtab.view

/**
 * Tab上可显示角标的控件
 */
interface TabBadgeable {
  fun setBadge(number: Int)

  fun setBadge(state: Boolean)
}
