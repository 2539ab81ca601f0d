/*
 * Broadcast receiver for download events. register installs it on the application context at most
 * once. onReceive then compares the intent action with decoded strings and reads a long id extra.
 * For the first action, it queries Downloader for that id's status and passes both to
 * handleCompleted. The second action only logs the id, and the third action is accepted with no
 * effect.
 */
package com.tz.gg.zz.adsmodule.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.log.Logger
import java.util.concurrent.atomic.AtomicBoolean

internal class DownloadWatcher(context: Context) : BroadcastReceiver() {

    /**
     * Holds the application context rather than the one passed in, so the registered receiver does
     * not keep an activity alive.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Flips to true on the first register call and is never reset, so repeated or concurrent calls
     * register the receiver only once.
     */
    private val registered = AtomicBoolean(false)

    /**
     * Builds a new logger with a decoded tag on every call.
     */
    fun getTaskManager() = Logger.forTag(StringDecoderA.decode(byteArrayOf(), 64))

    fun register() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(StringDecoderA.decode(byteArrayOf(), 218))
                addAction(StringDecoderA.decode(byteArrayOf(), 8))
            }
            appContext.registerReceiver(this, filter)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // If either the context or the intent is null, handling ends and nothing happens.
        if (context == null || intent == null) return
        when (intent.action) {
            StringDecoderA.decode(byteArrayOf(), 51) -> {
                val downloadId =
                    intent.getLongExtra(StringDecoderB.decode(byteArrayOf(), 233), -1)
                // A missing extra yields -1, so only positive ids continue. For example, id 42 is
                // logged, its status is queried, and both are passed to handleCompleted.
                if (downloadId > 0) {
                    getTaskManager().info(StringDecoderB.decode(byteArrayOf(), 161) + downloadId)
                    Downloader.handleCompleted(
                        downloadId,
                        Downloader.queryStatus(downloadId)
                    )
                }
            }
            StringDecoderA.decode(byteArrayOf(), 75) -> {
                val ids = intent.getLongExtra(StringDecoderB.decode(byteArrayOf(), 50), -1)
                // Uses the same positive-id check as above, but this branch only writes a debug
                // log.
                if (ids > 0) {
                    getTaskManager().debug(StringDecoderA.decode(byteArrayOf(), 60) + ids)
                }
            }
            StringDecoderB.decode(byteArrayOf(), 4) -> {
                // recognised, but nothing to do
            }
        }
    }
}
