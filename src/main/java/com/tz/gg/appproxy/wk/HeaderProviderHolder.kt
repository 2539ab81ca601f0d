/*
 * Holds one provider; @Volatile lets readers on other threads see the latest one set.
 */
package com.tz.gg.appproxy.wk

/** 上报存活事件时附加的参数来源（宿主可设置）。 */
internal object HeaderProviderHolder {
    @Volatile
    var current: AliveStWork.HeaderProvider? = null

    fun provider(): AliveStWork.HeaderProvider? = current
}
