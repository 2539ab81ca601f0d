/*
 * Host contract that gives TabsManager its tab strip, pager and tab list, and receives its
 * selection and data-change callbacks.
 */
package com.tz.gg.kits.newtab

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.newtab.model.TabItem

interface TabsView {
    fun getTabLayout(): TabLayout
    fun getViewPager(): ViewPager
    fun getTabs(): List<TabItem>?
    fun onSelectTab(index: Int, tab: TabItem?)
    fun notifyDataChanged()
}
