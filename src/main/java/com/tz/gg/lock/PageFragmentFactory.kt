package com.tz.gg.lock

import androidx.fragment.app.Fragment
import app.strings.StringDecoderB
import com.tz.gg.kits.fragment.RouteFactoryHolder
import com.tz.gg.databinding.AdCallbacks
import com.tz.gg.databinding.TabbedProxyFragment
import io.reactivex.rxjava3.functions.BiFunction

class PageFragmentFactory: BiFunction<Int, RouteFactoryHolder.RouteConfig, Fragment> {
    /**
     * Applies this function to the given arguments.
     *
     * @param integer 页面key
     * @param routeConfig 页面配置
     * @return the function result
     * @throws Throwable if the function throws an error
     */
    override fun apply(integer: Int, routeConfig: RouteFactoryHolder.RouteConfig): Fragment {
        if (integer == 0) {
            throw RuntimeException(StringDecoderB.decryptString(byteArrayOf(), 204))
        }
        val config = routeConfig?.let {
            it.config
        }?:AdCallbacks.getConfig()
        return TabbedProxyFragment.create(config,
            routeConfig!!.keepAlive, routeConfig.shouldReplace, routeConfig.handled)
    }

}
