/*
 * Defines the special weather bottom tab, type 1500, on the shared weather icon. Unlike the other
 * weather tabs, it decodes its label, route and tracking key all with StringDecoderA. The fragment
 * comes from the route observable, and register sends one tracking event.
 */
package com.tz.dln.hft.tab

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

/**
 * Function :天气特殊功能Tab
 */
class WeatherSpecialTab : TabItem() {

    override val type: Int
        get() = 1500

    override val resId: Int
        @DrawableRes get() = R.drawable.selector_bottom_weather

    override val name: String
        @NonNull get() = StringDecoderA.decode(byteArrayOf(), 223)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment> get() {
        return FragmentRouteObservable(StringDecoderA.decode(byteArrayOf(), 47))
    }

    override fun register() {
        EventDispatcher.track(StringDecoderA.decode(byteArrayOf(), 133))
    }
}
