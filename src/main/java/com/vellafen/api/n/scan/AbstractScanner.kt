/*
 * Base class that holds the stop and skip flags shared by scan passes.
 */
package com.vellafen.api.n.scan

import android.net.Uri
import com.vellafen.api.db.entity.CleanRecord
import com.vellafen.api.model.MediaFile
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractScanner : Scanner {

    // 置为 false 时中止正在进行的扫描
    val running = AtomicBoolean(true)

    // 置为 true 时跳过下一次扫描
    val skipNext = AtomicBoolean(false)

    /**
     * Null junkType and fileType become 0, and a null desc becomes an empty string.
     */
    fun buildItem(key: String, entry: CleanRecord, path: String, size: Long, totalSize: Int, uri: Uri? = null): MediaFile =
        MediaFile(key, entry.junkType ?: 0, entry.fileType ?: 0, "", entry.desc ?: "", 0, size, path, null, totalSize, uri)
}
