// Stand-in for the ad network's activity-lifecycle hook (part of the SDK behind AdImplementation): ads still
// shown in an activity that is destroyed are closed, as an SDK releases them.
package com.vellafen.apiimpl.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.vellafen.api.ad.host.AdBinder
import com.vellafen.api.ad.manager.AdManager

class AdLifecycleCallbacks private constructor() : Application.ActivityLifecycleCallbacks {

    internal val shown = mutableListOf<AdBinder>()

    override fun onActivityDestroyed(activity: Activity) {
        (AdManager.getInstance().getValue() as? AdImplementation)?.closeIn(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val callbacks by lazy { AdLifecycleCallbacks() }

        @JvmStatic
        fun getInstance(): AdLifecycleCallbacks = callbacks
    }
}
