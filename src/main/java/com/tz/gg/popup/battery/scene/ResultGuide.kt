/*
 * Builds the option for a result popup and, when the scene found under the configured source key
 * is an incoming-call scene, rewrites the option's message to show a highlighted count taken from
 * that scene. The base option comes from createEntity, and checkAvailable only changes its message
 * afterwards. No task group is attached, because getExtra returns null.
 */
package com.tz.gg.popup.battery.scene

import android.graphics.Color
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.text.StyledText
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.databinding.AppConstants
import com.tz.gg.overlay.ConfigKeys
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.TaskGroup
import com.ads.guard.scenes.SceneManager
import com.tz.gg.zz.scenes.incomecall.IncomeCallScene

/**
 * Result guide popup provider.
 */
internal class ResultGuide : PopupProvider() {

    override fun getVersion(): Int = AppConstants.resultVersion

    override fun getExtra(): TaskGroup? = null

    /**
     * Returns true in every case, so this check never blocks the popup; the scene lookup only
     * affects the message text.
     */
    override suspend fun checkAvailable(extra: Any?): Boolean {
        val source = SceneManager.instance.findScene(ConfigKeys.instance.sourceKey)
        if (source is IncomeCallScene) {
            // The shown count is the retry count minus one, with a decoded suffix appended: a
            // retry count of 3 gives "2", and 0 gives "-1".
            val time = (source.getRetryCount() - 1).toString() +
                    StringDecoderB.decryptString(byteArrayOf(), 12)
            // Passing time as the highlight array colours only that count inside the full message.
            entity.message = StyledText.formatHighlight(
                StringDecoderB.decryptString(byteArrayOf(), 40) + time + "",
                arrayOf(time),
                Color.parseColor(StringDecoderB.decryptString(byteArrayOf(), 175)),
                true
            )
        }
        return true
    }

    override fun createEntity(): PopupOption {
        return PopupOption(
            9,
            StringDecoderA.decryptString(byteArrayOf(), 104),
            "",
            "",
            StringDecoderA.decryptString(byteArrayOf(), 100),
            StringDecoderB.decryptString(byteArrayOf(), 114),
            StringDecoderA.decryptString(byteArrayOf(), 167),
            "",
            "",
            false
        ).apply {
            selectedIndex = 25
        }
    }
}
