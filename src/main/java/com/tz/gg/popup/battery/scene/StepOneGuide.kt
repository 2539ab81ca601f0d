/*
 * Supplies a popup option together with a group of three tasks. Each task suspends for 700 ms and
 * then reports true. The second task also replaces the entity's header and detail, so the popup
 * text changes partway through the group. createEntity sets the starting texts, selectedIndex and
 * an empty tag, and the tasks later change some of those fields in place.
 */
package com.tz.gg.popup.battery.scene

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.databinding.AppConstants
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.zz.popup.entity.TaskGroup
import kotlinx.coroutines.delay

/**
 * StepOne guide popup provider.
 */
internal class StepOneGuide : PopupProvider() {

    override fun getVersion(): Int = AppConstants.stepOneVersion

    /**
     * Each call builds a new TaskGroup with its own mutable task list, so changes to one returned
     * list do not affect later calls.
     */
    override fun getExtra() = TaskGroup(
            StringDecoderB.decryptString(byteArrayOf(), 35),
            "",
            mutableListOf(
                PopupTask(
                    StringDecoderA.decryptString(byteArrayOf(), 64),
                ) { delay(700); true },
                PopupTask(
                    StringDecoderA.decryptString(byteArrayOf(), 113),
                ) {
                    // The entity is read when the task runs, not when the group is built, so the
                    // new header and detail go to whichever option the provider holds at that
                    // moment.
                    val option = entity
                    option.header = StringDecoderA.decryptString(byteArrayOf(), 169)
                    option.detail = StringDecoderB.decryptString(byteArrayOf(), 74)
                    // The header and detail are set before this suspension, so they are already
                    // changed for the whole 700 ms wait.
                    delay(700)
                    true
                },
                PopupTask(
                    StringDecoderB.decryptString(byteArrayOf(), 145),
                ) { delay(700); true }
            )
        )

    override fun createEntity(): PopupOption {
        return PopupOption(
            3,
            StringDecoderA.decryptString(byteArrayOf(), 172),
            StringDecoderB.decryptString(byteArrayOf(), 158),
            "",
            StringDecoderA.decryptString(byteArrayOf(), 203),
            StringDecoderB.decryptString(byteArrayOf(), 80),
            StringDecoderB.decryptString(byteArrayOf(), 174),
            StringDecoderA.decryptString(byteArrayOf(), 237),
            ""
        ).apply {
            selectedIndex = 13
            tag = ""
        }
    }
}
