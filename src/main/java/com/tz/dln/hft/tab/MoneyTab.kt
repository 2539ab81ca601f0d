/*
 * Defines the money bottom tab, type 200. Its label and route are decoded on each read, and its
 * fragment comes from a route observable rather than from createFragment. Its visibility follows
 * the online config switch, which is read again on every isVisible call.
 */
package com.tz.dln.hft.tab

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tz.gg.appproxy.EventDispatcher
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

/**
 * @Function: 赚钱tab
 */
class MoneyTab : TabItem() {

    override val type: Int
        get() = 200

    override val resId: Int
        @DrawableRes get() = R.drawable.selector_bottom_money

    override val name: String
        @NonNull get() = StringDecoderB.decode(byteArrayOf(), 133)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment> get() {
        return FragmentRouteObservable(StringDecoderA.decode(byteArrayOf(), 23))
    }

    override fun register() {
        EventDispatcher.track(StringDecoderA.decode(byteArrayOf(), 215))
    }

    /**
     * Returns false when there is no current config, when globalCfg is null, or when hasCsy()
     * returns false. Only when all three checks pass is the result true.
     */
    override val isVisible: Boolean get() {
        val switchConfig = OnlineConfig.getCurrentConfig()?.globalCfg
        return switchConfig != null && switchConfig.hasCsy()
    }
}
