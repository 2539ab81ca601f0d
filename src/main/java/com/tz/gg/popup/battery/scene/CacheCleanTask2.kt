/*
 * Offers a popup that loads albums from a remote album source, sums their dateAdded values into
 * totalSize and shows that total, as value plus unit, highlighted in a title and a subtitle.
 * checkAvailable refills cacheItems and totalSize and rewrites the entity's detail and extra.
 * isEligible then tests that total, and the first task from getExtra deletes the collected items.
 * The other two tasks only wait 700 ms and report success.
 */
package com.tz.gg.popup.battery.scene

import android.graphics.Color
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.util.SizeFormatter
import com.dn.vi.app.cm.util.StyledText
import com.vellafen.api.cache.source.SourceFactory
import com.vellafen.api.cache.source.base.AlbumTask
import com.vellafen.api.model.Album
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.databinding.AppConstants
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.zz.popup.entity.TaskGroup
import io.reactivex.rxjava3.functions.Consumer as f_2
import kotlinx.coroutines.delay

class CacheCleanTask2 : PopupProvider() {

    private var totalSize = 0L
    private val cacheItems = mutableListOf<Album>()
    /**
     * The source is created on first access through cacheService, so nothing is built until a load
     * or delete runs.
     */
    private val cacheLazy = lazy { SourceFactory.remoteSource() }

    private val cacheService: AlbumTask
        get() = cacheLazy.value

    // Eligible once more than 20 MB has been collected
    override fun isEligible(target: Any?): Boolean {
        // The comparison is strict against 20,971,520, so a total of exactly 20 MiB is not
        // eligible but one byte more is.
        return totalSize > 20 * 1024 * 1024
    }

    override fun createEntity(): PopupOption {
        return PopupOption(
            1,
            StringDecoderA.getString(byteArrayOf(), 121),
            StringDecoderA.getString(byteArrayOf(), 131),
            "",
            StringDecoderB.getString(byteArrayOf(), 58),
            buildSubtitle(),
            StringDecoderB.getString(byteArrayOf(), 177),
            StringDecoderA.getString(byteArrayOf(), 155),
            buildTitle()
        ).apply {
            selectedIndex = 11
            tag = ""
        }
    }

    override fun getExtra(): TaskGroup {
        val operations = mutableListOf(
            PopupTask(StringDecoderA.getString(byteArrayOf(), 237)) {
                // Delete every collected item and subtract its size from the total
                cacheItems.forEach {
                    cacheService.deleteAlbum(it)
                    // This subtracts the same dateAdded value that checkAvailable added, so
                    // deleting every collected item brings totalSize back to zero.
                    totalSize -= it.dateAdded
                }
                delay(700)
                true
            },
            PopupTask(StringDecoderB.getString(byteArrayOf(), 75)) { delay(700); true },
            PopupTask(StringDecoderB.getString(byteArrayOf(), 88)) { delay(700); true }
        )
        return TaskGroup(StringDecoderB.getString(byteArrayOf(), 249), "", operations)
    }

    override suspend fun checkAvailable(target: Any?): Boolean {
        try {
            // Both are reset before loading so that a repeated check does not count items twice.
            cacheItems.clear()
            totalSize = 0L
            cacheService.loadAlbum(f_2<Album> {
                cacheItems.add(it)
                totalSize += it.dateAdded
            })
            // The texts are rebuilt from the new totalSize, because strings formatted earlier in
            // createEntity do not update on their own.
            entity.detail = buildSubtitle()
            entity.extra = buildTitle()
            return true
        } catch (unused: Exception) {
            return false
        }
    }

    override fun getVersion(): Int {
        return AppConstants.cacheCleanVersion
    }

    private fun buildTitle(): CharSequence {
        // The value and unit are joined and passed as the only highlight target, so just the size
        // is coloured inside the longer sentence.
        val formatted = SizeFormatter.StorageUtils.formatValue(totalSize)
        val unit = SizeFormatter.StorageUtils.formatUnit(totalSize)
        val content = StringDecoderB.getString(byteArrayOf(), 68) + formatted + unit + StringDecoderB.getString(byteArrayOf(), 115)
        return StyledText.HtmlFormatter.format(
            content,
            arrayOf(formatted + unit),
            Color.parseColor(StringDecoderA.getString(byteArrayOf(), 149)),
            true
        )
    }

    private fun buildSubtitle(): CharSequence {
        // This works the same way as buildTitle, with different surrounding text and colour, and
        // its result is used for the entity's detail.
        val formatted = SizeFormatter.StorageUtils.formatValue(totalSize)
        val unit = SizeFormatter.StorageUtils.formatUnit(totalSize)
        val content = StringDecoderA.getString(byteArrayOf(), 123) + formatted + unit + StringDecoderB.getString(byteArrayOf(), 131)
        return StyledText.HtmlFormatter.format(
            content,
            arrayOf(formatted + unit),
            Color.parseColor(StringDecoderA.getString(byteArrayOf(), 216)),
            true
        )
    }

    companion object {
        init {
            StringDecoderB.getString(byteArrayOf(), 107)
        }
    }
}
