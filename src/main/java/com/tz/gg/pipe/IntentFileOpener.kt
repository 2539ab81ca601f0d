/*
 * Opens a local file in another app through an intent. It resolves file uris to paths and wraps
 * the path in a uri that other apps can read.
 */
package com.tz.gg.pipe

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import com.dn.vi.app.cm.log.Logger
import java.io.File

class IntentFileOpener : FileOpener {

    /**
     * Uses a FileProvider uri from Android 7.0 on to avoid FileUriExposedException
     */
    @Suppress("DEPRECATION")
    private fun toUri(context: Context, path: String): Uri {
        val ver10 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

        val file = File(path)
        return if (ver10) {
            // The authority must match a FileProvider declared for this package, and files outside
            // its configured paths throw IllegalArgumentException.
            FileProvider.getUriForFile(
                context,
                context.packageName + e.b.a.a.a.a.a(byteArrayOf(), 223),
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    override fun open(context: Context, path: String) {
        Logger.i(e.b.a.a.a.a.a(byteArrayOf(), 23) + path)
        // a file uri is opened by its file path, anything else is used as given
        val realPath = try {
            // toFile throws for any uri whose scheme is not file, so such input is used unchanged.
            Uri.parse(path).toFile().absolutePath
        } catch (e: Exception) {
            path
        }
        val intent = Intent(e.b.a.a.a.b.a(byteArrayOf(), 167))
        intent.setDataAndType(toUri(context, realPath), e.b.a.a.a.b.a(byteArrayOf(), 103))
        // Assigning flags replaces all earlier ones, so this must come before addFlags or the
        // new-task flag would be lost.
        intent.flags = /*FLAG_GRANT_READ_URI_PERMISSION*/1;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
