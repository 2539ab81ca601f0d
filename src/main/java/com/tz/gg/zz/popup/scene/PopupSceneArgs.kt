/*
 * Carries the settings of one popup scene between components as a Parcelable. The constructor
 * fixes sceneType and enabled. init reads pageCount and timeoutSeconds from the online host
 * config, using 3 and 5 when the config or hostCfg is null. The caller assigns the remaining
 * fields afterwards. writeToParcel and ArgsCreator.createFromParcel must use the same field order.
 * pageCount and timeoutSeconds are not parceled, so a recreated copy reads them again from
 * whatever config is current then.
 */
package com.tz.gg.zz.popup.scene

import android.os.Parcel
import android.os.Parcelable
import app.strings.text.codec.core.StringCipher
import app.strings.text.codec.core.StringCodec
import com.tz.appproxy.config.OnlineConfig

class PopupSceneArgs(
    val sceneType: Int,
    val enabled: Boolean
) : Parcelable {

    var firstStepAdName: String? = null    // 第1步广告名称
    var secondStepAdName: String? = null   // 第2步广告名称
    var thirdStepAdName: String? = null    // 第3步广告名称
    var fourthStepAdName: String? = null   // 第4步广告名称
    val pageCount: Int
    val timeoutSeconds: Int
    var sceneReady: Boolean = false
    var fromPage: String = ""              // 来源页面
    var flowKey: String = ""               // 流程键
    var extraParams: Map<String, String>? = null  // 额外参数映射

    init {
        pageCount = OnlineConfig.currentConfig?.hostCfg?.retryCount ?: 3
        timeoutSeconds = OnlineConfig.currentConfig?.hostCfg?.maxThreads ?: 5
    }

    /**
     * Copies extraParams, so changes to the result leave the stored map untouched. It then puts
     * flowKey under a decoded key, replacing any entry already under that key. With null
     * extraParams the result holds only that one entry.
     */
    fun buildParams(): MutableMap<String, String> {
        val result = extraParams?.toMutableMap() ?: mutableMapOf()
        result.put(StringCodec.decryptString(byteArrayOf(), 57), flowKey)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality uses only sceneType and enabled, so two args that differ in ad names, flowKey or
     * params compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is PopupSceneArgs && sceneType == other.sceneType && enabled == other.enabled)
    }

    override fun hashCode(): Int {
        // Matches equals: for example, sceneType 25 with enabled true gives 31 * 25 + 1 = 776.
        return 31 * sceneType + if (enabled) 1 else 0
    }

    /**
     * Only sceneType and enabled appear, joined by decoded literal pieces.
     */
    override fun toString(): String =
        StringCodec.decryptString(byteArrayOf(), 201) + sceneType + StringCodec.decryptString(
            byteArrayOf(), 25
        ) + enabled + StringCipher.decryptString(byteArrayOf(), 97)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sceneType)
        // Booleans travel as ints, written as 1 or 0 and read back with nonzero meaning true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(firstStepAdName)
        parcel.writeString(secondStepAdName)
        parcel.writeString(thirdStepAdName)
        parcel.writeString(fourthStepAdName)
        parcel.writeInt(if (sceneReady) 1 else 0)
        parcel.writeString(fromPage)
        parcel.writeString(flowKey)
        // writeValue also accepts a null map, and readValue in createFromParcel restores it as
        // null.
        parcel.writeValue(extraParams)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PopupSceneArgs> = ArgsCreator()
    }

    class ArgsCreator : Parcelable.Creator<PopupSceneArgs> {
        override fun createFromParcel(parcel: Parcel): PopupSceneArgs {
            // Kotlin evaluates arguments left to right, so the first int read becomes sceneType
            // and the second becomes enabled, matching the write order.
            return PopupSceneArgs(parcel.readInt(), parcel.readInt() != 0).apply {
                firstStepAdName = parcel.readString()
                secondStepAdName = parcel.readString()
                thirdStepAdName = parcel.readString()
                fourthStepAdName = parcel.readString()
                sceneReady = parcel.readInt() != 0
                // A null string read back becomes empty, which keeps fromPage and flowKey
                // non-null.
                fromPage = parcel.readString() ?: ""
                flowKey = parcel.readString() ?: ""
                @Suppress("UNCHECKED_CAST")
                extraParams = parcel.readValue(PopupSceneArgs::class.java.classLoader) as Map<String, String>?
            }
        }

        override fun newArray(size: Int): Array<PopupSceneArgs?> {
            return arrayOfNulls(size)
        }
    }
}
