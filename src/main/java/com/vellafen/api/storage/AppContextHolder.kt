/*
 * Gives access to the Context held in ApiInitializer.CONTEXT; each accessor reads that field again
 * on every call rather than caching it.
 */
package com.vellafen.api.storage

import android.app.Application
import android.content.Context
import com.vellafen.api.ApiInitializer

/**
 * 应用上下文
 */
object AppContextHolder {

    /**
     * 获取 [Application] 实例
     */
    fun getApplication(): Application {
        // The cast throws ClassCastException when the stored Context is not an Application
        // instance.
        return getContext() as Application
    }

    /**
     * 获取 Application 级别的 Context
     */
    fun getContext(): Context {
        return ApiInitializer.CONTEXT
    }

    /**
     * JvmName renames these getters so they don't clash on the JVM with the getContext and
     * getApplication methods above.
     */
    @get:JvmName("instanceValue")
    val instance: AppContextHolder get() = this
    @get:JvmName("contextValue")
    val context: Context get() = getContext()
    @get:JvmName("applicationValue")
    val application: Application get() = getApplication()

}
