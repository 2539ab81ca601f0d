/*
 * Holds a startup gate that reports to a caller's callback when both the cached ad result and the
 * online config timestamp are present, or when a timeout runs out first. initSdk stores the
 * callback and tries to finish at once. If that fails, it observes both LiveData sources and
 * starts a delayed coroutine in the activity's lifecycle scope, and every path ends in finish. A
 * successful finish records the time in AppPrefs, which shortens the next run's timeout, clears
 * the callback and cancels the timer.
 */
package com.vellafen.openlib.click

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.net.NetworkUtils
import com.vellafen.api.ad.manager.AdCache
import com.vellafen.api.biz.ad.entity.ad.AdInfoList
import com.vellafen.api.model.ApiResult
import com.vellafen.api.model.Callback
import com.vellafen.openlib.storage.AppPrefs
import com.vellafen.openlib.system.Logger
import com.tz.gg.appproxy.AppProxy
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.update.PreferenceStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 等待广告与在线配置准备完成，超时后直接放行
 */
class SdkPrepareHelper private constructor() {
    companion object {
        private val lazyInstance: SdkPrepareHelper by lazy { SdkPrepareHelper() }

        val instance: SdkPrepareHelper
            get() = lazyInstance

        private val TAG = e.b.a.a.a.a.a(byteArrayOf(), 19)
    }

    /**
     * Set by initSdk and cleared by a successful finish, so later finish calls skip the callback.
     */
    private var pendingCallback: Callback<Boolean>? = null
    private var prepareJob: Job? = null
    /**
     * Timeout before the forced finish: 0 ms with no network; 10 000 ms when the stored finish
     * time is under 1000, as with the default 0 on a first run; otherwise 3 000 ms.
     */
    val prepareDelay: Long
        get() {
            if (!NetworkUtils.isAvailable(AppContextHolder.context)) return 0
            val deltaSecond = AppPrefs.instance.timestampB
            if (deltaSecond < 1000) {
                // 尚未记录过准备完成时间
                return 10_000
            }
            return 3_000
        }

    private fun finish(logTag: String, flp: Boolean = false): Boolean {
        Logger.logError(
            e.b.a.a.a.a.a(byteArrayOf(), 208),
            e.b.a.a.a.a.a(byteArrayOf(), 242) + logTag + e.b.a.a.a.a.a(byteArrayOf(), 110) + flp
        )
        // flp forces completion. The timer passes true, so the gate opens even when checkReady
        // fails, while observer calls pass false and stop here until both sources are present.
        if (!flp && !checkReady()) return false
        Logger.logError(e.b.a.a.a.b.a(byteArrayOf(), 42), e.b.a.a.a.a.a(byteArrayOf(), 248))
        val prepareTime = System.currentTimeMillis()
        AppPrefs.instance.timestampB = prepareTime
        pendingCallback?.accept(true)
        pendingCallback = null
        // Cancelling the timer prevents a later forced finish once readiness has been reached
        // through an observer.
        prepareJob?.cancel()
        prepareJob = null
        return true
    }

    private fun checkReady(): Boolean {
        if (AdCache.instance.adResult.value == null) {
            Logger.logError(e.b.a.a.a.b.a(byteArrayOf(), 11), e.b.a.a.a.a.a(byteArrayOf(), 192))
            return false
        }
        val onlineConfigTime = OnlineConfig.lastUpdateTime.value
        if (onlineConfigTime == null || onlineConfigTime < 0) {
            Logger.logError(
                e.b.a.a.a.b.a(byteArrayOf(), 6),
                e.b.a.a.a.b.a(byteArrayOf(), 75) + onlineConfigTime + e.b.a.a.a.b.a(byteArrayOf(), 99)
            )
            return false
        }
        return true
    }

    fun initSdk(activity: FragmentActivity, callback: Callback<Boolean>) {
        pendingCallback = callback
        PreferenceStore.initialize()
        // Returns early when both sources are already available, so no observers or timer are set
        // up.
        if (finish(e.b.a.a.a.a.a(byteArrayOf(), 210))) return
        AdCache.instance.adResult.observe(activity, object : Observer<ApiResult<AdInfoList>> {
            override fun onChanged(result: ApiResult<AdInfoList>?) {
                result?.let {
                    finish(e.b.a.a.a.b.a(byteArrayOf(), 156))
                }
            }
        })

        OnlineConfig.lastUpdateTime.observe(activity, object : Observer<Long> {
            override fun onChanged(time: Long?) {
                // Unlike the ad observer, this calls finish even for a null time, in which case
                // checkReady fails.
                finish(e.b.a.a.a.b.a(byteArrayOf(), 78))
            }
        })
        prepareJob = activity.lifecycleScope.launch {
            val delayTime = prepareDelay
            Logger.logError(e.b.a.a.a.a.a(byteArrayOf(), 202), e.b.a.a.a.b.a(byteArrayOf(), 11) + delayTime)
            delay(delayTime)
            finish(e.b.a.a.a.b.a(byteArrayOf(), 221), true)
        }
        e.b.a.a.a.b.a(byteArrayOf(), 245)
        AppProxy.runPending()
    }
}
