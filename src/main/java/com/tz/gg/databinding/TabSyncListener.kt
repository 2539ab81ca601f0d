package com.tz.gg.databinding

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

internal class TabSyncListener(private val viewPager: ViewPager2) : TabLayout.d {

    override fun a(tab: TabLayout.Tab?) {

    }

    override fun b(tab: TabLayout.Tab?) {
        tab?.position?.let { viewPager.setCurrentItem(it) }
    }

    override fun c(tab: TabLayout.Tab?) {

    }

}
