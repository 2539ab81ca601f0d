/*
 * Supplies a popup whose first task asks AppProcessManager to kill background apps and writes the
 * returned value into the entity's footer between two fixed texts. The next two tasks only wait
 * 700 ms and report success. This class overrides no availability or eligibility checks, and its
 * initial texts are fixed rather than computed.
 */
package com.tz.gg.popup.battery.scene

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.openlib.system.AppProcessManager
import com.tz.gg.databinding.VersionCodes
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.zz.popup.entity.TaskGroup
import kotlinx.coroutines.delay

class FreeSpaceTask : PopupProvider() {
    override fun getExtra(): TaskGroup? {
        val tasks = ArrayList<PopupTask>()
        tasks.add(PopupTask(StringDecoderA.decode(byteArrayOf(), 53)) {
            // The footer is set before the delay, so it changes while this task is still running.
            val free = AppProcessManager.instance.killBackgroundApps()
            entity.footer = StringDecoderA.decode(byteArrayOf(), 187) + free + StringDecoderB.decode(byteArrayOf(), 28)
            delay(700)
            true
        })
        tasks.add(PopupTask(StringDecoderA.decode(byteArrayOf(), 191)) {
            delay(700)
            true
        })
        tasks.add(PopupTask(StringDecoderA.decode(byteArrayOf(), 45)) {
            delay(700)
            true
        })
        return TaskGroup(StringDecoderB.decode(byteArrayOf(), 71), "", tasks)
    }

    override fun createEntity(): PopupOption {
        return PopupOption(1, StringDecoderA.decode(byteArrayOf(), 44), StringDecoderA.decode(byteArrayOf(), 30), "", StringDecoderA.decode(byteArrayOf(), 213),
            StringDecoderA.decode(byteArrayOf(), 234), StringDecoderA.decode(byteArrayOf(), 188), StringDecoderA.decode(byteArrayOf(), 238), "").apply {
            this.selectedIndex = 5
        }
    }

    override fun getVersion(): Int {
        return VersionCodes.FREE_SPACE
    }
}
