/*
 * Watches activity lifecycles to detect a return from background after more than 20 seconds, and
 * on that return shows an ad dialog over the resumed activity and tracks show and click events.
 * onActivityStopped records that the app went to background and when, but only if the process
 * reports it is no longer foreground. onActivityResumed checks that flag and the elapsed time,
 * then clears the flag. A single lazily created instance is exposed through two companion
 * accessors.
 */
package com.vellafen.openlib.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import app.core.util.text.decoding.StringDecoder
import com.dn.vi.app.scaffold.ScaffoldHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.openlib.system.AppProcessManager
import com.vellafen.openlib.system.Logger
import com.vellafen.openlib.ui.ad.AdDialogFragment
import com.tz.gg.appproxy.EventDispatcher

class AppForegroundObserver : Application.ActivityLifecycleCallbacks {
    companion object {
        @get:JvmName("instanceValue")
        val instance: AppForegroundObserver
            get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): AppForegroundObserver = instanceLazy.value

        private val instanceLazy = lazy { AppForegroundObserver() }

        init {
            // decoded once at class load; the result is not kept
            StringDecoderA.decode(byteArrayOf(), 106)
        }
    }
    /**
     * Set when a stop leaves the process outside the foreground, and cleared on every resume, so
     * each background trip gets at most one ad check.
     */
    private var wasBackgrounded = false
    /**
     * Wall-clock time of the stop that began the current background trip; it stays 0 until the
     * first stop.
     */
    private var lastStoppedTime = 0L
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        Logger.instance.logError(StringDecoderA.decode(byteArrayOf(), 242), StringDecoderA.decode(byteArrayOf(), 156) + wasBackgrounded + StringDecoderA.decode(byteArrayOf(), 3) + getElapsedSinceStop())
        // Example: a stop at t=0 and a resume at t=25000 ms gives 25000 > 20000, so the ad is
        // shown; a resume at 15000 ms shows nothing.
        if (wasBackgrounded && isTimedOut()) {
            // The dialog needs a support fragment manager, so it is shown only for activities that
            // are both FragmentActivity and ScaffoldHost.
            if (activity is FragmentActivity && activity is ScaffoldHost) {
             showAd(activity)
            }
        }
        // Cleared even when no ad was shown, so a later resume without a new background stop
        // cannot show one.
        wasBackgrounded = false
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        //应用进入background,可能是一组activity其中一个stop的动作
        if (!wasBackgrounded) {
            // Guarded by the flag, so later stops in the same background trip keep the first
            // timestamp. When the process is still foreground, as when one activity stops while
            // another shows, the flag stays false and the time is taken again at the next stop.
            wasBackgrounded = !AppProcessManager.instance.isAppInForeground()
            lastStoppedTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
    private fun getElapsedSinceStop() = System.currentTimeMillis() - lastStoppedTime
    /**
     * The comparison is strict, so exactly 20000 ms elapsed does not count as timed out.
     */
    private fun isTimedOut() = getElapsedSinceStop() > getTimeoutMillis()
    private fun getTimeoutMillis() = 20 * 1000L

    /**
     * The fragment tag joins a prefix and the ad key with '#'. The returned stream is subscribed
     * with no handlers of its own, so outcomes are seen only through the status callback.
     */
    fun showAd(activity: FragmentActivity){
        Logger.instance.logError(StringDecoderB.decode(byteArrayOf(), 96), StringDecoderB.decode(byteArrayOf(), 91))
        val key = StringDecoderB.decode(byteArrayOf(), 140)
        AdDialogFragment
            .createDialog(key) {
                    Logger.instance.logError(StringDecoderB.decode(byteArrayOf(), 53), StringDecoderA.decode(byteArrayOf(), 155) + it)
                    // Only SHOW_SUCCESS and CLICK send tracking events; every other status is
                    // logged and ignored.
                    when (it) {
                        AdStatus.SHOW_SUCCESS -> {
                            EventDispatcher.getInstance()
                                .trackEvent(StringDecoderA.decode(byteArrayOf(), 151))
                        }
                        AdStatus.CLICK -> {
                            EventDispatcher.getInstance()
                                .trackEvent(StringDecoderA.decode(byteArrayOf(), 17))
                        }
                        else -> {
                        }
                    }
                }
            .showForResult(
                activity.supportFragmentManager, "${StringDecoder.getInstance().getDialogTagPrefix()}#$key")
            .subscribe()
    }
}
