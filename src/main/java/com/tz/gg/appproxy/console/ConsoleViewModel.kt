/*
 * Holds whether console logging is on and pushes that choice to the cache marker, the ad cache and
 * xlog. syncData loads the marker's current state into the live data, the UI may then change it,
 * and applyConsoleLog applies the value. onConsoleClick opens a version console fragment, and
 * confirmConsoleEnabled turns on an online config flag and shows a toast.
 */
package com.tz.gg.appproxy.console

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dn.vi.app.base.app.kt.findFragmentActivity
import com.dn.vi.app.base.app.kt.showToast
import com.dn.vi.app.base.arch.vm.BaseViewModel
import com.vellafen.api.ad.manager.AdCache
import com.tencent.mars.xlog.Log
import com.tz.gg.appproxy.CacheMarker
import com.tz.appproxy.config.OnlineConfig
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsoleViewModel : BaseViewModel() {

    private val consoleLogOpen = MutableLiveData<Boolean>()

    val consoleLogLiveData: MutableLiveData<Boolean>
        get() = consoleLogOpen

    fun onConsoleClick(view: View) {
        view.context.findFragmentActivity()?.let { activity ->
            VersionConsoleFragment.newInstance().showForResult(
                activity.supportFragmentManager,
                e.b.a.a.a.b.a(byteArrayOf(), 179)
            ).subscribeBy(onNext = {})
        }
    }

    fun confirmConsoleEnabled() {
        viewModelScope.launch {
            OnlineConfig.update(true)
            ctx.showToast(
                e.b.a.a.a.a.a(byteArrayOf(), 228)
            )
        }
    }

    /**
     * Runs on the main thread because setting LiveData.value from another thread throws.
     */
    suspend fun syncData() = withContext(Dispatchers.Main) {
        consoleLogLiveData.value = CacheMarker.isReady()
    }

    fun applyConsoleLog() {
        // A null value counts as off, so calling this before syncData or any UI change turns
        // logging off.
        val isOpen = consoleLogOpen.value == true
        val isCurrentOpen = CacheMarker.isReady()
        if (isCurrentOpen != isOpen) {
            // The marker is only rewritten when it differs, while the ad cache and log settings
            // below are set on every call.
            CacheMarker.createMarkerAsync(isOpen)
        }

        AdCache.getInstance().setEnabled(isOpen)
        Log.setConsoleLogOpen(isOpen)
    }
}
