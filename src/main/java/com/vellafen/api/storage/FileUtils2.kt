/*
 * Builds paths under the external storage root, measures file and directory sizes, deletes single
 * files or whole trees, and checks whether a path can be reached as a file or, on Android Q and
 * later, as a content URI. The path builders chain: getAppFilePath uses getAppRootPath, which uses
 * getExternalStorageRoot. Each returns an empty string when the level below it does. The public
 * delete and sizeOf check whether the target is a directory and hand off to private recursive
 * helpers. No state is kept between calls.
 */
package com.vellafen.api.storage

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils2 {
    /**
     * Deletes children depth-first and stops at the first failure, so a failed delete can leave
     * the tree partly removed. A missing target counts as success, while a plain file returns
     * false because this helper handles only directories.
     */
    private fun deleteRecursively(target: File?): Boolean {
        if (target == null) return false
        if (!target.exists()) return true
        if (!target.isDirectory) return false
        // listFiles returns null on an I/O error; the loop is then skipped and the final delete
        // decides the result.
        val children = target.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (child.isFile) {
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteRecursively(child)) return false
                }
            }
        }
        // This runs last because a directory can only be removed once it is empty.
        return target.delete()
    }

    private fun deleteFileIfPresent(target: File?): Boolean {
        if (target == null) return false
        // A missing file counts as deleted, while an existing directory or other non-file returns
        // false and is left untouched.
        return !target.exists() || (target.isFile && target.delete())
    }

    /**
     * Sums file lengths recursively, and directory entries add nothing themselves: files of 100
     * and 50 bytes plus a subdirectory holding 25 bytes give 175. A missing directory gives 0.
     */
    private fun directorySize(directory: File): Long {
        if (!isExistingDirectory(directory)) return 0L
        var total = 0L
        val children = directory.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                total += if (child.isDirectory) directorySize(child) else child.length()
            }
        }
        return total
    }

    private fun toFileOrNull(path: String?): File? {
        // Null and empty paths both become null, and both public callers then return false.
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    private fun fileSize(file: File?): Long {
        return if (file != null && isExistingFile(file)) file.length() else 0L
    }

    // On Android Q and later the path is probed as a content URI through the ContentResolver.
    private fun canOpenUri(context: Context, path: String): Boolean {
        // Below Q the probe is skipped and the path counts as unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var afd: AssetFileDescriptor? = null
            try {
                val uri = Uri.parse(path)
                // A FileNotFoundException from the resolver maps to false, while other exceptions
                // such as SecurityException reach the caller.
                val openAssetFileDescriptor = context.contentResolver.openAssetFileDescriptor(uri, StringDecoderA.decode(byteArrayOf(), 219))
                afd = openAssetFileDescriptor
                if (afd == null) return false
            } catch (ex: FileNotFoundException) {
                return false
            }
            try {
                // The descriptor is only needed to prove that the URI opens, so it is closed at
                // once.
                afd?.close()
            } catch (ex: IOException) {
                // A failure while closing does not change the result.
            }
            return true
        }
        return false
    }

    fun buildExternalPath(bucket: String): String {
        // Joins fixed segments and the bucket with the platform separator, and the same segment
        // from index 4 appears both before and after the bucket. The bucket is inserted as given,
        // with no check for separators or emptiness.
        return StringDecoderA.decode(byteArrayOf(), 154) + File.separatorChar + StringDecoderA.decode(byteArrayOf(), 4) + File.separatorChar + bucket + File.separatorChar + StringDecoderA.decode(byteArrayOf(), 4)
    }

    fun getAppFilePath(fileName: String): String {
        val root = getAppRootPath()
        // An empty root gives an empty string rather than a relative path, so callers must check
        // for empty before using the result.
        return if (root.isNotEmpty()) root + File.separatorChar + fileName else ""
    }

    fun delete(path: String?): Boolean {
        return delete(toFileOrNull(path))
    }

    fun getAppRootPath(): String {
        val base = getExternalStorageRoot()
        return if (base.isNotEmpty()) {
            base + File.separatorChar + StringDecoderA.decode(byteArrayOf(), 237) + File.separatorChar + StringDecoderB.decode(byteArrayOf(), 96)
        } else ""
    }

    fun sizeOf(target: File?): Long {
        if (target == null) return 0L
        // Non-directories, including missing paths, go to fileSize, which returns 0 for anything
        // that is not an existing file.
        return if (target.isDirectory) directorySize(target) else fileSize(target)
    }

    fun getExternalStorageRoot(): String {
        // Compares the storage state with a value from StringDecoderB; any other state gives an
        // empty string, which the path builders pass on.
        return if (Environment.getExternalStorageState() == StringDecoderB.decode(byteArrayOf(), 179)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else ""
    }

    fun isExistingDirectory(dir: File?): Boolean {
        return dir != null && dir.exists() && dir.isDirectory
    }

    fun isExistingFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun isAvailable(context: Context, path: String): Boolean {
        val candidate = toFileOrNull(path)
        return if (candidate != null) {
            // An existing entry of any kind, file or directory, is enough; otherwise the same
            // string is tried as a content URI.
            if (candidate.exists()) true else canOpenUri(context, path)
        } else false
    }

    fun delete(target: File?): Boolean {
        if (target == null) return false
        // Directories are removed with their contents, and anything else goes through
        // deleteFileIfPresent, so a missing path returns true.
        return if (target.isDirectory) deleteRecursively(target) else deleteFileIfPresent(target)
    }
}
