/*
 * Offers a popup whose entity text is fixed when it is created, and whose task group holds three
 * steps. The first step asks AppProcessManager to kill background apps. Every step waits 700 ms
 * and reports success. The class overrides no eligibility or availability check, so those come
 * from PopupProvider.
 */
package com.tz.gg.popup.battery.scene

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.openlib.system.AppProcessManager
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.databinding.AppConstants
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.zz.popup.entity.TaskGroup
import kotlinx.coroutines.delay

class TrashCleanTask : PopupProvider() {

    override fun createEntity(): PopupOption {
        return PopupOption(
            2,
            StringDecoderB.getString(byteArrayOf(), 119),
            StringDecoderB.getString(byteArrayOf(), 14),
            "",
            StringDecoderB.getString(byteArrayOf(), 230),
            StringDecoderB.getString(byteArrayOf(), 197),
            StringDecoderB.getString(byteArrayOf(), 240),
            StringDecoderB.getString(byteArrayOf(), 139),
            ""
        ).apply {
            selectedIndex = 15
        }
    }

    override fun getExtra(): TaskGroup {
        val operations = mutableListOf(
            PopupTask(StringDecoderA.getString(byteArrayOf(), 211)) {
                // This is the only step that acts. It still returns true whatever the kill
                // achieved.
                AppProcessManager.instance.killBackgroundApps()
                delay(700)
                true
            },
            PopupTask(StringDecoderA.getString(byteArrayOf(), 171)) { delay(700); true },
            PopupTask(StringDecoderA.getString(byteArrayOf(), 249)) { delay(700); true }
        )
        return TaskGroup(StringDecoderB.getString(byteArrayOf(), 212), "", operations)
    }

    override fun getVersion(): Int {
        return AppConstants.trashCleanVersion
    }
}
