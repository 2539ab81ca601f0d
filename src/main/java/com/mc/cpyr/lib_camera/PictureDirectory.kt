/*
 * Gives the path of a named subfolder inside the app's external Pictures files directory.
 */
package com.mc.cpyr.lib_camera

import android.os.Environment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import java.io.File

object PictureDirectory {
    /**
     * Decodes four strings when the object loads and discards the results.
     */
    init {
        StringDecoderA.decode(byteArrayOf(), 218)
        StringDecoderA.decode(byteArrayOf(), 242)
        StringDecoderA.decode(byteArrayOf(), 26)
        StringDecoderB.decode(byteArrayOf(), 123)
    }

    /**
     * Builds the path again on each read; if getExternalFilesDir returns null, File uses the child
     * name by itself.
     */
    val PICTURES_DIR: String
        get() = File(
            AppContextHolder.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath,
            StringDecoderB.decode(byteArrayOf(), 189)
        ).absolutePath
}
