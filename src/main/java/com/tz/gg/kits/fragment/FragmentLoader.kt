/*
 * Builds the fragment for one tab as an RxJava Observable. Each rejected case ends as an error
 * stream, not a thrown exception. loadFragment checks in order: the tab's type, then three
 * ProxyPolicy gates, then the online message config, then a fallback built from the tab. Fragments
 * come either from the route factory through createFragment or from NewsFragmentLoader, which
 * resolves a news extension through ARouter. The flags preferFirst, cacheEnabled and option reach
 * only createFragment, while wrapNews reaches both paths.
 */
package com.tz.gg.kits.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import app.core.util.text.decoding.StringDecoder
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.appproxy.CacheMarker
import com.tz.gg.appproxy.ProxyPolicy
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.AppConfig
import com.tz.gg.appproxy.config.bean.AppConfigAccessor
import com.tz.gg.appproxy.config.bean.TabConfig
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.core.Observable

class FragmentLoader(
    private val config: TabConfig.Tab?,
    private val owner: LifecycleOwner,
    private val wrapNews: Boolean,
    private val preferFirst: Boolean,
    private val cacheEnabled: Boolean = false,
    private val option: Boolean = false,
) : FragmentRouteMarker {

    /**
     * Reads the online config on every call, so the result is null until a config is available.
     */
    fun currentSlot(): AppConfig? = OnlineConfig.getConfig()?.messageCfg

    fun loadFragment(): Observable<Fragment> {
        val config = this.config
        if (config != null) {
            val isEmpty = config.type.isNullOrEmpty()
            // A null or empty type that also differs from the decoded constant stops the load
            // here, before any policy gate is consulted.
            if (isEmpty && config.type != StringDecoderA.decryptString(byteArrayOf(), 48)) {
                Logger.d(StringDecoderB.decryptString(byteArrayOf(), 74) + config.type + "]")
                return Observable.error(IllegalStateException(StringDecoder.failureMessage()))
            }
        }

        val appContext = AppContextHolder.getContext()
        // Each gate reports event code 13 and then returns an error. Because the gates run in this
        // order, only the first one that holds is reported.
        if (ProxyPolicy.canShowAd(appContext)) {
            ProxyPolicy.reportLaunch(13)
            Logger.d(StringDecoderB.decryptString(byteArrayOf(), 140) + StringDecoder.adCheckLog())
            return Observable.error(IllegalStateException(StringDecoder.failureMessage()))
        }
        if (ProxyPolicy.isPolicyAllowed()) {
            ProxyPolicy.reportStart(13)
            Logger.d(StringDecoderA.decryptString(byteArrayOf(), 76) + StringDecoder.policyLog())
            return Observable.error(IllegalStateException(StringDecoder.failureMessage()))
        }
        if (ProxyPolicy.isLocalRegion()) {
            ProxyPolicy.reportEvent(13)
            Logger.d(StringDecoderA.decryptString(byteArrayOf(), 219) + StringDecoder.regionLog())
            return Observable.error(IllegalStateException(StringDecoder.failureMessage()))
        }

        val msgCfg = currentSlot()
        // An online config with a set sdkType takes precedence over the tab. The isSdkTypeOne
        // branch and the else branch lead to the same createFragment call.
        if (msgCfg != null && !msgCfg.sdkType.isNullOrEmpty()) {
            val result = when {
                msgCfg.isSdkTypeTwo() -> NewsFragmentLoader(owner, AppConfigAccessor(msgCfg), wrapNews).loadNews()
                msgCfg.isSdkTypeOne() -> createFragment(msgCfg, wrapNews)
                else -> createFragment(msgCfg, wrapNews)
            }
            return result ?: throw NullPointerException(StringDecoderA.decryptString(byteArrayOf(), 213))
        }

        // The tab's own sdkType is not passed on. Instead, a fresh AppConfig with a decoded
        // sdkType is built and used.
        if (config != null && (!config.sdkType.isNullOrEmpty() || config.type == StringDecoderA.decryptString(byteArrayOf(), 218))) {
            Logger.w(StringDecoderA.decryptString(byteArrayOf(), 124))
            val fallbackConfig = AppConfig().apply { sdkType = StringDecoderA.decryptString(byteArrayOf(), 178) }
            return createFragment(fallbackConfig, wrapNews)
        }
        // msgCfg may be null here, so the message then carries the text null inside the brackets.
        return Observable.error(IllegalStateException(StringBuilder().append(StringDecoderB.decryptString(byteArrayOf(), 155)).append(msgCfg?.sdkType).append(']').toString()))
    }

    private fun createFragment(config: AppConfig, showTopBar: Boolean): Observable<Fragment> {
        var fragment: Fragment? = null
        try {
            RouteFactoryHolder.factory?.apply {
                // preferFirst true gives index 0 and false gives 1, passed as the factory's first
                // argument.
                val isPrimary = if (preferFirst) 0 else 1
                fragment = apply(isPrimary, RouteFactoryHolder.RouteConfig(config, showTopBar, cacheEnabled).apply { handled = option })
            }
        } catch (e: Exception) {
        }
        // A missing factory, an exception inside it or a null fragment all lead to the same error,
        // whose message ends with preferFirst.
        return fragment?.let { Observable.just(it) } ?: Observable.error(IllegalStateException(StringDecoderB.decryptString(byteArrayOf(), 253) + preferFirst))
    }

    private class NewsFragmentLoader(
        private val owner: LifecycleOwner,
        private val params: AppConfigAccessor,
        private val wrapNews: Boolean
    ) : FragmentRouteMarker {
        fun loadNews(): Observable<Fragment> {
            Logger.tag(StringDecoderA.decryptString(byteArrayOf(), 139)).d(StringDecoderB.decryptString(byteArrayOf(), 211) + params)

            // A null result or any type other than ToutiaoNews ends the load with an error stream.
            val extension = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(StringDecoderB.decryptString(byteArrayOf(), 75)).navigation() as? ToutiaoNews
                ?: return Observable.error(IllegalStateException(StringDecoderA.decryptString(byteArrayOf(), 150)))

            // openNews is called before loadNewsStream, and CacheMarker.isReady is read at the
            // moment of the call.
            extension.openNews(AppContextHolder.getContext(), params.getCode(), params.getAppkey(), params.getAppid(), CacheMarker.isReady)
            val stream = extension.loadNewsStream(params.listMsg, params.s1, params.t1, params.videoBack, params.videoBase, params.relatedMsg)
            // The stream receives the owner before any fragment stream is requested.
            stream.bindLifecycle(owner)

            // With wrapNews true, each emitted fragment is passed through wrapFragment. Otherwise,
            // the fragments are returned as emitted.
            return if (wrapNews) stream.getFragmentStream().map { extension.wrapFragment(it) } else stream.getFragmentStream()
        }
    }
}
