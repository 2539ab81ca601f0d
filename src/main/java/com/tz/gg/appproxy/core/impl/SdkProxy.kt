/*
 * Answers AppInfo queries for identity, configuration and session values. Most values are read
 * again on each access from meta-data, device info or decoded constants, using the context from
 * AppContextHolder. Feature queries go to one NoOpFeatureFlags instance. init only posts a result
 * into AdCache, and the account and lifecycle methods have empty bodies.
 */
package com.tz.gg.appproxy.core.impl

import android.app.Activity
import android.content.Context
import app.api.AppInfo
import app.api.AppListener
import app.api.FeatureFlags
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.observable.ObservableValue
import com.dn.vi.app.cm.util.ContextUtils
import com.dn.vi.app.cm.util.device.DeviceInfo
import com.vellafen.api.ad.manager.AdCache
import com.vellafen.api.model.ApiResult

class SdkProxy : AppInfo {
    /**
     * Backs loginState. It starts as false and nothing in this class changes it, so observers see
     * false unless another holder sets it.
     */
    private val loadingState: ObservableValue<Boolean> = ObservableValue(false)
    private val noOpFeatureFlags = NoOpFeatureFlags()

    /**
     * This value is returned as it is, so it may be null. The other meta-data properties below
     * turn null into an empty string with orEmpty.
     */
    override val appName: String?
        get() = ContextUtils.getMetaData(
            AppContextHolder.getContext(),
            StringDecoderA.decryptString(byteArrayOf(), 75),
            StringDecoderA.decryptString(byteArrayOf(), 243)
        )

    override val appId: String
        get() = StringDecoderB.decryptString(byteArrayOf(), 20)

    override val packageName: String
        get() = AppContextHolder.getContext().packageName

    override val appKey: String
        get() = StringDecoderB.decryptString(byteArrayOf(), 177)

    /**
     * orEmpty turns a missing version name into an empty string, so the non-null type holds.
     */
    override val appVersion: String
        get() = DeviceInfo.getVersionName(AppContextHolder.getContext()).orEmpty()

    override val versionCode: Int
        get() = 3

    override val channel: String
        get() = ContextUtils.getMetaData(
            AppContextHolder.getContext(),
            StringDecoderB.decryptString(byteArrayOf(), 17),
            ""
        ).orEmpty()

    override val deviceId: String
        get() = ContextUtils.getMetaData(AppContextHolder.getContext(), StringDecoderB.decryptString(byteArrayOf(), 28), "").orEmpty()

    override val sessionId: String
        get() = ContextUtils.getMetaData(AppContextHolder.getContext(), StringDecoderA.decryptString(byteArrayOf(), 239), "").orEmpty()

    override val token: String
        get() = ""

    override val uid: String
        get() = ""

    /**
     * Delegates to the default getter that the AppInfo interface provides.
     */
    override val secret: String
        get() = super.secret

    override val region: String
        get() = DeviceInfo.getRegionInfo(AppContextHolder.getContext()).toString()

    override val buildTime: String
        get() = ""

    override val features: FeatureFlags
        get() = noOpFeatureFlags

    override val loginState: ObservableValue<Boolean>
        get() = loadingState

    override val loadingTimeout: Int
        get() = 4

    override val retryCount: Int
        get() = 2

    override val sdkLevel: Int
        get() = 1

    /**
     * Stores a new ApiResult with a decoded message in AdCache's adResult and overwrites any
     * earlier value. Calling init again repeats the write.
     */
    override fun init(context: Context) {
        AdCache.instance.adResult.value = ApiResult.create(message = StringDecoderB.decryptString(byteArrayOf(),
            5))
    }

    override fun logout() {
    }

    override fun setUserToken(token: String) {
    }

    override fun attachActivity(activity: Activity) {
    }

    override fun clearData() {
    }

    override fun addListener(listener: AppListener) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
