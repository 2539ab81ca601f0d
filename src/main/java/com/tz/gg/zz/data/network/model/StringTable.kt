/*
 * Maps string tokens to paired strings through a hash switch held in the Lookup companion, so
 * callers use StringTable.lookup without creating an instance. Every key, every result and the
 * fallback comes from a call to e.b.a.a.a.a.a or e.b.a.a.a.b.a with an empty array and a number.
 * Each such call is made only when its branch is reached. The companion's init block first runs
 * twenty of these calls, so they execute before any lookup can.
 */
package com.tz.gg.zz.data.network.model

class StringTable {

    /**
     * Named companion: Kotlin callers write StringTable.lookup(token), Java callers
     * StringTable.Lookup.lookup(token). It holds no fields, so lookup keeps no state between
     * calls.
     */
    companion object Lookup {
        // Evaluated once when the class loads; the results are not kept.
        init {
            // Every result is discarded, so these twenty calls matter only for what happens inside
            // them. If any of them throws, StringTable fails to initialize, and every later access
            // to it, lookup included, fails too.
            e.b.a.a.a.a.a(byteArrayOf(), 184)
            e.b.a.a.a.b.a(byteArrayOf(), 15)
            e.b.a.a.a.b.a(byteArrayOf(), 126)
            e.b.a.a.a.b.a(byteArrayOf(), 76)
            e.b.a.a.a.a.a(byteArrayOf(), 7)
            e.b.a.a.a.a.a(byteArrayOf(), 226)
            e.b.a.a.a.b.a(byteArrayOf(), 62)
            e.b.a.a.a.a.a(byteArrayOf(), 100)
            e.b.a.a.a.b.a(byteArrayOf(), 248)
            e.b.a.a.a.b.a(byteArrayOf(), 213)
            e.b.a.a.a.b.a(byteArrayOf(), 128)
            e.b.a.a.a.a.a(byteArrayOf(), 150)
            e.b.a.a.a.b.a(byteArrayOf(), 30)
            e.b.a.a.a.a.a(byteArrayOf(), 56)
            e.b.a.a.a.a.a(byteArrayOf(), 205)
            e.b.a.a.a.a.a(byteArrayOf(), 71)
            e.b.a.a.a.b.a(byteArrayOf(), 75)
            e.b.a.a.a.a.a(byteArrayOf(), 238)
            e.b.a.a.a.a.a(byteArrayOf(), 76)
            e.b.a.a.a.a.a(byteArrayOf(), 211)
        }

        /**
         * Maps a code to its paired string; codes not listed map to a default string.
         */
        fun lookup(token: String): String {
            // Match on the hash first, then confirm with an equality check.
            when (token.hashCode()) {
                // Each of the twenty branches compares the hash against a constant and only then
                // builds its key. A hash match whose equality check fails leaves the when without
                // returning and falls through to the fallback; for example, a token that hashes to
                // 69790 but does not equal this key returns the fallback. String.hashCode is fixed
                // by the Java specification, so these constants hold across runs, but changing a
                // key means recomputing its constant.
                69790 -> if (token == e.b.a.a.a.a.a(byteArrayOf(), 225)) {
                    return e.b.a.a.a.a.a(byteArrayOf(), 85)
                }
                2110130 -> if (token == e.b.a.a.a.a.a(byteArrayOf(), 78)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 24)
                }
                2537604 -> if (token == e.b.a.a.a.b.a(byteArrayOf(), 217)) {
                    return e.b.a.a.a.a.a(byteArrayOf(), 253)
                }
                2664456 -> if (token == e.b.a.a.a.b.a(byteArrayOf(), 229)) {
                    return e.b.a.a.a.a.a(byteArrayOf(), 184)
                }
                305717133 -> if (token == e.b.a.a.a.a.a(byteArrayOf(), 156)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 87)
                }
                306014525 -> if (token == e.b.a.a.a.b.a(byteArrayOf(), 207)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 237)
                }
                306057004 -> if (token == e.b.a.a.a.b.a(byteArrayOf(), 72)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 145)
                }
                675785344 -> if (token == e.b.a.a.a.a.a(byteArrayOf(), 153)) {
                    return e.b.a.a.a.a.a(byteArrayOf(), 157)
                }
                899112444 -> if (token == e.b.a.a.a.a.a(byteArrayOf(), 57)) {
                    return e.b.a.a.a.a.a(byteArrayOf(), 200)
                }
                914632608 -> if (token == e.b.a.a.a.a.a(byteArrayOf(), 247)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 81)
                }
                914930000 -> if (token == e.b.a.a.a.b.a(byteArrayOf(), 184)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 44)
                }
                914972479 -> if (token == e.b.a.a.a.b.a(byteArrayOf(), 72)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 76)
                }
                1516967530 -> if (token == e.b.a.a.a.b.a(byteArrayOf(), 11)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 105)
                }
                1665536330 -> if (token == e.b.a.a.a.b.a(byteArrayOf(), 27)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 2)
                }
                1665578809 -> if (token == e.b.a.a.a.a.a(byteArrayOf(), 115)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 118)
                }
                1821341542 -> if (token == e.b.a.a.a.b.a(byteArrayOf(), 39)) {
                    return e.b.a.a.a.a.a(byteArrayOf(), 136)
                }
                1842989692 -> if (token == e.b.a.a.a.a.a(byteArrayOf(), 82)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 170)
                }
                1843287084 -> if (token == e.b.a.a.a.a.a(byteArrayOf(), 38)) {
                    return e.b.a.a.a.a.a(byteArrayOf(), 184)
                }
                1843329563 -> if (token == e.b.a.a.a.b.a(byteArrayOf(), 7)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 139)
                }
                1990778084 -> if (token == e.b.a.a.a.a.a(byteArrayOf(), 223)) {
                    return e.b.a.a.a.b.a(byteArrayOf(), 145)
                }
            }
            // Reached when a token's hash matches none of the twenty constants, or when it matches
            // but the equality check fails. In the first case, no key or result call is evaluated
            // at all.
            return e.b.a.a.a.b.a(byteArrayOf(), 2)
        }
    }
}
