package com.vellafen.api.analytics

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.api.model.Callback

/** The fragments FragmentProxy hands out: the routed fragment whose path is the extra. */
class RouteFragmentProvider : FragmentProvider {
    override fun checkAvailable(callback: Callback<Boolean>) {
        callback.accept(true)
    }

    override fun createFragment(action: Int, extra: String): Fragment? =
        ARouter.getInstance().build(extra).navigation() as? Fragment
}
