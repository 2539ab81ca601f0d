package com.tz.dln.hft.tab

import androidx.fragment.app.Fragment
import app.strings.StringDecoderB
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

class CalendarEventTab : TabItem() {

    override val name: String
        get() = StringDecoderB.decode(byteArrayOf(), 7)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment>
        get() {
            return FragmentRouteObservable(StringDecoderB.decode(byteArrayOf(), 112))
        }

    override fun register() {
        EventDispatcher.trackEvent(StringDecoderB.decode(byteArrayOf(), 24))
    }

    override val resId: Int
        get() = R.drawable.selector_bottom_calendar

    override val type: Int
        get() = 600

}
