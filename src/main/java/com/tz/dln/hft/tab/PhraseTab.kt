/*
 * Defines the phrase bottom tab, type 201, with a decoded label, a route-observable fragment
 * source and one tracking event on register. It is shown only while the online config's global
 * switch reports isCcyEnabled.
 */
package com.tz.dln.hft.tab

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.strings.StringDecoderB
import com.tz.gg.appproxy.EventDispatcher
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

/**
 * Function :短语Tab
 */
class PhraseTab : TabItem() {

    override val type: Int
        get() = 201

    override val resId: Int
        @DrawableRes
        get() = R.drawable.selector_bottom_phrase

    override val name: String
        get() = StringDecoderB.decode(byteArrayOf(), 253)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment> get() {
        return FragmentRouteObservable(StringDecoderB.decode(byteArrayOf(), 81))
    }

    override fun register() {
        EventDispatcher.track(StringDecoderB.decode(byteArrayOf(), 182))
    }

    /**
     * A missing config or globalCfg short-circuits to false before isCcyEnabled is called, so the
     * tab stays hidden while getCurrentConfig returns null.
     */
    override val isVisible: Boolean get() {
        val switchConfig = OnlineConfig.getCurrentConfig()?.globalCfg
        return switchConfig != null && switchConfig.isCcyEnabled()
    }
}
