/*
 * Supplies a popup that reports a total gathered from the local album source and, when its tasks
 * run, asks that source to delete each gathered album. checkAvailable fills entries and cacheSize,
 * then rebuilds the entity's detail and extra texts from that total. isEligible tests the same
 * total, so it reflects only the last check. Of the three tasks from getExtra, only the first
 * touches shared state; the other two only wait.
 */
package com.tz.gg.popup.battery.scene

import android.graphics.Color
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.utils.SizeFormatter
import com.dn.vi.app.cm.utils.StyledText
import com.vellafen.api.cache.source.SourceFactory
import com.vellafen.api.cache.source.base.AlbumTask
import com.vellafen.api.model.Album
import com.tz.gg.databinding.VersionCodes
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.zz.popup.entity.TaskGroup
import kotlinx.coroutines.delay

class CacheCleanTask : PopupProvider() {
    private val manager :AlbumTask by lazy { SourceFactory.localSource() }
    /**
     * Running total shared by the check, isEligible, both message builders and the first task; it
     * is reset on each check.
     */
    private var cacheSize = 0L

    /**
     * Albums collected by the last checkAvailable call; the first task deletes exactly these.
     */
    private val entries = ArrayList<Album>()

    override suspend fun checkAvailable(entry: Any?): Boolean {
        return try {
            // Clearing both first keeps a repeated check from adding onto earlier totals.
            entries.clear()
            cacheSize = 0L
            manager.loadAlbum {
                entries.add(it)
                cacheSize += it.dateAdded
            }
            // Rebuilt here so the popup shows the freshly computed total rather than whatever
            // cacheSize held when createEntity ran.
            entity.detail = buildPromptMessage()
            entity.extra = buildSizeMessage()
            true
        }catch (ex: Exception) {
            false
        }
    }

    private fun buildSizeMessage(): CharSequence {
        // Value and unit are joined with no space; the same string is passed to highlight so only
        // that part is coloured.
        val cacheSizeDec = SizeFormatter.sizeValue(cacheSize).run {
            "$this${SizeFormatter.sizeUnit(cacheSize)}"
        }

        val message = StringDecoderB.decode(byteArrayOf(), 223) + cacheSizeDec + StringDecoderB.decode(byteArrayOf(), 137)
        return StyledText.highlight(message, arrayOf(cacheSizeDec), Color.parseColor(StringDecoderB.decode(byteArrayOf(), 252)), true)
    }

    private fun buildPromptMessage(): CharSequence {
        val cacheSizeDec = SizeFormatter.sizeValue(cacheSize).run {
            "$this${SizeFormatter.sizeUnit(cacheSize)}"
        }

        val message = StringDecoderB.decode(byteArrayOf(), 243) + cacheSizeDec + StringDecoderA.decode(byteArrayOf(), 32)
        return StyledText.highlight(message, arrayOf(cacheSizeDec), Color.parseColor(StringDecoderB.decode(byteArrayOf(), 161)), true)
    }

    override fun getExtra(): TaskGroup? {
        val tasks = ArrayList<PopupTask>()
        // Subtracts each deleted album's contribution, so cacheSize falls back to 0 once all
        // deletions succeed; a thrown deletion stops the loop midway.
        tasks.add(PopupTask(StringDecoderA.decode(byteArrayOf(), 255)) {
            entries.forEach {
                manager.deleteAlbum(it)
                cacheSize -= it.dateAdded
            }
            delay(700)
            true
        })
        tasks.add(PopupTask(StringDecoderA.decode(byteArrayOf(), 47)) {
            delay(700)
            true
        })
        tasks.add(PopupTask(StringDecoderB.decode(byteArrayOf(), 191)) {
            delay(700)
            true
        })
        return TaskGroup(StringDecoderB.decode(byteArrayOf(), 216), "", tasks)
    }

    override fun createEntity(): PopupOption {
        return PopupOption(1, StringDecoderA.decode(byteArrayOf(), 211), StringDecoderA.decode(byteArrayOf(), 58), "", StringDecoderA.decode(byteArrayOf(), 87), buildPromptMessage(),
            StringDecoderB.decode(byteArrayOf(), 8), StringDecoderA.decode(byteArrayOf(), 16), buildSizeMessage()).apply {
            this.selectedIndex = 19
            this.subtitle = ""
        }
    }

    /**
     * 是否达到触发条件
     */
    override fun isEligible(entry: Any?): Boolean {
        // Strictly greater: a total of exactly 20 * 1024 * 1024 = 20,971,520 is not eligible.
        return cacheSize > 20 * 1024 * 1024
    }

    override fun getVersion(): Int {
        return VersionCodes.CACHE_CLEAN
    }

    companion object {
        init {
            // Decoded once at class load; the value is not kept.
            StringDecoderA.decode(byteArrayOf(), 211)
        }
    }
}
