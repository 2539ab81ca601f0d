/*
 * Drives WeChat sign-in through WXManager and keeps the signed-in account in one shared LiveData,
 * where null means signed out. login starts a sign-in only when no account is held, and otherwise
 * navigates through RouteNavigator. requestLogin asks WXManager for a cached account. On result
 * code 200 with a token it logs masked credentials, stores the token and reports an event, and on
 * any other code it reports a different event. logout ends WXManager's session and clears the
 * state.
 */
package com.vellafen.module.mine.wechat

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.wxsdk.WXManager
import com.mc.cpyr.wxsdk.auth.model.AccessTokenResponse
import com.vellafen.module.mine.display.Logger
import com.vellafen.module.mine.storage.EventTracker
import com.vellafen.openlib.click.RouteNavigator

/**
 * 封装微信登录调用逻辑，集中处理登录与登出。
 */
class WeChatLogin {

    /**
     * Written through the value setter, which LiveData allows only on the main thread.
     */
    val loginState = MutableLiveData<AccessTokenResponse?>()

    companion object {
        private val sharedInstance: WeChatLogin by lazy { WeChatLogin() }
        fun getInstance(): WeChatLogin = sharedInstance

        init {
            app.strings.StringDecoderB.decryptString(byteArrayOf(), 50)
        }
    }

    /**
     * 发起登录。
     * 若尚未登录则请求登录，否则交由 RouteNavigator 处理。
     */
    fun login(activity: FragmentActivity) {
        if (loginState.value == null) {
            requestLogin(activity, true)
        } else {
            RouteNavigator.navigate(activity, app.strings.StringDecoderB.decryptString(byteArrayOf(), 61))
        }
    }

    /**
     * 登出并清空状态。
     */
    fun logout(activity: FragmentActivity) {
        WXManager(activity, activity).logout()
        loginState.value = null
    }

    /**
     * 请求微信登录并保存账户信息。
     */
    fun requestLogin(activity: FragmentActivity, showsProgress: Boolean) {
        val signInController = WXManager(activity, activity)
        signInController.loadCachedAccount(object : WXManager.ResultCallback {
            override fun onResult2(methodCode: Int, accessToken: AccessTokenResponse?) {
                val tagMethod = app.strings.StringDecoderB.decryptString(byteArrayOf(), 88)
                Logger.log(tagMethod, app.strings.StringDecoderB.decryptString(byteArrayOf(), 57) + methodCode)
                if (methodCode == 200) {
                    // A 200 result with a null token changes no state and reports no event.
                    accessToken?.let {
                        val tokenValue = maskCredential(it.accessToken)
                        val openIdValue = maskCredential(it.openId)
                        val tagAuth = app.strings.StringDecoderB.decryptString(byteArrayOf(), 252)
                        Logger.log(tagAuth, app.strings.StringDecoderA.decryptString(byteArrayOf(), 86) + tokenValue + app.strings.StringDecoderB.decryptString(byteArrayOf(), 214) + openIdValue)
                        loginState.value = it
                        EventTracker.trackShow()
                    }
                } else {
                    // 登录失败时上报事件
                    EventTracker.trackLoad()
                }
            }
        }, showsProgress)
    }

    /**
     * Returns an empty string for null or empty input and three asterisks otherwise, so logs show
     * only whether a credential was present.
     */
    private fun maskCredential(value: String?): String {
        return if (value.isNullOrEmpty()) "" else "***"
    }
}
