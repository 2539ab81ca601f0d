package com.mc.cpyr.module_photo

import com.dn.vi.app.cm.log.Logger
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_camera.reporting.EventReporter

class TabSelectionListener internal constructor() : TabLayout.d_2 {

    override fun a(tab: TabLayout.Tab?) {
    }

    override fun b(tab: TabLayout.Tab?) {
        Logger.log(e.b.a.a.a.b.a(byteArrayOf(), 193) + tab?.f())
        if (tab != null && tab.f() == 0) {
            EventReporter.reportGalleryFirstTabSelected()
        } else if (tab != null && tab.f() == 1) {
            EventReporter.reportGallerySecondTabSelected()
        }
    }

    override fun c(tab: TabLayout.Tab?) {
    }
}
