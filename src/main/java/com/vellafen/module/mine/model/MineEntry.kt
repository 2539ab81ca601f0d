/*
 * Mutable data class for one entry; equals, hashCode and copy are generated from all four
 * properties, while toString joins type, name, url and path between fixed text pieces.
 */
package com.vellafen.module.mine.model

import app.strings.StringDecoderA
import app.strings.StringDecoderB

data class MineEntry(
    var type: Int,
    var name: String,
    var url: String,
    var path: String
) {
    override fun toString(): String {
        return StringDecoderB.decode(byteArrayOf(), 31) +
                type + StringDecoderB.decode(byteArrayOf(), 89) + name +
                StringDecoderB.decode(byteArrayOf(), 56) + url +
                StringDecoderB.decode(byteArrayOf(), 212) + path +
                StringDecoderA.decode(byteArrayOf(), 8)
    }
}
