package com.tz.appproxy.config

import app.strings.StringDecryptor
import app.strings.StringDeobfuscator
import app.core.util.text.decoding.StringDecoder

/**
 * Maps a short config key to its real value. Each key group is asked in turn;
 * null when no group knows the key.
 */
object ConfigResolver {

    /**
     * The elvis chain stops at the first non-null value, so order decides ties. If two groups
     * produce the same key string, the earlier group wins. If a matched accessor itself returns
     * null, the search goes on to the next group as though the key were unknown. Example: a key
     * known only to MiscKeyResolver first misses ShortKeyResolver and LongKeyResolver, which
     * initializes all three objects on the way.
     */
    fun resolve(key: String): String? {
        return ShortKeyResolver.resolve(key)
            ?: LongKeyResolver.resolve(key)
            ?: MiscKeyResolver.resolve(key)
            ?: NamedKeyResolver.resolve(key)
            ?: TitleKeyResolver.resolve(key)
    }

    /**
     * First group asked, with four keys; it is initialized on the first resolve call of any kind.
     */
    object ShortKeyResolver {
        /**
         * Results are discarded; only what these calls do when run has any effect, and it happens
         * once per process when the object is first accessed.
         */
        init {
            StringDeobfuscator.decode(byteArrayOf(54), 87)
            StringDecryptor.decryptString(byteArrayOf(), 98)
            StringDeobfuscator.decode(byteArrayOf(49), 82)
            StringDecryptor.decryptString(byteArrayOf(), 241)
        }

        /**
         * The branch conditions are not constants, so Kotlin computes them top to bottom on every
         * call and compares each with key using equals. A key matching the third branch costs
         * three string computations, and a miss costs all four before null sends the caller on.
         */
        fun resolve(key: String): String? = when (key) {
            StringDeobfuscator.decode(byteArrayOf(106), 11) -> StringDecoder.i6()
            StringDeobfuscator.decode(byteArrayOf(14), 108) -> StringDecoder.d4()
            StringDecryptor.decryptString(byteArrayOf(), 249) -> StringDecoder.S7()
            StringDecryptor.decryptString(byteArrayOf(), 84) -> StringDecoder.E2()
            else -> null
        }
    }

    /**
     * Second and largest group, reached only when ShortKeyResolver returns null.
     */
    object LongKeyResolver {
        /**
         * Discarded warm-up calls, run once on first access to this object, which happens the
         * first time a key misses the short group.
         */
        init {
            StringDeobfuscator.decode(byteArrayOf(113), 20)
            StringDecryptor.decryptString(byteArrayOf(), 235)
            StringDecryptor.decryptString(byteArrayOf(), 220)
            StringDeobfuscator.decode(byteArrayOf(116), 28)
            StringDecryptor.decryptString(byteArrayOf(), 153)
            StringDeobfuscator.decode(byteArrayOf(3), 105)
            StringDeobfuscator.decode(byteArrayOf(84), 63)
            StringDeobfuscator.decode(byteArrayOf(-115), 225)
            StringDecryptor.decryptString(byteArrayOf(), 183)
            StringDeobfuscator.decode(byteArrayOf(-65), 209)
            StringDecryptor.decryptString(byteArrayOf(), 69)
            StringDeobfuscator.decode(byteArrayOf(10), 122)
            StringDecryptor.decryptString(byteArrayOf(), 218)
            StringDecryptor.decryptString(byteArrayOf(), 238)
            StringDeobfuscator.decode(byteArrayOf(36), 87)
            StringDecryptor.decryptString(byteArrayOf(), 88)
            StringDecryptor.decryptString(byteArrayOf(), 107)
            StringDeobfuscator.decode(byteArrayOf(125), 11)
            StringDeobfuscator.decode(byteArrayOf(-54), 189)
            StringDeobfuscator.decode(byteArrayOf(-7), 129)
            StringDecryptor.decryptString(byteArrayOf(), 89)
            StringDeobfuscator.decode(byteArrayOf(-88), 210)
            StringDeobfuscator.decode(byteArrayOf(), 219)
            StringDecryptor.decryptString(byteArrayOf(), 58)
            StringDecryptor.decryptString(byteArrayOf(), 121)
            StringDecryptor.decryptString(byteArrayOf(), 235)
            StringDeobfuscator.decode(byteArrayOf(), 8)
            StringDecryptor.decryptString(byteArrayOf(), 181)
            StringDecryptor.decryptString(byteArrayOf(), 19)
            StringDecryptor.decryptString(byteArrayOf(), 46)
            StringDeobfuscator.decode(byteArrayOf(), 74)
            StringDecryptor.decryptString(byteArrayOf(), 156)
            StringDecryptor.decryptString(byteArrayOf(), 7)
            StringDecryptor.decryptString(byteArrayOf(), 13)
            StringDecryptor.decryptString(byteArrayOf(), 168)
            StringDeobfuscator.decode(byteArrayOf(-125, -79), 224)
            StringDeobfuscator.decode(byteArrayOf(), 210)
            StringDeobfuscator.decode(byteArrayOf(6, 52), 99)
            StringDeobfuscator.decode(byteArrayOf(65, 115), 39)
            StringDeobfuscator.decode(byteArrayOf(-107, -89), 242)
            StringDecryptor.decryptString(byteArrayOf(), 138)
            StringDecryptor.decryptString(byteArrayOf(), 169)
            StringDeobfuscator.decode(byteArrayOf(), 72)
            StringDeobfuscator.decode(byteArrayOf(3, 52), 98)
            StringDeobfuscator.decode(byteArrayOf(24, 32), 121)
            StringDecryptor.decryptString(byteArrayOf(), 147)
        }

