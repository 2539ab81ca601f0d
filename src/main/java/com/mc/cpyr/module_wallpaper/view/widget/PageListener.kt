package com.mc.cpyr.module_wallpaper.view.widget

/** What ViewPagerLayoutManager tells its page about: a page settled, the first page attached, a page left. */
interface PageListener {
    fun onPageSelected(position: Int, isBottom: Boolean)

    fun onPageAttached()

    fun onPageDetached(isNext: Boolean, position: Int)
}
