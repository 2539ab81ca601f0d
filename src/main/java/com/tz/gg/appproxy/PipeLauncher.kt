/*
 * Calling PipeManager.getInstance() and discarding the result forces the manager to be created.
 */
package com.tz.gg.appproxy

import com.tz.gg.pipe.core.PipeManager

/** 初始化时确保管道管理器已创建。 */
object PipeLauncher {
    fun launch() {
        PipeManager.getInstance()
    }
}
