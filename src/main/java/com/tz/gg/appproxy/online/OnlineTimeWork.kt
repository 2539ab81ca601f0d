/*
 * A WorkManager job that gets the network time and unregisters every TimedTask that reports itself
 * expired at that time. While tasks remain it enqueues itself again under one unique name. An
 * exception while fetching or checking makes WorkManager retry the job.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logger
import java.util.concurrent.TimeUnit

class OnlineTimeWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private fun processExpiredTasks(now: Long) {
        // Keys are collected in a first pass and unregistered in a second pass.
        val expiredKeys = mutableListOf<String>()

        TaskRegistry.getTasks().forEach { (key, task) ->
            if (task.isExpired(now)) {
                expiredKeys.add(key)
            }
        }

        expiredKeys.forEach { key ->
            TaskRegistry.unregister(key)
        }

        // Keeps rescheduling itself while any task is still registered
        if (TaskRegistry.getTasks().isEmpty()) {
            Logger.log(WORK_NAME, e.b.a.a.a.b.a(byteArrayOf(), 35))
        } else {
            enqueue(AppContextHolder.getContext())
        }
    }

    override fun doWork(): Result {
        try {
            // This is the value fetchNetworkTime returns, so it is the stored offset when fetching
            // yields 0.
            val now = NetworkTime.fetchNetworkTime()
            processExpiredTasks(now)
        } catch (ex: Exception) {
            Logger.e(WORK_NAME, "${e.b.a.a.a.b.a(byteArrayOf(), 116)}${ex.stackTraceToString()}")
            return Result.retry()
        }
        return Result.success()
    }

    companion object {
        val WORK_NAME: String = e.b.a.a.a.b.a(byteArrayOf(), 245)

        /**
         * The delay defaults to 30 seconds. REPLACE cancels any pending run with the same name, so
         * each call restarts the wait.
         */
        fun enqueue(context: Context, delay: Long = 30) {
            val request = OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .build()

            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}
