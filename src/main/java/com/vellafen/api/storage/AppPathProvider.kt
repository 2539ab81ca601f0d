/*
 * Builds a path inside the app's file directory: it creates the decoded subdirectory under the
 * package's app file path if it is missing, then returns that directory string with a decoded
 * suffix appended.
 */
package com.vellafen.api.storage

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tz.gg.appproxy.AppProxy
import java.io.File

/**
 * 应用目录路径提供者
 */
object AppPathProvider {

    private val TAG = StringDecoderB.decode(byteArrayOf(), 242)

    /**
     * 确保目录存在后返回其下的路径
     */
    fun getPath(): String {
        val filePath = FileUtils2.getAppFilePath(AppProxy.getPackageName()) + StringDecoderB.decode(byteArrayOf(), 132)
        val dir = File(filePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return filePath + StringDecoderA.decode(byteArrayOf(), 231)
    }
}
