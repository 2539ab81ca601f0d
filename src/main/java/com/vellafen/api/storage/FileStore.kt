/*
 * Reads and writes whole text files by full path. readFile first checks availability through
 * FileUtils.isFileAvailable with the context from AppContextHolder, then loads the file into one
 * buffer and decodes it with a named charset; writeFile creates missing parent directories and the
 * file, then overwrites its content. Both log through ApiLogTag, return null or false for an empty
 * path or a stream error, and close their stream in finally.
 */
package com.vellafen.api.storage

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset

/**
 * 文件存储中心
 */
object FileStore {

    private val TAG = StringDecoderB.decode(byteArrayOf(), 111)

    /**
     * @param path 完整路径
     */
    fun readFile(path: String): String? {
        ApiLogTag.debug(StringDecoderB.decode(byteArrayOf(), 31), StringDecoderA.decode(byteArrayOf(), 212) + path)
        if (path.isEmpty()) {
            ApiLogTag.error(StringDecoderA.decode(byteArrayOf(), 63), StringDecoderB.decode(byteArrayOf(), 206))
            return null
        }
        val file = File(path)
        if (!FileUtils.isFileAvailable(AppContextHolder.getContext(), file)) {
            ApiLogTag.error(StringDecoderB.decode(byteArrayOf(), 102), StringDecoderA.decode(byteArrayOf(), 5))
            return null
        }
        var inputStream: FileInputStream? = null
        return try {
            inputStream = FileInputStream(file)
            // The buffer is sized from available(), and a single read call fills it, so the whole
            // file is taken in one pass.
            val readBytes = ByteArray(inputStream.available())
            inputStream.read(readBytes)
            String(readBytes, Charset.forName(StringDecoderA.decode(byteArrayOf(), 12)))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // A failed close is only printed, so the result already computed in try or catch is
            // still returned.
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * @param path 完整路径
     */
    fun writeFile(path: String, text: String): Boolean {
        ApiLogTag.debug(StringDecoderA.decode(byteArrayOf(), 40), StringDecoderA.decode(byteArrayOf(), 113) + path)
        if (path.isEmpty()) {
            ApiLogTag.error(StringDecoderB.decode(byteArrayOf(), 210), StringDecoderB.decode(byteArrayOf(), 227))
            return false
        }
        val file = File(path)
        // Creating the parent directories first lets createNewFile work for paths whose
        // directories don't exist yet.
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }
        var fileOutputStream: FileOutputStream? = null
        return try {
            // append=false truncates the file, so any previous content is replaced rather than
            // extended.
            fileOutputStream = FileOutputStream(file, false)
            fileOutputStream.write(text.toByteArray())
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                fileOutputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
