package app.strings.codec.core.decode

import app.strings.StringDecoderB

/** A name the code (Java too) gives the string decoder; it hands on to [StringDecoderB]. */
object StringDecoder {
    @JvmStatic
    fun decryptString(bytes: ByteArray, key: Int): String = StringDecoderB.decryptString(bytes, key)
}
