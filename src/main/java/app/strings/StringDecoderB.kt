package app.strings

/** Stand-in for the string decoder: the code's hidden strings run as "" and nothing is decoded. Every other decoder name stands for this one. */
object StringDecoderB {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = ""

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = ""

    @JvmStatic
    fun decryptString(bytes: ByteArray, key: Int): String = ""

    @JvmStatic
    fun decryptText(bytes: ByteArray, key: Int): String = ""

    @JvmStatic
    fun decodeText(bytes: ByteArray, key: Int): String = ""

    @JvmStatic
    fun getString(bytes: ByteArray, key: Int): String = ""

    @JvmStatic
    fun a(bytes: ByteArray, key: Int): String = ""

    @JvmStatic
    fun oOoOO0oo(bytes: ByteArray, key: Int): String = ""
}
