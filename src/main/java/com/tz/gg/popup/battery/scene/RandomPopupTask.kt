/*
 * Supplies a second popup scene with the same shape as CountPopupTask: a PopupOption from
 * createEntity and a three-step TaskGroup from getExtra. The first step stops background apps and
 * builds entity.footer from the returned count. It also adds a random whole number from 15 to 25.
 * The other two steps only pause, and each step suspends for 700 ms and returns true.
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
 * 随机进程效果
 */
class RandomPopupTask : PopupProvider() {
    override fun getVersion(): Int {
        return AppConstants.POPUP_VERSION
    }

    override fun getExtra(): TaskGroup {
        val list = ArrayList<PopupTask>()
        list.add(
            PopupTask(StringDecoderB.decode(byteArrayOf(), 125)) {
                val count = AppProcessManager.killBackgroundApps()
                // The footer joins five pieces: decoded text, the kill count, decoded text, a
                // value drawn from 15..25 inclusive, and decoded text. With a count of 3 and a
                // draw of 18, it reads prefix, 3, middle, 18, suffix. The value is drawn again
                // each time this step runs.
                entity.footer = "${StringDecoderA.decode(byteArrayOf(), 248)}${count}${StringDecoderA.decode(byteArrayOf(), 171)}${(15..25).random()}${StringDecoderA.decode(byteArrayOf(), 182)}"
                delay(700)
                true
            }
        )
        list.add(
            PopupTask(StringDecoderA.decode(byteArrayOf(), 2)) {
                delay(700)
                true
            }
        )
        list.add(
            PopupTask(StringDecoderA.decode(byteArrayOf(), 214)) {
                delay(700)
                true
            }
        )
        // Unlike CountPopupTask, the title key here (176) does not match the fifth PopupOption
        // argument (key 0).
        return TaskGroup(StringDecoderB.decode(byteArrayOf(), 176), "", list)
    }

    override fun createEntity(): PopupOption {
        return PopupOption(
            1,
            StringDecoderB.decode(byteArrayOf(), 14),
            StringDecoderA.decode(byteArrayOf(), 78),
            "",
            StringDecoderB.decode(byteArrayOf(), 0),
            StringDecoderB.decode(byteArrayOf(), 43),
            StringDecoderA.decode(byteArrayOf(), 38),
            StringDecoderA.decode(byteArrayOf(), 93),
            ""
        ).also {
            // Applied through also, so the returned option already carries index 2. CountPopupTask
            // uses 7.
            it.selectedIndex = 2
        }
    }
}
