/*
 * Runs ProxyTask classes in the background through WorkManager, keyed by the task's class name.
 * scheduleDelayed enqueues a one-time ProxyWorker request under that name, and cancelWork cancels
 * it by the same name. doWork reads the name from its input data, creates the class by reflection,
 * runs it and maps its boolean outcome to success or failure. If the task is still running when
 * doWork ends, its elapsed time becomes the delay for a new request.
 */
package com.vellafen.api.manager.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.vellafen.api.core.ApiLogger
import com.vellafen.api.core.app.AppContextHolder
import com.vellafen.api.log.logger.CommonLogger
import oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo.o0oOOO0o
import oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo.oOoOO0oo
import java.util.concurrent.TimeUnit

class ProxyWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {
    companion object {

        init {
            oOoOO0oo.oOoOO0oo(byteArrayOf(), 122)
            o0oOOO0o.oOoOO0oo(byteArrayOf(), 199)
        }

        /**
         * Cancels by unique work name, so it matches only the request that scheduleDelayed
         * enqueued for the same class.
         */
        fun <T : ProxyTask> cancelWork(c: Class<T>) {
            val name = c.name
            CommonLogger.log(
                oOoOO0oo.oOoOO0oo(byteArrayOf(), 179),
                o0oOOO0o.oOoOO0oo(byteArrayOf(), 192) + name
            )
            WorkManager.getInstance(AppContextHolder.context).cancelUniqueWork(name)
        }

        fun <T : ProxyTask> scheduleDelayed(c: Class<T>, initialDelay: Long) {
            val name = c.name
            CommonLogger.log(
                oOoOO0oo.oOoOO0oo(byteArrayOf(), 168),
                o0oOOO0o.oOoOO0oo(byteArrayOf(), 34) + name + oOoOO0oo.oOoOO0oo(byteArrayOf(), 116) + initialDelay
            )
            // An empty builder sets no constraints, so the request can run as soon as the delay
            // passes.
            val constraints = Constraints.Builder().build()
            // the task's class name is handed to the worker through its input data
            val input = workDataOf(o0oOOO0o.oOoOO0oo(byteArrayOf(), 26) to name)
            val request = OneTimeWorkRequestBuilder<ProxyWorker>()
                .setConstraints(constraints)
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.SECONDS)
                .setInputData(input)
                .build()
            // The class name is the unique work name, and REPLACE swaps out any request already
            // under that name, so each task class has at most one queued request.
            WorkManager.getInstance(AppContextHolder.context).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
        }
    }

    override suspend fun doWork(): Result {
        // Stays null on every path that does not finish run(), so all of those paths return
        // failure at the end.
        var result: Result? = null
        var task: ProxyTask? = null
        try {
            val className = inputData.getString(oOoOO0oo.oOoOO0oo(byteArrayOf(), 249))
            if (className.isNullOrEmpty()) {
                CommonLogger.log(
                    o0oOOO0o.oOoOO0oo(byteArrayOf(), 183),
                    oOoOO0oo.oOoOO0oo(byteArrayOf(), 0)
                )
            } else {
                // Throws when the class is missing; the catch prints the trace and the result
                // stays null.
                val c = Class.forName(className)
                if (ProxyTask::class.java.isAssignableFrom(c)) {
                    // The class needs a no-argument constructor that reflection can call, or
                    // newInstance throws into the catch.
                    val t = c.newInstance() as? ProxyTask
                    if (t == null) {
                        CommonLogger.log(
                            o0oOOO0o.oOoOO0oo(byteArrayOf(), 157),
                            o0oOOO0o.oOoOO0oo(byteArrayOf(), 247)
                        )
                    } else {
                        task = t
                        val r = t.run()
                        ApiLogger.log(
                            o0oOOO0o.oOoOO0oo(byteArrayOf(), 177),
                            o0oOOO0o.oOoOO0oo(byteArrayOf(), 73) + r
                        )
                        task.setResult(r)
                        result = if (r) Result.success() else Result.failure()
                    }
                } else {
                    ApiLogger.log(
                        o0oOOO0o.oOoOO0oo(byteArrayOf(), 40),
                        oOoOO0oo.oOoOO0oo(byteArrayOf(), 207) + c + oOoOO0oo.oOoOO0oo(byteArrayOf(), 243)
                    )
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            // a task that is still running is scheduled again
            if (task?.isRunning == true) {
                val id = task.stop(true)
                val elapsed = task.elapsed(id)
                // The delay is in milliseconds: an elapsed value of 500 gives 501, and the added
                // one keeps the delay above zero when elapsed is 0.
                scheduleDelayed(task.javaClass, elapsed + 1)
            }
        }
        // Also returns failure when run() threw, even if a new request was enqueued above.
        return result ?: Result.failure()
    }
}
