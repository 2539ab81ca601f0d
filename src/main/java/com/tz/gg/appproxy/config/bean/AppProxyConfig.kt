/*
 * Holds the proxy settings as mostly string-valued properties, each stored setting tagged with a
 * @ConfigKey short key, and every public stored setting has a private setter, so outside code can
 * only read it. Numeric settings are kept as text and exposed through derived properties:
 * LongCache, CallableDelegate and plain getters parse that text on read and turn missing, empty or
 * malformed input into null or a fixed default. Fields marked @Transient hold cached or delegate
 * state rather than settings. Nested Rule objects carry a tag, a lazily parsed integer, a path
 * list and a close flag, and the has… methods test single fields against fixed strings.
 */
package com.tz.gg.appproxy.config.bean

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.delegate.CallableDelegate
import com.google.gson.annotations.SerializedName
import java.util.concurrent.Callable

/**
 * 代理配置
 */
class AppProxyConfig {
    @ConfigKey(value = "f2")
    var primaryRules: List<Rule>? = null
        private set
    @ConfigKey(value = "h")
    var secondaryRules: List<Rule>? = null
        private set
    @ConfigKey(value = "i")
    var fallbackRules: List<Rule>? = null
        private set
    @ConfigKey(value = "j")
    var hostRules: List<Rule>? = null
        private set
    @ConfigKey(value = "l")
    var sceneRules: List<Rule>? = null
        private set
    @ConfigKey(value = "m")
    var tabRules: List<Rule>? = null
        private set
    @ConfigKey(value = "n")
    var splashRules: List<Rule>? = null
        private set
    @ConfigKey(value = "o")
    var channelId: String? = null
        private set
    @ConfigKey(value = "p")
    var channelName: String? = null
        private set
    @ConfigKey(value = "q")
    var appKey: String? = null
        private set
    @ConfigKey(value = "r")
    var appSecret: String? = null
        private set
    /**
     * Two readers depend on this text: parseDelay (through delay) and the LongCache fallback,
     * which uses it when it is non-empty. Changing its default therefore changes delay and every
     * LongCache-backed property.
     */
    @ConfigKey(value = "e")
    var delaySeconds: String? = StringDecoderA.decode(byteArrayOf(), 45)
        private set
    @ConfigKey(value = "f")
    private var _delay: String = ""
    @Transient
    private var cachedDelay: Long = -1  // 缓存解析后的值
    @ConfigKey(value = "g")
    var extra: String = ""
        private set
    @ConfigKey(value = "k")
    var cacheDurationText: String? = StringDecoderB.decode(byteArrayOf(), 29)
        private set
    @ConfigKey(value = "a4")
    var userAgent: String = StringDecoderA.decode(byteArrayOf(), 191)
        private set
    @ConfigKey(value = "a5")
    var proxyPass: String = StringDecoderB.decode(byteArrayOf(), 27)
        private set
    @ConfigKey(value = "a6")
    var sessionId: String = StringDecoderB.decode(byteArrayOf(), 59)
        private set
    @ConfigKey(value = "a7")
    var cookie: String = StringDecoderB.decode(byteArrayOf(), 245)
        private set
    @ConfigKey(value = "a8")
    var dialogTitle: String = StringDecoderB.decode(byteArrayOf(), 156)
        private set
    @ConfigKey(value = "a9")
    var pushToken: String = StringDecoderA.decode(byteArrayOf(), 25)
        private set
    @ConfigKey(value = "s")
    var connectTimeoutText: String? = StringDecoderB.decode(byteArrayOf(), 111)
        private set
    @ConfigKey(value = "t")
    var readTimeoutText: String? = StringDecoderB.decode(byteArrayOf(), 5)
        private set
    @ConfigKey(value = "u")
    var writeTimeoutText: String? = StringDecoderA.decode(byteArrayOf(), 181)
        private set
    @ConfigKey(value = "v")
    var sceneLimitText: String? = StringDecoderB.decode(byteArrayOf(), 185)
        private set
    @ConfigKey(value = "w")
    var maxUrlCountText: String? = StringDecoderB.decode(byteArrayOf(), 255)
        private set
    @ConfigKey(value = "x")
    var splashTimeoutText: String? = StringDecoderA.decode(byteArrayOf(), 193)
        private set
    @ConfigKey(value = "y")
    private var adSlot: String = StringDecoderB.decode(byteArrayOf(), 131)
    @ConfigKey(value = "z")
    private var userToken: String = StringDecoderA.decode(byteArrayOf(), 88)
    @ConfigKey(value = "a1")
    var placementId: String = StringDecoderA.decode(byteArrayOf(), 116)
        private set
    @ConfigKey(value = "b1")
    var adCode: String = StringDecoderA.decode(byteArrayOf(), 82)
        private set
    @ConfigKey(value = "c1")
    var remark: String = ""
        private set
    @ConfigKey(value = "d1")
    var maxThreadsText: String = StringDecoderB.decode(byteArrayOf(), 153)
        private set
    @ConfigKey(value = "e1")
    var retryCountText: String = StringDecoderB.decode(byteArrayOf(), 98)
        private set
    @ConfigKey(value = "f1")
    var webViewUrl: String = StringDecoderA.decode(byteArrayOf(), 189)
        private set
    @ConfigKey(value = "g1")
    var extraText: String = ""
        private set
    @ConfigKey(value = "h1")
    var tag: String = StringDecoderA.decode(byteArrayOf(), 24)
        private set
    @ConfigKey(value = "i1")
    var language: String = StringDecoderB.decode(byteArrayOf(), 26)
        private set
    @ConfigKey(value = "j1")
    var _encoding: String = StringDecoderB.decode(byteArrayOf(), 21)
        private set
    @ConfigKey(value = "a2")
    var retryDelayText: String? = StringDecoderA.decode(byteArrayOf(), 14)
        private set
    @ConfigKey(value = "a3")
    var trackingId: String = StringDecoderB.decode(byteArrayOf(), 125)
        private set
    @ConfigKey(value = "b2")
    var pageCountText: String? = StringDecoderB.decode(byteArrayOf(), 120)
        private set
    @ConfigKey(value = "c2")
    var maxRetries: String = StringDecoderA.decode(byteArrayOf(), 10)
        private set
    @ConfigKey(value = "d2")
    var sessionTimeout: String = StringDecoderB.decode(byteArrayOf(), 228)
        private set
    @ConfigKey(value = "e2")
    var pageSize: String = StringDecoderB.decode(byteArrayOf(), 9)
        private set
    @ConfigKey(value = "g2")
    private var featureFlag: String = StringDecoderA.decode(byteArrayOf(), 121)
    /**
     * The lambda returns null when the text is null, empty or equal to the decoded constant, and
     * otherwise calls toLongOrNull. For example, "30" gives 30 and "3s" gives null; a null result
     * leaves the value to the LongCache fallback.
     */
    @Transient
    private val connectTimeoutCache = LongCache {
        connectTimeoutText.let {
            if (it.isNullOrEmpty() || it == StringDecoderA.decode(byteArrayOf(), 186)) null
            else it.toLongOrNull()
        }
    }
    @delegate:Transient
    val connectTimeout by connectTimeoutCache
    @Transient
    private val readTimeoutCache = LongCache {
        readTimeoutText.let {
            if (it.isNullOrEmpty() || it == StringDecoderB.decode(byteArrayOf(), 46)) null
            else it.toLongOrNull()
        }
    }
    @delegate:Transient
    val readTimeout by readTimeoutCache
    @Transient
    private val writeTimeoutCache = LongCache {
        writeTimeoutText.let {
            if (it.isNullOrEmpty() || it == StringDecoderB.decode(byteArrayOf(), 79)) null
            else it.toLongOrNull()
        }
    }
    @delegate:Transient
    val writeTimeout by writeTimeoutCache
    @Transient
    private val retryDelayCache = LongCache {
        retryDelayText.let {
            if (it.isNullOrEmpty() || it == StringDecoderA.decode(byteArrayOf(), 30)) null
            else it.toLongOrNull()
        }
    }
    @delegate:Transient
    val retryDelay by retryDelayCache
    /**
     * The lambda gets a fixed empty string, so isEmpty is always true and it always returns null.
     * blankDelay, fallbackDelay and backupDelay therefore all take their value from LongCache's
     * fallback callable.
     */
    @Transient
    private val blankDelayCache = LongCache {
        "".let {
            if (it.isEmpty() || it == StringDecoderA.decode(byteArrayOf(), 19)) null
            else it.toLongOrNull()
        }
    }
    @delegate:Transient
    val blankDelay by blankDelayCache
    @Transient
    private val fallbackDelayCache = LongCache {
        "".let {
            if (it.isEmpty() || it == StringDecoderA.decode(byteArrayOf(), 56)) null
            else it.toLongOrNull()
        }
    }
    @delegate:Transient
    val fallbackDelay by fallbackDelayCache
    @Transient
    private val backupDelayCache = LongCache {
        "".let {
            if (it.isEmpty() || it == StringDecoderA.decode(byteArrayOf(), 238)) null
            else it.toLongOrNull()
        }
    }
    @delegate:Transient
    val backupDelay by backupDelayCache

