/*
 * Keeps one shared map from an integer type to a TypedCondition, reached through the lazy
 * instance. Storing under a type that is already present replaces the earlier entry.
 */
package com.vellafen.datalib.cache

import app.strings.StringDecoderA
import com.vellafen.datalib.rule.TypedCondition

class ItemCache private constructor(){
    private val items: MutableMap<Int, TypedCondition> by lazy {
        mutableMapOf()
    }
    fun getItem(type: Int): TypedCondition? = items[type]

    fun putItem(type: Int, item: TypedCondition) {
        items[type] = item
    }

    /**
     * The key always comes from the item's own type.
     */
    fun addItem(item: TypedCondition) {
        putItem(item.type, item)
    }

    companion object {
        val instance: ItemCache by lazy {
            ItemCache()
        }

        init {
            // The decoded value is not used.
            StringDecoderA.decryptString(byteArrayOf(), 151)
        }
    }
}
