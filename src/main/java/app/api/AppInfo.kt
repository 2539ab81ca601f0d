/*
 * Describes the app, device, user session and client configuration as one interface, along with
 * setup, listener and activity lifecycle hooks that an implementation supplies. Several members
 * have defaults that fall back on other members or on the default locale.
 */
package app.api

import android.app.Activity
import android.content.Context
import com.dn.vi.app.cm.observable.ObservableValue

interface AppInfo : AppCodes {
    /**
     * Without an override this returns deviceId.
     */
    val appName: String?
        get() = deviceId
    val appId: String
    val deviceId: String
    val appKey: String

    // ================== 客户端配置 ==================
    val channel: String
    fun clearData()
    val appVersion: String
    val packageName: String
    /**
     * Defaults to appVersion unless overridden.
     */
    val sourceName: String
        get() = appVersion
    val cfgState: Int
        get() = 0
    /**
     * Language and country are read from the default Locale on each access, so they follow locale
     * changes unless overridden.
     */
    val language: String
        get() = java.util.Locale.getDefault().language
    val country: String
        get() = java.util.Locale.getDefault().country
    // ================== 用户相关 ==================
    val features: FeatureFlags
    val loginState: ObservableValue<Boolean>
    val region: String
    /**
     * Defaults to appKey, so secret and appKey match unless an implementation overrides one of
     * them.
     */
    val secret: String
        get() = appKey
    val sessionId: String
    val token: String
    val uid: String

    // ================== 版本信息 ==================
    val buildTime: String

    // ================== 初始化与绑定 ==================
    fun init(context: Context)

    fun attachActivity(activity: Activity)
    fun setUserToken(token: String)

    // ================== 监听器 ==================
    fun addListener(listener: AppListener)

    // ================== 生命周期 ==================
    fun onActivityDestroyed(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun logout()
    /**
     * These four hooks have empty default bodies, so implementations need not override them.
     */
    fun refresh() {}
    fun reset() {}
    fun onActivityCreated(activity: Activity) {}
    fun onActivityResumed(activity: Activity) {}
}
