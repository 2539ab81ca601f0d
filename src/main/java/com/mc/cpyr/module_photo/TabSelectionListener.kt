/*
 * Reports which gallery tab the user picks. Each selection is logged with its position, and
 * positions 0 and 1 each send their own event. Other positions, a null tab, reselection and
 * unselection send nothing.
 */
package com.mc.cpyr.module_photo

import com.dn.vi.app.cm.log.Logger
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_camera.reporting.EventReporter

class TabSelectionListener internal constructor() : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        Logger.log(e.b.a.a.a.b.a(byteArrayOf(), 193) + tab?.position)
        if (tab != null && tab.position == 0) {
            EventReporter.reportGalleryFirstTabSelected()
        } else if (tab != null && tab.position == 1) {
            EventReporter.reportGallerySecondTabSelected()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
