/*
 * Walks the storage root returned by StorageUtils, collects files whose names end with a given
 * suffix, and turns each into an AppEntry for display. listCacheFiles builds a NameSuffixFilter,
 * passes it to the recursive collectFiles, then maps each found file through buildFileInfo,
 * logging its path first. buildFileInfo asks FileInfoHelper for label, icon and detail using the
 * application context from AppContextHolder, so that holder must be set up before listing.
 */
package com.tz.gg.app.utils

import android.content.Context
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.file.FileInfoHelper
import com.dn.vi.app.cm.file.StorageUtils
import com.vellafen.openlib.system.Logger
import com.tz.gg.zz.popup.entity.AppEntry
import java.io.File
import java.io.FileFilter

object FileCacheHelper {
    init {
        StringDecoderB.decrypt(byteArrayOf(), 52)
    }

    private class NameSuffixFilter(suffix: String) : FileFilter {
        private val suffix = suffix

        /**
         * Directories are accepted so the walk can descend into them; files match the suffix
         * case-insensitively.
         */
        override fun accept(pathname: File?): Boolean {
            if (pathname == null) {
                return false
            }
            if (pathname.isDirectory) {
                return true
            } else {
                return pathname.name.endsWith(suffix, true)
            }
        }
    }

    private fun buildFileInfo(file: File): AppEntry {
        val path = file.path
        val label = FileInfoHelper.getLabel(AppContextHolder.getApplication(), path)
        val icon = FileInfoHelper.getIcon(AppContextHolder.getApplication(), path)
        val detail = FileInfoHelper.getDetail(AppContextHolder.getApplication(), path)
        return AppEntry(
            label,
            detail,
            path,
            file.lastModified(),
            icon,
            file.length(),
            StorageUtils.formatSize(file.length()).toString(),
        )
    }

    fun delete(context: Context, path: String) {
        // Intentionally does nothing.
    }

    /**
     * Depth-first: a missing root adds nothing, a file adds itself, and a directory recurses into
     * the children the filter keeps; listFiles returns null for unreadable directories, which are
     * skipped.
     */
    private fun collectFiles(result: MutableList<File>, root: File?, filter: FileFilter) {
        if (root == null || !root.exists()) {
            return
        }
        if (root.isFile) {
            result.add(root)
        } else {
            val files = root.listFiles(filter)
            files?.forEach { collectFiles(result, it, filter) }
        }
    }

    fun listCacheFiles(): List<AppEntry> {
        val all = mutableListOf<File>()
        collectFiles(
            all,
            File(StorageUtils.getRootPath()),
            NameSuffixFilter(StringDecoderA.decryptString(byteArrayOf(), 176)),
        )
        return all.map {
            Logger.logDebug(
                StringDecoderB.decrypt(byteArrayOf(), 55),
                StringDecoderA.decryptString(byteArrayOf(), 19) + it.path,
            )
            buildFileInfo(it)
        }
    }
}
