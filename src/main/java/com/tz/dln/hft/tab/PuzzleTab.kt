/*
 * Defines the puzzle bottom tab, type 400, with its own selector icon and a label decoded by
 * StringDecoderB on each read. It keeps no state: createFragment returns null, fragmentStream
 * builds a fresh route observable on each access, and register fires one tracking event.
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
 * @Function 益智游戏Tab
 */
class PuzzleTab : TabItem() {

    override val type: Int
        get() = 400

    override val resId: Int
        @DrawableRes get() = R.drawable.selector_bottom_puzzle

    override val name: String
        @NonNull get() = StringDecoderB.decode(byteArrayOf(), 180)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment> get() {
        return FragmentRouteObservable(StringDecoderB.decode(byteArrayOf(), 185))
    }

    /**
     * Unlike name and the route, this event key is decoded with StringDecoderA.
     */
    override fun register() {
        EventDispatcher.track(StringDecoderA.decode(byteArrayOf(), 235))
    }
}
