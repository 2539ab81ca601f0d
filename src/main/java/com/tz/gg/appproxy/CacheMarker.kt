/*
 * Readiness comes from two sources: an in-memory agreement bit and a boolean stored in the
 * cache_marker preferences file. isReady returns true only when setAgreed(true) was called, a
 * context provider is set, and the stored marker is true. createMarkerAsync writes that marker on
 * the IO dispatcher, and does nothing if setContextProvider has not been called yet.
 */
package com.tz.gg.appproxy

import android.content.Context
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 调试标记：用户同意隐私政策且标记已写入时为就绪（打开日志、调试）。
 */
object CacheMarker {

    private const val PREFS = "cache_marker"
    private const val KEY = "marker"

    private var contextProvider: Callable<Context>? = null

    @Volatile
    private var agreed = false

    fun setContextProvider(provider: Callable<Context>) {
        contextProvider = provider
    }

    fun setAgreed(agreed: Boolean) {
        this.agreed = agreed
    }

    /**
     * JvmName keeps this getter from clashing on the JVM with the isReady() function of the same
     * signature.
     */
    @get:JvmName("isReadyValue")
    val isReady: Boolean
        get() = isReady()

    fun isReady(): Boolean {
        if (!agreed) return false
        val context = contextProvider?.call() ?: return false
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false)
    }

    fun createMarkerAsync(open: Boolean) {
        val context = contextProvider?.call() ?: return
        GlobalScope.launch(Dispatchers.IO) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, open).apply()
        }
    }
}
