package com.mc.cpyr.module_magic_camera.model

import android.graphics.Bitmap
import app.strings.StringDecoderA
import app.strings.StringDecoderB

data class ProcessedImage(
    val bitmap: Bitmap,
    val path: String,
    val timestamp: Long,
    var processed: Boolean = false,
    var saved: Boolean = false,
    var result: Preview2? = null
) {
    override fun toString(): String =
        StringDecoderA.decode(byteArrayOf(), 47) + bitmap +
            StringDecoderA.decode(byteArrayOf(), 141) + path +
            StringDecoderA.decode(byteArrayOf(), 133) + timestamp +
            StringDecoderA.decode(byteArrayOf(), 29) + processed +
            StringDecoderA.decode(byteArrayOf(), 140) + saved +
            StringDecoderB.decode(byteArrayOf(), 176) + result +
            StringDecoderB.decode(byteArrayOf(), 25)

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
