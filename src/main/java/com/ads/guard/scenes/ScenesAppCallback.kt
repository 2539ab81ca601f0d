/*
 * Connects the scenes module to app start. onCreate registers the application with
 * ForegroundTracker and adds a listener. Each foreground event then schedules
 * DailyReporter.sendDailyReport ten seconds later on the main thread. The other lifecycle hooks do
 * nothing.
 */
package com.ads.guard.scenes

import android.app.Application
import android.content.Context

import app.lifecycle.ForegroundTracker
import com.dn.vi.app.base.app.callback.IAppCallback
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 场景模块对App生命周期的监听回调 */
class ScenesAppCallback : IAppCallback {

    override fun priority(): Int = 0

    override fun onAttachBaseContext(application: Application, context: Context) {
    }

    override fun onCreate(application: Application) {
        ForegroundTracker.getInstance().register(application)
        ForegroundTracker.getInstance().addListener(object : ForegroundTracker.ForegroundListener {
            override fun onForeground() {
                // 10秒后发送日报
                GlobalScope.launch(Dispatchers.Main) {
                    delay(TimeUnit.SECONDS.toMillis(10))
                    DailyReporter.sendDailyReport()
                }
            }

            override fun onBackground() {

            }
        })
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
