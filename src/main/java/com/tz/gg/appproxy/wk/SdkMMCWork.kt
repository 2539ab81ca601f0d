/*
 * A WorkManager job that calls AppProxy.refreshHost when AppProxy is initialized but has no ad
 * key, and otherwise does nothing.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.tz.gg.appproxy.AppProxy

/**
 * 广告状态（[AppProxy.getAdKey]）缺失时由 [SdkConfigDogWork] 安排：刷新宿主信息。
 */
class SdkMMCWork(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    override fun doWork(): Result {
        if (AppProxy.isInitialized() && AppProxy.getAdKey() == null) {
            AppProxy.getLogger().debug("sdk_mmc")
            AppProxy.refreshHost()
        }
        // Always succeeds, so no retry is scheduled.
        return Result.success()
    }
}
