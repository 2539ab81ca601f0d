package com.tz.gg.kits.fragment

import androidx.fragment.app.Fragment
import com.tz.gg.appproxy.config.bean.AppConfig
import io.reactivex.rxjava3.functions.BiFunction

/**
 * 路由工厂持有者
 */
object RouteFactoryHolder {
    
    /**
     * 路由配置类
     * 
     * @property config 应用配置
     */
    class RouteConfig(
        val config: AppConfig,
        val keepAlive: Boolean,
        val shouldReplace: Boolean
    ) {
        // 标记是否已处理
        var handled: Boolean = false
    }
    
    /**
     * Fragment工厂，由外部设置
     */
    var factory: BiFunction<Int, RouteConfig, Fragment>? = null
}
