/*
 * Contract for the pipe service, which PipeRouter implements as a forwarder. version, status and
 * info are nullable, and the router replaces null with defaults.
 */
package com.tz.gg.pipe.core

import android.content.Context
import android.content.Intent

/**
 * Pipe service
 *
 */
interface PipeService {

    /**
     * 管道服务的版本字符串。
     *
     */
    val version: String?

    /**
     * 返回当前管道状态。
     *
     */
    val isRunning: Boolean

    /**
     * 描述当前管道状态的字符串。
     *
     */
    val status: String?

    /**
     * 返回管道信息。
     *
     */
    val info: PipeInfo?

    /**
     * 启动管道服务。
     *
     */
    fun start(context: Context)

    /**
     * 停止管道服务。
     *
     */
    fun stop()

    /**
     * 释放管道服务。
     *
     */
    fun release()

    /**
     * PipeRouter starts the intent itself when no implementation exists.
     */
    fun launch(context: Context, intent: Intent)

    fun launchWith(context: Context, intent: Intent)

    fun addObserver(observer: PipeObserver)

    fun removeObserver(observer: PipeObserver)
}
