/*
 * Picks items at random in proportion to their weights. add keeps each item with a positive weight
 * and adds that weight to a running total. pick draws a number below the total and walks the list
 * from the end, subtracting weights until the draw falls inside one item. next unwraps the pick,
 * and the random source is seeded from the clock on first use.
 */
package com.tz.gg.appproxy

import android.content.res.Resources
import app.strings.StringDecoderA
import java.util.ArrayList
import java.util.Random

class WeightedPool<T> {

    class EmptyHolder

    class WeightedItem<T>(val value: T) {

        var weight: Int = 0

        /**
         * Equality and hash use only the wrapped value, never the weight.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return if (other is WeightedItem<*>) {
                value == other.value
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return StringDecoderA.decryptString(byteArrayOf(), 159) + value + StringDecoderA.decryptString(byteArrayOf(), 138)
        }
    }

    val random: Random by lazy {
        Random(System.currentTimeMillis())
    }
    private val items = ArrayList<WeightedItem<T>>(8)
    private var totalWeight: Int = 0

    fun add(item: WeightedItem<T>, weight: Int) : WeightedPool<T> {
        // Dropping weights of zero or less keeps totalWeight positive whenever the list is
        // non-empty, which nextInt requires.
        if (weight <= 0) {
            return this
        }
        item.weight = weight
        totalWeight += weight
        items.add(item)
        return this
    }

    fun pick(): WeightedItem<T> {
        if (items.isEmpty()) {
            throw Resources.NotFoundException(StringDecoderA.decryptString(byteArrayOf(), 62))
        }
        // Example: A weighing 2 and then B weighing 3 give a total of 5; draws 0 to 2 select B,
        // and draws 3 and 4 drop to 0 and 1 and select A.
        var seed = random.nextInt(totalWeight)
        for (i in items.lastIndex downTo 0) {
            val item = items[i]
            if (seed < item.weight) {
                return item
            }
            seed -= item.weight
        }
        return items.last()
    }

    fun next(): T {
        return pick().value
    }
}
