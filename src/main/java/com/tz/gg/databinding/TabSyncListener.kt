/*
 * Moves the ViewPager2 to whichever tab gets selected, the reverse direction of
 * TabPageChangeListener; reselect and unselect events are ignored.
 */
package com.tz.gg.databinding

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

internal class TabSyncListener(private val viewPager: ViewPager2) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.position?.let { viewPager.setCurrentItem(it) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

}
