/*
 * Manages a folder access grant. requestTreeAccess launches the system request. savePersistedUri
 * stores the returned tree URI in shared preferences and takes a persistable read/write grant on
 * it, so a later session can reach the folder without asking again. hasPersistedUri and
 * getPersistedUri read the stored string back.
 */
package com.vellafen.storage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.documentfile.provider.DocumentFile

import com.dn.vi.app.base.app.AppContextHolder
import app.strings.StringDecoderA
import app.strings.StringDecoderB

@SuppressLint("WrongConstant")
object StorageAccessHelper {
    /**
     * Returns the object itself, so instance-style calls reach the same singleton.
     */
    val instance get() = this

    fun hasPersistedUri(context: Context): Boolean {
        val sharedPref =
                context.getSharedPreferences(StringDecoderA.decryptString(byteArrayOf(),14), Context.MODE_PRIVATE)
        val uriString = sharedPref.getString(StringDecoderA.decryptString(byteArrayOf(),83), "")
        // A missing key yields the empty default and a null value fails the safe call, so both
        // give false; only a non-empty stored string gives true.
        return uriString?.isNotEmpty() == true
    }
    fun getPersistedUri(): Uri {
        val sharedPref = AppContextHolder.getContext()
                .getSharedPreferences(StringDecoderA.decryptString(byteArrayOf(),250), Context.MODE_PRIVATE)
        return Uri.parse(sharedPref.getString(StringDecoderA.decryptString(byteArrayOf(),30), ""))
    }
    /**
     * True on API 30 (Android 11, R) and above.
     */
    fun isScopedStorageSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun requestTreeAccess(activity: Activity){
        val targetFolder = DocumentFile.fromTreeUri(activity, Uri.parse(StringDecoderA.decryptString(byteArrayOf(),50)))
        val intent = Intent(StringDecoderA.decryptString(byteArrayOf(),40))
        intent.setFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        intent.putExtra(StringDecoderA.decryptString(byteArrayOf(),100), targetFolder?.uri)
        // Request code 200 is not checked by RPermissionActivity.onActivityResult, which handles
        // every result the same way.
        activity.startActivityForResult(intent, 200)
    }

    fun savePersistedUri(context: Context?, data: Intent?) {
        if (data == null || context == null ) return
        val treeUri = data.data
        if (treeUri == null) return
        if (treeUri != null){
            //存储空间relative的uri，下次就不需要临时授权了
            val sharedPref =
                context.getSharedPreferences(StringDecoderB.decryptString(byteArrayOf(),114), Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                putString(StringDecoderB.decryptString(byteArrayOf(),10), treeUri.toString())
                apply()
            }
            // Only the read and write bits of the returned intent's flags are kept, the subset
            // that takePersistableUriPermission accepts.
            val takeFlags = data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            context.contentResolver.takePersistableUriPermission(treeUri, takeFlags)
        }
    }
}
