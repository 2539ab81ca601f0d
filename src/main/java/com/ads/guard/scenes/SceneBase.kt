/*
 * Gives scenes a shared show flow. showScene launches a coroutine on the SceneManager scope, waits
 * for shouldShow, and only if it passes hands the scene to startScene. present picks either that
 * path or SceneManager.show.
 */
package com.ads.guard.scenes

import app.runtime.log.core.loader.___Log___
import kotlinx.coroutines.launch

/** 场景的简单实现类 */
abstract class SceneBase : Scene {

    companion object {
        init {
            ___Log___.init()
        }
    }

    /**
     * 展示场景：
     * 1. 判断是否允许展示场景
     * 2. 如果允许，则启动场景
     */
    fun showScene(info: SceneInfo): Boolean {
        SceneManager.getInstance().scope.launch {
            if (shouldShow(info)) {
                SceneManager.getInstance().startScene(info, this@SceneBase)
            }
        }
        // Returns true at once, before shouldShow has run, so the result only means the check was
        // queued.
        return true
    }

    /**
     * 展示场景
     * @param info 场景数据
     * @param show 是否直接展示，true 直接由当前场景展示场景，false 由场景管理器展示场景
     */
    fun present(info: SceneInfo, show: Boolean = false) {
        if (!show) {
            SceneManager.getInstance().show(info)
        } else {
            showScene(info)
        }
    }

    /** 创建场景数据，子类可实现 */
    open fun createInfo(payload: Any? = null): SceneInfo {
        return SceneInfo(type).apply {
            payload?.also { this.payload = it }
        }
    }

    protected fun isSameType(info: SceneInfo): Boolean {
        return info.type == type
    }
}
