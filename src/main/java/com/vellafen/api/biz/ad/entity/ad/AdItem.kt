/*
 * Holds an ad item's id, type and title as an immutable value whose equality and hash use all
 * three strings.
 */
package com.vellafen.api.biz.ad.entity.ad

import app.strings.StringDecoderA
import app.strings.StringDecoderB

class AdItem(
    val id: String,
    val type: String,
    val title: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdItem) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the field hash codes as (id * 31 + type) * 31 + title, wrapping on Int overflow,
        // so items that are equal by equals also hash alike.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoderB.decode(byteArrayOf(), 204) + id +
                StringDecoderA.decode(byteArrayOf(), 192) + type +
                StringDecoderA.decode(byteArrayOf(), 165) + title + ")"
    }

}
