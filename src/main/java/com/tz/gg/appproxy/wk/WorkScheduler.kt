/*
 * Schedules one-off background jobs through WorkManager, each under its own unique name, so that a
 * new request replaces any earlier one with that name. Every enqueue method checks the skip flag
 * first, builds its request with the shared network, backoff and delay settings, enqueues it and
 * logs the delay. The flag starts false and is only refreshed by updateSkipFlag, so all scheduling
 * goes ahead until that call sets it. The AliveSt job alone is enqueued asynchronously, after the
 * state of earlier work has been looked up. Small formatting helpers for seconds, date-times and
 * durations sit alongside.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.lifecycle.SchedulerExecutor
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.flag.SkipFlagStore
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppProxy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object WorkScheduler {

    // When set, none of the enqueue calls schedule any work.
    private var skipScheduling: Boolean = false

    // Requires a connected network, linear 15s backoff, and an optional initial delay in seconds.
    private fun OneTimeWorkRequest.Builder.applyConstraintsAndDelay(initialDelaySec: Long): OneTimeWorkRequest.Builder {
        // WorkManager will not start the work until a network connection is available.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        var builder = this.setConstraints(constraints).setBackoffCriteria(BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS)
        // A delay of zero or less adds no initial delay, so the work is eligible to run at once.
        if (initialDelaySec > 0) {
            builder = builder.setInitialDelay(initialDelaySec, TimeUnit.SECONDS)
        }
        return builder
    }

    /**
     * Returns the absolute gap between the target second and the current clock second, for example
     * target 30 at second 45 gives 15. When the two are equal, the gap would be 0, so the target
     * itself is returned: target 30 at second 30 gives 30.
     */
    @JvmStatic
    fun secondsDistance(@IntRange(from = 0L, to = 60) seconds: Int): Int {
        val nowSec = Calendar.getInstance().get(Calendar.SECOND)
        val distance = abs(seconds - nowSec)
        return if (distance > 0) distance else seconds
    }

    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        // Calendar.MONTH counts from zero, hence the +1. No field is zero-padded, so five minutes
        // past the hour prints as 5, not 05.
        return "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DATE]} ${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE]}:${calendar[Calendar.SECOND]}"
    }

    @JvmStatic
    fun formatDuration(duration: Long): String {
        // The input is in milliseconds and is first turned into whole seconds. For example,
        // 3,723,000 ms becomes 3723 s, giving second 3, minute 2 and hour 1, so "1:2:3". Hours are
        // not wrapped at 24.
        var ms = duration / 1000
        var second = ms % 60
        ms /= 60
        val minute = ms % 60
        ms /= 60
        val hour = ms
        return "$hour:$minute:$second"
    }

    /**
     * The context is fetched from the holder on every access, not cached.
     */
    private val context: Context
        get() = AppContextHolder.appContext()

    /**
     * Only calls made after this runs see the new value.
     */
    fun updateSkipFlag() {
        skipScheduling = SkipFlagStore.normalizeFlag(SkipFlagStore.readFlag())
    }

    fun enqueueSdkConfigDog(initialDelaySec: Long) {
        if (skipScheduling) return
        val request = OneTimeWorkRequestBuilder<SdkConfigDogWork>()
            .applyConstraintsAndDelay(initialDelaySec)
            .build()
        // REPLACE cancels any pending or running work with this name, so calling again restarts
        // the countdown with the new delay.
        WorkManager.getInstance(context).enqueueUniqueWork(
            SdkConfigDogWork.uniqueWorkName(),
            ExistingWorkPolicy.REPLACE,
            request
        )
        AppProxy.logger().debug(
            e.b.a.a.a.b.a(byteArrayOf(), 219) + initialDelaySec + e.b.a.a.a.b.a(byteArrayOf(), 72)
        )
    }

    fun enqueueAppAlive(initialDelaySec: Long) {
        if (skipScheduling) return
        val workManager = WorkManager.getInstance(context)
        val request = OneTimeWorkRequestBuilder<AppAliveWork>()
            .applyConstraintsAndDelay(initialDelaySec)
            .build()
        workManager.enqueueUniqueWork(
            AppAliveWork.uniqueWorkName(),
            ExistingWorkPolicy.REPLACE,
            request
        )
        AppProxy.logger().debug(
            e.b.a.a.a.b.a(byteArrayOf(), 47) + initialDelaySec + e.b.a.a.a.b.a(byteArrayOf(), 225)
        )
    }

    fun enqueueSdkMmc(initialDelaySec: Long) {
        if (skipScheduling) return
        val workManager = WorkManager.getInstance(context)
        val request = OneTimeWorkRequestBuilder<SdkMMCWork>()
            .applyConstraintsAndDelay(initialDelaySec)
            .build()
        workManager.enqueueUniqueWork(
            e.b.a.a.a.a.a(byteArrayOf(), 199),
            ExistingWorkPolicy.REPLACE,
            request
        )
        AppProxy.logger().debug(
            e.b.a.a.a.b.a(byteArrayOf(), 175) + initialDelaySec + e.b.a.a.a.a.a(byteArrayOf(), 235)
        )
    }

    fun enqueueOlCfgUpdate(initialDelaySec: Long) {
        if (skipScheduling) return
        val request = OneTimeWorkRequestBuilder<OlCfgUpdateWork>()
            .applyConstraintsAndDelay(initialDelaySec)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            OlCfgUpdateWork.uniqueWorkName(),
            ExistingWorkPolicy.REPLACE,
            request
        )
        AppProxy.logger().debug(
            e.b.a.a.a.b.a(byteArrayOf(), 182) + initialDelaySec + e.b.a.a.a.b.a(byteArrayOf(), 29)
        )
    }

    fun enqueueSdkConfigUpdate(initialDelaySec: Long) {
        if (skipScheduling) return
        val request = OneTimeWorkRequestBuilder<SdkConfigUpdateWork>()
            .applyConstraintsAndDelay(initialDelaySec)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            SdkConfigUpdateWork.uniqueWorkName(),
            ExistingWorkPolicy.REPLACE,
            request
        )
        // This job's enqueue is logged at warn level, unlike the others.
        AppProxy.logger().warn(
            e.b.a.a.a.a.a(byteArrayOf(), 204) + initialDelaySec + e.b.a.a.a.a.a(byteArrayOf(), 206)
        )
    }

    /**
     * Returns before anything is enqueued. The lookup future's listener runs AliveStCheckTask on
     * the RxJava IO scheduler once the work-info query completes.
     */
    fun enqueueAliveSt(initialDelaySec: Long) {
        if (skipScheduling) return
        val workManager = WorkManager.getInstance(context)
        val infos = workManager.getWorkInfosForUniqueWork(AliveStWork.uniqueWorkName())
        val rxScheduler = Schedulers.io()
        val onFutureDone = AliveStCheckTask(infos, initialDelaySec, workManager)
        infos.addListener(onFutureDone, SchedulerExecutor(rxScheduler))
    }

    // Enqueues AliveStWork only if no unfinished work with the same unique name exists.
    private class AliveStCheckTask(
        private val future: ListenableFuture<List<WorkInfo>>,
        private val delay: Long,
        private val workManager: WorkManager
    ) : Runnable {
        override fun run() {
            // An empty list makes first() throw, and any failure of get() is also caught. Both
            // cases yield null, so the task goes on to enqueue.
            val infos = runCatching {
                future.get()?.first()
            }.getOrNull()
            if (infos != null) {
                // Only the first WorkInfo for the name is checked; if it is still enqueued,
                // running or blocked, nothing new is scheduled.
                if (!infos.state.isFinished) {
                    AppProxy.logger().warn(
                        AliveStWork.uniqueWorkName() + e.b.a.a.a.a.a(byteArrayOf(), 153)
                    )
                    return
                }
            }

            val request = OneTimeWorkRequestBuilder<AliveStWork>()
                .applyConstraintsAndDelay(delay)
                .setConstraints(Constraints.NONE)
                .build()

            workManager.enqueueUniqueWork(
                AliveStWork.uniqueWorkName(),
                ExistingWorkPolicy.REPLACE,
                request
            )
            AppProxy.logger().debug(
                e.b.a.a.a.b.a(byteArrayOf(), 192) + delay + e.b.a.a.a.b.a(byteArrayOf(), 242)
            )
        }
    }
}
