/*
 * Shows one ad in a full-screen activity. startActivity stores the slot and optional callback in
 * static soft references, which the new instance reads in loadAd before asking AdBiz to render
 * into the binding's container. Every result goes through onAdResult, which forwards it to the
 * callback and either hides the loading view or finishes on ERROR or CLOSE. onDestroy sends a
 * final ERROR if the callback was never cleared, then empties both references. Because the state
 * is static, a second startActivity call replaces the slot the running instance will read.
 */
package com.vellafen.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.oO0o0O0o
import androidx.lifecycle.ViewModelProvider
import com.vellafen.api.R
import com.vellafen.api.base.BaseViewModel
import com.vellafen.api.base.activity.BaseViewModelActivity
import com.vellafen.api.biz.ad.container.AdContainer
import com.vellafen.api.biz.ad.entity.ad.AdInfo
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.biz.ad.result.AdResult
import com.vellafen.api.callback.ResultCallback
import com.vellafen.api.databinding.LayoutActivityLaunchAdBinding
import com.vellafen.api.ext.log.printLog
import com.vellafen.api.util.LogUtil
import com.vellafen.api.util.WindowUtil
import java.lang.ref.SoftReference

class AdActivity :
    BaseViewModelActivity<LayoutActivityLaunchAdBinding, BaseViewModel>() {
    /**
     * Equality and hash use only adId, so two slots with the same id but different title, flags or
     * messages count as equal.
     */
    class AdSlot(val adId: String) {
        var title: String? = null
        var errorMessage: String? = null
        var enabled = true

        /**
         * Set on SHOW_SUCCESS and read by onDestroy to choose the message of its final ERROR
         * result.
         */
        var shown = false
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdSlot) return false

            if (adId != other.adId) return false

            return true
        }

        override fun hashCode(): Int {
            return adId.hashCode()
        }

        override fun toString(): String {
            return oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo.o0oOOO0o.oOoOO0oo(byteArrayOf(), 86)+adId+")"
        }
    }

    companion object {
        init {
            oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo.oOoOO0oo.oOoOO0oo(byteArrayOf(), 125)
        }

        /**
         * Data travels through static soft references, not intent extras; if memory pressure
         * clears the slot before loadAd runs, the activity finishes at once.
         */
        fun startActivity(context: Context, data: AdSlot, callback: ResultCallback<AdResult<AdInfo>>?) {
            slotRef = SoftReference(data)
            if (callback != null) {
                callbackRef = SoftReference(callback)
            }
            val intent = Intent(context, AdActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        private var slotRef: SoftReference<AdSlot>? = null
        private var callbackRef: SoftReference<ResultCallback<AdResult<AdInfo>>>? = null


        /**
         * Results arriving once the activity is finishing or destroyed are dropped before reaching
         * the callback. Otherwise the callback sees each status, including CLOSE, before the
         * branch below acts on it.
         */
        private fun onAdResult(act: AdActivity, slot: AdSlot, it: AdResult<AdInfo>) {
            LogUtil.printLog(
                oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo.o0oOOO0o.oOoOO0oo(byteArrayOf(), 233),
                oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo.oOoOO0oo.oOoOO0oo(byteArrayOf(), 121)+it
            )
            if (act.isFinishing || act.isDestroyed) {
                return
            }
            callbackRef?.get()?.accept(it)
            when (it.status) {

                AdStatus.SHOW_SUCCESS -> {
                    act.getBinding().loadingView.visibility = View.GONE
                    slot.shown = true
                }

                AdStatus.ERROR, AdStatus.CLOSE -> {
                    // Clearing the callback first means onDestroy finds no callback and sends no
                    // second ERROR result.
                    callbackRef= null
                    act.finish()
                }

                else -> {
                }
            }
        }

        /**
         * Extra info is set only when both title and errorMessage are non-empty; a title of "x"
         * with a null errorMessage sets nothing.
         */
        private fun configureAd(slot: AdSlot, adData: AdInfo) {
            adData.setStyle(oO0o0O0o())

            slot.title?.takeIf { it.isNotEmpty() }?.let {
                val errorMessage = slot.errorMessage
                if (!errorMessage.isNullOrEmpty()) {
                    adData.setExtraInfo(it, errorMessage)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_activity_launch_ad

    override fun onSetupContent(savedInstanceState: Bundle?) {
        loadAd()
    }

    override fun onLayoutReady() {
    }

    private var resumed: Boolean = false

    private fun loadAd() {
        val slotMode = slotRef?.get()
        val adId = slotMode?.adId
        // A missing slot or empty id ends the activity without notifying any callback.
        if (slotMode == null || adId.isNullOrEmpty()) {
            LogUtil.printLog(
                oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo.oOoOO0oo.oOoOO0oo(byteArrayOf(), 143),
                oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo.o0oOOO0o.oOoOO0oo(byteArrayOf(), 237)+slotMode+oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo.oOoOO0oo.oOoOO0oo(byteArrayOf(), 120)+adId+oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo.o0oOOO0o.oOoOO0oo(byteArrayOf(), 181)
            )
            finish()
            return
        }
        AdBiz.instance.let {
            // The first lambda configures the AdInfo through configureAd, and the trailing lambda
            // receives every result.
            it.show(adId, AdContainer(getBinding().adContainer), this, {
                configureAd(slotMode, it)
            }) {
                onAdResult(act = this, slotMode, it)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs loadAd again with whichever slot is stored at that moment.
        onSetupContent(null)
    }

    override fun onResume() {
        super.onResume()
        // A second resume closes the activity
        if (resumed) {
            finish()
        }
        // The first onResume only sets the flag; any later resume, after a pause, finishes the
        // activity.
        resumed = true
    }

    override fun setupWindow() {
        WindowUtil.setFullScreen(window)
        actionBar?.hide()
        supportActionBar?.ooOo0o0O()
        // A slot with enabled set to false hides the loading view from the start; otherwise it
        // stays until SHOW_SUCCESS.
        if (slotRef?.get()?.enabled == false) {
            getBinding().loadingView.visibility = View.GONE
        }
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        val slot = slotRef?.get()
        val adResult = callbackRef?.get()
        // A callback still held here means no ERROR or CLOSE was delivered, so the caller gets one
        // ERROR whose message depends on whether the ad was shown.
        if (slot != null && adResult != null) {
            adResult.accept(
                AdResult(
                    AdInfo(slot.adId),
                    status = AdStatus.ERROR,
                    msg = if (slot.shown) oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo.oOoOO0oo.oOoOO0oo(byteArrayOf(), 206) else oOOO0OoO.oo0oooO0.o0oOOO0o.oOoOO0oo.oOoOO0oo.oOoOO0oo.oOoOO0oo(byteArrayOf(), 188)
                )
            )
        }
        // Clearing both references stops a later launch from reusing this slot or callback.
        slotRef = null
        callbackRef = null
    }
}
