/*
 * Gson target for the activation report; isReported stays false when absent.
 */
package com.tz.appproxy.config

import com.google.gson.annotations.SerializedName

/** 激活上报接口（[ConfigService.fetchActive]）的结果。 */
class CounterState {
    @SerializedName("isReported")
    val isReported: Boolean = false
}
