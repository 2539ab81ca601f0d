/*
 * Wraps a list of AdItem values and looks up an item by one chosen field; equality and hashing
 * depend on the list alone.
 */
package com.vellafen.api.biz.ad.entity.ad

import app.strings.StringDecoderA

class AdInfoList(val items: List<AdItem>) {

    fun findItem(key: String, adProperty: Int): AdItem? {
        // Returns the first match in list order, or null when the list is empty or nothing
        // matches; for example, adProperty 2 with key "Banner" returns the first item titled
        // "Banner".
        return items.firstOrNull { keyFor(it, adProperty) == key }
    }

    // 1 selects the type, 2 the title, any other value the id
    fun keyFor(item: AdItem, adProperty: Int): String {
        return when (adProperty) {
            1 -> item.type
            2 -> item.title
            else -> item.id
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdInfoList) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return StringDecoderA.decode(byteArrayOf(), 23) + items + ")"
    }
}
