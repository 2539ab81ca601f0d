/*
 * Turns byte array literals into strings through one shared in-place XOR routine, and offers a
 * long list of zero-argument functions that each return a String. Each decodeString method
 * allocates its own array literal, passes it to unscramble with a one-byte key of its own, then
 * reads the rewritten bytes with Kotlin's String(ByteArray), which decodes them as UTF-8. Every
 * array literal here is empty, so each of these methods returns an empty string. The one-line
 * functions after them return an empty string directly and never call unscramble. The object holds
 * no mutable state and each call builds its own array, so calls can come in any order.
 */
package app.core.util.text.decoding

import kotlin.experimental.xor

/** Holds strings stored as chained-XOR byte arrays and decodes them on demand. */
object StringDecoder {
  // Undoes the chained XOR in place; the first byte is XORed with scrambleByte.
  private fun unscramble(bytes: ByteArray, scrambleByte: Int): ByteArray {
    // Walks from the last index down to 1 so that each step reads bytes[i - 1] before that slot is
    // itself rewritten; output byte i is therefore stored byte i XORed with stored byte i - 1. An
    // upward pass would chain already-decoded values instead: for stored bytes 0x10, 0x32, 0x07
    // the downward pass gives 0x22 and 0x35 at indexes 1 and 2, an upward pass would give 0x22 and
    // 0x25. For arrays of size 0 or 1 the range is empty and the loop does nothing.
    for (i in bytes.size - 1 downTo 1) {
      // kotlin.experimental.xor works on two Byte operands and returns a Byte, so there is no
      // widening to Int and no sign handling to get wrong; only the bit pattern matters.
      bytes[i] = bytes[i] xor bytes[i - 1]
    }
    // Must run after the loop: the step at i = 1 has to read the original first byte, and applying
    // the key first would carry it into byte 1, giving s1 xor s0 xor key. The guard keeps an empty
    // array from being indexed at 0, which would throw. toByte keeps the low eight bits, so keys
    // 0x80 to 0xff become negative Bytes with the same bits; with key 0x20 a stored 0x10 becomes
    // 0x30. Together with the loop, stored bytes for plain p satisfy s0 = p0 xor key and s[i] =
    // p[i] xor s[i - 1].
    if (bytes.isNotEmpty()) bytes[0] = bytes[0] xor scrambleByte.toByte()
    // Returns the very array it was given, already rewritten, so a caller that ignores the return
    // value still sees the decoded bytes through its own reference.
    return bytes
  }

  /**
   * Here the array handed to unscramble is a separate literal that is dropped after the call, and
   * the returned text comes from a second empty literal, so the key 0x5d plays no part in the
   * result, which is an empty string.
   */
  fun decodeStringA(): String {
    unscramble(byteArrayOf(), 0x5d)
    // String(ByteArray) decodes as UTF-8; an empty array yields an empty string, and bytes that
    // are not valid UTF-8 become the replacement character U+FFFD instead of throwing.
    return String(byteArrayOf())
  }

  /**
   * Shows the pattern the following decodeString methods share: allocate the stored bytes,
   * unscramble them in place with this method's key, then build the text from that same array. Key
   * 0xaa is also passed by H3 and LowerG8, so those methods differ only in their array literal.
   */
  fun decodeStringA0(): String {
    // A fresh array is built on every call; because unscramble rewrites it in place, reusing one
    // array across calls would make the second call XOR bytes that were already decoded.
    val bytes = byteArrayOf()
    // The return value is not needed, since bytes already refers to the rewritten array.
    unscramble(bytes, 0xaa)
    // Must come after the unscramble call; converting first would read the stored, still-chained
    // bytes.
    return String(bytes)
  }

