/*
 * A WorkManager job that, once AppProxy is initialized but still has no ad entity, logs its key
 * and re-runs the host's init on the main executor.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.tz.gg.appproxy.AppProxy

/**
 * 广告配置（[AppProxy.getAdEntity]）缺失时由 [SdkConfigDogWork] 安排：重新初始化宿主以重新请求。
 */
class SdkConfigUpdateWork(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    companion object {
        /**
         * The same string serves as the unique work name and as the log message.
         */
        private const val KEY = "sdk_config_update"

        fun uniqueWorkName(): String = KEY
    }

    override fun doWork(): Result {
        if (AppProxy.isInitialized() && AppProxy.getAdEntity() == null) {
            AppProxy.getLogger().debug(KEY)
            // the host's init sets LiveData values: it runs on the main thread
            ContextCompat.getMainExecutor(applicationContext).execute { AppProxy.getHost().init(applicationContext) }
        }
        // Success is returned whether or not init was posted, so WorkManager does not retry this
        // run.
        return Result.success()
    }
}
