/*
 * Watches every activity's lifecycle and reports when the pre-lock and overlay screens are created
 * and destroyed to the AdGuard singleton. All other lifecycle callbacks do nothing.
 */
package com.tz.gg.zz

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tz.gg.zz.lock.guide.PreLActivity
import com.tz.gg.overlay.OverlayActivity
import com.ads.guard.scenes.AdGuard

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only these two activity types are reported and all other activities are ignored. Because
        // of the else-if, an activity that matched both checks would be reported only as pre-lock.
        if (activity is PreLActivity) {
            AdGuard.getInstance().onPreLockCreated()
        } else if (activity is OverlayActivity) {
            AdGuard.getInstance().onOverlayCreated()
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Uses the same type checks and order as onActivityCreated, so AdGuard receives destroy
        // calls for the same kinds of screens it was told were created.
        if (activity is PreLActivity) {
            AdGuard.getInstance().onPreLockDestroyed()
        } else if (activity is OverlayActivity) {
            AdGuard.getInstance().onOverlayDestroyed()
        }
    }
}