    /**
     * The lambda parses as Int and raises anything below 1 to 1: "0" or "-3" gives 1, "12" gives
     * 12, and null or "abc" gives null. The same pattern, paired with IntCallable(50), backs
     * sceneLimit, splashTimeout, maxUrlCount and pageCount.
     */
    @Transient
    private val sceneLimitCache = CallableDelegate(IntCallable(50)) {
        sceneLimitText?.toIntOrNull()?.coerceAtLeast(1)
    }
    @delegate:Transient
    val sceneLimit by sceneLimitCache

    @Transient
    private val splashTimeoutCache = CallableDelegate(IntCallable(50)) {
        splashTimeoutText?.toIntOrNull()?.coerceAtLeast(1)
    }
    /**
     * A delegated var only compiles because CallableDelegate supplies setValue. The private set
     * limits writes to this class, and no shown code writes it.
     */
    @delegate:Transient
    var splashTimeout by splashTimeoutCache
        private set

    @Transient
    private val urlCountCache = CallableDelegate(IntCallable(50)) {
        maxUrlCountText?.toIntOrNull()?.coerceAtLeast(1)
    }
    @delegate:Transient
    var maxUrlCount by urlCountCache
        private set


    @Transient
    private val pageCountCache = CallableDelegate(IntCallable(50)) {
        pageCountText?.toIntOrNull()?.coerceAtLeast(1)
    }
    @delegate:Transient
    var pageCount by pageCountCache
        private set


