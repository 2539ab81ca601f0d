/*
 * Holds a rule key that is decoded once when the object initializes, and exposes the secondary
 * rules from the current online host config.
 */
package com.tz.gg.lock

import app.strings.StringDecoderA
import app.core.util.text.decoding.StringDecoder
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.AppProxyConfig

object LockRuleRepository {
    private val key: String

    init {
        StringDecoder.ruleTag()
        key = StringDecoder.ruleKey()
        StringDecoderA.decode(byteArrayOf(), 247)
        StringDecoderA.decode(byteArrayOf(), 159)
        StringDecoderA.decode(byteArrayOf(), 18)
    }

    private fun onlineConfig(): OnlineConfig = OnlineConfig

    /**
     * 读取在线配置中的锁屏规则，无配置时返回空列表
     */
    fun getRules(): List<AppProxyConfig.Rule> {
        // Reads the config afresh on every call, so config updates show up without any caching
        // here.
        return onlineConfig().getCurrentConfig()?.hostCfg?.secondaryRules.orEmpty()
    }

    fun getKey(): String = key
}
