/*
 * Holds one face filter option: its FaceType, a drawable icon id, and a name and description, with
 * toString joining every field between decoded text pieces.
 */
package com.mc.cpyr.module_magic_camera.model

import androidx.annotation.DrawableRes
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.lib_camera.FaceType

data class FaceFilter(
    val type: FaceType,
    @DrawableRes val iconRes: Int,
    val name: String,
    val description: String
) {
    /**
     * Only toString is overridden; equals and hashCode still cover all four fields.
     */
    override fun toString(): String =
        StringDecoderA.decode(byteArrayOf(), 189) + type +
            StringDecoderB.decode(byteArrayOf(), 85) + iconRes +
            StringDecoderA.decode(byteArrayOf(), 170) + name +
            StringDecoderB.decode(byteArrayOf(), 11) + description +
            StringDecoderB.decode(byteArrayOf(), 56)
}
