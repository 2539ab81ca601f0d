/*
 * Shows one ad placement in a full-screen, transparent, undimmed dialog and passes the AdManager
 * results to a single result callback. The factory sets params and callback on a new instance
 * before it is shown. createBinding reads showCloseButton, and onViewCreated then decides whether
 * to load. loadAd renders into binding.adContainer and reacts to each status. SHOW_SUCCESS sets
 * params.ready, which turns on the close button and picks the message that onDismiss sends. The
 * callback is cleared after ERROR or CLOSE and again in onDismiss, so the closing report reaches
 * the caller at most once.
 */
package com.vellafen.openlib.ui.ad

import android.app.Dialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.scaffold.BindingDialogFragment
import com.vellafen.admodule.nativead.LottieAdView
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.holder.ViewGroupHolder
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback
import com.vellafen.openlib.Styles
import com.vellafen.openlib.databinding.AdDialogBinding
import com.vellafen.openlib.system.Logger
import com.vellafen.openlib.system.WindowStyler

/**
 * 广告弹窗
 */
class AdDialogFragment : BindingDialogFragment() {
    private lateinit var binding: AdDialogBinding
    /**
     * Set to null once a closing result has gone out, so later results and onDismiss no longer
     * reach the caller.
     */
    private var callback: Callback<AdResult<AdRequest>>? = null
    // a dialog that the system restores has no placement, so it closes as soon as its view is made
    private var params = AdParams("", false, false, false)

    /**
     * An empty placement means nothing loads; with useCache false, the dialog loads only if
     * AdManager already has the ad ready.
     */
    data class AdParams(
        val placement: String,
        val useCache: Boolean,
        val dismissOnClick: Boolean,
        val showCloseButton: Boolean
    ) {
        // Set on SHOW_SUCCESS; onDismiss uses it to choose between its two messages.
        var ready = false
        // adUnit and extra are added to the request only when both are non-empty.
        var adUnit: String? = null
        var extra: String? = null
    }

    /**
     * Reduces each result to its status, so callers that take AdStatus can use create.
     */
    class AdStatusCallback(private val statusCallback: Callback<AdStatus>) :
        Callback<AdResult<AdRequest>> {
        override fun accept(result: AdResult<AdRequest>) {
            statusCallback.accept(result.status)
        }
    }

    /** 弹窗工厂 **/
    companion object AdDialogFactory {

        val factory: AdDialogFactory
            get() = this

        /**
         * For example, createDialog("x", useCache = false, cb) gives AdParams("x", false, false,
         * false): there is no close area, and the ad shows only if it is already ready.
         */
        fun createDialog(
            placement: String,
            useCache: Boolean = true,
            callback: Callback<AdStatus>,
        ): AdDialogFragment {
            return create(
                params = AdParams(
                    placement,
                    useCache,
                    dismissOnClick = false,
                    showCloseButton = useCache,
                ),
                callback = AdStatusCallback(callback),
            )
        }

        fun create(
            params: AdParams,
            callback: Callback<AdResult<AdRequest>>,
        ): AdDialogFragment {
            // These are set as fields before the fragment is shown, because createBinding and
            // onViewCreated read them.
            return AdDialogFragment().apply {
                this.params = params
                this.callback = callback
            }
        }
    }

    /**
     * This only adds the fragment to a transaction; nothing appears until the caller commits it.
     */
    fun showIn(manager: FragmentManager, tag: String): FragmentTransaction = manager.beginTransaction().add(this, tag)

    override fun getTheme(): Int {
        return Styles.adDialogTheme
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // 取消背景变暗
        val dialog = super.onCreateDialog(bundle)
        dialog.window?.run {
            setDimAmount(0F)
        }
        return dialog
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // 全面屏设置
        dialog?.window?.let(WindowStyler.instance::setImmersive)
        val placement = params.placement
        val useCache = params.useCache

        var shouldLoadAd = true
        Logger.instance.logError(
            e.b.a.a.a.b.a(byteArrayOf(), 70),
            e.b.a.a.a.a.a(byteArrayOf(), 104) + placement
                    + e.b.a.a.a.b.a(byteArrayOf(), 214) + useCache
        )

        // There are three outcomes: an empty placement closes at once; useCache false with no
        // ready ad starts a preload and closes; anything else loads the ad.
        if (placement.isEmpty()) {
            Logger.instance.logError(
                e.b.a.a.a.a.a(byteArrayOf(), 196),
                e.b.a.a.a.a.a(byteArrayOf(), 181)
            )
            shouldLoadAd = false
        } else if (!useCache) {
            if (!AdManager.instance.isAdReady(placement)) {
                Logger.instance.logError(
                    e.b.a.a.a.b.a(byteArrayOf(), 187),
                    e.b.a.a.a.b.a(byteArrayOf(), 210)
                )
                AdManager.instance.preload(placement)
                shouldLoadAd = false
            }
        }
        if (shouldLoadAd) {
            loadAd(placement)
        } else {
            setResultCode(-2)
            // Closing here still runs onDismiss, which sends the caller an ERROR result.
            dismissAllowingStateLoss()
        }
    }

