/*
 * Holds one configuration response as nullable fields filled by a JSON mapper, bound to names
 * given by @SerializedName or to short keys given by @ConfigKey; a field left null means that part
 * was absent from the response.
 */
package com.tz.appproxy.config

import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.AdCodeConfig
import com.tz.gg.appproxy.config.bean.AppConfig
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.appproxy.config.bean.ConfigKey
import com.tz.gg.appproxy.config.bean.SwitchConfig
import com.tz.gg.appproxy.config.bean.TabConfig
import com.tz.gg.appproxy.config.bean.TaskBundle
import com.tz.gg.appproxy.config.bean.WinMsg

class ConfigPayload {
    @ConfigKey("a")
    val globalCfg: SwitchConfig? = null

    @ConfigKey("b")
    val hostCfg: AppProxyConfig? = null

    @ConfigKey("c")
    val channelCfg: TabConfig? = null

    @SerializedName("novCfg")
    private val novelCfg: AdCodeConfig? = null

    @SerializedName("msgCfg")
    val messageCfg: AppConfig? = null

    @ConfigKey("d")
    val extraCfg: TaskBundle? = null

    @SerializedName("params")
    val params: Map<String, String>? = null

    @SerializedName("winMsg")
    val winMsgs: List<WinMsg>? = null

    /**
     * True when any one of four sections arrived: hostCfg, channelCfg, params or globalCfg. A
     * payload carrying only messageCfg, extraCfg, winMsgs or novCfg still returns false.
     */
    fun hasAnyConfig(): Boolean {
        return hostCfg != null || channelCfg != null || params != null || globalCfg != null
    }

    fun setFlag(v: Boolean) {}
}
