/*
 * Runs tasks from activity callbacks. Every resume runs a ConfigRefreshTask. A destroy that leaves
 * the AppProxy activity tracker reporting zero activities runs IdleCheckTask. IdleCheckTask is
 * gated by a StopWatch with a 60 000 ms window, and when allowed it refreshes the app on the IO
 * dispatcher and logs the time taken.
 */
package com.tz.gg.kits.applife

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.util.AppRefresher
import com.dn.vi.app.cm.util.Logger
import com.tz.gg.appproxy.AppProxy
import com.tz.appproxy.config.ConfigRefreshTask
import com.tz.gg.pipe.StopWatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LifecycleDispatcher : Application.ActivityLifecycleCallbacks {
    /**
     * Both tasks are created once per dispatcher, so the IdleCheckTask timer keeps its state
     * across callbacks.
     */
    private val resumeTask = ConfigRefreshTask()
    private val destroyTask = IdleCheckTask()

    fun runResumeTask() {
        resumeTask.run()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        runResumeTask()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (AppProxy.activityTracker().activityCount() == 0) {
            destroyTask.run()
        }
    }

    private class IdleCheckTask : Runnable {
        private val timer = StopWatch()
        override fun run() {
            // Any result other than -1 lets the refresh run; -1 skips it.
            val remain = timer.restartIfExpired(60000L)
            if (remain != -1L) {
                // GlobalScope keeps the refresh off the main thread and independent of any
                // activity that has just been destroyed.
                GlobalScope.launch(Dispatchers.IO) {
                    StringDecoderA.decode(byteArrayOf(), 224).let { tag ->

                        val t1 = System.currentTimeMillis()
                        AppRefresher().refresh(AppContextHolder.getContext(), null)
                        // Wall-clock milliseconds spent in refresh, measured on the IO thread.
                        val cost = System.currentTimeMillis() - t1
                        Logger.tag(StringDecoderB.decode(byteArrayOf(), 96))
                            .verbose("[" + tag + StringDecoderA.decode(byteArrayOf(), 229) + cost + StringDecoderA.decode(byteArrayOf(), 6))
                    }
                }
            }
        }
    }
}
