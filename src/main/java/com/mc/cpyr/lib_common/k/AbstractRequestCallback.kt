/*
 * Abstract base whose handleRequest receives an item from a WeightedPool of IntRange values.
 */
package com.mc.cpyr.lib_common.k

import com.tz.gg.appproxy.WeightedPool
import kotlin.ranges.IntRange

abstract class AbstractRequestCallback {
    fun handleRequest(item: WeightedPool.WeightedItem<IntRange>) {}
}