    private fun loadAd(placement: String) {
        // The first callback sets up the request before it loads, giving it the LottieAdView
        // renderer and the optional extra pair; the second callback receives each status.
        AdManager.instance.loadAdWithCallbacks(
            placement, ViewGroupHolder(binding.adContainer), this,
            Callback<AdRequest> { request ->
                request.setRender(LottieAdView())
                val adUnit = params.adUnit
                val extra = params.extra
                if (!adUnit.isNullOrEmpty() && !extra.isNullOrEmpty()) {
                    request.putExtra(adUnit, extra)
                }
            }, Callback<AdResult<AdRequest>> { result ->
                Logger.instance.logError(
                    e.b.a.a.a.a.a(byteArrayOf(), 136),
                    e.g.a.a.a.a.a.e7() + e.b.a.a.a.a.a(byteArrayOf(), 86) + result
                )
                val activity = activity
                // If the activity is finishing or destroyed, this status is not forwarded; the
                // caller hears only the ERROR that onDismiss sends.
                if (activity?.isFinishing == true
                    || activity?.isDestroyed == true
                ) {
                    // 页面销毁时直接关闭
                    dismissAllowingStateLoss()
                    return@Callback
                }
                // The caller sees each status before the dialog reacts to it.
                callback?.accept(result)

                with(result) {
                    when (status) {
                        AdStatus.SHOW_SUCCESS -> {
                            // 广告展示成功, 隐藏关闭区域并启用关闭按钮
                            binding.closeArea.visibility = View.GONE
                            params.ready = true
                            setupCloseButton()
                        }

                        AdStatus.CLICK -> {
                            if (activity is com.google.oia.a) {
                                activity.d(false)
                            }
                        }

                        AdStatus.ERROR, AdStatus.CLOSE -> {
                            // Cleared before dismissing, so onDismiss does not send a second ERROR
                            // after the result just delivered.
                            callback = null
                            // 主动关闭广告, 或广告加载错误时，关闭窗口
                            dismissAllowingStateLoss()
                        }

                        else -> {}
                    }
                }
            })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewDataBinding {
        // This runs before onViewCreated, so closeArea starts visible only when showCloseButton is
        // set; SHOW_SUCCESS hides it later.
        binding = AdDialogBinding.inflate(inflater, parent, false)
        if (params.showCloseButton) {
            // 展示关闭区域
            binding.closeArea.visibility = View.VISIBLE
        } else {
            binding.closeArea.visibility = View.GONE
        }
        return binding
    }

    // 广告展示成功，设置关闭按钮点击事件
    private fun setupCloseButton() {
        // 关闭按钮
        binding.closeButton.setOnClickListener {
            Logger.instance.logError(
                e.b.a.a.a.b.a(byteArrayOf(), 161),
                e.b.a.a.a.b.a(byteArrayOf(), 131)
            )
            // Without dismissOnClick, a click is only logged and the dialog stays open.
            if (params.dismissOnClick) {
                setResultCode(-2)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Reports ERROR with one of two messages chosen by params.ready; nothing is sent if an
        // ERROR or CLOSE result already cleared the callback.
        callback?.accept(
            AdResult(
                AdRequest(params.placement), AdStatus.ERROR,
                if (params.ready) e.b.a.a.a.b.a(byteArrayOf(), 238) else e.b.a.a.a.b.a(byteArrayOf(), 190)
            )
        )
        callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun layoutHeight(): Int {
        // Full width and height, together with top gravity, let the dialog cover the whole screen.
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun layoutWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun layoutGravity(): Int {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun backgroundDrawable(): Drawable {
        // 设置透明背景
        return ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!
    }
}
