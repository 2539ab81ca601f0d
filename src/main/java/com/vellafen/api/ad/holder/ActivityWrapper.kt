/*
 * Adapts a plain Activity to ActivityHolder, always returning the activity it was built with.
 */
package com.vellafen.api.ad.holder

import android.app.Activity
import com.vellafen.api.ad.host.ActivityHolder

class ActivityWrapper(private val act: Activity) : ActivityHolder {
    override val activity: Activity
        get() = act;
}