  /**
   * Key 0x9e is above 0x7f, so toByte gives -98; the XOR still uses the bits 1001 1110, and a
   * stored first byte 0x41 would decode to 0xdf.
   */
  fun decodeStringA1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x9e)
    return String(bytes)
  }

  /**
   * Key 0x7e fits a positive Byte unchanged; with it a stored first byte 0x41 decodes to 0x3f.
   */
  fun decodeStringA2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7e)
    return String(bytes)
  }

  /**
   * Key 0xdd (Byte -35), also passed by Q8 and LowerF2; a stored first byte 0x41 decodes to 0x9c.
   */
  fun decodeStringA3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdd)
    return String(bytes)
  }

  /**
   * Key 0xf5 (Byte -11), shared with I3; a stored first byte 0xff decodes to 0x0a, the bitwise
   * complement of the key.
   */
  fun decodeStringA4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf5)
    return String(bytes)
  }

  /**
   * Key 0x34 is also passed by D, S and LowerD8; those methods differ from this one only in their
   * array literal.
   */
  fun decodeStringA5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x34)
    return String(bytes)
  }

  /**
   * Key 0x27, shared with Y3 and LowerS6; a stored first byte 0x41 decodes to 0x66, and a one-byte
   * array is decoded by this first-byte step alone because the loop range is empty.
   */
  fun decodeStringA6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x27)
    return String(bytes)
  }

  /**
   * Key 0x7c, also used by K0 and LowerY0. The one-line function A7 near the end of the object
   * does not call this method.
   */
  fun decodeStringA7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7c)
    return String(bytes)
  }

  /**
   * Key 0x62, also passed by LowerZ2; a stored first byte 0x41 decodes to 0x23.
   */
  fun decodeStringA8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x62)
    return String(bytes)
  }

  /**
   * Key 0x51; a stored first byte 0x41 decodes to 0x10. Each call builds and converts a new array,
   * so two calls return equal but distinct String objects.
   */
  fun decodeStringB(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x51)
    return String(bytes)
  }

  /**
   * Key 0x02 flips only bit 1 of the first byte, so 0x41 becomes 0x43; S1 and LowerX1 use the same
   * key.
   */
  fun decodeStringB0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2)
    return String(bytes)
  }

  /**
   * Key 0xae (Byte -82), also used by G5 and LowerX8; a stored first byte 0x41 decodes to 0xef.
   */
  fun decodeStringB1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xae)
    return String(bytes)
  }

  /**
   * Key 0x4a, also passed by L8; a stored first byte 0x41 decodes to 0x0b.
   */
  fun decodeStringB2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4a)
    return String(bytes)
  }

  /**
   * Key 0x5f, shared with P5; a stored first byte 0x41 decodes to 0x1e.
   */
  fun decodeStringB3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5f)
    return String(bytes)
  }

  /**
   * Key 0x49, shared with LowerP2; a stored first byte 0x41 decodes to 0x08, a control character
   * once read as UTF-8.
   */
  fun decodeStringB4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x49)
    return String(bytes)
  }

  /**
   * Key 0x5d is the one decodeStringA passes, but here the array that unscramble rewrites is the
   * one converted to text.
   */
  fun decodeStringB5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5d)
    return String(bytes)
  }

  /**
   * Key 0x25, shared with F; a stored first byte 0x41 decodes to 0x64.
   */
  fun decodeStringB6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x25)
    return String(bytes)
  }

  /**
   * Key 0xde (Byte -34), also used by C3, C6, M4 and M7; a stored first byte 0xff decodes to 0x21.
   */
  fun decodeStringB7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xde)
    return String(bytes)
  }

  /**
   * Key 0x4c, also passed by E4, H2, L6, Y0, LowerI3 and LowerK0; a stored first byte 0x41 decodes
   * to 0x0d.
   */
  fun decodeStringB8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4c)
    return String(bytes)
  }

  /**
   * Key 0xbe (Byte -66), shared with LowerN; a stored first byte 0x41 decodes to 0xff, which is
   * never valid in UTF-8 and so turns into U+FFFD.
   */
  fun decodeStringC(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xbe)
    return String(bytes)
  }

  /**
   * Key 0xf7 (Byte -9), shared with LowerW0; a stored first byte 0x41 decodes to 0xb6.
   */
  fun decodeStringC0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf7)
    return String(bytes)
  }

  /**
   * Key 0xf1 (Byte -15), also used by LowerF, LowerQ5 and LowerW6; a stored first byte 0xff
   * decodes to 0x0e.
   */
  fun decodeStringC1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf1)
    return String(bytes)
  }

  /**
   * Key 0x7d; a stored first byte 0x41 decodes to 0x3c.
   */
  fun decodeStringC2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7d)
    return String(bytes)
  }

  /**
   * Same key as B7, C6, M4 and M7; these methods differ only in their array literal.
   */
  fun decodeStringC3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xde)
    return String(bytes)
  }

  /**
   * Key 0x60, also passed by C8, P, U6 and LowerS8; it flips bits 5 and 6, so a stored first byte
   * 0x21 decodes to 0x41.
   */
  fun decodeStringC4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x60)
    return String(bytes)
  }

  /**
   * Key 0x5c, also used by D7, W8 and LowerY7; a stored first byte 0x41 decodes to 0x1d. The
   * one-line function C5 further down does not call this method.
   */
  fun decodeStringC5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5c)
    return String(bytes)
  }

  /**
   * Key 0xde again; with its empty literal this returns the same empty text as C3.
   */
  fun decodeStringC6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xde)
    return String(bytes)
  }

  /**
   * Key 0x87 (Byte -121), shared with LowerV5 and LowerY3; a stored first byte 0x41 decodes to
   * 0xc6.
   */
  fun decodeStringC7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x87)
    return String(bytes)
  }

  /**
   * Same key as C4; see the worked value there.
   */
  fun decodeStringC8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x60)
    return String(bytes)
  }

  fun decodeStringD(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x34)
    return String(bytes)
  }

  /**
   * Key 0xfd (Byte -3), also used by E5, LowerC3 and LowerE5; it flips every bit except bit 1, so
   * a stored 0xff decodes to 0x02.
   */
  fun decodeStringD0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfd)
    return String(bytes)
  }

  /**
   * Key 0xf9 (Byte -7), shared with J6 and K2; a stored first byte 0xff decodes to 0x06.
   */
  fun decodeStringD1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf9)
    return String(bytes)
  }

  /**
   * Key 0xa7 (Byte -89), also used by R4, LowerI2 and LowerV; a stored 0xff decodes to 0x58.
   */
  fun decodeStringD2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa7)
    return String(bytes)
  }

  /**
   * Key 0xba (Byte -70), also passed by J7, U0, Z6 and LowerZ5; a stored 0xff decodes to 0x45.
   */
  fun decodeStringD3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xba)
    return String(bytes)
  }

  /**
   * Key 0x0a, shared with LowerN2; a stored first byte 0x41 decodes to 0x4b.
   */
  fun decodeStringD4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa)
    return String(bytes)
  }

  /**
   * Key 0xbc (Byte -68), shared with K and LowerZ6; a stored 0xff decodes to 0x43.
   */
  fun decodeStringD5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xbc)
    return String(bytes)
  }

  /**
   * Key 0x8e (Byte -114), also used by V and LowerK3; a stored 0xff decodes to 0x71.
   */
  fun decodeStringD6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8e)
    return String(bytes)
  }

  fun decodeStringD7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5c)
    return String(bytes)
  }

  /**
   * Key 0x5a. The name decodeStringD9 appears only among the one-line functions near the end,
   * where it returns an empty string without any key.
   */
  fun decodeStringD8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5a)
    return String(bytes)
  }

  /**
   * Key 0x04 flips only bit 2 of the first byte, so a stored 0x41 decodes to 0x45; N0, Z2 and
   * LowerP0 pass the same key.
   */
  fun decodeStringE(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4)
    return String(bytes)
  }

  /**
   * Key 0x53, also used by H4 and I8; a stored first byte 0x41 decodes to 0x12.
   */
  fun decodeStringE0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x53)
    return String(bytes)
  }

  /**
   * Key 0x1d, shared with R0 and Z3; a stored 0x41 decodes to 0x5c.
   */
  fun decodeStringE1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1d)
    return String(bytes)
  }

  /**
   * Key 0xa6 (Byte -90); a stored 0xff decodes to 0x59. The one-line function E2 near the end is a
   * separate method and never uses this key.
   */
  fun decodeStringE2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa6)
    return String(bytes)
  }

  /**
   * Key 0x1b, also passed by Q, LowerA8 and LowerX2; a stored 0x41 decodes to 0x5a.
   */
  fun decodeStringE3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1b)
    return String(bytes)
  }

  fun decodeStringE4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4c)
    return String(bytes)
  }

  fun decodeStringE5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfd)
    return String(bytes)
  }

  /**
   * Key 0x2b, shared with LowerJ2; a stored 0x41 decodes to 0x6a.
   */
  fun decodeStringE6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2b)
    return String(bytes)
  }

  /**
   * Key 0x82 (Byte -126), also used by X; it flips bits 7 and 1, so a stored 0x41 decodes to 0xc3.
   */
  fun decodeStringE7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x82)
    return String(bytes)
  }

  /**
   * Key 0x39, shared with J; a stored 0x41 decodes to 0x78.
   */
  fun decodeStringE8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x39)
    return String(bytes)
  }

  fun decodeStringF(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x25)
    return String(bytes)
  }

  /**
   * Key 0x44, also passed by W4; a stored 0x41 decodes to 0x05.
   */
  fun decodeStringF0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x44)
    return String(bytes)
  }

  /**
   * Key 0x99 (Byte -103); a stored 0xff decodes to 0x66.
   */
  fun decodeStringF1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x99)
    return String(bytes)
  }

  /**
   * Key 0x05 flips bits 0 and 2, so a stored 0x41 decodes to 0x44; LowerI passes the same key.
   */
  fun decodeStringF2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5)
    return String(bytes)
  }

  /**
   * Key 0xed (Byte -19); a stored 0xff decodes to 0x12.
   */
  fun decodeStringF3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xed)
    return String(bytes)
  }

  /**
   * Key 0xd6 (Byte -42), also used by F7 and X3; a stored 0xff decodes to 0x29.
   */
  fun decodeStringF4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd6)
    return String(bytes)
  }

  /**
   * Key 0xbf (Byte -65), shared with X6 and LowerL0; a stored 0xff decodes to 0x40.
   */
  fun decodeStringF5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xbf)
    return String(bytes)
  }

  /**
   * Key 0x32, also passed by W; a stored 0x41 decodes to 0x73.
   */
  fun decodeStringF6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x32)
    return String(bytes)
  }

  fun decodeStringF7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd6)
    return String(bytes)
  }

  /**
   * Key 0xce (Byte -50), also used by LowerQ6, LowerS7 and LowerW8; a stored 0xff decodes to 0x31.
   */
  fun decodeStringF8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xce)
    return String(bytes)
  }

  /**
   * Key 0xeb (Byte -21), shared with LowerB6; a stored 0xff decodes to 0x14.
   */
  fun decodeStringG(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xeb)
    return String(bytes)
  }

  /**
   * Key 0xe7 (Byte -25), also passed by Z4; a stored 0xff decodes to 0x18.
   */
  fun decodeStringG0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe7)
    return String(bytes)
  }

  /**
   * Key 0xf0 (Byte -16) touches only the high four bits, so a stored 0xb1 decodes to 0x41; P3 uses
   * the same key.
   */
  fun decodeStringG1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf0)
    return String(bytes)
  }

  /**
   * Key 0x40 flips only bit 6, so a stored 0x01 decodes to 0x41; S0, LowerA7 and LowerE0 use it
   * too.
   */
  fun decodeStringG2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x40)
    return String(bytes)
  }

  /**
   * Key 0x17, shared with H1, R3 and LowerU3; a stored 0x41 decodes to 0x56.
   */
  fun decodeStringG3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x17)
    return String(bytes)
  }

  /**
   * Key 0x2f, also used by J0, LowerW1 and LowerZ1; a stored 0x41 decodes to 0x6e.
   */
  fun decodeStringG4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2f)
    return String(bytes)
  }

  fun decodeStringG5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xae)
    return String(bytes)
  }

  /**
   * Key 0xb8 (Byte -72), shared with LowerI0; a stored 0xff decodes to 0x47.
   */
  fun decodeStringG6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb8)
    return String(bytes)
  }

  /**
   * Key 0xf4 (Byte -12), also passed by Y5, LowerV7 and LowerW; a stored 0xff decodes to 0x0b.
   */
  fun decodeStringG7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf4)
    return String(bytes)
  }

  /**
   * Key 0x01 flips only the lowest bit of the first byte, so a stored 0x40 decodes to 0x41; later
   * bytes never see the key at all.
   */
  fun decodeStringG8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1)
    return String(bytes)
  }

  /**
   * Key 0x16, also used by LowerB2, LowerK2 and LowerT8; a stored 0x41 decodes to 0x57.
   */
  fun decodeStringH(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x16)
    return String(bytes)
  }

  /**
   * Key 0x52, shared with LowerL6 and LowerT4; a stored 0x41 decodes to 0x13.
   */
  fun decodeStringH0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x52)
    return String(bytes)
  }

  fun decodeStringH1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x17)
    return String(bytes)
  }

  fun decodeStringH2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4c)
    return String(bytes)
  }

  /**
   * Same key as A0; with 0xaa a stored first byte 0xeb decodes to 0x41.
   */
  fun decodeStringH3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xaa)
    return String(bytes)
  }

  fun decodeStringH4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x53)
    return String(bytes)
  }

  /**
   * Key 0xe5 (Byte -27), also used by Y2, LowerH0 and LowerM4; a stored 0xff decodes to 0x1a.
   */
  fun decodeStringH5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe5)
    return String(bytes)
  }

  /**
   * Key 0x36, shared with V3, LowerK4 and LowerU8; a stored 0x41 decodes to 0x77.
   */
  fun decodeStringH6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x36)
    return String(bytes)
  }

  /**
   * Key 0xfa (Byte -6), also passed by LowerG4, LowerI4 and LowerJ5; a stored 0xff decodes to
   * 0x05.
   */
  fun decodeStringH7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfa)
    return String(bytes)
  }

  /**
   * Key 0xe1 (Byte -31), shared with LowerJ8, LowerR5 and LowerW7; a stored 0xff decodes to 0x1e.
   */
  fun decodeStringH8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe1)
    return String(bytes)
  }

  /**
   * Key 0x1c, also used by Y1 and Y7; a stored 0x41 decodes to 0x5d.
   */
  fun decodeStringI(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1c)
    return String(bytes)
  }

  /**
   * Key 0x4e, shared with K8 and N1; a stored 0x41 decodes to 0x0f.
   */
  fun decodeStringI0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4e)
    return String(bytes)
  }

  /**
   * Key 0x0f flips the low four bits, so a stored 0x4e decodes to 0x41; LowerI6 and LowerV1 use it
   * too.
   */
  fun decodeStringI1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf)
    return String(bytes)
  }

  /**
   * Key 0x2c, also passed by LowerY8; a stored 0x41 decodes to 0x6d.
   */
  fun decodeStringI2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2c)
    return String(bytes)
  }

  fun decodeStringI3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf5)
    return String(bytes)
  }

  /**
   * Key 0x80 becomes Byte -128, the lowest Byte value, and flips only the top bit, so a stored
   * 0xc1 decodes to 0x41; L7, LowerQ and LowerT6 share it.
   */
  fun decodeStringI4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x80)
    return String(bytes)
  }

  /**
   * Key 0xec (Byte -20), also used by J5, M8 and LowerN4; a stored 0xff decodes to 0x13.
   */
  fun decodeStringI5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xec)
    return String(bytes)
  }

  /**
   * Key 0xe9 (Byte -23); a stored 0xff decodes to 0x16.
   */
  fun decodeStringI6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe9)
    return String(bytes)
  }

  /**
   * Key 0x8a (Byte -118); a stored 0xff decodes to 0x75. The one-line function I7 further down
   * returns an empty string without this key.
   */
  fun decodeStringI7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8a)
    return String(bytes)
  }

  fun decodeStringI8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x53)
    return String(bytes)
  }

  fun decodeStringJ(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x39)
    return String(bytes)
  }

  fun decodeStringJ0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2f)
    return String(bytes)
  }

  /**
   * Key 0x41, also passed by X7, LowerB, LowerF9, LowerU1 and LowerX3; a stored 0x41 decodes to
   * 0x00, a NUL that the String keeps as an ordinary character rather than as an end marker.
   */
  fun decodeStringJ1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x41)
    return String(bytes)
  }

  /**
   * Key 0x7b, shared with R5 and LowerS0; a stored 0x41 decodes to 0x3a.
   */
  fun decodeStringJ2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7b)
    return String(bytes)
  }

  /**
   * Key 0xbd (Byte -67), also used by T6 and LowerC8; a stored 0xff decodes to 0x42.
   */
  fun decodeStringJ3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xbd)
    return String(bytes)
  }

  /**
   * Key 0x9f (Byte -97), also passed by S4 and LowerP5; a stored 0xff decodes to 0x60.
   */
  fun decodeStringJ4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x9f)
    return String(bytes)
  }

  fun decodeStringJ5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xec)
    return String(bytes)
  }

  fun decodeStringJ6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf9)
    return String(bytes)
  }

  fun decodeStringJ7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xba)
    return String(bytes)
  }

  /**
   * Key 0x96 (Byte -106), shared with W5, LowerC2 and LowerM1; a stored 0xff decodes to 0x69.
   */
  fun decodeStringJ8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x96)
    return String(bytes)
  }

  fun decodeStringK(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xbc)
    return String(bytes)
  }

  fun decodeStringK0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7c)
    return String(bytes)
  }

  /**
   * Key 0x89 (Byte -119); a stored 0xff decodes to 0x76.
   */
  fun decodeStringK1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x89)
    return String(bytes)
  }

  fun decodeStringK2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf9)
    return String(bytes)
  }

  /**
   * Key 0x48, also used by LowerM0 and LowerP8; a stored 0x41 decodes to 0x09, a tab character.
   */
  fun decodeStringK3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x48)
    return String(bytes)
  }

  /**
   * Key 0x0d, also passed by S8 and LowerF0; a stored 0x41 decodes to 0x4c.
   */
  fun decodeStringK4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd)
    return String(bytes)
  }

  /**
   * Key 0x91 (Byte -111), shared with LowerM3; a stored 0xff decodes to 0x6e.
   */
  fun decodeStringK5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x91)
    return String(bytes)
  }

  /**
   * Key 0x3d, also used by LowerU5; a stored 0x41 decodes to 0x7c.
   */
  fun decodeStringK6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3d)
    return String(bytes)
  }

  /**
   * Key 0xc4 (Byte -60), shared with LowerD5 and LowerO1; a stored 0xff decodes to 0x3b.
   */
  fun decodeStringK7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc4)
    return String(bytes)
  }

  fun decodeStringK8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4e)
    return String(bytes)
  }

  /**
   * Key 0x83 (Byte -125), also used by U7, U8 and LowerH5; a stored 0xff decodes to 0x7c.
   */
  fun decodeStringL(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x83)
    return String(bytes)
  }

  /**
   * Key 0xc7 (Byte -57), shared with LowerB5; a stored 0xff decodes to 0x38.
   */
  fun decodeStringL0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc7)
    return String(bytes)
  }

  /**
   * Key 0x50; a stored 0x11 decodes to 0x41.
   */
  fun decodeStringL1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x50)
    return String(bytes)
  }

  /**
   * Key 0xea (Byte -22); a stored 0xff decodes to 0x15. The one-line function L2 below never uses
   * this key.
   */
  fun decodeStringL2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xea)
    return String(bytes)
  }

  /**
   * Key 0xa5 (Byte -91), also passed by O1 and LowerM; a stored 0xff decodes to 0x5a.
   */
  fun decodeStringL3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa5)
    return String(bytes)
  }

  /**
   * Key 0xe0 (Byte -32), shared with T0, flips the top three bits, so a stored 0xa1 decodes to
   * 0x41.
   */
  fun decodeStringL4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe0)
    return String(bytes)
  }

  /**
   * Key 0xc5 (Byte -59), also used by Q2; a stored 0xff decodes to 0x3a.
   */
  fun decodeStringL5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc5)
    return String(bytes)
  }

  fun decodeStringL6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4c)
    return String(bytes)
  }

  fun decodeStringL7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x80)
    return String(bytes)
  }

  fun decodeStringL8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4a)
    return String(bytes)
  }

  /**
   * Key 0x46, also passed by N7, LowerI1, LowerT and LowerW4; a stored 0x41 decodes to 0x07.
   */
  fun decodeStringM(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x46)
    return String(bytes)
  }

  /**
   * Key 0x3f, shared with LowerU7; a stored 0x41 decodes to 0x7e.
   */
  fun decodeStringM0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3f)
    return String(bytes)
  }

  /**
   * Key 0x0b, also used by P7 and Z0; a stored 0x41 decodes to 0x4a.
   */
  fun decodeStringM1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb)
    return String(bytes)
  }

  /**
   * Key 0xdc (Byte -36), shared with P1, T8, W6 and LowerF8; a stored 0xff decodes to 0x23.
   */
  fun decodeStringM2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdc)
    return String(bytes)
  }

  /**
   * Key 0x09, also passed by Z8 and LowerA1; a stored 0x41 decodes to 0x48.
   */
  fun decodeStringM3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x9)
    return String(bytes)
  }

  fun decodeStringM4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xde)
    return String(bytes)
  }

  /**
   * Key 0x35, shared with N5, P0 and LowerV4; a stored 0x41 decodes to 0x74.
   */
  fun decodeStringM5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x35)
    return String(bytes)
  }

  /**
   * Key 0x45, also used by X2 and LowerF6; a stored 0x41 decodes to 0x04.
   */
  fun decodeStringM6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x45)
    return String(bytes)
  }

  fun decodeStringM7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xde)
    return String(bytes)
  }

  fun decodeStringM8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xec)
    return String(bytes)
  }

  /**
   * Key 0xb3 (Byte -77), shared with LowerD and LowerQ3; a stored 0xff decodes to 0x4c.
   */
  fun decodeStringN(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb3)
    return String(bytes)
  }

  fun decodeStringN0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4)
    return String(bytes)
  }

  fun decodeStringN1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4e)
    return String(bytes)
  }

  /**
   * Key 0xb2 (Byte -78), also passed by S2 and T1; a stored 0xff decodes to 0x4d.
   */
  fun decodeStringN2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb2)
    return String(bytes)
  }

  /**
   * Key 0xad (Byte -83); a stored 0xff decodes to 0x52.
   */
  fun decodeStringN3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xad)
    return String(bytes)
  }

  /**
   * Key 0x79, also used by LowerB3, LowerL3 and LowerN0; a stored 0x41 decodes to 0x38.
   */
  fun decodeStringN4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x79)
    return String(bytes)
  }

  fun decodeStringN5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x35)
    return String(bytes)
  }

  /**
   * Key 0x8d (Byte -115), shared with LowerH8; a stored 0xff decodes to 0x72.
   */
  fun decodeStringN6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8d)
    return String(bytes)
  }

  fun decodeStringN7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x46)
    return String(bytes)
  }

  /**
   * Key 0x13, also passed by R1 and LowerY4; a stored 0x41 decodes to 0x52.
   */
  fun decodeStringN8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x13)
    return String(bytes)
  }

  /**
   * Key 0x5b, also used by R8, U5 and LowerC9; a stored 0x41 decodes to 0x1a.
   */
  fun decodeStringO(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5b)
    return String(bytes)
  }

  /**
   * Key 0x20 flips only bit 5, which toggles the case of an ASCII letter: a stored 0x61 decodes to
   * 0x41.
   */
  fun decodeStringO0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x20)
    return String(bytes)
  }

  fun decodeStringO1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa5)
    return String(bytes)
  }

  /**
   * Key 0xfe (Byte -2), shared with LowerH2, flips every bit but the lowest, so a stored 0xbf
   * decodes to 0x41.
   */
  fun decodeStringO2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfe)
    return String(bytes)
  }

  /**
   * Key 0x06, also passed by Z1; a stored 0x41 decodes to 0x47.
   */
  fun decodeStringO3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x6)
    return String(bytes)
  }

  /**
   * Key 0x2e, shared with LowerH9; a stored 0x41 decodes to 0x6f.
   */
  fun decodeStringO4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2e)
    return String(bytes)
  }

  /**
   * Key 0x6c, also used by O7, X0, LowerE4 and LowerG9; a stored 0x41 decodes to 0x2d.
   */
  fun decodeStringO5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x6c)
    return String(bytes)
  }

  /**
   * Key 0xc6 (Byte -58), shared with LowerA4, LowerN8 and LowerZ; a stored 0xff decodes to 0x39.
   */
  fun decodeStringO6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc6)
    return String(bytes)
  }

  fun decodeStringO7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x6c)
    return String(bytes)
  }

  /**
   * Key 0xfc (Byte -4), also passed by LowerR and LowerW2; a stored 0xff decodes to 0x03.
   */
  fun decodeStringO8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfc)
    return String(bytes)
  }

  fun decodeStringP(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x60)
    return String(bytes)
  }

  fun decodeStringP0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x35)
    return String(bytes)
  }

  fun decodeStringP1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdc)
    return String(bytes)
  }

  /**
   * Key 0x63, shared with LowerI8 and LowerX5; a stored 0x41 decodes to 0x22.
   */
  fun decodeStringP2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x63)
    return String(bytes)
  }

  fun decodeStringP3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf0)
    return String(bytes)
  }

  /**
   * Key 0x72, also used by U and LowerT0; a stored 0x41 decodes to 0x33.
   */
  fun decodeStringP4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x72)
    return String(bytes)
  }

  fun decodeStringP5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5f)
    return String(bytes)
  }

  /**
   * Key 0x33, also passed by S6, Z, LowerE6 and LowerM2; a stored 0x41 decodes to 0x72.
   */
  fun decodeStringP6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x33)
    return String(bytes)
  }

  fun decodeStringP7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb)
    return String(bytes)
  }

  /**
   * Key 0x86 (Byte -122), shared with U4, LowerQ4 and LowerX0; a stored 0xff decodes to 0x79.
   */
  fun decodeStringP8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x86)
    return String(bytes)
  }

  fun decodeStringQ(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1b)
    return String(bytes)
  }

  /**
   * Key 0x2d, also used by LowerZ7; a stored 0x41 decodes to 0x6c.
   */
  fun decodeStringQ0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2d)
    return String(bytes)
  }

  /**
   * Key 0x15, shared with LowerZ3; a stored 0x41 decodes to 0x54.
   */
  fun decodeStringQ1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x15)
    return String(bytes)
  }

  fun decodeStringQ2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc5)
    return String(bytes)
  }

  /**
   * Key 0x8b (Byte -117), also passed by LowerG1 and LowerJ4; a stored 0xff decodes to 0x74.
   */
  fun decodeStringQ3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8b)
    return String(bytes)
  }

  /**
   * Key 0x07, also used by X1; a stored 0x41 decodes to 0x46.
   */
  fun decodeStringQ4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7)
    return String(bytes)
  }

  /**
   * Key 0xd0 (Byte -48), shared with LowerM8; a stored 0xff decodes to 0x2f.
   */
  fun decodeStringQ5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd0)
    return String(bytes)
  }

  /**
   * Key 0x5e, also passed by X5; a stored 0x41 decodes to 0x1f.
   */
  fun decodeStringQ6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5e)
    return String(bytes)
  }

  /**
   * Key 0x54; a stored 0x41 decodes to 0x15.
   */
  fun decodeStringQ7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x54)
    return String(bytes)
  }

  fun decodeStringQ8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdd)
    return String(bytes)
  }

  /**
   * Key 0xab (Byte -85), shared with LowerJ1 and LowerX7; a stored 0xff decodes to 0x54.
   */
  fun decodeStringR(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xab)
    return String(bytes)
  }

  fun decodeStringR0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1d)
    return String(bytes)
  }

  fun decodeStringR1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x13)
    return String(bytes)
  }

  /**
   * Key 0x0e; a stored 0x41 decodes to 0x4f.
   */
  fun decodeStringR2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe)
    return String(bytes)
  }

  fun decodeStringR3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x17)
    return String(bytes)
  }

  fun decodeStringR4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa7)
    return String(bytes)
  }

  fun decodeStringR5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7b)
    return String(bytes)
  }

  /**
   * Key 0x26, also used by LowerF4; a stored 0x41 decodes to 0x67.
   */
  fun decodeStringR6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x26)
    return String(bytes)
  }

  /**
   * Key 0xb0 (Byte -80); a stored 0xf1 decodes to 0x41.
   */
  fun decodeStringR7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb0)
    return String(bytes)
  }

  fun decodeStringR8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5b)
    return String(bytes)
  }

  fun decodeStringS(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x34)
    return String(bytes)
  }

  fun decodeStringS0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x40)
    return String(bytes)
  }

  fun decodeStringS1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2)
    return String(bytes)
  }

  fun decodeStringS2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb2)
    return String(bytes)
  }

  /**
   * Key 0x81 (Byte -127), shared with LowerK, flips the top and bottom bits, so a stored 0xc0
   * decodes to 0x41.
   */
  fun decodeStringS3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x81)
    return String(bytes)
  }

  fun decodeStringS4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x9f)
    return String(bytes)
  }

  /**
   * Key 0x7a, also passed by V0 and LowerL2; a stored 0x41 decodes to 0x3b.
   */
  fun decodeStringS5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7a)
    return String(bytes)
  }

  fun decodeStringS6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x33)
    return String(bytes)
  }

  /**
   * Key 0x77, shared with LowerC7 and LowerR1; a stored 0x41 decodes to 0x36.
   */
  fun decodeStringS7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x77)
    return String(bytes)
  }

  fun decodeStringS8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd)
    return String(bytes)
  }

  /**
   * Key 0x03 flips the two lowest bits; a stored 0x42 decodes to 0x41.
   */
  fun decodeStringT(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3)
    return String(bytes)
  }

  fun decodeStringT0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe0)
    return String(bytes)
  }

  fun decodeStringT1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb2)
    return String(bytes)
  }

  /**
   * Key 0xa9 (Byte -87), also used by LowerH6 and LowerV3; a stored 0xff decodes to 0x56.
   */
  fun decodeStringT2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa9)
    return String(bytes)
  }

  /**
   * Key 0x31, shared with LowerD7, LowerG5, LowerQ8 and LowerZ4; a stored 0x41 decodes to 0x70.
   */
  fun decodeStringT3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x31)
    return String(bytes)
  }

  /**
   * Key 0xc8 (Byte -56), also passed by LowerG0 and LowerX4; a stored 0xff decodes to 0x37.
   */
  fun decodeStringT4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc8)
    return String(bytes)
  }

  /**
   * Key 0x75; a stored 0x41 decodes to 0x34.
   */
  fun decodeStringT5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x75)
    return String(bytes)
  }

  fun decodeStringT6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xbd)
    return String(bytes)
  }

  /**
   * Key 0xe6 (Byte -26), shared with LowerC6, LowerH7 and LowerP7; a stored 0xff decodes to 0x19.
   */
  fun decodeStringT7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe6)
    return String(bytes)
  }

  fun decodeStringT8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdc)
    return String(bytes)
  }

  fun decodeStringU(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x72)
    return String(bytes)
  }

  fun decodeStringU0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xba)
    return String(bytes)
  }

  /**
   * Key 0xc1 (Byte -63), also used by LowerO8; a stored 0xc1 decodes to 0x00 and a stored 0x80 to
   * 0x41.
   */
  fun decodeStringU1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc1)
    return String(bytes)
  }

  /**
   * Key 0xca (Byte -54); a stored 0xff decodes to 0x35.
   */
  fun decodeStringU2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xca)
    return String(bytes)
  }

  /**
   * Key 0xcc (Byte -52), shared with V1; a stored 0xff decodes to 0x33.
   */
  fun decodeStringU3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xcc)
    return String(bytes)
  }

  fun decodeStringU4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x86)
    return String(bytes)
  }

  fun decodeStringU5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5b)
    return String(bytes)
  }

  fun decodeStringU6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x60)
    return String(bytes)
  }

  /**
   * U7 and U8 have identical bodies, the same key 0x83 and the same empty literal, so they always
   * return equal strings.
   */
  fun decodeStringU7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x83)
    return String(bytes)
  }

  fun decodeStringU8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x83)
    return String(bytes)
  }

  fun decodeStringV(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8e)
    return String(bytes)
  }

  fun decodeStringV0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7a)
    return String(bytes)
  }

  fun decodeStringV1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xcc)
    return String(bytes)
  }

  /**
   * Key 0x64; a stored 0x41 decodes to 0x25. The one-line function V2 further down is separate and
   * takes no key.
   */
  fun decodeStringV2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x64)
    return String(bytes)
  }

  fun decodeStringV3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x36)
    return String(bytes)
  }

  /**
   * Key 0xd1 (Byte -47), also passed by LowerN7; a stored 0xff decodes to 0x2e.
   */
  fun decodeStringV4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd1)
    return String(bytes)
  }

  /**
   * Key 0xb1 (Byte -79), shared with LowerO and LowerS4; a stored 0xff decodes to 0x4e.
   */
  fun decodeStringV5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb1)
    return String(bytes)
  }

  /**
   * Key 0xa1 (Byte -95); a stored 0xe0 decodes to 0x41.
   */
  fun decodeStringV6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa1)
    return String(bytes)
  }

  /**
   * Key 0x76, also used by LowerA0; a stored 0x41 decodes to 0x37.
   */
  fun decodeStringV7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x76)
    return String(bytes)
  }

  /**
   * Key 0x28, shared with LowerA9 and LowerB9; a stored 0x41 decodes to 0x69.
   */
  fun decodeStringV8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x28)
    return String(bytes)
  }

  fun decodeStringW(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x32)
    return String(bytes)
  }

  /**
   * Key 0x69, also passed by LowerL8; a stored 0x41 decodes to 0x28.
   */
  fun decodeStringW0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x69)
    return String(bytes)
  }

  fun decodeStringW1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5d)
    return String(bytes)
  }

  /**
   * Key 0x74, shared with LowerF3; a stored 0x41 decodes to 0x35.
   */
  fun decodeStringW2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x74)
    return String(bytes)
  }

  /**
   * Key 0x6e, also used by Y6 and LowerU0; a stored 0x41 decodes to 0x2f.
   */
  fun decodeStringW3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x6e)
    return String(bytes)
  }

  fun decodeStringW4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x44)
    return String(bytes)
  }

  fun decodeStringW5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x96)
    return String(bytes)
  }

  fun decodeStringW6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdc)
    return String(bytes)
  }

  /**
   * Key 0x71, shared with Y and LowerG6; a stored 0x41 decodes to 0x30.
   */
  fun decodeStringW7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x71)
    return String(bytes)
  }

  fun decodeStringW8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5c)
    return String(bytes)
  }

  fun decodeStringX(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x82)
    return String(bytes)
  }

  fun decodeStringX0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x6c)
    return String(bytes)
  }

  fun decodeStringX1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7)
    return String(bytes)
  }

  fun decodeStringX2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x45)
    return String(bytes)
  }

  fun decodeStringX3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd6)
    return String(bytes)
  }

  /**
   * Key 0xd2 (Byte -46), also passed by LowerC and LowerD3; a stored 0xff decodes to 0x2d.
   */
  fun decodeStringX4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd2)
    return String(bytes)
  }

  fun decodeStringX5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5e)
    return String(bytes)
  }

  fun decodeStringX6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xbf)
    return String(bytes)
  }

  fun decodeStringX7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x41)
    return String(bytes)
  }

  /**
   * Key 0x9b (Byte -101); a stored 0xff decodes to 0x64.
   */
  fun decodeStringX8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x9b)
    return String(bytes)
  }

  fun decodeStringY(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x71)
    return String(bytes)
  }

  fun decodeStringY0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4c)
    return String(bytes)
  }

  fun decodeStringY1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1c)
    return String(bytes)
  }

  fun decodeStringY2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe5)
    return String(bytes)
  }

  fun decodeStringY3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x27)
    return String(bytes)
  }

  /**
   * Key 0xd4 (Byte -44), shared with LowerW5; a stored 0xff decodes to 0x2b.
   */
  fun decodeStringY4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd4)
    return String(bytes)
  }

  fun decodeStringY5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf4)
    return String(bytes)
  }

  fun decodeStringY6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x6e)
    return String(bytes)
  }

  fun decodeStringY7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1c)
    return String(bytes)
  }

  /**
   * Key 0x95 (Byte -107), also used by LowerH1; a stored 0xff decodes to 0x6a. The one-line
   * function Y8 at the end returns an empty string without calling this.
   */
  fun decodeStringY8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x95)
    return String(bytes)
  }

  fun decodeStringZ(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x33)
    return String(bytes)
  }

  fun decodeStringZ0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb)
    return String(bytes)
  }

  fun decodeStringZ1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x6)
    return String(bytes)
  }

  fun decodeStringZ2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4)
    return String(bytes)
  }

  fun decodeStringZ3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1d)
    return String(bytes)
  }

  fun decodeStringZ4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe7)
    return String(bytes)
  }

  /**
   * Key 0x57, also used by LowerD0, LowerD9 and LowerP3; a stored 0x41 decodes to 0x16.
   */
  fun decodeStringZ5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x57)
    return String(bytes)
  }

  fun decodeStringZ6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xba)
    return String(bytes)
  }

  /**
   * Key 0x3e, shared with LowerE1, LowerE7 and LowerW3; a stored 0x41 decodes to 0x7f, the DEL
   * control character.
   */
  fun decodeStringZ7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3e)
    return String(bytes)
  }

  fun decodeStringZ8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x9)
    return String(bytes)
  }

  /**
   * The lower-case a series runs from LowerA0 to LowerA9, while later letters start with a plain
   * name such as LowerB; the body pattern does not change.
   */
  fun decodeStringLowerA0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x76)
    return String(bytes)
  }

  fun decodeStringLowerA1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x9)
    return String(bytes)
  }

  /**
   * Key 0x55 has alternating bits and is also used by LowerB0 and LowerJ0; a stored 0x14 decodes
   * to 0x41.
   */
  fun decodeStringLowerA2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x55)
    return String(bytes)
  }

  /**
   * Key 0xb5 (Byte -75), shared with LowerD1 and LowerJ3; a stored 0xff decodes to 0x4a.
   */
  fun decodeStringLowerA3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb5)
    return String(bytes)
  }

  fun decodeStringLowerA4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc6)
    return String(bytes)
  }

  /**
   * Key 0xc9 (Byte -55); a stored 0xff decodes to 0x36.
   */
  fun decodeStringLowerA5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc9)
    return String(bytes)
  }

  /**
   * Key 0x8c (Byte -116), also passed by LowerE3; a stored 0xff decodes to 0x73. The one-line
   * function a6 does not call this.
   */
  fun decodeStringLowerA6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8c)
    return String(bytes)
  }

  fun decodeStringLowerA7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x40)
    return String(bytes)
  }

  fun decodeStringLowerA8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1b)
    return String(bytes)
  }

  /**
   * Key 0x28; the one-line function a9 at the end is a different method that returns an empty
   * string directly.
   */
  fun decodeStringLowerA9(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x28)
    return String(bytes)
  }

  fun decodeStringLowerB(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x41)
    return String(bytes)
  }

  fun decodeStringLowerB0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x55)
    return String(bytes)
  }

  /**
   * Key 0x12, shared with LowerF7 and LowerK1; a stored 0x41 decodes to 0x53.
   */
  fun decodeStringLowerB1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x12)
    return String(bytes)
  }

  fun decodeStringLowerB2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x16)
    return String(bytes)
  }

  fun decodeStringLowerB3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x79)
    return String(bytes)
  }

  /**
   * Key 0x22, also used by LowerO7; a stored 0x41 decodes to 0x63.
   */
  fun decodeStringLowerB4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x22)
    return String(bytes)
  }

  fun decodeStringLowerB5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc7)
    return String(bytes)
  }

  fun decodeStringLowerB6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xeb)
    return String(bytes)
  }

  /**
   * Key 0xcb (Byte -53); a stored 0xff decodes to 0x34.
   */
  fun decodeStringLowerB7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xcb)
    return String(bytes)
  }

  /**
   * Key 0x4d, shared with LowerK5 and LowerR3; a stored 0x41 decodes to 0x0c.
   */
  fun decodeStringLowerB8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4d)
    return String(bytes)
  }

  fun decodeStringLowerB9(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x28)
    return String(bytes)
  }

  fun decodeStringLowerC(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd2)
    return String(bytes)
  }

  /**
   * Key 0x43, also passed by LowerF1, LowerF5 and LowerH; a stored 0x41 decodes to 0x02.
   */
  fun decodeStringLowerC0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x43)
    return String(bytes)
  }

  /**
   * Key 0x94 (Byte -108), shared with LowerL7; a stored 0xff decodes to 0x6b.
   */
  fun decodeStringLowerC1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x94)
    return String(bytes)
  }

  fun decodeStringLowerC2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x96)
    return String(bytes)
  }

  fun decodeStringLowerC3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfd)
    return String(bytes)
  }

  /**
   * Key 0x67, also used by LowerY2; a stored 0x41 decodes to 0x26.
   */
  fun decodeStringLowerC4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x67)
    return String(bytes)
  }

  /**
   * Key 0xdb (Byte -37), shared with LowerG, LowerI7 and LowerR6; a stored 0xff decodes to 0x24.
   */
  fun decodeStringLowerC5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdb)
    return String(bytes)
  }

  fun decodeStringLowerC6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe6)
    return String(bytes)
  }

  fun decodeStringLowerC7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x77)
    return String(bytes)
  }

  fun decodeStringLowerC8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xbd)
    return String(bytes)
  }

  fun decodeStringLowerC9(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5b)
    return String(bytes)
  }

  fun decodeStringLowerD(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb3)
    return String(bytes)
  }

  fun decodeStringLowerD0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x57)
    return String(bytes)
  }

  fun decodeStringLowerD1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb5)
    return String(bytes)
  }

  fun decodeStringLowerD2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd5)
    return String(bytes)
  }

  fun decodeStringLowerD3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd2)
    return String(bytes)
  }

  /**
   * Key 0x19; a stored 0x41 decodes to 0x58. The one-line function d4 is separate and takes no
   * key.
   */
  fun decodeStringLowerD4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x19)
    return String(bytes)
  }

  fun decodeStringLowerD5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc4)
    return String(bytes)
  }

  /**
   * Key 0xb4 (Byte -76), also passed by LowerE2; a stored 0xff decodes to 0x4b.
   */
  fun decodeStringLowerD6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb4)
    return String(bytes)
  }

  fun decodeStringLowerD7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x31)
    return String(bytes)
  }

  fun decodeStringLowerD8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x34)
    return String(bytes)
  }

  /**
   * Unlike the upper-case name decodeStringD9, which is declared only as a one-line function
   * returning an empty string, LowerD9 runs the usual unscramble path with key 0x57.
   */
  fun decodeStringLowerD9(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x57)
    return String(bytes)
  }

  fun decodeStringLowerE(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x0)
    return String(bytes)
  }

  fun decodeStringLowerE0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x40)
    return String(bytes)
  }

  fun decodeStringLowerE1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3e)
    return String(bytes)
  }

  fun decodeStringLowerE2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb4)
    return String(bytes)
  }

  fun decodeStringLowerE3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8c)
    return String(bytes)
  }

  fun decodeStringLowerE4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x6c)
    return String(bytes)
  }

  fun decodeStringLowerE5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfd)
    return String(bytes)
  }

  fun decodeStringLowerE6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x33)
    return String(bytes)
  }

  fun decodeStringLowerE7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3e)
    return String(bytes)
  }

  /**
   * Key 0x08 flips only bit 3, so a stored 0x49 decodes to 0x41; LowerN1 uses it too.
   */
  fun decodeStringLowerE8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8)
    return String(bytes)
  }

  /**
   * Key 0x9d (Byte -99), shared with LowerI5; a stored 0xff decodes to 0x62.
   */
  fun decodeStringLowerE9(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x9d)
    return String(bytes)
  }

  fun decodeStringLowerF(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf1)
    return String(bytes)
  }

  fun decodeStringLowerF0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd)
    return String(bytes)
  }

  fun decodeStringLowerF1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x43)
    return String(bytes)
  }

  fun decodeStringLowerF2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdd)
    return String(bytes)
  }

  fun decodeStringLowerF3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x74)
    return String(bytes)
  }

  fun decodeStringLowerF4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x26)
    return String(bytes)
  }

  fun decodeStringLowerF5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x43)
    return String(bytes)
  }

  fun decodeStringLowerF6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x45)
    return String(bytes)
  }

  fun decodeStringLowerF7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x12)
    return String(bytes)
  }

  fun decodeStringLowerF8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdc)
    return String(bytes)
  }

  fun decodeStringLowerF9(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x41)
    return String(bytes)
  }

  fun decodeStringLowerG(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdb)
    return String(bytes)
  }

  fun decodeStringLowerG0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc8)
    return String(bytes)
  }

  fun decodeStringLowerG1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8b)
    return String(bytes)
  }

  /**
   * Key 0xd8 (Byte -40); a stored 0xff decodes to 0x27.
   */
  fun decodeStringLowerG2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd8)
    return String(bytes)
  }

  /**
   * Key 0x4b, also used by LowerJ6 and LowerS; a stored 0x41 decodes to 0x0a, a line feed.
   */
  fun decodeStringLowerG3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4b)
    return String(bytes)
  }

  fun decodeStringLowerG4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfa)
    return String(bytes)
  }

  fun decodeStringLowerG5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x31)
    return String(bytes)
  }

  fun decodeStringLowerG6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x71)
    return String(bytes)
  }

  fun decodeStringLowerG7(): String {
    val bytes = byteArrayOf()
    // Key 0x65; a stored 0x41 decodes to 0x24.
    unscramble(bytes, 0x65)
    return String(bytes)
  }

  fun decodeStringLowerG8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xaa)
    return String(bytes)
  }

  fun decodeStringLowerG9(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x6c)
    return String(bytes)
  }

  fun decodeStringLowerH(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x43)
    return String(bytes)
  }

  fun decodeStringLowerH0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe5)
    return String(bytes)
  }

  fun decodeStringLowerH1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x95)
    return String(bytes)
  }

  fun decodeStringLowerH2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfe)
    return String(bytes)
  }

  fun decodeStringLowerH3(): String {
    val bytes = byteArrayOf()
    // Key 0x3a, shared with LowerX6 and LowerY; a stored 0x41 decodes to 0x7b.
    unscramble(bytes, 0x3a)
    return String(bytes)
  }

  fun decodeStringLowerH4(): String {
    val bytes = byteArrayOf()
    // Key 0x18; a stored 0x41 decodes to 0x59.
    unscramble(bytes, 0x18)
    return String(bytes)
  }

  fun decodeStringLowerH5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x83)
    return String(bytes)
  }

  fun decodeStringLowerH6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa9)
    return String(bytes)
  }

  fun decodeStringLowerH7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe6)
    return String(bytes)
  }

  fun decodeStringLowerH8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8d)
    return String(bytes)
  }

  fun decodeStringLowerH9(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2e)
    return String(bytes)
  }

  fun decodeStringLowerI(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5)
    return String(bytes)
  }

  fun decodeStringLowerI0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb8)
    return String(bytes)
  }

  fun decodeStringLowerI1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x46)
    return String(bytes)
  }

  fun decodeStringLowerI2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa7)
    return String(bytes)
  }

  fun decodeStringLowerI3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4c)
    return String(bytes)
  }

  fun decodeStringLowerI4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfa)
    return String(bytes)
  }

  fun decodeStringLowerI5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x9d)
    return String(bytes)
  }

  fun decodeStringLowerI6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf)
    return String(bytes)
  }

  fun decodeStringLowerI7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdb)
    return String(bytes)
  }

  fun decodeStringLowerI8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x63)
    return String(bytes)
  }

  /**
   * Key 0xd7 (Byte -41), also passed by LowerR4; a stored 0xff decodes to 0x28.
   */
  fun decodeStringLowerJ(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd7)
    return String(bytes)
  }

  fun decodeStringLowerJ0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x55)
    return String(bytes)
  }

  fun decodeStringLowerJ1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xab)
    return String(bytes)
  }

  fun decodeStringLowerJ2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2b)
    return String(bytes)
  }

  fun decodeStringLowerJ3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb5)
    return String(bytes)
  }

  fun decodeStringLowerJ4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8b)
    return String(bytes)
  }

  fun decodeStringLowerJ5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfa)
    return String(bytes)
  }

  fun decodeStringLowerJ6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4b)
    return String(bytes)
  }

  /**
   * Key 0x56; a stored 0x41 decodes to 0x17.
   */
  fun decodeStringLowerJ7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x56)
    return String(bytes)
  }

  fun decodeStringLowerJ8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe1)
    return String(bytes)
  }

  fun decodeStringLowerK(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x81)
    return String(bytes)
  }

  fun decodeStringLowerK0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4c)
    return String(bytes)
  }

  fun decodeStringLowerK1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x12)
    return String(bytes)
  }

  fun decodeStringLowerK2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x16)
    return String(bytes)
  }

  fun decodeStringLowerK3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8e)
    return String(bytes)
  }

  fun decodeStringLowerK4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x36)
    return String(bytes)
  }

  fun decodeStringLowerK5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4d)
    return String(bytes)
  }

  /**
   * Key 0xa2 (Byte -94); a stored 0xff decodes to 0x5d.
   */
  fun decodeStringLowerK6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa2)
    return String(bytes)
  }

  /**
   * Key 0x70, shared with LowerS2; a stored 0x41 decodes to 0x31.
   */
  fun decodeStringLowerK7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x70)
    return String(bytes)
  }

  /**
   * Key 0x37, also used by LowerZ8; a stored 0x41 decodes to 0x76.
   */
  fun decodeStringLowerK8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x37)
    return String(bytes)
  }

  /**
   * LowerL and LowerL1 pass the same key 0x5d and the same empty literal, so they return equal
   * strings, as B5 and W1 do.
   */
  fun decodeStringLowerL(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5d)
    return String(bytes)
  }

  fun decodeStringLowerL0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xbf)
    return String(bytes)
  }

  fun decodeStringLowerL1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5d)
    return String(bytes)
  }

  fun decodeStringLowerL2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7a)
    return String(bytes)
  }

  fun decodeStringLowerL3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x79)
    return String(bytes)
  }

  /**
   * Key 0xb9 (Byte -71); a stored 0xff decodes to 0x46.
   */
  fun decodeStringLowerL4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb9)
    return String(bytes)
  }

  /**
   * Key 0x1e; a stored 0x41 decodes to 0x5f.
   */
  fun decodeStringLowerL5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1e)
    return String(bytes)
  }

  fun decodeStringLowerL6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x52)
    return String(bytes)
  }

  fun decodeStringLowerL7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x94)
    return String(bytes)
  }

  fun decodeStringLowerL8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x69)
    return String(bytes)
  }

  fun decodeStringLowerM(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa5)
    return String(bytes)
  }

  fun decodeStringLowerM0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x48)
    return String(bytes)
  }

  fun decodeStringLowerM1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x96)
    return String(bytes)
  }

  fun decodeStringLowerM2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x33)
    return String(bytes)
  }

  fun decodeStringLowerM3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x91)
    return String(bytes)
  }

  fun decodeStringLowerM4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe5)
    return String(bytes)
  }

  /**
   * Key 0x38, shared with LowerP1; a stored 0x41 decodes to 0x79.
   */
  fun decodeStringLowerM5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x38)
    return String(bytes)
  }

  /**
   * Key 0x84 (Byte -124), also passed by LowerP; a stored 0xff decodes to 0x7b.
   */
  fun decodeStringLowerM6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x84)
    return String(bytes)
  }

  /**
   * Key 0xef (Byte -17), shared with LowerR0; a stored 0xff decodes to 0x10.
   */
  fun decodeStringLowerM7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xef)
    return String(bytes)
  }

  fun decodeStringLowerM8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd0)
    return String(bytes)
  }

  fun decodeStringLowerN(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xbe)
    return String(bytes)
  }

  fun decodeStringLowerN0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x79)
    return String(bytes)
  }

  fun decodeStringLowerN1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x8)
    return String(bytes)
  }

  fun decodeStringLowerN2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa)
    return String(bytes)
  }

  /**
   * Key 0xc2 (Byte -62), also used by LowerQ2; a stored 0xff decodes to 0x3d.
   */
  fun decodeStringLowerN3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc2)
    return String(bytes)
  }

  fun decodeStringLowerN4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xec)
    return String(bytes)
  }

  /**
   * Key 0x97 (Byte -105), shared with LowerV8 and LowerY5; a stored 0xff decodes to 0x68.
   */
  fun decodeStringLowerN5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x97)
    return String(bytes)
  }

  /**
   * Key 0x29, also passed by LowerV2; a stored 0x41 decodes to 0x68.
   */
  fun decodeStringLowerN6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x29)
    return String(bytes)
  }

  fun decodeStringLowerN7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd1)
    return String(bytes)
  }

  fun decodeStringLowerN8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc6)
    return String(bytes)
  }

  fun decodeStringLowerO(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb1)
    return String(bytes)
  }

  /**
   * Key 0x93 (Byte -109); a stored 0xff decodes to 0x6c.
   */
  fun decodeStringLowerO0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x93)
    return String(bytes)
  }

  fun decodeStringLowerO1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc4)
    return String(bytes)
  }

  /**
   * Key 0x1f; a stored 0x41 decodes to 0x5e.
   */
  fun decodeStringLowerO2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1f)
    return String(bytes)
  }

  /**
   * Key 0x0c; a stored 0x41 decodes to 0x4d.
   */
  fun decodeStringLowerO3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc)
    return String(bytes)
  }

  /**
   * Key 0xff (Byte -1) inverts every bit of the first byte, so a stored 0xbe decodes to 0x41. The
   * one-line function o4 does not use it.
   */
  fun decodeStringLowerO4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xff)
    return String(bytes)
  }

  /**
   * Key 0x1a; a stored 0x41 decodes to 0x5b.
   */
  fun decodeStringLowerO5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1a)
    return String(bytes)
  }

  /**
   * Key 0x88 (Byte -120), shared with LowerQ1 and LowerS1; a stored 0xc9 decodes to 0x41.
   */
  fun decodeStringLowerO6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x88)
    return String(bytes)
  }

  fun decodeStringLowerO7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x22)
    return String(bytes)
  }

  fun decodeStringLowerO8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc1)
    return String(bytes)
  }

  fun decodeStringLowerP(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x84)
    return String(bytes)
  }

  fun decodeStringLowerP0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4)
    return String(bytes)
  }

  fun decodeStringLowerP1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x38)
    return String(bytes)
  }

  fun decodeStringLowerP2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x49)
    return String(bytes)
  }

  fun decodeStringLowerP3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x57)
    return String(bytes)
  }

  /**
   * Key 0x6f; a stored 0x41 decodes to 0x2e.
   */
  fun decodeStringLowerP4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x6f)
    return String(bytes)
  }

  fun decodeStringLowerP5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x9f)
    return String(bytes)
  }

  /**
   * Key 0xe8 (Byte -24); a stored 0xff decodes to 0x17.
   */
  fun decodeStringLowerP6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe8)
    return String(bytes)
  }

  fun decodeStringLowerP7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe6)
    return String(bytes)
  }

  fun decodeStringLowerP8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x48)
    return String(bytes)
  }

  fun decodeStringLowerQ(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x80)
    return String(bytes)
  }

  /**
   * Key 0x3c, also used by LowerV6 and LowerY1; a stored 0x41 decodes to 0x7d.
   */
  fun decodeStringLowerQ0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3c)
    return String(bytes)
  }

  fun decodeStringLowerQ1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x88)
    return String(bytes)
  }

  fun decodeStringLowerQ2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc2)
    return String(bytes)
  }

  fun decodeStringLowerQ3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb3)
    return String(bytes)
  }

  fun decodeStringLowerQ4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x86)
    return String(bytes)
  }

  fun decodeStringLowerQ5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf1)
    return String(bytes)
  }

  fun decodeStringLowerQ6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xce)
    return String(bytes)
  }

  /**
   * Key 0x24; a stored 0x41 decodes to 0x65. The one-line function q7 returns an empty string
   * without it.
   */
  fun decodeStringLowerQ7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x24)
    return String(bytes)
  }

  fun decodeStringLowerQ8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x31)
    return String(bytes)
  }

  fun decodeStringLowerR(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfc)
    return String(bytes)
  }

  fun decodeStringLowerR0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xef)
    return String(bytes)
  }

  fun decodeStringLowerR1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x77)
    return String(bytes)
  }

  /**
   * Key 0x2a, shared with LowerV0; a stored 0x41 decodes to 0x6b.
   */
  fun decodeStringLowerR2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2a)
    return String(bytes)
  }

  fun decodeStringLowerR3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4d)
    return String(bytes)
  }

  fun decodeStringLowerR4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd7)
    return String(bytes)
  }

  fun decodeStringLowerR5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe1)
    return String(bytes)
  }

  fun decodeStringLowerR6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdb)
    return String(bytes)
  }

  /**
   * Key 0xf6 (Byte -10), also passed by LowerZ0; a stored 0xff decodes to 0x09.
   */
  fun decodeStringLowerR7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf6)
    return String(bytes)
  }

  /**
   * Key 0xcf (Byte -49); a stored 0xff decodes to 0x30.
   */
  fun decodeStringLowerR8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xcf)
    return String(bytes)
  }

  fun decodeStringLowerS(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x4b)
    return String(bytes)
  }

  fun decodeStringLowerS0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7b)
    return String(bytes)
  }

  fun decodeStringLowerS1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x88)
    return String(bytes)
  }

  fun decodeStringLowerS2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x70)
    return String(bytes)
  }

  /**
   * Key 0x68; a stored 0x41 decodes to 0x29.
   */
  fun decodeStringLowerS3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x68)
    return String(bytes)
  }

  fun decodeStringLowerS4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb1)
    return String(bytes)
  }

  fun decodeStringLowerS5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x49)
    return String(bytes)
  }

  fun decodeStringLowerS6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x27)
    return String(bytes)
  }

  fun decodeStringLowerS7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xce)
    return String(bytes)
  }

  fun decodeStringLowerS8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x60)
    return String(bytes)
  }

  fun decodeStringLowerT(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x46)
    return String(bytes)
  }

  fun decodeStringLowerT0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x72)
    return String(bytes)
  }

  /**
   * Key 0x92 (Byte -110); a stored 0xff decodes to 0x6d.
   */
  fun decodeStringLowerT1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x92)
    return String(bytes)
  }

  /**
   * Key 0xac (Byte -84); a stored 0xff decodes to 0x53.
   */
  fun decodeStringLowerT2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xac)
    return String(bytes)
  }

  /**
   * Key 0xb6 (Byte -74); a stored 0xff decodes to 0x49.
   */
  fun decodeStringLowerT3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xb6)
    return String(bytes)
  }

  fun decodeStringLowerT4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x52)
    return String(bytes)
  }

  /**
   * Key 0x9c (Byte -100), shared with LowerU; a stored 0xff decodes to 0x63.
   */
  fun decodeStringLowerT5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x9c)
    return String(bytes)
  }

  fun decodeStringLowerT6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x80)
    return String(bytes)
  }

  /**
   * Key 0xa4 (Byte -92); a stored 0xff decodes to 0x5b.
   */
  fun decodeStringLowerT7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa4)
    return String(bytes)
  }

  fun decodeStringLowerT8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x16)
    return String(bytes)
  }

  fun decodeStringLowerU(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x9c)
    return String(bytes)
  }

  fun decodeStringLowerU0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x6e)
    return String(bytes)
  }

  fun decodeStringLowerU1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x41)
    return String(bytes)
  }

  /**
   * Key 0xdf (Byte -33); a stored 0xff decodes to 0x20, a space.
   */
  fun decodeStringLowerU2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xdf)
    return String(bytes)
  }

  fun decodeStringLowerU3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x17)
    return String(bytes)
  }

  /**
   * Key 0xee (Byte -18); a stored 0xff decodes to 0x11.
   */
  fun decodeStringLowerU4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xee)
    return String(bytes)
  }

  fun decodeStringLowerU5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3d)
    return String(bytes)
  }

  /**
   * Key 0x47; a stored 0x41 decodes to 0x06.
   */
  fun decodeStringLowerU6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x47)
    return String(bytes)
  }

  fun decodeStringLowerU7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3f)
    return String(bytes)
  }

  fun decodeStringLowerU8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x36)
    return String(bytes)
  }

  fun decodeStringLowerV(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa7)
    return String(bytes)
  }

  fun decodeStringLowerV0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2a)
    return String(bytes)
  }

  fun decodeStringLowerV1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf)
    return String(bytes)
  }

  fun decodeStringLowerV2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x29)
    return String(bytes)
  }

  fun decodeStringLowerV3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xa9)
    return String(bytes)
  }

  fun decodeStringLowerV4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x35)
    return String(bytes)
  }

  fun decodeStringLowerV5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x87)
    return String(bytes)
  }

  fun decodeStringLowerV6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3c)
    return String(bytes)
  }

  fun decodeStringLowerV7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf4)
    return String(bytes)
  }

  fun decodeStringLowerV8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x97)
    return String(bytes)
  }

  fun decodeStringLowerW(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf4)
    return String(bytes)
  }

  fun decodeStringLowerW0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf7)
    return String(bytes)
  }

  fun decodeStringLowerW1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2f)
    return String(bytes)
  }

  fun decodeStringLowerW2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xfc)
    return String(bytes)
  }

  fun decodeStringLowerW3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3e)
    return String(bytes)
  }

  fun decodeStringLowerW4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x46)
    return String(bytes)
  }

  fun decodeStringLowerW5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xd4)
    return String(bytes)
  }

  fun decodeStringLowerW6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf1)
    return String(bytes)
  }

  fun decodeStringLowerW7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xe1)
    return String(bytes)
  }

  fun decodeStringLowerW8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xce)
    return String(bytes)
  }

  /**
   * Key 0x90 (Byte -112); a stored 0xd1 decodes to 0x41.
   */
  fun decodeStringLowerX(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x90)
    return String(bytes)
  }

  fun decodeStringLowerX0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x86)
    return String(bytes)
  }

  fun decodeStringLowerX1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2)
    return String(bytes)
  }

  fun decodeStringLowerX2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x1b)
    return String(bytes)
  }

  fun decodeStringLowerX3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x41)
    return String(bytes)
  }

  fun decodeStringLowerX4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc8)
    return String(bytes)
  }

  fun decodeStringLowerX5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x63)
    return String(bytes)
  }

  fun decodeStringLowerX6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3a)
    return String(bytes)
  }

  fun decodeStringLowerX7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xab)
    return String(bytes)
  }

  fun decodeStringLowerX8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xae)
    return String(bytes)
  }

  fun decodeStringLowerY(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3a)
    return String(bytes)
  }

  fun decodeStringLowerY0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x7c)
    return String(bytes)
  }

  fun decodeStringLowerY1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x3c)
    return String(bytes)
  }

  fun decodeStringLowerY2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x67)
    return String(bytes)
  }

  fun decodeStringLowerY3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x87)
    return String(bytes)
  }

  fun decodeStringLowerY4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x13)
    return String(bytes)
  }

  fun decodeStringLowerY5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x97)
    return String(bytes)
  }

  fun decodeStringLowerY6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x35)
    return String(bytes)
  }

  fun decodeStringLowerY7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x5c)
    return String(bytes)
  }

  fun decodeStringLowerY8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2c)
    return String(bytes)
  }

  fun decodeStringLowerZ(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xc6)
    return String(bytes)
  }

  fun decodeStringLowerZ0(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xf6)
    return String(bytes)
  }

  fun decodeStringLowerZ1(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2f)
    return String(bytes)
  }

  fun decodeStringLowerZ2(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x62)
    return String(bytes)
  }

  fun decodeStringLowerZ3(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x15)
    return String(bytes)
  }

  fun decodeStringLowerZ4(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x31)
    return String(bytes)
  }

  fun decodeStringLowerZ5(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xba)
    return String(bytes)
  }

  fun decodeStringLowerZ6(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0xbc)
    return String(bytes)
  }

  fun decodeStringLowerZ7(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x2d)
    return String(bytes)
  }

  /**
   * Last of the decodeString methods; like the others it allocates a fresh array per call, so no
   * call sees bytes left over from another.
   */
  fun decodeStringLowerZ8(): String {
    val bytes = byteArrayOf()
    unscramble(bytes, 0x37)
    return String(bytes)
  }

  // The same object under the forms the callers use, and the names they call whose arrays were not kept: "".
  @JvmField
  val instance: StringDecoder = this

  fun getInstance(): StringDecoder = this

  /**
   * Takes bytes and a key in the shape unscramble uses but reads neither; it never calls
   * unscramble, leaves the passed array as it was and returns an empty string.
   */
  fun decode(bytes: ByteArray, key: Int): String = ""

  /**
   * Behaves as decode does under a second name: no unscramble call, the argument array is not
   * changed, and the result is an empty string.
   */
  fun decryptString(bytes: ByteArray, key: Int): String = ""

  /**
   * Separate from decodeStringA: it calls nothing and has no key. Each of these one-line functions
   * returns the literal "", and JVM string literals are interned, so every call yields the same
   * String instance, while the decodeString methods build a new String each time.
   */
  fun A(): String = ""
  /**
   * Has no side effect and reads no state; every call returns an empty string.
   */
  fun load(): String = ""
  /**
   * Does not call decodeStringA7 or use its key 0x7c; the same holds for the later short names
   * such as B7, C5 and L2 beside their decodeString counterparts.
   */
  fun A7(): String = ""
  fun B7(): String = ""
  fun C5(): String = ""
  fun C7(): String = ""
  fun D2(): String = ""
  fun E2(): String = ""
  fun I7(): String = ""
  fun J4(): String = ""
  fun J8(): String = ""
  fun L2(): String = ""
  fun L7(): String = ""
  fun M2(): String = ""
  fun M3(): String = ""
  fun M5(): String = ""
  fun N2(): String = ""
  fun O2(): String = ""
  fun Q4(): String = ""
  fun S7(): String = ""
  fun V2(): String = ""
  fun X5(): String = ""
  fun Y8(): String = ""
  fun Z8(): String = ""
  fun a6(): String = ""
  fun a9(): String = ""
  /**
   * The descriptive names from here on behave exactly like the short ones above: a constant empty
   * string, no unscramble call, and nothing read or written.
   */
  fun activityAdTag(): String = ""
  fun adCheckLog(): String = ""
  fun adPlacementId(): String = ""
  fun b3(): String = ""
  fun backPressedLog(): String = ""
  fun bannerAdName(): String = ""
  fun bannerErrorEvent(): String = ""
  fun bannerLoadedEvent(): String = ""
  fun bannerResultLog(): String = ""
  fun bottomAdId(): String = ""
  fun busyLog(): String = ""
  fun c3(): String = ""
  fun closeEvent(): String = ""
  fun createLog(): String = ""
  fun d3(): String = ""
  fun d4(): String = ""
  fun decodeSecretKey(): String = ""
  /**
   * Declared in this one-line form rather than with an array and key, so unlike LowerD9 it never
   * goes through unscramble.
   */
  fun decodeStringD9(): String = ""
  fun defaultLoadEvent(): String = ""
  fun defaultPageId(): String = ""
  fun defaultPreloadEvent(): String = ""
  fun destroyLog(): String = ""
  fun dialogResultPrefix(): String = ""
  fun e2(): String = ""
  fun e3(): String = ""
  fun e4(): String = ""
  fun embedAdClickEvent(): String = ""
  fun embedAdPlacement(): String = ""
  fun embedAdShowEvent(): String = ""
  fun emptyAdNameMessage(): String = ""
  fun emptyPageEvent(): String = ""
  fun errorAdPosition(): String = ""
  fun errorTag(): String = ""
  fun f4(): String = ""
  fun failureMessage(): String = ""
  fun fifthEvent(): String = ""
  fun finishLog(): String = ""
  fun firstEvent(): String = ""
  fun firstReceiverAction(): String = ""
  fun flagKey(): String = ""
  fun fourthEvent(): String = ""
  fun g4(): String = ""
  fun getAlgorithm(): String = ""
  fun getBatteryLogTag(): String = ""
  fun getBatteryServiceName(): String = ""
  fun getChargeStartAction(): String = ""
  fun getChargeStartMessage(): String = ""
  fun getChargeStateExtraKey(): String = ""
  fun getChargeStopAction(): String = ""
  fun getChargeStopMessage(): String = ""
  fun getDialogTagPrefix(): String = ""
  fun getPercentExtraKey(): String = ""
  fun getPowerReceiverError(): String = ""
  fun getRefreshMessage(): String = ""
  fun getStatusAction(): String = ""
  fun getStatusLogPrefix(): String = ""
  fun getStatusReceiverError(): String = ""
  fun getTransformation(): String = ""
  fun h8(): String = ""
  fun h9(): String = ""
  fun homeCloseLog(): String = ""
  fun i2(): String = ""
  fun i6(): String = ""
  fun i8(): String = ""
  fun interstitialEmptyNameLog(): String = ""
  fun interstitialErrorEvent(): String = ""
  fun interstitialNoFillEvent(): String = ""
  fun interstitialNotReadyLog(): String = ""
  fun interstitialShowLog(): String = ""
  fun interstitialShowedEvent(): String = ""
  fun interstitialShowingEvent(): String = ""
  fun interstitialStepEvent(): String = ""
  fun j2(): String = ""
  fun j3(): String = ""
  fun j5(): String = ""
  fun j8(): String = ""
  fun l8(): String = ""
  fun listFailedEvent(): String = ""
  fun listLoadedEvent(): String = ""
  fun loadLog(): String = ""
  fun loadResultLog(): String = ""
  fun lockCountKey(): String = ""
  fun lockCreateEvent(): String = ""
  fun lockErrorEvent(): String = ""
  fun lockTag(): String = ""
  fun lockTimeoutOffMessage(): String = ""
  fun lockTimeoutPrefix(): String = ""
  fun logLabel(): String = ""
  fun m3(): String = ""
  fun m4(): String = ""
  fun m8(): String = ""
  fun mainTypeName(): String = ""
  fun missingConfigMessage(): String = ""
  fun n3(): String = ""
  fun n4(): String = ""
  fun noRequestIdLog(): String = ""
  fun o3(): String = ""
  fun o4(): String = ""
  fun p3(): String = ""
  fun p4(): String = ""
  fun pageCreatedEvent(): String = ""
  fun pageShownEvent(): String = ""
  fun pageTypeName(): String = ""
  fun pauseLog(): String = ""
  fun policyLog(): String = ""
  fun pollingStartMessage(): String = ""
  fun pollingStopMessage(): String = ""
  fun popupTag(): String = ""
  fun preloadLog(): String = ""
  fun providerMissingLog(): String = ""
  fun q3(): String = ""
  fun q7(): String = ""
  fun quaternaryStepEvent(): String = ""
  fun regionLog(): String = ""
  fun reportingClearEvent(): String = ""
  fun reportingCreateEvent(): String = ""
  fun reportingLoadEvent(): String = ""
  fun reportingMutedEvent(): String = ""
  fun reportingPreloadEvent(): String = ""
  fun requestCloseLog(): String = ""
  fun resumeLog(): String = ""
  fun rewardEmptyNameLog(): String = ""
  fun rewardErrorEvent(): String = ""
  fun rewardNoFillEvent(): String = ""
  fun rewardNotReadyLog(): String = ""
  fun rewardShowLog(): String = ""
  fun rewardShowedEvent(): String = ""
  fun rewardShowingEvent(): String = ""
  fun rewardStepEvent(): String = ""
  /**
   * Returns the same interned empty string as every other function in this list, so values from
   * two different functions compare equal by reference too.
   */
  fun ruleKey(): String = ""
  fun ruleLog(): String = ""
  fun ruleTag(): String = ""
  fun sceneCreateEndEvent(): String = ""
  fun sceneCreateStartEvent(): String = ""
  fun scenesArgsKey(): String = ""
  fun scenesTag(): String = ""
  fun screenNotReadyLog(): String = ""
  fun screenWaitErrorLog(): String = ""
  fun secondCloseEvent(): String = ""
  fun secondEvent(): String = ""
  fun secondReceiverAction(): String = ""
  fun secondaryStepEvent(): String = ""
  fun seventhEvent(): String = ""
  fun showEvent(): String = ""
  fun sixthEvent(): String = ""
  fun tabCountPrefix(): String = ""
  fun tag(): String = ""
  fun thirdEvent(): String = ""
  fun thirdReceiverAction(): String = ""
  fun topAdId(): String = ""
  fun u3(): String = ""
  fun unlockTimeoutOffMessage(): String = ""
  fun unlockTimeoutPrefix(): String = ""
  fun viewAdTag(): String = ""
  fun viewCreatedEvent(): String = ""
  fun waitDoneLog(): String = ""
  fun waitForAdLog(): String = ""
  fun waitStartLog(): String = ""
  fun wallpaperTypeName(): String = ""
  fun x7(): String = ""
  fun y7(): String = ""
  fun z1(): String = ""
  /**
   * Last function of the object; although its name matches decodeStringLowerZ7 (key 0x2d), it
   * returns an empty string without calling it.
   */
  fun z7(): String = ""
}
