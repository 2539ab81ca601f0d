/*
 * Message content filled by Gson, where raw nullable fields are paired with getters that never
 * return null. Plain texts and icons fall back to "", while the two progress texts fall back to
 * computed strings.
 */
package com.tz.gg.appproxy.config.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WinMsg : Serializable {

    @SerializedName("msgId")
    var id: String = ""

    @SerializedName("msgType")
    var cateType: String = ""

    /**
     * An explicit JSON null can still set these fields to null, which is why every getter below
     * falls back to "".
     */
    @SerializedName("icon1")
    var _icon1Uri: String? = ""

    @SerializedName("text1")
    var _text1: String? = ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    @SerializedName("text2")
    var _text2: String? = ""

    @SerializedName("btnText")
    var _btnText1: String? = ""

    /**
     * These two start as null rather than "", so their getters' fallback strings apply whenever
     * the JSON omits them.
     */
    @SerializedName("loadingMsg")
    var _cleaningText: String? = null

    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null

    @SerializedName("per")
    var percent: String = e.b.a.a.a.a.a(byteArrayOf(), 191)

    fun getIcon1Uri(): String {
        return _icon1Uri ?: ""

    }

    val text1: String
        get() {
            return _text1 ?: ""
        }
    val icon2Uri: String
        get() {
            return _icon2Uri ?: ""
        }
    val text2: String
        get() {
            return _text2 ?: ""
        }
    val btnText1: String
        get()  {
            return _btnText1 ?: ""
        }

    val cleaningText: String
        get() {
            return _cleaningText ?: e.b.a.a.a.a.a(byteArrayOf(), 9)
        }
    val cleanAfterText: String
        get() {
            return _cleanAfterText ?: e.b.a.a.a.b.a(byteArrayOf(), 9)
        }

    companion object {
        private val CATE_UNLOCK = e.g.a.a.a.a.a.k8()
        @JvmField
        val CATE_HOME = e.b.a.a.a.a.a(byteArrayOf(), 24)

    }

}
