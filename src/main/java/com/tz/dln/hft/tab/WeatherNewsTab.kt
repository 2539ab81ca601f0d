/*
 * Defines the weather news bottom tab, type 502, reusing the weather selector icon. It holds no
 * fields: each read decodes the label again, and each fragmentStream access builds a new route
 * observable. createFragment returns null, so that stream is the fragment source.
 */
package com.tz.dln.hft.tab

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

/**
 * Function :天气新闻Tab
 */
class WeatherNewsTab : TabItem() {

    override val type: Int
        get() = 502

    override val resId: Int
        @DrawableRes get() = R.drawable.selector_bottom_weather

    override val name: String
        @NonNull get() = StringDecoderA.decode(byteArrayOf(), 206)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment> get() {
        return FragmentRouteObservable(StringDecoderA.decode(byteArrayOf(), 11))
    }

    override fun register() {
        EventDispatcher.track(StringDecoderB.decode(byteArrayOf(), 136))
    }
}
