/*
 * Scans external storage directly. Each record in a package group is resolved to a path under the
 * storage root, and files that exist with a positive size are measured. One Album is then emitted
 * per group, carrying its items and their total size.
 */
package com.vellafen.api.n.scan

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.utils.device.DeviceInfo
import com.vellafen.api.db.entity.CleanRecord
import com.vellafen.api.holder.naming.NameFormatter
import com.vellafen.api.model.Album
import com.vellafen.api.model.MediaFile
import com.vellafen.api.storage.FileUtils2
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * 基于文件系统遍历的扫描实现。
 * 使用 [NameFormatter] 解析路径，并用 [FileUtils2] 检查大小。
 *
 * FileSystem-based scanning implementation.
 * Uses [NameFormatter] to resolve paths and [FileUtils2] to inspect sizes.
 */
class FileSystemScanner : AbstractScanner() {

    @RequiresApi(Build.VERSION_CODES.N)
    override fun scan(entries: Map<String, List<CleanRecord>>, totalSize: Int, consumer: Consumer<Album>) {

        // The skip flag covers only one pass: it is cleared and this call returns without emitting
        // anything.
        if (skipNext.get()) {
            skipNext.set(false)
            return
        }
        // This reset stops a stop request from an earlier pass from cancelling this pass. Clearing
        // the flag later makes scan return before the next group.
        running.set(true)

        val rootPath = FileUtils2.getExternalStorageRoot()
        // With no storage root, an error is logged and no albums are emitted.
        if (rootPath.isEmpty()) {
            Log.e(e.b.a.a.a.a.a(byteArrayOf(), 227), e.b.a.a.a.b.a(byteArrayOf(), 37))
            return
        }

        entries.forEach { (packageName, entries) ->
            if (!running.get()) return

            // 每个条目组的集合器 Collector for this entry group
            val appFiles = ArrayList<MediaFile>()
            var appTotalSize = 0L
            // The label is the first non-empty appName in the group, or stays empty if there is
            // none.
            var label = ""

            entries.forEach { entry ->

                if (label.isEmpty()) {
                    label = entry.appName.orEmpty()
                }

                val name = NameFormatter.instance.resolveName(entry)
                if (name.isNullOrEmpty()) {
                    return@forEach
                }

                val targetFile = File(rootPath, name)
                // Missing paths are skipped, but the group's Album is still emitted even when it
                // ends up with no items.
                if (!targetFile.exists()) return@forEach

                val size = FileUtils2.sizeOf(targetFile)
                if (size <= 0) return@forEach

                appFiles.add(buildItem(packageName, entry, targetFile.path, size, totalSize))
                appTotalSize += size
            }

            val albumCover: Drawable? = DeviceInfo.getAppIcon(AppContextHolder.context, packageName)
            // dateAdded holds the group's byte total, for example 100 + 50 = 150, and sortOrder
            // passes totalSize through unchanged.
            val albumFile = Album(name = label, path = packageName, cover = albumCover, dateAdded = appTotalSize, items = appFiles, sortOrder = totalSize)
            consumer.accept(albumFile)
        }
    }


}
