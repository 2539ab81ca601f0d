/*
 * Extension functions that set or clear the exclude-from-recents flag on every app task returned
 * by the ActivityManager. excludeFromRecents keeps tasks visible once AppProxy reports started and
 * hides them otherwise. excludeUnlessAllowed hides them only when isShownInRecents returns false.
 */
package com.tz.gg.kits.recents

import android.app.ActivityManager
import app.strings.StringDecoderA
import android.app.Activity
import com.tz.gg.appproxy.AppProxy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun Activity.excludeFromRecents() {
    if (AppProxy.isStarted) {
        applyRecentsExclusion(false)
    } else {
        applyRecentsExclusion(true)
    }
}

fun Activity.applyRecentsExclusion(exclude: Boolean, async: Boolean = true) {
    if (async) {
        // By default the task loop runs in a GlobalScope coroutine, so the flag changes after this
        // call returns. If the service lookup does not yield an ActivityManager, nothing happens.
        GlobalScope.launch {
            (getSystemService(StringDecoderA.decode(byteArrayOf(), 1)) as? ActivityManager)?.appTasks?.forEach {
                it.setExcludeFromRecents(exclude)
            }
        }
    } else {
        (getSystemService(StringDecoderA.decode(byteArrayOf(), 229)) as? ActivityManager)?.appTasks?.forEach {
            it.setExcludeFromRecents(exclude)
        }
    }
}

fun Activity.excludeUnlessAllowed() {
    if (!isShownInRecents()) {
        applyRecentsExclusion(true)
    }
}
