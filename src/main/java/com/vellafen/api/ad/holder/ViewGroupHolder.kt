/*
 * Wraps a ViewGroup as an ActivityHolder that exposes the view group but never supplies an
 * activity.
 */
package com.vellafen.api.ad.holder

import android.app.Activity
import android.view.ViewGroup
import app.strings.StringDecoderA
import com.vellafen.api.ad.host.ActivityHolder

class ViewGroupHolder(val viewGroup: ViewGroup) : ActivityHolder {

    companion object {
        private val TAG = StringDecoderA.decode(byteArrayOf(), 80);
    }

    class Placeholder {
    }

    /**
     * Always null, so callers that need an Activity from this holder must handle its absence.
     */
    override val activity: Activity?
        get() = null
}
