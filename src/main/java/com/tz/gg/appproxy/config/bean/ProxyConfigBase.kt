/*
 * Base for string-keyed switch maps. Subclasses fill the shared values map through getValuesMap,
 * and every flag check reads it back through getValue and compares the result with a fixed string.
 * isEnabledForPlatform uses PlatformDetector to pick which flag applies.
 */
package com.tz.gg.appproxy.config.bean

import app.platform.PlatformDetector
import app.strings.StringDecoderA
import app.strings.StringDecoderB

abstract class ProxyConfigBase {


    /**
     * Insertion-ordered, so keys lists these four entries in declaration order.
     */
    protected val defaults = linkedMapOf(
        StringDecoderB.decode(byteArrayOf(), 29) to StringDecoderB.decode(byteArrayOf(), 80),
        StringDecoderB.decode(byteArrayOf(), 39) to StringDecoderB.decode(byteArrayOf(), 175),
        StringDecoderB.decode(byteArrayOf(), 218) to StringDecoderB.decode(byteArrayOf(), 137),
        StringDecoderB.decode(byteArrayOf(), 0) to StringDecoderB.decode(byteArrayOf(), 40)
    )
    private val values = HashMap<String, String>()
    /**
     * Must stay declared after defaults, because Kotlin initializes properties top to bottom and
     * moving it above would read defaults before it is set.
     */
    protected val keys = defaults.keys.toList()

    /**
     * Returns the live map rather than a copy, so subclass writes are seen at once by getValue.
     */
    protected fun getValuesMap(): HashMap<String, String> = values


    fun isFlagOne() = getValue(StringDecoderA.decode(byteArrayOf(), 66)) == StringDecoderB.decode(byteArrayOf(), 141)

    // Null or empty values fall back to a fixed default.
    fun getValue(str: String) = values[str].takeUnless {
        it.isNullOrEmpty()
    } ?: StringDecoderA.decode(byteArrayOf(), 207)

    fun isFlagTwo() = getValue(StringDecoderA.decode(byteArrayOf(), 62)) == StringDecoderB.decode(byteArrayOf(), 198)

    fun isFlagThree() =
        getValue(StringDecoderA.decode(byteArrayOf(), 108)) == StringDecoderA.decode(byteArrayOf(), 39)

    fun isFlagFour() =
        getValue(StringDecoderA.decode(byteArrayOf(), 21)) == StringDecoderA.decode(byteArrayOf(), 241)


    // Picks the flag that matches the detected platform, otherwise looks up the platform's own key.
    fun isEnabledForPlatform(): Boolean {
        return when {
            PlatformDetector.isFlagOnePlatform() -> isFlagOne()
            PlatformDetector.isFlagFourPlatform() -> isFlagFour()
            PlatformDetector.isFlagThreePlatform() -> isFlagThree()
            PlatformDetector.isFlagTwoPlatform() -> isFlagTwo()
            else -> {
                val platform = PlatformDetector.current().key()
                val value = getValue(platform)
                value == StringDecoderB.decode(byteArrayOf(), 40)
            }
        }
    }
}
