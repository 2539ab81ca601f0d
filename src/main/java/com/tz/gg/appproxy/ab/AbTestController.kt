/*
 * Computes the single enabled flag that AdFilter reads and publishes it as an AtomicBoolean and as
 * LiveData. start hooks the online config, the proxy's flow flag and a timed task, and each of
 * them calls refresh. refresh keeps the flag on only while the user is not logged in, the flag is
 * still on, the stored enabled setting is off and isInTime gives false. Once the flag turns off,
 * refresh can never set it back on, because it only computes true while the flag is already true.
 */
package com.tz.gg.appproxy.ab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.util.text.decoding.StringDecoder
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.log.logd
import com.tz.gg.appproxy.AppProxy
import com.tz.appproxy.config.ConfigPayload
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.online.TaskRegistry
import com.tz.gg.appproxy.online.TimeStore
import com.tz.gg.appproxy.online.TimedTask
import java.util.concurrent.atomic.AtomicBoolean

object AbTestController {

    /**
     * Refreshes with the task's expiration time once the proxy is initialized, and reports expired
     * whenever the flag is off, which lasts from then on.
     */
    private class RefreshCallback : TimedTask {
        override fun isExpired(expirationTime: Long): Boolean {
            if (AppProxy.instance.isInitialized()) {
                refresh(expirationTime)
            }
            return !enabled.get()
        }
    }

    private object TimeConfigObserver : Observer<ConfigPayload> {
        override fun onChanged(value: ConfigPayload?) {
            value?.hostCfg?.run {
                // The config value is read as seconds, so "3600" gives 3,600,000 ms; a non-numeric
                // value falls back to one day, 86,400,000 ms.
                val seconds = trackingId.toLongOrNull() ?: (24 * 3600L)
                remainingTime = seconds * 1000
                refresh()
            }
        }
    }

    private object FlagObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (value) {
                refresh()
            }
        }
    }

    private val tag = StringDecoder.tag()
    private val enabled = AtomicBoolean(true)
    private val enabledLiveData = MutableLiveData(true)
    /**
     * -1 means no config has arrived yet, and refresh then treats the window as not reached, so
     * the flag stays on.
     */
    private var remainingTime = -1L

    val enabledFlag: AtomicBoolean get() = enabled

    val enabledLiveDataState get() = enabledLiveData as LiveData<Boolean>

    @Synchronized
    fun refresh(expirationTime: Long = 0) {
        var enable = false
        if (!AppProxy.instance.isLoggedIn && enabled.get()) {
            if (AbStore.isEnabled) {
                logd(StringDecoderA.decryptString(byteArrayOf(), 128))
            } else {
                val inTime = if (remainingTime < 0) {
                    logd(tag + StringDecoderB.decryptString(byteArrayOf(), 44) + remainingTime + "]")
                    false
                } else {
                    // A changed window length is stored and re-evaluated; an unchanged one reuses
                    // a stored true result without recomputing.
                    if (storedTimestamp != remainingTime) {
                        storedTimestamp = remainingTime
                        isInTime(expirationTime)
                    } else if (isAbTest) {
                        logd(tag + StringDecoderA.decryptString(byteArrayOf(), 247) + remainingTime + "]")
                        true
                    } else {
                        isInTime(expirationTime)
                    }
                }
                enable = !inTime
            }
        }

        enabled.set(enable)
        // postValue reaches observers later on the main thread, after the AtomicBoolean has
        // already changed.
        enabledLiveData.postValue(enable)

        logd(StringDecoderB.decryptString(byteArrayOf(), 86) + enabled)
    }

    private fun isInTime(expirationTime: Long): Boolean {
        val currentTime = TimeStore.getTime()
        var result = false
        // A zero window counts as reached at once. With no expiration time the stored result is
        // reused, and a current time of 0 leaves false. Example: window 60,000, expiration 100,000
        // and current time 50,000 give 60,000 - 50,000 = 10,000, so false.
        if (remainingTime != 0L) {
            if (expirationTime == 0L) {
                result = isAbTest
            } else if (currentTime != 0L) {
                val remaining = remainingTime - (expirationTime - currentTime)
                result = remaining <= 0
            }
        } else {
            result = true
        }

        logd(tag + StringDecoderB.decryptString(byteArrayOf(), 50) + result + StringDecoderA.decryptString(byteArrayOf(), 17) + remainingTime + "]")
        // Storing the result lets later refreshes with the same window skip recomputing.
        isAbTest = result
        return result
    }

    private var storedTimestamp: Long
        get() = AbStore.timestamp
        set(value) { AbStore.timestamp = value }

    private var isAbTest: Boolean
        get() = AbStore.isActive
        set(value) { AbStore.isActive = value }

    fun start() {
        OnlineConfig.configLiveData.observeForever(TimeConfigObserver)
        AppProxy.instance.observeFlowEnabledFlag().observeForever(FlagObserver)
        TaskRegistry.register(tag, RefreshCallback())
        refresh()
    }
}
