/*
 * Global label styling that each TabItemView reads when attached: text size, one of three typeface
 * codes, and a color resource.
 */
package com.tz.gg.kits.newtab.model

import app.strings.StringDecoderB
import com.tz.gg.kits.ColorIds

object TabConfig {

  const val NORMAL = 0
  const val BOLD = 1
  const val SANS = 2

  var textSize = 14F
    private set

  var typeface = NORMAL
    private set

  var textColorRes = ColorIds.mainColor

  init {
    StringDecoderB.decryptString(byteArrayOf(), 148);
  }
}
