/*
 * Wraps an integer state id whose enabled status is read from FeatureFlags on every access, with
 * no caching; the registry keeps one wrapper per id, created on first request under a lock.
 */
package com.tz.gg.appproxy

import app.api.AppInfo
import app.api.FeatureFlags

/** 宿主某一配置入口的状态。 */
class AppCfgState(val state: Int, private val features: FeatureFlags) {
    val isEnabled: Boolean
        get() = features.isEnabled(state)

    fun get(): Boolean = isEnabled
}

class AppCfgStateRegistry(private val host: AppInfo, private val features: FeatureFlags) {
    private val states = HashMap<Int, AppCfgState>()

    @Synchronized
    fun getStateAt(state: Int): AppCfgState = states.getOrPut(state) { AppCfgState(state, features) }
}
