package com.tz.dln.hft.tab

import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.appinclude.b.NewTabManager
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

class CleanTab : TabItem() {
    override val name: String
        get() = StringDecoderA.decode(byteArrayOf(), 154)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment>
        get() = FragmentRouteObservable(StringDecoderA.decode(byteArrayOf(), 61))

    override fun register() {
        EventDispatcher.trackEvent(StringDecoderB.decode(byteArrayOf(), 226))
    }

    override val resId: Int
        get() = R.drawable.selector_bottom_clean

    override val type: Int
        get() = 300

    override val isCacheable: Boolean
        get() {
            // Not cacheable when the configured value for this tab is one of these
            val value = NewTabManager.instance.getItemValue(type)
            val values = listOf(4, 5, 6, 7, 8, 9, 10, 12, 13)
            return !values.contains(value)
        }
}
