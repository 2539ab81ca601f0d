/*
 * Keeps font-level settings, a tag-keyed map of AdLifecycle entries and a LiveData of
 * ApiResult<AdSlotInfo>, shared through a lazily created instance. Font level reads and writes
 * pass straight to FontScaleManager.instance, so this class stores no level of its own. The
 * current scale comes from the LiveData's latest value, so it stays null until something posts
 * one.
 */
package com.vellafen.api.analytics

import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoderA
import com.vellafen.api.analytics.ad.entity.AdLifecycle
import com.vellafen.api.analytics.ad.entity.AdSlotInfo
import com.vellafen.api.model.ApiResult

class FontScaleConfig {
    var counter: Int = 0
    var minLevel: Int = 1
    var maxLevel: Int = 3
    var timeoutMillis: Long = 180000L
    val levelLiveData = MutableLiveData<ApiResult<AdSlotInfo>>()
    var isActive = false

    init {
        FontScaleManager.instance.fontScaleLiveData
    }

    private var isReady = true
    /**
     * Registering an existing tag replaces its entry, and looking up an unknown tag returns null.
     */
    private var fontScales = ArrayMap<String, AdLifecycle>()

    fun getFontLevel(): Int {
        return FontScaleManager.instance.fontLevel
    }

    fun setFontLevel(fontLevel: Int): FontScaleConfig {
        FontScaleManager.instance.fontLevel = fontLevel
        // Returns this so calls can be chained.
        return this
    }

    var fontLevel2: Int
        get() = getFontLevel()
        set(value) {
            setFontLevel(value)
        }

    fun isReady(): Boolean {
        return isReady
    }

    fun getFontScale(tag: String): AdLifecycle? {
        return fontScales[tag]
    }

    fun registerFontScale(tag: String, fontScale: AdLifecycle): FontScaleConfig {
        fontScales[tag] = fontScale
        return this
    }

    @get:JvmName("currentScaleValue")
    val currentScale: AdSlotInfo? get() = getCurrentScale()

    fun getCurrentScale(): AdSlotInfo? {
        // Null when nothing has been posted yet or when the posted result carries no data.
        return levelLiveData.value?.data
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance by lazy { FontScaleConfig() }
        fun get() = instance

        fun getInstance(): FontScaleConfig = instance

        init {
            StringDecoderA.decode(byteArrayOf(), 135)
        }
    }
}
