/*
 * Wraps a callback in a ContentObserver, registers it for the URI and every URI under it, and
 * returns it so the caller can later unregister it.
 */
package com.mc.cpyr.molule_change_background.gallery

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

fun registerImageObserver(
    resolver: ContentResolver,
    uri: Uri,
    callback: (selfChange: Boolean) -> Unit
): ContentObserver {
    return createContentObserver(resolver, uri, callback)
}

private fun createContentObserver(
    resolver: ContentResolver,
    uri: Uri,
    callback: (selfChange: Boolean) -> Unit
): ContentObserver {
    // Handler() binds to the calling thread's looper.
    return object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            callback(selfChange)
        }
    }.also {
        resolver.registerContentObserver(uri, true, it)
    }
}
