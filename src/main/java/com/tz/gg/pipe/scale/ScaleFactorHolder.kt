/*
 * Holds a process-wide mode in LiveData and maps it to a scale factor. The single instance reads
 * the stored mode from SettingsStore when it is built, replacing any value other than 1, 2 or 3
 * with 2. Observers of scaleLiveData get the factor recomputed on each mode change.
 */
package com.tz.gg.pipe.scale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tz.gg.pipe.settings.SettingsStore

class ScaleFactorHolder private constructor() {

    private val modeLiveData = MutableLiveData<Int>()

    val modeData: LiveData<Int>
        get() = modeLiveData

    /**
     * The mapping is built on first access, and Transformations.map only computes while it has an
     * active observer. For example, mode 3 yields 1.3f.
     */
    val scaleLiveData: LiveData<Float> by lazy {
        Transformations.map(modeLiveData) { mode ->
            scaleForMode(mode)
        }
    }

    private fun loadMode(): Int = SettingsStore.instance.mode.let {
        if (it != MODE_STOP && it != MODE_NORMAL && it != MODE_FAST) {
            MODE_NORMAL
        } else {
            it
        }
    }

    /**
     * Unknown modes fall back to 1.2f, the same factor MODE_NORMAL gives, matching the fallback in
     * loadMode.
     */
    fun scaleForMode(mode: Int): Float {
        return when (mode) {
            MODE_STOP -> 1.0f
            MODE_NORMAL -> 1.2f
            MODE_FAST -> 1.3f
            else -> 1.2f
        }
    }

    /**
     * Setting value directly requires this first construction, triggered through getInstance, to
     * run on the main thread.
     */
    init {
        modeLiveData.value = loadMode()
    }

    companion object {
        private const val MODE_STOP = 1
        private const val MODE_FAST = 3
        private const val MODE_NORMAL = 2
        /**
         * The default lazy mode is synchronized, so concurrent first calls still build only one
         * instance.
         */
        private val sharedInstance by lazy {
            ScaleFactorHolder()
        }

        init {
            // Decodes a string constant at class load; the result is unused.
            e.b.a.a.a.a.a(byteArrayOf(), 142)
        }

        fun getInstance(): ScaleFactorHolder = sharedInstance

        fun loadMode(): ScaleFactorHolder = sharedInstance
    }
}
