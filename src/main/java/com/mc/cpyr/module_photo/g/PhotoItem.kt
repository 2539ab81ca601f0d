package com.mc.cpyr.module_photo.g

import app.strings.StringDecoderA
import app.strings.StringDecoderB

class PhotoItem(
    val path: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true // Check if it's the same object
        if (other !is PhotoItem) return false // Check if 'other' is of the same type

        return path == other.path // Compare 'path' values
    }

    override fun hashCode(): Int {
        return path?.hashCode() ?: 0 // Use the 'path' for hashCode
    }

    override fun toString(): String {
        return StringDecoderA.decode(byteArrayOf(), 174) + path +
                StringDecoderB.decode(byteArrayOf(-55), 224)
    }

}
