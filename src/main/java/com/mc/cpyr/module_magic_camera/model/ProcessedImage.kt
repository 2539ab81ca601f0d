/*
 * Pairs an image bitmap with a text, a Long position, mutable selection and purchase flags and an
 * optional Preview2 result; both classes build toString from fields and decoded text.
 */
package com.mc.cpyr.module_magic_camera.model

import android.graphics.Bitmap
import app.strings.StringDecoderA
import app.strings.StringDecoderB

data class ProcessedImage(
    val bt: Bitmap,
    val decr: String,
    val pos: Long,
    var isSelect: Boolean = false,
    var isPurchase: Boolean = false,
    var result: Preview2? = null
) {
    override fun toString(): String =
        StringDecoderA.decode(byteArrayOf(), 47) + bt +
            StringDecoderA.decode(byteArrayOf(), 141) + decr +
            StringDecoderA.decode(byteArrayOf(), 133) + pos +
            StringDecoderA.decode(byteArrayOf(), 29) + isSelect +
            StringDecoderA.decode(byteArrayOf(), 140) + isPurchase +
            StringDecoderB.decode(byteArrayOf(), 176) + result +
            StringDecoderB.decode(byteArrayOf(), 25)

    /**
     * Couples a validity flag with a bitmap that may be null.
     */
    data class Preview2(
        val valid: Boolean,
        val image: Bitmap?
    ) {
        override fun toString(): String =
            StringDecoderB.decode(byteArrayOf(), 55) + valid +
                StringDecoderA.decode(byteArrayOf(), 70) + image +
                StringDecoderB.decode(byteArrayOf(), 100)
    }
}
