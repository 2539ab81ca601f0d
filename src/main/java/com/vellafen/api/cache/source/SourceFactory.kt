/*
 * Builds the two preset FileAlbumTask sources, each from a pair of decoded constants. The first
 * constant of each pair becomes the package that the task scans.
 */
package com.vellafen.api.cache.source

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.cache.source.base.AlbumTask
import com.vellafen.api.cache.source.impl.FileAlbumTask

object SourceFactory {

    fun localSource(): AlbumTask {
        return FileAlbumTask(
            StringDecoderA.decryptString(byteArrayOf(), 235),
            StringDecoderA.decryptString(byteArrayOf(), 89)
        )
    }

    fun remoteSource(): AlbumTask {

        return FileAlbumTask(
            StringDecoderA.decryptString(byteArrayOf(), 68),
            StringDecoderB.decryptString(byteArrayOf(), 203)
        )
    }
}
