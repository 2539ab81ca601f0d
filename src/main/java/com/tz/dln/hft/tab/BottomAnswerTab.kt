package com.tz.dln.hft.tab

import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

class BottomAnswerTab : TabItem() {

    override val name: String
        get() = StringDecoderB.decode(byteArrayOf(), 232)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment>
        get() = FragmentRouteObservable(StringDecoderB.decode(byteArrayOf(), 245))

    override fun register() {
        EventDispatcher.trackEvent(StringDecoderA.decode(byteArrayOf(), 44))
    }

    override val resId: Int
        get() = R.drawable.selector_bottom_answer

    override val type: Int
        get() = 1200
}
