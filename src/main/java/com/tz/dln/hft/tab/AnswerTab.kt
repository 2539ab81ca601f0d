package com.tz.dln.hft.tab

import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

open class AnswerTab : TabItem() {

    override val name: String
        get() = StringDecoderB.decode(byteArrayOf(), 189)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment>
        get() = FragmentRouteObservable(StringDecoderA.decode(byteArrayOf(), 114))

    override fun register() {
        EventDispatcher.logEvent(
            StringDecoderB.decode(byteArrayOf(), 105),
            mapOf(StringDecoderB.decode(byteArrayOf(), 23) to StringDecoderB.decode(byteArrayOf(), 40))
        )
    }

    override val resId: Int
        get() = R.drawable.tab_answer_selector

    override val type: Int
        get() = 1204
}
