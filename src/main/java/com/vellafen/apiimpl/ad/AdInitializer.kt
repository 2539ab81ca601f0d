/*
 * Registers the ad Activity lifecycle callbacks on the application, then installs a new
 * AdImplementation into the AdManager singleton whenever this startup initializer runs.
 */
package com.vellafen.apiimpl.ad

import app.startup.base.BaseInitializer
import com.vellafen.api.biz.ad.AdManager
import com.vellafen.api.util.AppContextHolder

/**
 * 广告模块初始化器
 * 注册广告相关的 Activity 生命周期回调，并向 AdManager 设置 AdImplementation
 */
class AdInitializer : BaseInitializer() {
    override fun init() {
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(AdLifecycleCallbacks.getInstance())
        AdManager.getInstance().setImplementation(AdImplementation())
    }
}
