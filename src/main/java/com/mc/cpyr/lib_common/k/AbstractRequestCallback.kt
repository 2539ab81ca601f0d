package com.mc.cpyr.lib_common.k

import com.tz.gg.appproxy.WeightedPool
import kotlin.q.d_2

abstract class AbstractRequestCallback {
    fun handleRequest(item: WeightedPool.WeightedItem<d_2>) {}
}
