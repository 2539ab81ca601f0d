/*
 * Holds the tab title view id as a constant other code can refer to.
 */
package com.mc.cpyr.module_wallpaper;

public final class TabIds {
  public static final int tabTitle = R.id.tabTitle;
}
