package com.tz.dln.hft.tab

import androidx.fragment.app.Fragment
import app.home.tab.news.base.core.NewsTab
import app.core.util.text.decoding.StringDecoder
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppGlobals
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.appproxy.ProxyPolicy
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.pipe.RouteNavigator
import com.tz.gg.pipe.provider.KL
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

class PipeNewsTab : NewsTab() {

    fun shouldShow(): Boolean {
        val context = AppGlobals.instance
        // Each matching policy reports itself and hides the tab
        if (ProxyPolicy.canShowAd(context)) {
            ProxyPolicy.reportLaunch(3)
            Logger.debug(StringDecoderB.decode(byteArrayOf(), 177) + StringDecoder.decodeStringV1())
            return false
        }
        return if (ProxyPolicy.isPolicyAllowed()) {
            ProxyPolicy.reportStart(3)
            Logger.debug(StringDecoderA.decode(byteArrayOf(), 21) + StringDecoder.decodeStringW1())
            false
        } else if (ProxyPolicy.isLocalRegion()){
            ProxyPolicy.reportEvent(3)
            Logger.debug(StringDecoderA.decode(byteArrayOf(), 62) + StringDecoder.decodeStringX1())
            false
        } else {
            true
        }
    }

    override val resId: Int
        get() = R.drawable.selector_bottom_newsx

    override val fragmentStream: Observable<Fragment>
        get() {
            val kl = RouteNavigator.navigate<KL>(StringDecoderB.decode(byteArrayOf(), 212))
            kl?.setEnabled(true)
            return FragmentRouteObservable(StringDecoderA.decode(byteArrayOf(), 139))
        }

    override val type: Int
        get() = 800

    override val isCacheable: Boolean
        get() = true
}
