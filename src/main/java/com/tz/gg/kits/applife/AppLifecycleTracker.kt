/*
 * Tracks the activity lifecycle for the whole application once attach registers it. It keeps a
 * weak map of activities that were created and not yet destroyed. It also counts started
 * activities to derive the foreground flag, which turns false when the count falls to zero and
 * true again on the next resume. finishActivities walks the weak map to finish every tracked
 * activity, optionally sparing PersistentActivity instances. Android delivers these callbacks on
 * the main thread, and foreground is volatile so other threads see its latest value.
 */
package com.tz.gg.kits.applife

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import app.device.DeviceCompat
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.util.Logger
import com.dn.vi.app.scaffold.PersistentActivity
import java.util.WeakHashMap

class AppLifecycleTracker private constructor() : Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first reads still create one
         * tracker.
         */
        private val instanceLazy = lazy { AppLifecycleTracker() }
        val instance: AppLifecycleTracker by instanceLazy

        init {
            // The decoded value is not used.
            StringDecoderB.decode(byteArrayOf(), 244)
        }
    }

    private val 支持结束自身 by lazy {
        DeviceCompat.isSupportedRom() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
    }
    private var startedActivityCount = 0
    private var beginBackgroundReported = false
    /**
     * Keys are weak, so an entry also disappears once its activity is garbage collected, even if
     * onActivityDestroyed never ran; the value is only the class's simple name.
     */
    private val aliveActivities = WeakHashMap<Activity, String>(16)

    @Volatile
    var foreground = true

    fun attach(application: Application) {
        // Removing the callback first means repeated attach calls leave one registration, so
        // starts and stops are not counted twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun finishActivities(ignoreNotFullyExitDiagAlarm: Boolean = false) {
        val activities = aliveActivities.keys
        Logger.tag(StringDecoderB.decode(byteArrayOf(), 252))
            .info(StringDecoderB.decode(byteArrayOf(), 138) + activities.size)
        if (activities.isEmpty()) return
        // Iterating a copy keeps removals by onActivityDestroyed or by garbage collection from
        // disturbing the loop.
        activities.toList().forEach {
            if (ignoreNotFullyExitDiagAlarm && it is PersistentActivity) {
                Logger.tag(StringDecoderA.decode(byteArrayOf(), 43))
                    .info(StringDecoderB.decode(byteArrayOf(), 38) + it)
                return@forEach
            }
            Logger.tag(StringDecoderB.decode(byteArrayOf(), 133))
                .verbose(StringDecoderB.decode(byteArrayOf(), 19) + it.javaClass.name)
            it.finish()
            // Zero enter and exit animations make each finish happen without a transition.
            it.overridePendingTransition(0, 0)
        }
        if (DeviceCompat.needsFinishDelay()) {
            Logger.tag(StringDecoderB.decode(byteArrayOf(), 78))
                .info(StringDecoderA.decode(byteArrayOf(), 239))
            try {
                // Blocks the calling thread for 500 ms; an interrupt ends the wait early and is
                // swallowed.
                Thread.sleep(500L)
            } catch (ignore: InterruptedException) {
            }
        }
    }

    private fun reportState() {
        Logger.tag(StringDecoderA.decode(byteArrayOf(), 92))
            .info(StringDecoderA.decode(byteArrayOf(), 212))
        Logger.tag(StringDecoderA.decode(byteArrayOf(), 176))
            .info(StringDecoderB.decode(byteArrayOf(), 33) + foreground)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        aliveActivities[activity] = activity.javaClass.simpleName
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Only the first resume after a background report flips the flag back, so later resumes do
        // nothing.
        if (beginBackgroundReported) {
            beginBackgroundReported = false
            foreground = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (!beginBackgroundReported) {
            // Example: two started activities stop in turn, the count goes 2→1→0, and background
            // is reported once on reaching 0; further stops report nothing until a resume clears
            // beginBackgroundReported.
            if (startedActivityCount == 0) {
                beginBackgroundReported = true
                foreground = false
                reportState()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        aliveActivities.remove(activity)
    }
}
