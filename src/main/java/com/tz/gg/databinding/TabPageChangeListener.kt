/*
 * Keeps a TabLayout in step with a ViewPager2 and reports each selected page position to a
 * callback.
 */
package com.tz.gg.databinding

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

internal class TabPageChangeListener(
        private val tabLayout: TabLayout,
        private val onSelected: io.reactivex.rxjava3.functions.Consumer<Int>) : ViewPager2.OnPageChangeCallback() {

    /**
     * The two most recent scroll states, shifted on every change so onPageScrolled can tell how
     * settling began.
     */
    private var previousState = 0
    private var currentState = 0

    override fun onPageScrollStateChanged(state: Int) {
        previousState = currentState
        currentState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Example: after a drag, previous DRAGGING and current SETTLING make both flags true; a
        // jump from IDLE straight to SETTLING makes both false, so neither the tab text nor the
        // indicator follows that scroll.
        val updateText = currentState != ViewPager2.SCROLL_STATE_SETTLING || previousState == ViewPager2.SCROLL_STATE_DRAGGING
        val updateIndicator = currentState != ViewPager2.SCROLL_STATE_SETTLING || previousState != ViewPager2.SCROLL_STATE_IDLE
        tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator)
    }

    override fun onPageSelected(position: Int) {
        val tabView = tabLayout.getTabAt(position)
        tabView?.select()
        onSelected.accept(position)
    }

}
