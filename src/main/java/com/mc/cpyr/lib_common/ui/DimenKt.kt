/*
 * Converts dp to pixels and back using the system display density, rounding to Int, and formats
 * floats.
 */
package com.mc.cpyr.lib_common.ui

import android.content.res.Resources
import app.strings.a
import kotlin.math.roundToInt

fun formatFloat(target:Float, decimalPlaces:Int): String =
    String.format(a.a(byteArrayOf(), 47)+decimalPlaces+"",target)



fun dpToPx(dp:Int):Int{
    val density = Resources.getSystem().displayMetrics.density
    // Example: 10 dp at density 2.75 gives 27.5, which rounds to 28 px.
    return (dp*density).roundToInt()

}


fun pxToDp(px:Float):Int{
    val density = Resources.getSystem().displayMetrics.density
    return (px/density).roundToInt()

}

fun dp2px(dp: Float): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (dp * density).roundToInt()
}
