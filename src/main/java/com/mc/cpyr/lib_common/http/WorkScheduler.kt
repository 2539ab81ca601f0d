/*
 * Holds a process-wide flag that NetworkUpdate writes, and schedules NetworkUpdate as tagged
 * one-time unique work. ExistingWorkPolicy.REPLACE means each call cancels any queued or running
 * work under the same unique name and keeps only the newest request.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import java.util.concurrent.TimeUnit

object WorkScheduler  {

    /**
     * Marked volatile because the IO coroutine writes it while other threads read it.
     */
    @Volatile
    var enabled: Boolean = true

    fun isEnabled(): Boolean = enabled

    private fun  getContext(): Context = AppContextHolder.instance.getContext()


    @JvmStatic
    fun enqueueDelayed(timeUnitSecond: Long) {
        val builder = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
        // With a zero or negative delay the work is enqueued with no initial delay.
        if (timeUnitSecond > 0L) {
            builder.setInitialDelay(timeUnitSecond, TimeUnit.SECONDS)
        }
        val request = builder
            .addTag(StringDecoderB.decode(byteArrayOf(), 208))
            .build()
        WorkManager.getInstance(getContext())
            .enqueueUniqueWork(
                StringDecoderB.decode(byteArrayOf(), 3),
                ExistingWorkPolicy.REPLACE,
                request
            )
    }



}
