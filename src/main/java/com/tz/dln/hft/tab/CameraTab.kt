package com.tz.dln.hft.tab

import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

class CameraTab : TabItem() {

    override val name: String
        get() = StringDecoderA.decode(byteArrayOf(), 55)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment>
        get() = FragmentRouteObservable(StringDecoderA.decode(byteArrayOf(), 213))

    override fun register() {
        EventDispatcher.trackEvent(StringDecoderA.decode(byteArrayOf(), 76))
    }

    override val resId: Int
        get() = R.drawable.selector_bottom_camera

    override val type: Int
        get() = 700

    override val isCacheable: Boolean
        get() = false
}
