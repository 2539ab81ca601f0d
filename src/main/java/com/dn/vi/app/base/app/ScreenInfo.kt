/*
 * The sizes are read from the application context's display metrics on each call rather than
 * stored. The many aliases and repeated getters all lead to the same two values. Dimens converts
 * its fixed padding with those same metrics.
 */
package com.dn.vi.app.base.app

import android.util.DisplayMetrics
import android.util.TypedValue

/** The screen's size in pixels, from the application's display metrics. */
object ScreenInfo {
    val instance: ScreenInfo
        get() = this

    private val metrics: DisplayMetrics
        get() = AppContextHolder.getContext().resources.displayMetrics

    @JvmStatic
    fun width(): Int = metrics.widthPixels

    @JvmStatic
    fun height(): Int = metrics.heightPixels

    @JvmStatic
    fun screenWidth(): Int = width()

    @JvmStatic
    fun screenHeight(): Int = height()

    @JvmStatic
    fun getScreenWidth(): Int = width()

    @JvmStatic
    fun getScreenHeight(): Int = height()
}

typealias ScreenUtils = ScreenInfo
typealias ScreenSize = ScreenInfo
typealias ScreenHelper = ScreenInfo
typealias ScreenMetrics = ScreenInfo
typealias DisplayInfo = ScreenInfo
typealias AppScreen = ScreenInfo

/** The base's common dimensions, in pixels. */
object Dimens {
    private const val PAGE_PADDING_DP = 16f

    val shared: Dimens
        get() = this

    /**
     * Example: at density 2.0, 16 dp becomes 32 px; toInt truncates, so density 1.3 gives 20.8 and
     * then 20 px.
     */
    @JvmStatic
    fun pagePadding(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, PAGE_PADDING_DP, AppContextHolder.getContext().resources.displayMetrics
    ).toInt()

    fun padding(): Int = pagePadding()
}

typealias UiDimens = Dimens
