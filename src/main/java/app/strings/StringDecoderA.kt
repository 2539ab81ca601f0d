/*
 * Turns a Base64-encoded byte array into a string by decoding it with Base64Codec and handing the
 * bytes and key to StringDecoderB.decrypt.
 */
package app.strings

import app.strings.codec.Base64Codec

object StringDecoderA {
    @JvmStatic
    fun decryptString(encoded: ByteArray, key: Int): String {
        return StringDecoderB.decrypt(Base64Codec.decode(encoded, 0), key)
    }

    /**
     * This and the three methods below are plain aliases of decryptString.
     */
    @JvmStatic
    fun decode(encoded: ByteArray, key: Int): String = decryptString(encoded, key)

    @JvmStatic
    fun decrypt(encoded: ByteArray, key: Int): String = decryptString(encoded, key)

    @JvmStatic
    fun decryptText(encoded: ByteArray, key: Int): String = decryptString(encoded, key)

    @JvmStatic
    fun getString(encoded: ByteArray, key: Int): String = decryptString(encoded, key)
}
