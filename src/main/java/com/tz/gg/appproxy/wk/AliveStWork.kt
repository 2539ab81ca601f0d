/*
 * Reports one event per run from a fixed list of keys, walking the list in order and spacing the
 * runs by the differences between entries of the delays table. An index saved in PrefStore tells
 * each run which key to report. After reporting, the run stores index + 1 and asks WorkScheduler
 * to enqueue the next run. The first run waits until delays[0] seconds have passed since the
 * session time from AppProxy, re-enqueueing itself until then. The chain ends at the last key,
 * because the index is then left unchanged and nothing more is enqueued.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.strings.StringDecoderA
import app.strings.TextResourcesB
import app.core.util.text.decoding.StringDecoder
import com.dn.vi.app.cm.log.LogSettings
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.PrefStore
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.EventDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * 依次上报 keys 中的事件, 每次上报后按 delays 的差值安排下一次执行.
 */
internal class AliveStWork(appContext: Context, params: WorkerParameters) :
    ListenableWorker(appContext, params) {
    companion object {
        val tag = StringDecoder.instance.decodeStringH6()
        /**
         * Joins a fixed prefix with tag, so the log name stays tied to the unique work name.
         */
        private val storeName = "${StringDecoderA.decryptString(byteArrayOf(),90)}${tag}"
        val indexKey = StringDecoder.instance.decodeStringI6()
        val timeKey = StringDecoder.instance.decodeStringJ6()

        /**
         * Order matters: the key at position i is the one reported on the run whose stored index
         * is i.
         */
        val keys = arrayOf(
            StringDecoder.instance.decodeStringQ(),
            StringDecoder.instance.decodeStringT(),
            StringDecoder.instance.decodeStringW(),
            StringDecoder.instance.decodeStringZ(),
            StringDecoder.instance.decodeStringLowerA0(),
            StringDecoder.instance.decodeStringN(),
            StringDecoder.instance.decodeStringP(),
            StringDecoder.instance.decodeStringR(),
            StringDecoder.instance.decodeStringU(),
            StringDecoder.instance.decodeStringX(),
            StringDecoder.instance.decodeStringLowerB0(),
            StringDecoder.instance.decodeStringO(),
            StringDecoder.instance.decodeStringV(),
            StringDecoder.instance.decodeStringS(),
            StringDecoder.instance.decodeStringY(),
            StringDecoder.instance.decodeStringLowerC0(),
        )

        /**
         * Seconds per key index, counted from the session start; only delays[0] and the
         * differences between neighbouring entries are read.
         */
        val delays = longArrayOf()
        /**
         * Creates a Logger named storeName on each call instead of holding one.
         */
        private fun openStore() = Logger.create(storeName)

        fun uniqueWorkName(): String = tag
    }

    interface HeaderProvider {
        fun getHeaders(): Map<String, String>
    }

    /**
     * The future completes as soon as c.set is called, which is before the next run is enqueued,
     * and every path reports success.
     */
    override fun startWork(): ListenableFuture<Result> {
        openStore().info("${tag} ${StringDecoder.instance.decodeStringT6()}")
        return CallbackToFutureAdapter.getFuture { c ->
            GlobalScope.launch {
                // Index 0 means no key has been reported yet, so only that case checks the initial
                // wait.
                val index = PrefStore.getInt(indexKey, 0)
                PrefStore.getLong(timeKey, 0L)
                if (index == 0) {
                    val start = try {
                        AppProxy.instance.observeSessionTime().blockingGet()
                    } catch (ignored: Exception) {
                        0L
                    }
                    val delay = (delays[0] * 1000L)
                    val currentTime = System.currentTimeMillis()
                    // Example: start 10:00:00, now 10:00:30 and delays[0] 60 give 30000 - 60000 =
                    // -30000, so the run is pushed back 30000 / 1000 + 1 = 31 seconds; the extra
                    // second keeps the retry from landing just short.
                    val remaining = Math.abs((currentTime - start)) - delay
                    if (remaining < 0) {
                        c.set(Result.success())
                        openStore().debug(StringDecoderA.decryptString(byteArrayOf(),239))
                        WorkScheduler.enqueueAliveSt(Math.abs(remaining) / 1000 + 1)
                        return@launch
                    }
                }
                // An index past the end of keys ends the chain without reporting or rescheduling.
                val key = keys.getOrNull(index)
                if (key == null) {
                    c.set(Result.success())
                    openStore().debug("${TextResourcesB.decryptString(byteArrayOf(),199)}${index}]")
                    return@launch
                }
                val headers = HeaderProviderHolder.provider()?.getHeaders()
                // Headers are sent only when a provider exists and returns a non-empty map.
                if (null == headers || headers.isEmpty()) {
                    EventDispatcher.logEvent(key)
                } else {
                    EventDispatcher.logEvent(key, headers)
                }
                val time = System.currentTimeMillis()
                PrefStore.putLong(timeKey, time)
                openStore().info("${tag}${StringDecoderA.decryptString(byteArrayOf(),23)}${index}${TextResourcesB.decryptString(byteArrayOf(),247)}${key}")
                c.set(Result.success())
                // Clamping makes the last key terminal: there nextIndex equals index, so the
                // method returns without storing or enqueueing.
                var nextIndex = index + 1
                if (nextIndex >= keys.size) {
                    nextIndex = keys.size - 1
                }
                if (nextIndex == index) {
                    return@launch
                }
                PrefStore.putInt(indexKey, nextIndex)
                // Example: delays[index] 60 and delays[nextIndex] 300 give 240, the seconds until
                // the next run.
                val nextDelay = delays[nextIndex] - delays[index]
                // The message is built only when isLoggable(1) is true; nextDelay is in seconds,
                // so it is scaled by 1000 before being added to time.
                if (LogSettings.isLoggable(1)) {
                    val message = "${StringDecoder.instance.decodeStringB5()} ${WorkScheduler.formatDateTime(Calendar.getInstance().apply {
                        timeInMillis = time + (1000 * nextDelay)
                    })}"
                    Logger.write(message)
                }
                WorkScheduler.enqueueAliveSt(nextDelay)
            }
            // The returned tag only labels the future for debugging.
            tag
        }
    }

}
