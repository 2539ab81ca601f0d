/*
 * Runs as a WorkManager worker that checks reachability by opening a TCP connection on port 80,
 * stores the outcome in WorkScheduler.enabled, and schedules itself again. startWork passes a
 * CallbackToFutureAdapter completer to WorkResolver, which launches a coroutine on the IO
 * dispatcher and completes the future with success whether or not the connect works. After a
 * failed connect it clears the flag and reschedules after 1500 seconds; otherwise it reschedules
 * after the delay returned by WorkDelay.secondsDistance(60).
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.strings.StringDecoderA
import com.dn.vi.app.cm.log.Logger
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.wk.WorkDelay
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetworkUpdate(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    companion object{
        init {
            // Decoded once when the class is loaded; the result is unused.
            StringDecoderA.decode(byteArrayOf(), 50)
        }

        /**
         * Because this is a getter, each access creates a new Logger.
         */
        private val logger
            get() = Logger.create(StringDecoderA.decode(byteArrayOf(), 218))
    }

    /**
     * Returns at once; the future completes later from the coroutine that WorkResolver launches.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            WorkResolver.attachCompleter(completer)
        }
    }
    private object WorkResolver : Resolver<ListenableWorker.Result> {
        /**
         * CallbackToFutureAdapter uses the returned object only as a debug label for the future.
         */
        override fun attachCompleter(completer: Completer<ListenableWorker.Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Probes connectivity with a plain TCP connect on port 80.
                    val socket = Socket()
                    socket.soTimeout = 5000
                    socket.connect(
                        InetSocketAddress(
                            StringDecoderA.decode(
                                byteArrayOf(98, 120, 104, 118, 81, 83, 78, 67, 75, 48, 56, 54, 70, 72, 99, 89, 100, 81, 61, 61, 10),
                                24
                            ),
                            80
                        )
                    )
                    val reachable = socket.isConnected
                    socket.close()
                    logger.info(StringDecoderA.decode(byteArrayOf(), 171) + reachable)
                    WorkScheduler.enabled = reachable
                } catch (e: Exception) {
                    logger.error(StringDecoderA.decode(byteArrayOf(), 133))
                    WorkScheduler.enabled = false
                    // Reports success even on failure, so WorkManager applies no retry of its own
                    // and the next run comes only from the explicit reschedule.
                    completer.set(ListenableWorker.Result.success())
                    WorkScheduler.enqueueDelayed(timeUnitSecond = 1500 )
                    return@launch
                }
                completer.set(ListenableWorker.Result.success())
                 WorkScheduler.enqueueDelayed(timeUnitSecond =  WorkDelay.secondsDistance( 60).toLong())
            }
            return StringDecoderA.decode(byteArrayOf(), 140)
        }

    }
}
