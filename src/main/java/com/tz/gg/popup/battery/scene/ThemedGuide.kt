/*
 * Builds a popup option whose styled line includes the battery monitor's estimated time, formatted
 * as text, along with a two-task group. Each task suspends for 700 ms and reports true, and the
 * first one also replaces the entity's header. The estimate is read once, when the provider is
 * constructed. Every option that createEntity builds reuses that same text, even if the monitor's
 * estimate changes later.
 */
package com.tz.gg.popup.battery.scene

import android.graphics.Color
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.text.StyledText
import com.vellafen.openlib.lifecycle.BatteryMonitor
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.databinding.AppConstants
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.zz.popup.entity.TaskGroup
import kotlinx.coroutines.delay

/**
 * Themed guide popup provider.
 */
internal class ThemedGuide : PopupProvider() {

    /**
     * Computed once per instance at construction; later changes to estimatedMillis are not picked
     * up.
     */
    private val themeTag: String =
        BatteryMonitor.formatDuration(BatteryMonitor.estimatedMillis)

    override fun getVersion(): Int = AppConstants.themedVersion

    override fun getExtra() = TaskGroup(
            StringDecoderB.decryptString(byteArrayOf(), 128),
            "",
            mutableListOf(
                PopupTask(
                    StringDecoderB.decryptString(byteArrayOf(), 130),
                ) {
                    // The header is replaced before the delay, so the new header applies for the
                    // whole wait.
                    entity.header = StringDecoderB.decryptString(byteArrayOf(), 93)
                    delay(700)
                    true
                },
                PopupTask(
                    StringDecoderB.decryptString(byteArrayOf(), 227),
                ) { delay(700); true }
            )
        )

    /**
     * The styled text joins a decoded prefix with themeTag and colours it with a decoded colour
     * string; Color.parseColor throws if that string is not a valid colour.
     */
    override fun createEntity(): PopupOption {
        return PopupOption(
            4,
            StringDecoderA.decryptString(byteArrayOf(), 161),
            StringDecoderB.decryptString(byteArrayOf(), 206),
            "",
            StringDecoderA.decryptString(byteArrayOf(), 83),
            StringDecoderB.decryptString(byteArrayOf(), 236),
            StyledText.format(
                StringDecoderA.decryptString(byteArrayOf(), 246) + themeTag + "",
                arrayOf(),
                Color.parseColor(StringDecoderA.decryptString(byteArrayOf(), 237))
            ),
            StringDecoderB.decryptString(byteArrayOf(), 11),
            ""
        ).apply {
            selectedIndex = 14
        }
    }
}
