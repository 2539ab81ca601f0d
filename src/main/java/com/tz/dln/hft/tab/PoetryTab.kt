package com.tz.dln.hft.tab

import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

open class PoetryTab : TabItem() {

    override val name: String
        get() = StringDecoderB.decode(byteArrayOf(), 96)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment>
        get() = FragmentRouteObservable(StringDecoderA.decode(byteArrayOf(), 68))

    override fun register() {
        EventDispatcher.logEvent(
            StringDecoderA.decode(byteArrayOf(), 128),
            mapOf(StringDecoderA.decode(byteArrayOf(), 155) to StringDecoderA.decode(byteArrayOf(), 41))
        )
    }

    override val resId: Int
        get() = R.drawable.tab_poetry_selector

    override val type: Int
        get() = 1205
}
