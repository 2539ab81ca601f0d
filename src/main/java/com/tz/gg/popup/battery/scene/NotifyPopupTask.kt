/*
 * Supplies a popup provider whose available check and steps both write into the shared entity
 * inherited from PopupProvider. checkAvailable passes only for a non-empty String argument, and
 * then sets the entity's action to colored HTML built around a random number from 1 to 10.
 * getExtra lists three steps: kill background apps, write a second random notice into the footer
 * and extra, and a step that only waits. Each step suspends for 700 ms and returns true.
 * createEntity supplies the PopupOption that these methods later modify.
 */
package com.tz.gg.popup.battery.scene

import android.graphics.Color
import app.strings.codec.core.impl.StringCipher
import app.strings.codec.core.impl.StringDecoder
import com.dn.vi.app.cm.text.HtmlFormatter
import com.vellafen.openlib.system.AppProcessManager
import com.tz.gg.databinding.AppConstants
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.zz.popup.entity.TaskGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NotifyPopupTask : PopupProvider() {


    override suspend fun checkAvailable(args: Any?): Boolean {
        // The safe cast turns any non-String argument into null, so null, other types and empty
        // strings all return false without touching the entity.
        val args = args as? String
        if (args.isNullOrEmpty()) return false
        return showNotice(args)
    }

    override fun getExtra(): TaskGroup {
        val items = mutableListOf<PopupTask>()
        // Every step block ends with a 700 ms delay and true, so none of the three steps reports
        // failure.
        items.add(PopupTask(
            StringDecoder.decode(byteArrayOf(), 30)
        ) {
            AppProcessManager.instance.killBackgroundApps()
            delay(700L)
            true
        })
        items.add(PopupTask(
            StringCipher.decryptString(byteArrayOf(), 105)
        ) {
            showRandomNotice()
            delay(700L)
            true
        })
        // This step does nothing beyond the delay.
        items.add(PopupTask(
            StringCipher.decryptString(byteArrayOf(), 220)
        ) {
            delay(700L)
            true
        })
        return TaskGroup(StringCipher.decryptString(byteArrayOf(), 204), "", items)
    }

    override fun getVersion(): Int {
        return AppConstants.NOTIFY_VERSION
    }

    override fun createEntity(): PopupOption {
        return PopupOption(
            7,
                StringCipher.decryptString(byteArrayOf(), 106),
            StringCipher.decryptString(byteArrayOf(), 153),
            "",
                StringCipher.decryptString(byteArrayOf(), 213),
            StringDecoder.decode(byteArrayOf(), 73),
                StringCipher.decryptString(byteArrayOf(), 61),
                StringCipher.decryptString(byteArrayOf(), 228),
            StringDecoder.decode(byteArrayOf(), 80)
        ).apply {
            selectedIndex = 21
            tag = ""
        }
    }

    private suspend fun showRandomNotice() {
        withContext(Dispatchers.IO) {
            // The number is drawn at random, not measured. For example, size 4 gives "4" followed
            // by the decoded suffix, wrapped between two more decoded fragments.
            val size = (1..10).random()
            val notice = "${size.toString()}${StringDecoder.decode(byteArrayOf(), 148)}"
            val source =
                "${StringDecoder.decode(byteArrayOf(), 41)}${notice}${StringDecoder.decode(byteArrayOf(), 171)}"
            // Runs on the IO dispatcher and replaces both footer and extra on each call, so only
            // the latest call's values remain.
            entity.footer = StringDecoder.decode(byteArrayOf(), 63)
            entity.extra = HtmlFormatter.format(
                source, arrayOf(), Color.parseColor(
                    StringCipher.decryptString(byteArrayOf(), 33)
                )
            )
        }
    }


    /**
     * The block's last expression is true, so once formatting finishes, checkAvailable's result
     * depends only on the argument check above.
     */
    private suspend fun showNotice(args: String) = withContext(Dispatchers.IO) {
        val size = (1..10).random()
        val data =
            "${StringDecoder.decode(byteArrayOf(), 111)}${size.toString()}${StringCipher.decryptString(byteArrayOf(), 117)}"
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse, and
        // that exception would propagate out of checkAvailable.
        entity.action = HtmlFormatter.format(
            data, arrayOf(), Color.parseColor(
                StringDecoder.decode(byteArrayOf(), 149)
            )
        )
        true
    }


}