    /**
     * This follows the same pattern as above but with Long and LongCallable(120): "0" gives 1,
     * "300" gives 300, and non-numeric text gives null.
     */
    @Transient
    private val cacheDurationCache = CallableDelegate(LongCallable(120)) {
        cacheDurationText?.toLongOrNull()?.coerceAtLeast(1)
    }
    @delegate:Transient
    val cacheDuration by cacheDurationCache

	/**
	 * The getter parses on every read with no caching. Since the text is non-null, only
	 * non-numeric or out-of-Int-range text falls back to 3: "" gives 3 and "8" gives 8.
	 */
	val maxThreads: Int
		get() = maxThreadsText.toIntOrNull() ?: 3

	val retryCount: Int
		get() = retryCountText.toIntOrNull() ?: 3

	/**
	 * The value comes from delaySeconds, not from the private _delay field.
	 */
	val delay: Long
		get() = parseDelay()

	/**
	 * 解析延迟时间
	 */
    private fun parseDelay(): Long {
        // The value is parsed once and then served from cachedDelay. If the text parses to -1, the
        // marker stays, and the text is parsed again on every read.
        if (cachedDelay == -1L) {
            // The text goes through toIntOrNull before being widened. "45" gives 45, while "abc",
            // null, or text beyond Int range such as "3000000000" gives 0, and that 0 is then
            // cached.
            cachedDelay = this.delaySeconds?.toIntOrNull()?.toLong() ?: 0L
        }
        return cachedDelay
    }

