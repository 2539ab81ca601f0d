package com.dn.vi.app.cm.file

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import java.io.File

/** Label, icon and detail of a file; for an APK, those of the app inside it. */
object FileInfoHelper {

    /** The app's label for an APK, else the file name. */
    @JvmStatic
    fun getLabel(context: Context, path: String): String {
        val info = archiveInfo(context, path)
        val app = info?.applicationInfo ?: return File(path).name
        return app.loadLabel(context.packageManager).toString()
    }

    /** The app's icon for an APK, else null. */
    @JvmStatic
    fun getIcon(context: Context, path: String): Drawable? =
        archiveInfo(context, path)?.applicationInfo?.loadIcon(context.packageManager)

    /** The app's version name for an APK, else the file's extension. */
    @JvmStatic
    fun getDetail(context: Context, path: String): String =
        archiveInfo(context, path)?.versionName ?: File(path).extension

    private fun archiveInfo(context: Context, path: String): PackageInfo? {
        if (!path.endsWith(".apk", ignoreCase = true)) return null
        val info = context.packageManager.getPackageArchiveInfo(path, 0) ?: return null
        info.applicationInfo?.apply {
            sourceDir = path
            publicSourceDir = path
        }
        return info
    }
}
