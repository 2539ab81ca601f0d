/*
 * Loads an ad into a container through the common AdManager, bound to a lifecycle owner; the
 * status callback only evaluates the status ordinal.
 */
package com.mc.cpyr.molule_change_background

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.mc.cpyr.lib_common.ad.AdManager
import com.vellafen.api.ad.view.AdViewSpec

object BackgroundAdLoader {
    fun loadAd(container: ViewGroup, adUnitId: String, spec: AdViewSpec, lifecycleOwner: LifecycleOwner) {
        AdManager.loadAd(adUnitId, container, lifecycleOwner, spec) { status -> status.ordinal }
    }
}
