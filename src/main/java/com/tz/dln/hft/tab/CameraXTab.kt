package com.tz.dln.hft.tab

import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

class CameraXTab : TabItem() {

    override val name: String
        get() = StringDecoderA.decode(byteArrayOf(), 108)

    override val fragmentStream: Observable<Fragment>
        get() {
            return FragmentRouteObservable(StringDecoderB.decode(byteArrayOf(), 134))
        }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun register() {
        EventDispatcher.trackEvent(StringDecoderA.decode(byteArrayOf(), 123))
    }

    override val resId: Int
        get() = R.drawable.selector_bottom_camerax

    override val type: Int
        get() = 802

    override val isCacheable: Boolean
        get() = false
}
