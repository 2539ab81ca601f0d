/*
 * Defines a bottom-navigation tab whose visibility depends on a chain of AppProxy and ProxyPolicy
 * checks. Its fragment comes from a FragmentRouteObservable built from a decoded route rather than
 * being created directly. It uses type 4 and a news selector icon, and it is not cacheable.
 */
package app.home.tab

import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import app.core.util.text.decoding.StringDecoder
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

open class NewsTab : TabItem() {

    /**
     * Checks run in order and the first match wins. If the proxy has started, or the ad, policy or
     * region check passes, the tab is hidden after logging; the last three also report with code
     * 2. Only when all four fail does visibility depend on whether NewTabHelper finds a tab of the
     * decoded type.
     */
    override val isVisible: Boolean get() {
        if (AppProxy.instance.isStarted()) {
            Logger.tag(StringDecoderB.decryptString(byteArrayOf(), 252)).info(StringDecoderB.decryptString(byteArrayOf(), 146))
        } else if (ProxyPolicy.canShowAd(AppContextHolder.getContext())) {
            ProxyPolicy.reportLaunch(2)
            Logger.debug(StringDecoderB.decryptString(byteArrayOf(), 90) + StringDecoder.decodeStringV1())
        } else if (ProxyPolicy.isPolicyAllowed()) {
            ProxyPolicy.reportStart(2)
            Logger.debug(StringDecoderA.decryptString(byteArrayOf(), 94) + StringDecoder.decodeStringW1())
        } else if (ProxyPolicy.isLocalRegion()) {
            ProxyPolicy.reportEvent(2)
            Logger.debug(StringDecoderA.decryptString(byteArrayOf(), 185) + StringDecoder.decodeStringX1())
        } else {
            return NewTabHelper.findTabByType(StringDecoderA.decryptString(byteArrayOf(), 29)) != null
        }
        return false
    }

    override fun register() {
        EventDispatcher.INSTANCE.dispatch(StringDecoderA.decryptString(byteArrayOf(), 171))
    }

    override val name: String get() {
        return StringDecoderA.decryptString(byteArrayOf(), 87)
    }

    override val fragmentStream: Observable<Fragment> get() {
        return FragmentRouteObservable(StringDecoderA.decryptString(byteArrayOf(), 235))
    }

    /**
     * Returns no fragment; the only fragment source in this class is fragmentStream.
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override val resId: Int get() {
        return R.drawable.selector_bottom_news
    }

    override val type: Int get() {
        return 4
    }

    override val isCacheable: Boolean get() {
        return false
    }
}
