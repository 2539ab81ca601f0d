/*
 * Defines the home bottom tab, type 100, which shares the wifi icon with WifiTab. Besides the
 * usual decoded label, route observable and tracking event, it decides cacheability by looking up
 * its type's item value in NewTabManager.
 */
package com.tz.dln.hft.tab

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.appinclude.b.NewTabManager
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

/**
 * @Function 首页Tab
 */
class WifiHomeTab : TabItem() {

    override val type: Int
        get() = 100

    override val resId: Int
        @DrawableRes get() = R.drawable.selector_bottom_wifi

    override val name: String
        @NonNull get() = StringDecoderA.decode(byteArrayOf(), 214)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment> get() {
        return FragmentRouteObservable(StringDecoderB.decode(byteArrayOf(), 145))
    }

    /**
     * Looks up the item value for type 100 and returns false only if that value is in
     * noCachedTabs. Because the list is created empty on each call, any value gives true.
     */
    override val isCacheable: Boolean get() {
        val type = this.type
        val itemValue = NewTabManager.instance.getItemValue(type)
        val noCachedTabs: MutableList<Int> = mutableListOf()
        return !noCachedTabs.contains(itemValue)
    }

    override fun register() {
        EventDispatcher.track(StringDecoderB.decode(byteArrayOf(), 110))
    }
}
