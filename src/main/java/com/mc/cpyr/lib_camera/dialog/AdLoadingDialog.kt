/*
 * Shows a non-cancellable loading dialog with a transparent background. It plays an animation
 * while an ad is loaded into its container, and its close button is the only way out.
 * onCreateBinding stores the inflated binding. onActivityCreated then uses it to lock
 * cancellation, start the animation, request the ad and wire the close button. The close button
 * reports an event, sends a negative result and dismisses.
 */
package com.mc.cpyr.lib_camera.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.mc.cpyr.lib_camera.layout.AdLoadingBinding
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_camera.view.CameraAdViewHolderCompact
import com.mc.cpyr.lib_common.ad.AdManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdLoadingDialog : BaseDialogFragment() {

    private fun configureDialog() {
        // Together with the back-key listener, outside taps and back presses cannot close the
        // dialog, so the close button is the only exit.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(LoadingBackKeyListener())
    }

    private fun loadAd() {
        // The fragment itself is passed along with the container, and the status callback simply
        // maps each AdStatus to its ordinal.
        AdManager.loadAd(StringDecoderB.decode(byteArrayOf(), 116),
            binding.adContainer,
            this,
            CameraAdViewHolderCompact(),
            { s: AdStatus -> s.ordinal })
    }

    /**
     * Assigned only in onCreateBinding, so any view access before that point throws.
     */
    private lateinit var binding : AdLoadingBinding

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): AdLoadingBinding {
        return AdLoadingBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureDialog()

        binding.loadingView.setAnimation(StringDecoderA.decode(byteArrayOf(), 68))
        binding.loadingView.playAnimation()

        loadAd()

        binding.btnClose.setOnClickListener {
            EventReporter.instance.reportLoadingClose()
            // BUTTON_NEGATIVE marks a user-initiated close; dismissAllowingStateLoss avoids an
            // exception if the host state is already saved.
            dispatchResult(DialogInterface.BUTTON_NEGATIVE)
            this.dismissAllowingStateLoss()
        }
    }

    override fun getBackgroundDrawable(): Drawable {
        // Color value 0 is fully transparent, so only the layout's own views are visible.
        return ColorDrawable(0)
    }

    /**
     * 屏蔽返回键
     */
    class LoadingBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
            // Returning true consumes back presses so they never cancel the dialog; any other key
            // returns false and keeps its normal handling.
            return i == KeyEvent.KEYCODE_BACK

        }
    }
}