        /**
         * Forty-nine branches are checked in order. A key that matches nothing computes every one
         * of these strings on each call before ConfigResolver moves on, so this table sets most of
         * the cost of a lookup that misses. A new entry placed above an existing one with an equal
         * key string takes precedence over it.
         */
        fun resolve(key: String): String? = when (key) {
            StringDecryptor.decryptString(byteArrayOf(), 243) -> StringDecoder.c3()
            StringDeobfuscator.decode(byteArrayOf(95), 57) -> StringDecoder.e2()
            StringDeobfuscator.decode(byteArrayOf(-71), 222) -> StringDecoder.i8()
            StringDeobfuscator.decode(byteArrayOf(-120), 224) -> StringDecoder.e4()
            StringDeobfuscator.decode(byteArrayOf(-48), 185) -> StringDecoder.j8()
            StringDeobfuscator.decode(byteArrayOf(73), 35) -> StringDecoder.p3()
            StringDecryptor.decryptString(byteArrayOf(), 46) -> StringDecoder.V2()
            StringDecryptor.decryptString(byteArrayOf(), 237) -> StringDecoder.N2()
            StringDecryptor.decryptString(byteArrayOf(), 62) -> StringDecoder.i2()
            StringDecryptor.decryptString(byteArrayOf(), 96) -> StringDecoder.Z8()
            StringDecryptor.decryptString(byteArrayOf(), 8) -> StringDecoder.o4()
            StringDecryptor.decryptString(byteArrayOf(), 203) -> StringDecoder.p4()
            StringDecryptor.decryptString(byteArrayOf(), 147) -> StringDecoder.n4()
            StringDeobfuscator.decode(byteArrayOf(109), 31) -> StringDecoder.m4()
            StringDecryptor.decryptString(byteArrayOf(), 58) -> StringDecoder.d3()
            StringDecryptor.decryptString(byteArrayOf(), 171) -> StringDecoder.e3()
            StringDeobfuscator.decode(byteArrayOf(-57), 178) -> StringDecoder.b3()
            StringDecryptor.decryptString(byteArrayOf(), 16) -> StringDecoder.g4()
            StringDeobfuscator.decode(byteArrayOf(-99), 234) -> StringDecoder.m8()
            StringDeobfuscator.decode(byteArrayOf(-65), 199) -> StringDecoder.o3()
            StringDeobfuscator.decode(byteArrayOf(29), 100) -> StringDecoder.f4()
            StringDeobfuscator.decode(byteArrayOf(99), 25) -> StringDecoder.l8()
            StringDecryptor.decryptString(byteArrayOf(), 217) -> StringDecoder.q3()
            StringDeobfuscator.decode(byteArrayOf(-109, -95), 242) -> StringDecoder.y7()
            StringDecryptor.decryptString(byteArrayOf(), 209) -> StringDecoder.j5()
            StringDeobfuscator.decode(byteArrayOf(-34, -22), 191) -> StringDecoder.h8()
            StringDecryptor.decryptString(byteArrayOf(), 0) -> StringDecoder.j3()
            StringDecryptor.decryptString(byteArrayOf(), 62) -> StringDecoder.L7()
            StringDecryptor.decryptString(byteArrayOf(), 21) -> StringDecoder.Y8()
            StringDeobfuscator.decode(byteArrayOf(), 82) -> StringDecoder.z1()
            StringDeobfuscator.decode(byteArrayOf(), 19) -> StringDecoder.a6()
            StringDeobfuscator.decode(byteArrayOf(85, 100), 55) -> StringDecoder.u3()
            StringDeobfuscator.decode(byteArrayOf(), 15) -> StringDecoder.A7()
            StringDecryptor.decryptString(byteArrayOf(), 121) -> StringDecoder.n3()
            StringDecryptor.decryptString(byteArrayOf(), 102) -> StringDecoder.B7()
            StringDeobfuscator.decode(byteArrayOf(), 137) -> StringDecoder.m3()
            StringDeobfuscator.decode(byteArrayOf(), 93) -> StringDecoder.x7()
            StringDecryptor.decryptString(byteArrayOf(), 3) -> StringDecoder.M3()
            StringDeobfuscator.decode(byteArrayOf(), 152) -> StringDecoder.z7()
            StringDeobfuscator.decode(byteArrayOf(26, 43), 124) -> StringDecoder.O2()
            StringDecryptor.decryptString(byteArrayOf(), 193) -> StringDecoder.C7()
            StringDeobfuscator.decode(byteArrayOf(), 10) -> StringDecoder.M2()
            StringDecryptor.decryptString(byteArrayOf(), 182) -> StringDecoder.I7()
            StringDecryptor.decryptString(byteArrayOf(), 87) -> StringDecoder.L2()
            StringDeobfuscator.decode(byteArrayOf(), 140) -> StringDecoder.j2()
            StringDecryptor.decryptString(byteArrayOf(), 210) -> StringDecoder.a9()
            StringDecryptor.decryptString(byteArrayOf(), 11) -> StringDecoder.q7()
            StringDeobfuscator.decode(byteArrayOf(), 222) -> StringDecoder.C5()
            StringDecryptor.decryptString(byteArrayOf(), 160) -> StringDecoder.M5()
            else -> null
        }
    }

