/*
 * Exposes the appid of an AppConfig, giving an empty string when it is null.
 */
package com.tz.gg.appproxy.config.bean

class AdNameHolder(private val source: AppConfig) {

    fun getAdName(): String {
        return source.appid ?: ""
    }

}
