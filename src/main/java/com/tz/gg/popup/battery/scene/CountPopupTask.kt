/*
 * Supplies one popup scene to the popup cache. createEntity builds the PopupOption that describes
 * it, and getExtra builds a TaskGroup of three PopupTask steps. Only the first step acts: it stops
 * background apps through AppProcessManager and writes the returned count into entity.footer. The
 * other two steps only pause, and each step suspends for 700 ms before returning true.
 */
package com.tz.gg.popup.battery.scene

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.openlib.system.AppProcessManager
import com.tz.gg.databinding.AppConstants
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.zz.popup.entity.TaskGroup
import kotlinx.coroutines.delay

/**
 * 显示后台应用数量
 */
class CountPopupTask : PopupProvider() {
    override fun getVersion(): Int {
        return AppConstants.POPUP_VERSION
    }

    override fun getExtra(): TaskGroup {
        val list = ArrayList<PopupTask>()
        list.add(
            PopupTask(StringDecoderA.decode(byteArrayOf(), 162)) {
                // The footer is the decoded prefix, this count and the decoded suffix, joined with
                // no separators. A count of 4 gives the prefix, then 4, then the suffix.
                val count = AppProcessManager.killBackgroundApps()
                entity.footer = "${StringDecoderB.decode(byteArrayOf(), 94)}$count${StringDecoderA.decode(byteArrayOf(), 0)}"
                // Every step waits 700 ms, so the three steps take at least 2.1 s when run one
                // after another.
                delay(700)
                true
            }
        )
        list.add(
            PopupTask(StringDecoderA.decode(byteArrayOf(), 11)) {
                delay(700)
                true
            }
        )
        list.add(
            PopupTask(StringDecoderA.decode(byteArrayOf(), 15)) {
                delay(700)
                true
            }
        )
        // The title uses the same decoder and key (202) as the fifth PopupOption argument in
        // createEntity, so both decode to the same text.
        return TaskGroup(StringDecoderB.decode(byteArrayOf(), 202), "", list)
    }

    override fun createEntity(): PopupOption {
        return PopupOption(
            1,
            StringDecoderB.decode(byteArrayOf(), 235),
            StringDecoderA.decode(byteArrayOf(), 141),
            "",
            StringDecoderB.decode(byteArrayOf(), 202),
            StringDecoderB.decode(byteArrayOf(), 111),
            StringDecoderB.decode(byteArrayOf(), 46),
            StringDecoderB.decode(byteArrayOf(), 175),
            ""
        ).also {
            // Set inside also, so the option comes back with this index already in place.
            // RandomPopupTask uses 2 instead.
            it.selectedIndex = 7
        }
    }
}
