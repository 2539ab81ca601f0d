package com.tz.dln.hft.tab

import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.model.TabItem
import com.tz.gg.pipe.settings.SettingsStore
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

class CleanPanelTab : TabItem() {

    override fun register() {
        EventDispatcher.trackEvent(StringDecoderA.decode(byteArrayOf(), 138))
    }

    override val name: String
        get() = StringDecoderB.decode(byteArrayOf(), 200)

    override fun createFragment(): Fragment? {
        resetPipeState()
        return null
    }

    override val fragmentStream: Observable<Fragment>
        get() = FragmentRouteObservable(StringDecoderB.decode(byteArrayOf(), 120))

    override val resId: Int
        get() = R.drawable.selector_bottom_clean

    override val type: Int
        get() = 1000

    private fun resetPipeState() {
        SettingsStore.instance.mode = 2
    }

    override val isCacheable: Boolean
        get() = false
}
