/*
 * Reports a daily event and keeps itself running by enqueueing the next run for 01:00:01 of the
 * next day. The record under recordKey in KvStore supplies a count and a time. The event fires
 * when there is no record, when the count is zero, or when the current time is past 01:00:01 on
 * the day after the recorded time. Work runs on Dispatchers.IO, and the future completes before
 * the rescheduling.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.KvStore
import com.google.common.util.concurrent.ListenableFuture
import app.core.util.text.decoding.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import app.strings.StringDecoderA
import app.strings.TextResourcesB
import com.tz.gg.appproxy.EventDispatcher

/**
 * 每日1点0分1秒被唤起时打印, 打印完成时安排下次启动.
 *
 */
internal class AppAliveWork(appContext: Context, params: WorkerParameters) :
    ListenableWorker(appContext, params) {
    companion object {
        /**
         * storeName also serves as the unique work name.
         */
        val storeName = StringDecoder.instance.decodeStringF6()
        val recordKey = StringDecoder.instance.decodeStringG6()

        private fun openStore() = Logger.create(storeName)

        fun uniqueWorkName(): String = storeName
    }


    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { c ->
            GlobalScope.launch(Dispatchers.IO) {
                openStore().info(TextResourcesB.decryptString(byteArrayOf(),210))
                val key = recordKey
                // got may be null when nothing has been stored yet; both that and a zero count are
                // treated as the first report.
                val got = KvStore.get(key)
                val time = Calendar.getInstance()
                if (null == got || got.count == 0) {
                    openStore().info("${TextResourcesB.decryptString(byteArrayOf(),16)}${got?.count})")
                    EventDispatcher.logEvent(TextResourcesB.decryptString(byteArrayOf(),119))
                    // The count starts at 1.
                    KvStore.put(key, 1)
                } else {
                    val recordTime = Calendar.getInstance().apply {
                        timeInMillis = got.time
                    }
                    // Threshold: the recorded time moved to the next day at 01:00:01.000, so a
                    // record at 23:50 gives the following day's 01:00:01.
                    val time2 = Calendar.getInstance().apply {
                        timeInMillis = got.time
                        add(Calendar.DATE, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }
                    openStore().log("${WorkScheduler.formatDateTime(recordTime)}${StringDecoderA.decryptString(byteArrayOf(),193)}${WorkScheduler.formatDateTime(time2)}${StringDecoderA.decryptString(byteArrayOf(),203)}${WorkScheduler.formatDateTime(time)}")
                    // A run at or before the threshold only logs; after it, the event is reported
                    // and the count goes up by one.
                    if (time.after(time2)) {
                        openStore().info(TextResourcesB.decryptString(byteArrayOf(),109)+got.count+StringDecoderA.decryptString(byteArrayOf(),113)+(got.count+1)+")")
                        EventDispatcher.logEvent(TextResourcesB.decryptString(byteArrayOf(),185))
                        KvStore.put(key, got.count + 1)
                    } else {
                        openStore().debug("${TextResourcesB.decryptString(byteArrayOf(),82)}${got.count})")
                    }
                }
                // Success is signalled whichever branch ran, before the next run is computed.
                c.set(Result.success())
                // The six-field set keeps the current milliseconds, so the target is tomorrow at
                // 01:00:01 plus those milliseconds. A run at 14:30 gives a wait of about 10.5
                // hours, and a run at 00:30 still skips to the next day's 01:00:01, about 24.5
                // hours away.
                val time2 = Calendar.getInstance().apply {
                    set(
                        time.get(Calendar.YEAR),
                        time.get(Calendar.MONTH),
                        time.get(Calendar.DATE),
                        1,
                        0,
                        1
                    )
                    add(Calendar.DATE, 1)
                }
                val delay = time2.timeInMillis - System.currentTimeMillis()
                openStore().info("${TextResourcesB.decryptString(byteArrayOf(),102)}${WorkScheduler.formatDateTime(time2)}${TextResourcesB.decryptString(byteArrayOf(),142)}${WorkScheduler.formatDuration(delay)})")
                // Milliseconds are truncated to whole seconds for WorkScheduler.
                WorkScheduler.enqueueAppAlive(delay / 1000)
            }
            // The returned name only labels the future for debugging.
            storeName
        }
    }

}