    /**
     * Third group, with three keys; asked only after the first two groups return null.
     */
    object MiscKeyResolver {
        /**
         * Runs once, on the first lookup that falls through both earlier groups.
         */
        init {
            StringDeobfuscator.decode(byteArrayOf(), 0)
            StringDeobfuscator.decode(byteArrayOf(), 129)
            StringDeobfuscator.decode(byteArrayOf(-55, -8), 185)
        }

        /**
         * Returning null here passes the key on to NamedKeyResolver.
         */
        fun resolve(key: String): String? = when (key) {
            StringDeobfuscator.decode(byteArrayOf(), 223) -> StringDecoder.J8()
            StringDecryptor.decryptString(byteArrayOf(), 247) -> StringDecoder.A()
            StringDeobfuscator.decode(byteArrayOf(74, 123), 58) -> StringDecoder.h9()
            else -> null
        }
    }

    /**
     * Fourth group, with two keys; reached only after three misses.
     */
    object NamedKeyResolver {
        /**
         * One-time discarded calls, run when this object is first needed.
         */
        init {
            StringDecryptor.decryptString(byteArrayOf(), 11)
            StringDeobfuscator.decode(byteArrayOf(-120, -71), 250)
        }

        /**
         * Branches are tested in order, and null means the key goes on to the title group.
         */
        fun resolve(key: String): String? = when (key) {
            StringDeobfuscator.decode(byteArrayOf(-118, -69), 251) -> StringDecoder.D2()
            StringDeobfuscator.decode(byteArrayOf(), 2) -> StringDecoder.X5()
            else -> null
        }
    }

    /**
     * Last group asked; when it returns null, that null is the result of ConfigResolver.resolve.
     */
    object TitleKeyResolver {
        /**
         * Runs once, on the first lookup that reaches the end of the chain.
         */
        init {
            StringDeobfuscator.decode(byteArrayOf(), 11)
            StringDeobfuscator.decode(byteArrayOf(-43, -28), 161)
        }

        /**
         * Two keys are tested in order; no group follows this one, so the else branch ends the
         * search with null.
         */
        fun resolve(key: String): String? = when (key) {
            StringDecryptor.decryptString(byteArrayOf(), 57) -> StringDecoder.Q4()
            StringDecryptor.decryptString(byteArrayOf(), 185) -> StringDecoder.J4()
            else -> null
        }
    }
}
