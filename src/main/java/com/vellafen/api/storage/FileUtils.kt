/*
 * Collects file helpers on java.io.File and Android's Context: choosing a cache directory,
 * deleting files or whole trees, checking whether a path is usable as an existing file or, on
 * Android Q and later, as a content URI that ContentResolver can open, and turning a string into a
 * hex digest. isFileAvailable and isPathAvailable chain into isContentUriAvailable, while delete
 * sends directories to deleteRecursively and everything else to deleteFileIfExists.
 */
package com.vellafen.api.storage

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import okhttp3.internal.and
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtils {
    /**
     * 获取缓存目录，外部缓存目录不可用时使用内部缓存目录
     */
    fun getCacheDirectory(context: Context): File {
        // externalCacheDir is null when external storage is unavailable, in which case the
        // internal cacheDir is used instead.
        var dir = context.externalCacheDir
        if (dir == null) dir = context.cacheDir
        return dir
    }

    /**
     * 删除文件或数据夹
     *
     * @param target 文件或数据夹
     * @return 是否删除成功
     */
    private fun deleteRecursively(target: File?): Boolean {
        if (target == null) return false
        // A missing target counts as already deleted; a non-directory returns false, since delete
        // routes plain files to deleteFileIfExists instead.
        if (!target.exists()) return true
        if (!target.isDirectory) return false

        // 删除文件
        target.listFiles()?.forEach { subFile ->
            if (subFile.isFile && !subFile.delete()) return false
            if (subFile.isDirectory && !deleteRecursively(subFile)) return false
        }
        // 删除目录
        return target.delete()
    }

    // region path

    /**
     * 转为文件
     *
     * @param path 文件路径
     * @return File
     */
    fun toFile(path: String?): File? {
        // Null and empty paths map to null, so delete(String) and isPathAvailable return false for
        // them.
        if (path.isNullOrEmpty()) return null
        return File(path)
    }

    // endregion

    // region delete

    /**
     * 删除对应路径的文件或文件夹
     *
     * @param path 文件路径
     * @return 是否删除成功
     */
    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * 删除对应路径的文件或文件夹
     *
     * @param path 文件路径
     * @return 是否删除成功
     */
    fun delete(path: File?): Boolean {
        if (path == null) return false
        // Example: a directory goes through deleteRecursively, while a plain file or a path that
        // doesn't exist goes to deleteFileIfExists, where a missing path returns true.
        return if (path.isDirectory) deleteRecursively(path) // 删除文件夹
        else deleteFileIfExists(path) // 删除文件
    }

    /**
     * 删除文件
     *
     * @param path 文件路径
     * @return 是否删除成功
     */
    private fun deleteFileIfExists(path: File?): Boolean {
        return path != null && (!path.exists() || path.isFile && path.delete())
    }

    // endregion

    // region content protocol

    /**
     * 获取缓存目录下的子目录
     *
     * @return File
     */
    fun getCacheSubDir(context: Context): File {
        return File(getCacheDirectory(context), StringDecoderB.decode(byteArrayOf(), 135))
    }

    /**
     * Android Q 及以上通过 ContentResolver 判断 uri 能否打开
     */
    private fun isContentUriAvailable(context: Context, uriStr: String): Boolean {
        // Below Android Q this always returns false, so there only paths that exist on disk count
        // as available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val assetFileDescriptor: AssetFileDescriptor?
            try {
                val uri = Uri.parse(uriStr)
                // Opening with the decoded mode shows whether the URI can be opened; the
                // descriptor is closed right away because only that outcome matters.
                assetFileDescriptor = context.contentResolver.openAssetFileDescriptor(uri, StringDecoderB.decode(byteArrayOf(), 244))
            } catch (unused: FileNotFoundException) {
                return false
            }
            if (assetFileDescriptor == null) return false
            try {
                assetFileDescriptor.close()
            } catch (unused: IOException) {
                return true
            }
            return true
        }
        return false
    }
    // endregion

    /**
     * 该路径指定的文件是否可用
     */
    fun isFileAvailable(context: Context, file: File): Boolean {
        return file.exists() || isPathAvailable(context, file.absolutePath)
    }

    /**
     * 该路径指定的文件是否可用
     */
    fun isPathAvailable(context: Context, path: String): Boolean {
        val file = toFile(path) ?: return false
        // Example: for a content URI string, File.exists() is false, so the result rests on
        // isContentUriAvailable.
        return file.exists() || isContentUriAvailable(context, path)
    }

    /**
     * 计算字符串摘要的十六进制形式，失败时返回原字符串
     */
    fun digestHex(content: String): String {
        // Empty input is returned unchanged without hashing.
        if (content.isEmpty()) return content
        try {
            val messageDigest = MessageDigest.getInstance(StringDecoderA.decode(byteArrayOf(), 57))
            val digest = messageDigest.digest(content.toByteArray())
            val tempSb = StringBuffer()
            digest.forEach {
                // Masking with 0xFF turns a signed byte into 0..255, e.g. -1 becomes 255 and hex
                // "ff"; one-digit results such as 10 ("a") get the decoded prefix prepended.
                var temp = Integer.toHexString(it and 0xFF)
                if (temp.length == 1) temp = StringDecoderA.decode(byteArrayOf(), 222) + temp
                tempSb.append(temp)
            }
            return tempSb.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Any caught failure falls through to here, so the input string is returned in place of a
        // digest.
        return content
    }
}
