/*
 * Acts as a repeating WorkManager check that, once AppProxy is initialized, looks at three pieces
 * of state and queues separate work for each one that is missing. A missing ad entity triggers
 * enqueueSdkConfigUpdate(0), a missing current online config triggers enqueueOlCfgUpdate(3), and a
 * missing ad key triggers enqueueSdkMmc(1). Whatever the outcome, it completes with success,
 * prunes finished work and re-enqueues itself with 15, so it keeps running in a loop.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.core.util.text.decoding.StringDecoder
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.log.Logger
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppProxy
import com.tz.appproxy.config.OnlineConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SdkConfigDogWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    companion object {
        private val dogKey: String = StringDecoder.decodeStringK6()
        /**
         * The log tag is a decoded prefix plus dogKey, while getKey and uniqueWorkName return
         * dogKey alone.
         */
        private val fullDogKey: String = StringDecoderA.decryptString(byteArrayOf(), 100) + dogKey

        private fun createConfigStore(): Logger.Printer {
            return Logger.getLogger(fullDogKey)
        }

        fun getKey(): String {
            return dogKey
        }

        fun uniqueWorkName(): String = getKey()
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(object : CallbackToFutureAdapter.Resolver<Result> {

            override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
                // launch without a dispatcher runs on Dispatchers.Default, and the returned Job
                // serves as the future's debug label.
                return GlobalScope.launch {
                    val appProxy = AppProxy
                    // Before initialization none of the checks run, yet the work still succeeds
                    // and reschedules below.
                    if (appProxy.isInitialized()) {
                        val config = appProxy.getAdEntity()
                        if (config == null) {

                            createConfigStore().warn(getKey() + StringDecoderA.decryptString(byteArrayOf(), 102))

                            // A missing entity is logged as a warning and also requested at once
                            // with a 0 argument.
                            WorkScheduler.enqueueSdkConfigUpdate(0)
                        } else {
                            createConfigStore().info(getKey() + StringDecoderA.decryptString(byteArrayOf(), 32))
                        }

                        // The three checks are independent, so a single run can enqueue all three
                        // pieces of work.
                        if (OnlineConfig.getCurrentConfig() == null) {
                            WorkScheduler.enqueueOlCfgUpdate(1L * 3)
                            createConfigStore().info(StringDecoderB.decryptString(byteArrayOf(), 161))
                        }

                        if (appProxy.getAdKey() == null) {
                            WorkScheduler.enqueueSdkMmc(1L * 1)
                            createConfigStore().info(StringDecoderB.decryptString(byteArrayOf(), 35))
                        }
                    }

                    // Completion comes before pruneWork and rescheduling, so the future is
                    // resolved even if those calls throw.
                    completer.set(Result.success())

                    // pruneWork clears records of finished work from WorkManager, so this
                    // self-repeating chain does not keep piling up history.
                    WorkManager.getInstance(applicationContext).pruneWork()
                    WorkScheduler.enqueueSdkConfigDog(15)
                }
            }
        })
    }
}
