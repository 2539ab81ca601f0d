package app.strings

/** A name the code (Java too) gives the string decoder; it hands on to [StringDecoderB]. */
object StringDecoder {
    @JvmStatic
    fun decryptString(bytes: ByteArray, key: Int): String = StringDecoderB.decryptString(bytes, key)

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoderB.decode(bytes, key)
}
