/*
 * Runs a popup scene that deletes one cached entry, picked by app label, and then reports how much
 * space was freed. checkAvailable passes a label to selectByName, which looks it up among the
 * listed cache entries on the IO dispatcher, stores the match in selectedItem and writes a detail
 * line onto entity. getExtra builds three timed tasks, and the second one calls clearCache.
 * clearCache deletes the stored entry's path, resets the selection and rewrites entity's footer
 * and highlighted extra text with the formatted size. A selection must exist before the clean task
 * runs, or nothing is deleted and zero is reported.
 */
package com.tz.gg.popup.battery.scene

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.strings.codec.runtime.decoder.PrimaryStringDecoder
import app.strings.codec.runtime.decoder.SecondaryStringDecoder
import com.dn.vi.app.cm.util.StorageUtils
import com.dn.vi.app.cm.util.StyledText
import com.vellafen.api.model.FragmentBoolCallback
import com.vellafen.openlib.system.AppProcessManager
import com.vellafen.openlib.system.Logger
import com.tz.gg.zz.popup.entity.AppEntry
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.zz.popup.entity.TaskGroup
import com.tz.gg.zz.popup.ui.finger.prompt.FingerPromptFragment
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.app.utils.FileCacheHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CacheCleanHelper : PopupProvider() {

    companion object {
        init {
            // Decoded when the class is loaded; the result is not kept.
            PrimaryStringDecoder.decryptString(byteArrayOf(), 96)
        }
    }

    /**
     * Holds the entry chosen by selectByName until clearCache uses it up; it is read and written
     * from IO-dispatcher coroutines and also through getSelected.
     */
    private val selectedItem: AtomicReference<AppEntry?> = AtomicReference()

    override suspend fun checkAvailable(value: Any?): Boolean {
        Logger.instance.logError(
            PrimaryStringDecoder.decryptString(byteArrayOf(), 46),
            SecondaryStringDecoder.decryptString(byteArrayOf(), 24) + value
        )
        // A null value, a non-String value or an empty string returns false with no lookup; only a
        // non-empty String reaches selectByName.
        val appName = (value as? String?) ?: return false
        if (appName.isNotEmpty()) return selectByName(appName)
        return false
    }

    override fun getExtra(): TaskGroup {
            val tasks: MutableList<PopupTask> = mutableListOf()
            // Each task waits 700 ms after its work and reports true whatever happened, so the
            // group takes at least about 2.1 seconds; the third task only waits.
            tasks.add(PopupTask(SecondaryStringDecoder.decryptString(byteArrayOf(), 115), action = {
                AppProcessManager.instance.killBackgroundApps()
                delay(700)
                return@PopupTask true
            }))

            tasks.add(PopupTask(SecondaryStringDecoder.decryptString(byteArrayOf(), 99), action = {
                clearCache()
                delay(700)
                return@PopupTask true
            }))

            tasks.add(PopupTask(PrimaryStringDecoder.decryptString(byteArrayOf(), 255), action = {
                delay(700)
                return@PopupTask true
            }))
            return TaskGroup(PrimaryStringDecoder.decryptString(byteArrayOf(), 37), "", tasks)
        }

    override fun findDialogFragment(callback: FragmentBoolCallback<Fragment, Boolean>): Fragment {
        return FingerPromptFragment.newInstance(callback)
    }

    override fun createEntity(): PopupOption {
        val entity = PopupOption(
            type = 6,
            name = SecondaryStringDecoder.decryptString(byteArrayOf(), 18),
            label = SecondaryStringDecoder.decryptString(byteArrayOf(), 238),
            detail = "",
            hint = PrimaryStringDecoder.decryptString(byteArrayOf(), 143),
            action = PrimaryStringDecoder.decryptString(byteArrayOf(), 187),
            extra = StyledText.highlight(
                PrimaryStringDecoder.decryptString(byteArrayOf(), 251),
                arrayOf(),
                Color.parseColor(PrimaryStringDecoder.decryptString(byteArrayOf(), 4))
            ),
            footer = PrimaryStringDecoder.decryptString(byteArrayOf(), 130),
            subtitle = PrimaryStringDecoder.decryptString(byteArrayOf(), 157)
        )
        entity.selectedIndex = 20
        return entity
    }

    suspend fun clearCache() = withContext(Dispatchers.IO) {
        var cleared = 0L
        // With no selection, cleared stays 0, and 0 is still formatted and shown below.
        selectedItem.get()?.let {
            // The size counts only when StorageUtils.delete reports success for the entry's
            // summary path; for example, a deleted entry of size 1048576 makes cleared 1048576.
            if (StorageUtils.delete(it.summary)) {
                cleared += it.size
            }
        }
        // The selection is reset even when the delete fails, so a second call reports zero.
        selectedItem.set(null)
        val size = StorageUtils.formatSize(cleared).toString()
        val extraText = SecondaryStringDecoder.decryptString(byteArrayOf(), 110) + size + SecondaryStringDecoder.decryptString(byteArrayOf(), 142)
        entity.footer = PrimaryStringDecoder.decryptString(byteArrayOf(), 51)
        entity.extra = StyledText.highlight(
            extraText,
            arrayOf(),
            Color.parseColor(SecondaryStringDecoder.decryptString(byteArrayOf(), 243))
        )
    }

    suspend fun selectByName(name: String): Boolean {
        return withContext(Dispatchers.IO) {
            // The first entry whose label equals name exactly wins, and later duplicates are
            // ignored; a miss leaves the earlier selection and detail as they were.
            val selected = FileCacheHelper.listCacheFiles().firstOrNull { it.label == name }
            return@withContext if (selected != null) {
                selectedItem.set(selected)
                entity.detail = selected.packageName + SecondaryStringDecoder.decryptString(byteArrayOf(), 118)
                true
            } else {
                false
            }
        }
    }

    /**
     * Returns null before any match and after clearCache has run.
     */
    fun getSelected(): AppEntry? {
        return selectedItem.get()
    }
}
