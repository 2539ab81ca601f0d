/*
 * Gson model of up to four tabs, each an optional Tab describing its type and ad SDK settings; a
 * tab missing from the JSON stays null. Tab compares by value on four of its five fields and
 * leaves promoteId out of both equals and hashCode.
 */
package com.tz.gg.appproxy.config.bean

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.google.gson.annotations.SerializedName

class TabConfig{


    @SerializedName("tab1")
    val tab1: Tab? = null

    @SerializedName("tab2")
    val tab2: Tab? = null

    @SerializedName("tab3")
    val tab3: Tab? = null

    @SerializedName("tab4")
    val tab4: Tab? = null

    companion object {
        // Decoded once at class load; the results are not used.
        init {
            StringDecoderB.decode(byteArrayOf(), 206)
            StringDecoderA.decode(byteArrayOf(), 9)
            StringDecoderB.decode(byteArrayOf(), 108)
            StringDecoderA.decode(byteArrayOf(), 97)
            StringDecoderA.decode(byteArrayOf(), 211)
            StringDecoderA.decode(byteArrayOf(), 191)
        }
    }

    class Tab{
        @SerializedName("type")
        val type: String = ""
        @SerializedName("sdkType")
        val sdkType: String = ""
        @SerializedName("sdkAppid")
        val sdkAppid: String = ""
        @SerializedName("sdkCode")
        val sdkCode: String = ""
        /**
         * The JSON key is spelled "promoteld", and the incoming data must use exactly that key for
         * this field to be filled.
         */
        @SerializedName("promoteld")
        val promoteId:String = ""

        /**
         * Another Tab is equal when type, sdkType, sdkAppid and sdkCode match, whatever its
         * promoteId. Anything else, including null, falls to identity comparison and so is never
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Tab) {
                type == other.type && sdkType == other.sdkType && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
            } else {
                super.equals(other)
            }
        }

        /**
         * Combines the same four fields as equals with the 31-multiplier scheme, so tabs that
         * differ only in promoteId share a hash, as they must when they are equal.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "${StringDecoderB.decode(byteArrayOf(), 158)}$type${
                StringDecoderB.decode(
                    byteArrayOf(),
                    1
                )
            }$sdkType${StringDecoderB.decode(byteArrayOf(), 193)}$sdkAppid${
                StringDecoderB.decode(
                    byteArrayOf(),
                    22
                )
            }$sdkCode${StringDecoderA.decode(byteArrayOf(), 20)}$promoteId${StringDecoderA.decode(byteArrayOf(), 182)}"
        }
    }
}
