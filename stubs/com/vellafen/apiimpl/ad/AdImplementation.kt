// Stand-in for the ad network behind AdManager (the SDK that AdInitializer plugs in is not served): a request
// runs its ordinary path. loadAd marks the unit loaded; requestAd loads it, shows a plain placeholder (a grey fill
// with the word Ad) in the host (the ViewGroupHolder's group, or the activity's content) with a Close button,
// answers REWARD when the request carries reward extras, and CLOSE when Close is pressed or the binder is closed.
// Statuses arrive on the main thread, as an SDK posts them.
package com.vellafen.apiimpl.ad

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.vellafen.api.ad.holder.ViewGroupHolder
import com.vellafen.api.ad.host.ActivityHolder
import com.vellafen.api.ad.host.AdBinder
import com.vellafen.api.ad.manager.AdLoader
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.ad.view.AdViewSpec
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback

class AdImplementation : AdLoader {

    private val main = Handler(Looper.getMainLooper())
    private val loaded = mutableSetOf<String>()
    private var enabled = true

    override fun loadAd(adUnitId: String, callback: Callback<AdResult<AdRequest>>): Boolean {
        if (!enabled) return false
        main.post {
            loaded.add(adUnitId)
            callback.accept(AdResult(AdRequest(adUnitId), AdStatus.LOAD_SUCCESS, ""))
        }
        return true
    }

    override fun isAdReady(adUnitId: String): Boolean = enabled && adUnitId in loaded

    override fun requestAd(request: AdRequest, host: ActivityHolder, callback: Callback<AdResult<AdRequest>>): AdBinder? {
        if (!enabled) return null
        val binder = Shown(request, callback)
        main.post {
            loaded.add(request.adUnitId)
            binder.answer(AdStatus.LOAD_SUCCESS)
            binder.show(host)
        }
        return binder
    }

    override fun setEnabled(enabled: Boolean): Boolean {
        this.enabled = enabled
        return true
    }

    /** One shown ad: its placeholder view and the request's callback. */
    private inner class Shown(val request: AdRequest, val callback: Callback<AdResult<AdRequest>>) : AdBinder {
        var placeholder: View? = null
        var activity: Activity? = null

        fun answer(status: AdStatus) = callback.accept(AdResult(request, status, ""))

        fun show(host: ActivityHolder): Boolean {
            val group: ViewGroup = (host as? ViewGroupHolder)?.viewGroup
                ?: host.activity?.findViewById(android.R.id.content)
                ?: run { answer(AdStatus.ERROR); return false }
            activity = host.activity ?: group.context as? Activity
            val view = FrameLayout(group.context)
            view.setBackgroundColor(Color.LTGRAY)
            view.setOnClickListener { answer(AdStatus.CLICK) }
            val dp = group.resources.displayMetrics.density
            val close = TextView(group.context)
            close.text = "Close"
            close.setTextColor(Color.WHITE)
            close.setBackgroundColor(Color.DKGRAY)
            close.gravity = Gravity.CENTER
            close.setPadding((12 * dp).toInt(), 0, (12 * dp).toInt(), 0)
            close.setOnClickListener { close() }
            view.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (48 * dp).toInt(), Gravity.TOP or Gravity.END))
            val label = TextView(group.context)
            label.text = "Ad"
            label.setTextColor(Color.BLACK)
            view.addView(label, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            group.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            placeholder = view
            AdLifecycleCallbacks.getInstance().shown.add(this)
            answer(AdStatus.SHOW_SUCCESS)
            if (!request.getExtras().isNullOrEmpty()) answer(AdStatus.REWARD)
            return true
        }

        override fun bind(activity: ActivityHolder, view: AdViewSpec): Boolean {
            placeholder?.let { (it.parent as? ViewGroup)?.removeView(it) }
            return show(activity)
        }

        override fun close() {
            val view = placeholder ?: return
            placeholder = null
            AdLifecycleCallbacks.getInstance().shown.remove(this)
            (view.parent as? ViewGroup)?.removeView(view)
            answer(AdStatus.CLOSE)
        }
    }

    internal fun closeIn(activity: Activity) {
        AdLifecycleCallbacks.getInstance().shown.filter { (it as Shown).activity === activity }.forEach { it.close() }
    }
}
