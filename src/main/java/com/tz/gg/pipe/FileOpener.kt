/*
 * Declares opening a file at a path, with a factory whose create returns an IntentFileOpener.
 */
package com.tz.gg.pipe

import android.content.Context

interface FileOpener {

    fun open(context: Context, path: String): Unit

    companion object FileOpenerFactory {
        init {
            e.b.a.a.a.a.a(byteArrayOf(), 89)
            e.b.a.a.a.b.a(byteArrayOf(), 250)
        }

        fun create(): FileOpener = IntentFileOpener()
    }
}
