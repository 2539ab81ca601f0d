package e.b.a.a.a

import app.strings.StringDecoderB

/** A name the code (Java too) gives the string decoder; it hands on to [StringDecoderB]. */
object b {
    @JvmStatic
    fun a(bytes: ByteArray, key: Int): String = StringDecoderB.a(bytes, key)
}
