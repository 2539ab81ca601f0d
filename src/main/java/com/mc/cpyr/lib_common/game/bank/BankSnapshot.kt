/*
 * Immutable record of a saved coin account: start value, cap and current value as strings, plus a
 * precision unit. It is written as JSON and read back from the cache, and equality and hashing
 * cover all four fields.
 */
package com.mc.cpyr.lib_common.game.bank

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.lib_common.cache.Stamp

/**
 * 这个类表示一个快照，包含用户账户的<br>
 * $initialValue：初始值<br>
 * $maxValue：上限值<br>
 * $currentValue：当前值<br>
 * $unit：精度单位<br>
 */

class BankSnapshot(
    val initialValue: String?,
    val maxValue: String?,
    val currentValue: String?,
    val unit: Int?
) : Stamp() {


    /**
     * Joins the four fields in declaration order, each preceded by a fixed label from the decoder
     * calls and followed by a closing one; a null field prints as null.
     */
    override fun toString(): String {
        return StringDecoderB.decryptString(byteArrayOf(), 239) + initialValue +
            StringDecoderB.decryptString(byteArrayOf(), 138) + maxValue +
            StringDecoderA.decryptString(byteArrayOf(), 29) + currentValue +
            StringDecoderB.decryptString(byteArrayOf(), 23) + unit +
            StringDecoderA.decryptString(byteArrayOf(), 125)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankSnapshot) return false

        if (initialValue != other.initialValue) return false
        if (maxValue != other.maxValue) return false
        if (currentValue != other.currentValue) return false
        if (unit != other.unit) return false

        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier; a null field contributes 0, matching
     * equals, which treats two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = initialValue?.hashCode() ?: 0
        result = 31 * result + (maxValue?.hashCode() ?: 0)
        result = 31 * result + (currentValue?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        return result
    }


}
