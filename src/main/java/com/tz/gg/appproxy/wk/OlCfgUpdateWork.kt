/*
 * Runs as a WorkManager job that decides whether to refresh the online configuration and then
 * schedules its own next run. startWork passes a shared resolver to CallbackToFutureAdapter, and
 * the resolver launches a coroutine on the default dispatcher. The coroutine checks AppProxy
 * initialization and measures the time since the last stored response against a window chosen by
 * the stored response status. It calls OnlineConfig.update(false) only when no window blocks it.
 * Every path marks the work successful before enqueueing the next update with 2 * 60 * 60.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.util.text.decoding.StringDecoder
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.log.Logger
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppProxy
import com.tz.appproxy.config.OnlineConfig
import com.tz.appproxy.config.OnlinePersistence
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OlCfgUpdateWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    companion object {
        private val configKey: String = StringDecoder.decodeStringL6()
        /**
         * The log tag is a decoded prefix followed by configKey, while getKey and uniqueWorkName
         * return configKey alone.
         */
        private val fullConfigKey: String = StringDecoderA.decryptString(byteArrayOf(), 179) + configKey

        /**
         * There are two skip windows: 3,600,000 ms applies when a config is already loaded, and
         * 14,400,000 ms applies when the stored status matches the decoded value checked below.
         */
        private val minIntervalMillis: Long = TimeUnit.MINUTES.toMillis(60)
        private val fourHoursMillis: Long = TimeUnit.HOURS.toMillis(4)

        /**
         * Returns the Logger.Printer for fullConfigKey, and every log call in this worker goes
         * through it.
         */
        private fun createConfigStore(): Logger.Printer {
            return Logger.getLogger(fullConfigKey)
        }

        fun getKey(): String {
            return configKey
        }

        fun uniqueWorkName(): String = getKey()
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(ConfigResolver)
    }

    /**
     * A single shared object, so every run of this worker uses the same resolver, which holds no
     * state of its own.
     */
    private object ConfigResolver : CallbackToFutureAdapter.Resolver<Result> {

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.Default) {
                createConfigStore().info(StringDecoder.decodeStringD9())

                if (!AppProxy.isInitialized()) {
                    // Before initialization the update is skipped entirely, but the work still
                    // reports success and is rescheduled, so checking resumes on a later run.
                    completer.set(Result.success())

                    WorkScheduler.enqueueOlCfgUpdate(2 * 60 * 60 * 1L)
                } else {
                    val respAt = OnlinePersistence.getRespAt()
                    // abs makes a response time in the future count the same as one in the past.
                    // For example, a respAt 30 minutes ago gives 1,800,000 ms.
                    val offset = abs(System.currentTimeMillis() - respAt)
                    var run = true

                    // Skip the update while the last response is still recent enough
                    val respStatus = OnlinePersistence.getRespStatus()
                    // A matching status uses the four-hour window whether or not a config is
                    // loaded.
                    if (respStatus == StringDecoderB.decryptString(byteArrayOf(), 27)) {
                        if (offset < fourHoursMillis) {
                            run = false
                            createConfigStore().debug(StringDecoderA.decryptString(byteArrayOf(), 202) + offset + StringDecoderA.decryptString(byteArrayOf(), 41) + fourHoursMillis + ")")
                        }
                    } else {
                        // Skipping also needs a loaded config here, so with no current config the
                        // update runs even if the last response came a minute earlier. For
                        // example, with a config present and offset 1,800,000 < 3,600,000, run
                        // stays false.
                        if (OnlineConfig.getCurrentConfig() != null && offset < minIntervalMillis) {
                            run = false
                            createConfigStore().debug(StringDecoderA.decryptString(byteArrayOf(), 178) + StringDecoder.decodeStringLowerA8() + StringDecoderB.decryptString(byteArrayOf(), 243) + offset + StringDecoderB.decryptString(byteArrayOf(), 67) + minIntervalMillis + ")")
                        }
                    }

                    if (run) {
                        createConfigStore().debug(StringDecoder.decodeStringC8())
                        OnlineConfig.update(false)
                    }

                    // Success is set before rescheduling, so the future is already complete if
                    // enqueueing the next run throws.
                    completer.set(Result.success())
                    WorkScheduler.enqueueOlCfgUpdate(2 * 60 * 60 * 1L)
                }
            }
            // The returned value only labels the future for debugging, and the result arrives
            // through completer.
            return getKey()
        }
    }
}
