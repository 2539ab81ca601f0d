/*
 * Keeps shared ad state in one lazily created instance: listener callbacks, item filters, tags,
 * per-tag timestamps, and LiveData holders for the ad list and its status. Setter-style methods
 * return the same instance so calls can be chained. The ad and status getters read whatever value
 * the LiveData currently holds, so they stay null until a result is posted. AdManager reads
 * listeners after each requestAd result and passes that result to every entry, after the caller's
 * own callback.
 */
package com.vellafen.api.ad.manager

import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoderA
import com.vellafen.api.ad.result.AdKey
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdInfoList
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.log.LogRouter
import com.vellafen.api.model.ApiResult
import com.vellafen.api.model.Callback
import com.vellafen.api.model.Filter

/**
 * Ad manager cache.
 * <p>
 * Cache ad data and status.
 */
internal class AdCache private constructor() {

    /**
     * Duplicates are kept, so a callback added twice receives each result twice.
     */
    fun addListener(listener: Callback<AdResult<AdRequest>>): AdCache {
        listeners.add(listener)
        return this
    }

    fun addFilter(filter: Filter<AdItem, Boolean>): AdCache {
        filters.add(filter)
        return this
    }

    fun addTag(tag: String): AdCache {
        tags.add(tag)
        return this
    }

    private val tags = mutableListOf<String>()

    val ad: AdInfoList?
        get() = adResult.value?.data

    val status: AdKey?
        get() = statusResult.value?.data

    /**
     * Null when no ad list is cached yet, through the safe call on ad.
     */
    fun getAdById(adId: String): AdItem? {
        return ad?.findItem(adId, 0)
    }


    fun setEnabled(enabled: Boolean): AdCache {
        AdManager.instance.setEnabled(enabled)
        return this
    }

    fun setCacheEnabled(enabled: Boolean): AdCache {
        return this
    }

    fun setLogEnabled(enabled: Boolean): AdCache {
        return this
    }

    var debug: Boolean = false
        @JvmName("assignDebug")
        set(value) {
            field = value
            setDebug(value)
        }

    var logEnabled: Boolean = false
        @JvmName("assignLogEnabled")
        set(value) {
            field = value
            setLogEnabled(value)
        }

    var cacheEnabled: Boolean = false
        @JvmName("assignCacheEnabled")
        set(value) {
            field = value
            setCacheEnabled(value)
        }

    fun setDebug(debug: Boolean): AdCache {
        LogRouter.instance.enabled = debug
        return this
    }

    /**
     * A repeated tag replaces its earlier timestamp.
     */
    fun putTimestamp(tag: String, timestamp: Long): AdCache {
        timestamps[tag] = timestamp
        return this
    }

    private val timestamps = mutableMapOf<String, Long>()

    val listeners = mutableListOf<Callback<AdResult<AdRequest>>>()

    private val filters = mutableListOf<Filter<AdItem, Boolean>>()

    val adResult = MutableLiveData<ApiResult<AdInfoList>>()

    private val statusResult = MutableLiveData<ApiResult<AdKey>>()

    companion object {

        // Kotlin lazy is synchronized by default, so concurrent first calls share one instance.
        private val lazyInstance = lazy { AdCache() }

        @get:JvmName("instanceValue")
        val instance: AdCache
            get() = lazyInstance.value

        @JvmStatic
        fun getInstance(): AdCache = lazyInstance.value

        init {
            // Decodes a string when the class loads; the result is not used.
            StringDecoderA.decode(byteArrayOf(), 29)
        }
    }

}
