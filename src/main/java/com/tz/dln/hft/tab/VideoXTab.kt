/*
 * Variant of VideoTab with type 801 and its own icon and route. It reuses VideoTab's label, its
 * null createFragment and its tracking event. Its visibility check skips the AppProxy.isStarted
 * test and the tab lookup.
 */
package com.tz.dln.hft.tab

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.core.util.text.decoding.StringDecoder
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.appproxy.ProxyPolicy
import com.tz.gg.kits.fragment.FragmentRouteObservable
import io.reactivex.rxjava3.core.Observable
import net.xandroidqv.ogctssonar.ao.R

/**
 * Function: 视频Tab
 */
class VideoXTab : VideoTab() {
    /**
     * The same three ProxyPolicy checks run in order, with code 5 instead of 4. A match reports,
     * logs and returns false. True is returned only when canShowAd, isPolicyAllowed and
     * isLocalRegion are all false, so reading this property may report each time.
     */
    override val isVisible: Boolean get() {
        if (ProxyPolicy.canShowAd(AppContextHolder.getAppContext())) {
            ProxyPolicy.reportLaunch(5)
            Logger.debug(StringDecoderB.decode(byteArrayOf(16, 48), 102) + StringDecoder.decodeStringV1())
        } else {
            if (ProxyPolicy.isPolicyAllowed()) {
                ProxyPolicy.reportStart(5)
                Logger.debug(StringDecoderB.decode(byteArrayOf(), 145) + StringDecoder.decodeStringW1())
            } else {
                if (ProxyPolicy.isLocalRegion()) {
                    ProxyPolicy.reportEvent(5)
                    Logger.debug(StringDecoderB.decode(byteArrayOf(72, 104), 62) + StringDecoder.decodeStringX1())
                } else {
                    return true
                }
            }
        }

        return false
    }

    override val type: Int
        get() = 801

    override val resId: Int
        @DrawableRes get() = R.drawable.selector_bottom_videox

    override val fragmentStream: Observable<Fragment> get() {
        return FragmentRouteObservable(StringDecoderA.decode(byteArrayOf(), 122))
    }
}
