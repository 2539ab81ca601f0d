/*
 * Defines the video bottom tab, type 3, as an open class that VideoXTab extends, inheriting its
 * name, createFragment and register. Its fragment comes from a route observable. Its visibility
 * comes from a chain of checks: a started AppProxy, or any matching ProxyPolicy check, hides the
 * tab.
 */
package com.tz.dln.hft.tab

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import app.core.util.text.decoding.StringDecoder
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.ProxyPolicy
import com.tz.gg.kits.fragment.FragmentRouteObservable
import com.tz.gg.kits.newtab.NewTabHelper
import com.tz.gg.kits.newtab.model.TabItem
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

/**
 * @Function 视频Tab
 */
open class VideoTab : TabItem() {
    override val type: Int
        get() = 3

    override val resId: Int
        @DrawableRes get() = R.drawable.selector_bottom_video

    override val name: String
        @NonNull get() = StringDecoderA.decode(byteArrayOf(), 100)

    override fun createFragment(): Fragment? {
        return null
    }

    override val fragmentStream: Observable<Fragment> get() {
        return FragmentRouteObservable(StringDecoderB.decode(byteArrayOf(), 164))
    }

    override fun register() {
        EventDispatcher.track(StringDecoderB.decode(byteArrayOf(), 55))
    }

    /**
     * Checks run in order and the first match wins. A started proxy only logs. canShowAd calls
     * reportLaunch(4), isPolicyAllowed calls reportStart(4), and isLocalRegion calls
     * reportEvent(4); each of these paths returns false. Only when all four checks fail does
     * findTabByType decide, giving true if it finds a tab. Each read of this property can
     * therefore call a report method again.
     */
    override val isVisible: Boolean get() {
        if (AppProxy.isStarted()) {
            Logger.tagged(StringDecoderB.decode(byteArrayOf(), 46)).print(StringDecoderA.decode(byteArrayOf(), 234))
        } else if (ProxyPolicy.canShowAd(AppContextHolder.getAppContext())) {
            ProxyPolicy.reportLaunch(4)
            Logger.debug(StringDecoderB.decode(byteArrayOf(), 99) + StringDecoder.decodeStringV1())
        } else {
            if (ProxyPolicy.isPolicyAllowed()) {
                ProxyPolicy.reportStart(4)
                Logger.debug(StringDecoderA.decode(byteArrayOf(), 203) + StringDecoder.decodeStringW1())
            } else {
                if (ProxyPolicy.isLocalRegion()) {
                    ProxyPolicy.reportEvent(4)
                    Logger.debug(StringDecoderB.decode(byteArrayOf(), 17) + StringDecoder.decodeStringX1())
                } else {
                    if (NewTabHelper.findTabByType(StringDecoderA.decode(byteArrayOf(), 74)) != null)
                        return true
                }
            }
        }
        return false
    }
}
