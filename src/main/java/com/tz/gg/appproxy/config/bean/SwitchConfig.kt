/*
 * Gson model of on/off switches, each held as a nullable string and read by its own check method,
 * which compares it with a fixed decoded value. The checks differ on a missing value: some treat
 * null as on, some require a non-empty match, and the rest use plain equality. equals and hashCode
 * cover all fifteen fields, while toString prints only ten of them.
 */
package com.tz.gg.appproxy.config.bean

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.google.gson.annotations.SerializedName

class SwitchConfig {
    @SerializedName("tool")
    val tool: String? = null

    @ConfigKey("n1")
    val slotOne: String? = null
    @ConfigKey("o1")
    private val slotTwo: String? = null

    @SerializedName("phone")
    private val phone: String? = null

    @SerializedName("ggl")
    private val ggl: String? = null

    @SerializedName("ccy")
    private val ccy: String? = null

    @SerializedName("wd")
    private val wd: String? = null

    @SerializedName("lottery")
    private val lottery: String? = null

    @SerializedName("yx")
    val yx: String? = null

    @ConfigKey("p1")
    private val slotThree: String? = null

    @SerializedName("csy")
    private val csy: String? = null

    @SerializedName("r_enable")
    private val rEnable: String? = null

    @SerializedName("r_enable2")
    private val rEnable2: String? = null

    @SerializedName("r_report")
    private val rReport: String? = null

    @SerializedName("c_enable")
    private val cEnable: String? = null

    /**
     * Requires a non-empty value that also equals the expected constant; null or empty gives
     * false.
     */
    fun hasCsy(): Boolean {
        return csy.isNullOrEmpty().not()&&csy==StringDecoderA.decode(byteArrayOf(), 99)
    }

    /**
     * Missing or empty yx counts as enabled, so only an explicit value that differs from the
     * constant turns this switch off.
     */
    fun isYxEnabled(): Boolean {
        return if (yx.isNullOrEmpty()) {
            true
        } else {
            yx == StringDecoderA.decode(byteArrayOf(), 63)
        }
    }

    /**
     * Plain equality with no null or empty special case, unlike isYxEnabled; isLotteryEnabled,
     * isSlotThreeEnabled, isPhoneEnabled and isCcyEnabled follow the same rule.
     */
    fun isGglEnabled() = ggl == StringDecoderB.decode(byteArrayOf(), 236)

    fun isLotteryEnabled() = lottery== StringDecoderA.decode(byteArrayOf(), 161)

    fun isSlotThreeEnabled(): Boolean {
        return slotThree ==StringDecoderA.decode(byteArrayOf(), 103)
    }

    fun isPhoneEnabled() =  phone == StringDecoderA.decode(byteArrayOf(), 101)

    fun isCcyEnabled() = ccy == StringDecoderB.decode(byteArrayOf(), 66)

    /**
     * Only null counts as on by default. An empty string is not special-cased and goes to the
     * comparison, unlike in isYxEnabled; isREnable2Enabled works the same way.
     */
    fun isREnableEnabled(): Boolean {
        return if (rEnable == null) {
            true
        } else {
            rEnable == StringDecoderA.decode(byteArrayOf(), 0)
        }
    }

    fun isREnable2Enabled(): Boolean {
        return if (rEnable2 == null) {
            true
        } else {
            rEnable2 == StringDecoderB.decode(byteArrayOf(), 195)
        }
    }

    fun isRReportEnabled(): Boolean {
        // Same rule as hasCsy: null or empty gives false before the comparison runs.
        return rReport.isNullOrEmpty().not()&&rReport==StringDecoderB.decode(byteArrayOf(), 48)

    }

    /**
     * Leaves out wd, rEnable, rEnable2, rReport and cEnable, so two instances can print the same
     * text yet be unequal.
     */
    override fun toString(): String {
        return "${StringDecoderA.decode(byteArrayOf(), 160)}$tool${StringDecoderA.decode(byteArrayOf(), 251)}$slotOne${
            StringDecoderA.decode(
                byteArrayOf(),
                35
            )
        }$slotTwo${StringDecoderB.decode(byteArrayOf(), 148)}$phone${StringDecoderB.decode(byteArrayOf(), 100)}$lottery${
            StringDecoderA.decode(byteArrayOf(), 66)
        }$ggl${StringDecoderB.decode(byteArrayOf(), 205)}$ccy${StringDecoderA.decode(byteArrayOf(), 193)}$yx${
            StringDecoderB.decode(byteArrayOf(), 245)
        }$slotThree${StringDecoderB.decode(byteArrayOf(), 69)}$csy"
    }

    /**
     * Compares all fifteen fields with null-aware equality, so two nulls match and null never
     * equals a non-null string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SwitchConfig) return false

        if (tool != other.tool) return false
        if (slotOne != other.slotOne) return false
        if (slotTwo!= other.slotTwo) return false
        if (phone != other.phone) return false
        if (ggl != other.ggl) return false
        if (ccy != other.ccy) return false
        if (wd != other.wd) return false
        if (lottery != other.lottery) return false
        if (yx != other.yx) return false
        if (slotThree != other.slotThree) return false
        if (csy != other.csy) return false
        if (rEnable != other.rEnable) return false
        if (rEnable2 != other.rEnable2) return false
        if (rReport != other.rReport) return false
        if (cEnable != other.cEnable) return false

        return true
    }

    /**
     * Uses the same fields in the same order as equals, so equal objects always get equal hashes;
     * each null field adds 0, so an instance with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (slotOne?.hashCode() ?: 0)
        result = 31 * result + (slotTwo?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (ggl?.hashCode() ?: 0)
        result = 31 * result + (ccy?.hashCode() ?: 0)
        result = 31 * result + (wd?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (yx?.hashCode() ?: 0)
        result = 31 * result + (slotThree?.hashCode() ?: 0)
        result = 31 * result + (csy?.hashCode() ?: 0)
        result = 31 * result + (rEnable?.hashCode() ?: 0)
        result = 31 * result + (rEnable2?.hashCode() ?: 0)
        result = 31 * result + (rReport?.hashCode() ?: 0)
        result = 31 * result + (cEnable?.hashCode() ?: 0)
        return result
    }
}