    /**
     * Each has… method compares exactly with ==, which is case-sensitive. The fields involved are
     * non-null, so the result is false whenever the text differs from the decoded constant.
     */
    fun hasLanguage(): Boolean {
        return language == StringDecoderB.decode(byteArrayOf(), 212)
    }

    fun hasWebViewUrl(): Boolean {
        return webViewUrl == StringDecoderA.decode(byteArrayOf(), 88)
    }

    fun hasPlacementId(): Boolean {
        return placementId == StringDecoderB.decode(byteArrayOf(), 20)
    }

    fun hasAdSlot(): Boolean {
        return adSlot == StringDecoderB.decode(byteArrayOf(), 252)
    }

    fun hasFeatureFlag(): Boolean {
        return featureFlag == StringDecoderA.decode(byteArrayOf(), 112)
    }

    fun hasUserToken(): Boolean {
        return userToken == StringDecoderA.decode(byteArrayOf(), 89)
    }

    fun hasEncodingName(): Boolean {
        return _encoding == StringDecoderA.decode(byteArrayOf(), 12)
    }

    /**
     * A Rule is one entry in the rule lists above; copy() and getValue() expose its lazily parsed
     * integer.
     */
    class Rule {
        @SerializedName("path")
        var pathText: List<String>? = null
            private set
        @ConfigKey(value = "k1")
        var tag: String = ""
        @ConfigKey(value = "l1")
        var valueText: String = ""
        @SerializedName("outNewsSw")
        var outNewsSw: String = ""
            private set

        @ConfigKey(value = "m1")
        private var _host: String = ""
        /**
         * Gson fills this property from the JSON key "close", and isClosed() compares its value.
         */
        @SerializedName("close")
        var pageVisit: String? = StringDecoderB.decode(byteArrayOf(), 29)
        /**
         * The custom getter parses valueText on the first read that yields an Int. For example,
         * "7" gives 7. Non-numeric text leaves -1 and is parsed again on every read. Once a number
         * is stored, later changes to valueText are not reflected.
         */
        @Transient
        private var valueInt: Int = -1
        get() {
            if (field == -1) {
                this.valueText.toIntOrNull()?.let { field = it }
            }
            return field
        }

        fun getValue(): Int {
			return valueInt
		}

        /**
         * 拷贝自身
         */
        fun copy(): Rule {
			// The copy is built field by field, and pathText is assigned by reference, so the copy
			// and the original share the same list object.
			return Rule().also {
				it.tag = tag
				it.valueText = valueText
				it.outNewsSw = outNewsSw
				it.pathText = pathText
				it._host = _host
				it.pageVisit = pageVisit
				// The resolved number is assigned directly, so the copy keeps the value this Rule
				// already holds instead of reparsing valueText.
				it.valueInt = getValue()
			}
		}

        /**
         * 判断当前规则是否已关闭
         */
        fun isClosed(): Boolean {
            // The result is true only when pageVisit is non-null, non-empty and equal to the
            // decoded constant.
            return !pageVisit.isNullOrEmpty() && pageVisit == StringDecoderB.decode(byteArrayOf(), 36)
        }

        /**
         * pathText is printed through List.toString, for example "[a, b]", or as "null" when it is
         * unset.
         */
        override fun toString(): String {
			return StringDecoderB.decode(byteArrayOf(), 169) + tag +
				StringDecoderA.decode(byteArrayOf(), 165) + valueText +
				StringDecoderB.decode(byteArrayOf(), 42) + pathText +
				StringDecoderB.decode(byteArrayOf(), 219)
		}
    }

    // Falls back to the "e" value (or 60) when the given callable yields nothing
    private inner class LongCache(getValue: Callable<Long>) : CallableDelegate<Long>(
        Callable {
            (delaySeconds.takeIf { !it.isNullOrEmpty() }
                ?: StringDecoderB.decode(byteArrayOf(), 248)).toLongOrNull() ?: 60L
        },
        getValue
    )

}
