package com.ads.guard.scenes

import android.content.Context

/** 场景接口类 */
interface Scene {
    /** 场景类型标识 */
    val type: String

    /** 场景名称 */
    val name: String

    /** 展示场景，子类实现具体的展示逻辑 */
    suspend fun show(info: SceneInfo): Boolean

    /** 判断是否允许展示场景 */
    suspend fun shouldShow(info: SceneInfo): Boolean

    /** 判断是否支持该场景，即平台支持该类型的场景 */
    fun isSupported(context: Context): Boolean

}
