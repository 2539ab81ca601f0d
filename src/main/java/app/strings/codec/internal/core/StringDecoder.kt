package app.strings.codec.internal.core

import app.strings.StringDecoderB

/** A name the code (Java too) gives the string decoder; it hands on to [StringDecoderB]. */
object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoderB.decode(bytes, key)
}
