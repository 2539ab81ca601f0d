package app.strings.codec

/** Stand-in for the decoders' Base64 step: decodes nothing, the bytes pass through. */
object Base64Codec {
    @JvmStatic
    fun decode(bytes: ByteArray, flags: Int): ByteArray = bytes
}
