/*
 * Scans cached files, keeps and ranks the ones worth cleaning, and drives a three-step cleaning
 * popup that reports how much space was freed. checkAvailable runs loadPopups on the IO
 * dispatcher, which filters and sorts the cache entries, stores them in cachedPopups and writes
 * the entry count into entity.detail. isEligible then reads that stored list. The task group from
 * getExtra deletes those entries in its second step, and deleteCachedFiles clears the list and
 * fills entity.footer and entity.extra. loadPopups must therefore run before isEligible or the
 * delete step, or they see no entries.
 */
package com.tz.gg.popup.battery.scene

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.util.DeviceInfo
import com.dn.vi.app.cm.util.StorageUtils
import com.dn.vi.app.cm.util.StyledText
import com.vellafen.api.model.FragmentBoolCallback
import com.vellafen.openlib.system.Logger
import com.tz.gg.zz.popup.entity.AppEntry
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.zz.popup.entity.TaskGroup
import com.tz.gg.zz.popup.ui.finger.guide.FingerGuideFragment
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.app.utils.FileCacheHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class JunkCleanPresenter : PopupProvider() {

    companion object {
        init {
            StringDecoderA.decode(byteArrayOf(), 27)
        }

        // Orders entries by size, largest first.
        private class SizeDescComparator : Comparator<AppEntry> {
            override fun compare(o1: AppEntry, o2: AppEntry): Int {
                // Swapping the operands gives descending order. Equal sizes return 0, and the
                // stable sortedWith keeps their original order.
                return o2.size.compareTo(o1.size)
            }
        }
    }

    /**
     * Shared state: loadPopups writes it, getEntries and isEligible read it, and deleteCachedFiles
     * resets it to null. Null means not loaded yet or already cleaned.
     */
    private val cachedPopups = AtomicReference<List<AppEntry>?>()

    override fun createEntity(): PopupOption {
        return PopupOption(
            1,
            StringDecoderA.decode(byteArrayOf(), 144),
            StringDecoderB.decode(byteArrayOf(), 145),
            "",
            StringDecoderB.decode(byteArrayOf(), 253),
            StringDecoderA.decode(byteArrayOf(), 156),
            StringDecoderA.decode(byteArrayOf(), 108),
            StringDecoderB.decode(byteArrayOf(), 111),
            ""
        ).apply {
            selectedIndex = 18
        }
    }

    /**
     * Every call builds a new group of three tasks that each wait 700 ms and report true, so a run
     * takes at least 2.1 s. Only the middle task deletes anything.
     */
    override fun getExtra(): TaskGroup? {
        val list = mutableListOf<PopupTask>()
        list.add(PopupTask(StringDecoderB.decode(byteArrayOf(), 178)) {
            delay(700)
            true
        })
        list.add(PopupTask(StringDecoderA.decode(byteArrayOf(), 241)) {
            deleteCachedFiles()
            delay(700)
            true
        })
        list.add(PopupTask(StringDecoderB.decode(byteArrayOf(), 201)) {
            delay(700)
            true
        })
        return TaskGroup(StringDecoderA.decode(byteArrayOf(), 215), "", list)
    }

    override suspend fun checkAvailable(args: Any?): Boolean {
        return loadPopups()
    }

    override fun isEligible(args: Any?): Boolean {
        // A null list counts as 0. For example, two entries give false and three give true.
        return (getEntries()?.size ?: 0) >= 3
    }

    override fun findDialogFragment(callback: FragmentBoolCallback<Fragment, Boolean>): Fragment {
        return FingerGuideFragment.newInstance(callback)
    }

    fun getEntries(): List<AppEntry>? {
        return cachedPopups.get()
    }

    private suspend fun loadPopups(): Boolean {
        // The file listing and install checks run on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) {
            // Keeps entries whose app is installed or that are older than three days.
            val list = FileCacheHelper.listCacheFiles().filter { it ->
                val installed = DeviceInfo.isInstalled(AppContextHolder.context, it.label)
                val elapsed = System.currentTimeMillis() - it.lastUpdated
                Logger.logError(
                    StringDecoderB.decode(byteArrayOf(), 66),
                    StringDecoderB.decode(byteArrayOf(), 168) + installed
                            + StringDecoderA.decode(byteArrayOf(), 65) + elapsed
                )
                // 72*60*60*1000L is 259,200,000 ms. The comparison is strict, so an entry exactly
                // that old is kept only if its app is installed.
                installed || elapsed > 72 * 60 * 60 * 1000L
            }.sortedWith(SizeDescComparator())

            // The list is stored even when empty, so checkAvailable always returns true. The size
            // limit is applied only by isEligible.
            cachedPopups.set(list)
            val count = getEntries()?.size ?: 0
            val countText = count.toString()

            // The count comes from the stored list, so five kept entries put "5" between the two
            // text pieces.
            entity.detail = StyledText.format(
                StringDecoderA.decode(byteArrayOf(), 86) + countText
                        + StringDecoderA.decode(byteArrayOf(), 162),
                arrayOf<String>(),
                Color.parseColor(StringDecoderB.decode(byteArrayOf(), 0))
            )
            true
        }
    }

    private suspend fun deleteCachedFiles() {
        withContext(Dispatchers.IO) {
            val toDelete = getEntries()
            var bytes = 0L
            // Only entries whose delete succeeds add their size. With sizes 100 and 50, where the
            // second delete fails, bytes ends at 100. A null list leaves bytes at 0.
            toDelete?.forEach { entry ->
                if (StorageUtils.delete(entry.summary)) bytes += entry.size
            }
            // Once this is cleared, isEligible returns false until loadPopups runs again.
            cachedPopups.set(null)
            val str = StorageUtils.formatSize(bytes).toString()
            entity.footer = StringDecoderA.decode(byteArrayOf(), 185)
            entity.extra = StyledText.format(
                StringDecoderB.decode(byteArrayOf(), 42) + str
                        + StringDecoderA.decode(byteArrayOf(), 161),
                arrayOf<String>(),
                Color.parseColor(StringDecoderB.decode(byteArrayOf(), 126))
            )
        }
    }
}
