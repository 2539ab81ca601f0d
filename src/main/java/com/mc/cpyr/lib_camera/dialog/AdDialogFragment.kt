/*
 * Shows an ad in a non-cancelable dialog with a transparent background. At start it asks the
 * preload manager whether the ad is ready: if so, AdManager.loadAd fills the ad container with
 * this fragment as owner; if not, it logs, starts a preload for a later attempt and dismisses
 * itself. The close button reports the close event, sets a negative result and dismisses.
 */
package com.mc.cpyr.lib_camera.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.mc.cpyr.lib_camera.layout.AdDialogBinding
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_camera.view.CameraAdViewHolderText
import com.mc.cpyr.lib_common.ad.AdManager
import com.vellafen.api.ad.manager.AdManager as AdPreloadManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.openlib.system.Logger

internal class AdDialogFragment : BaseDialogFragment() {
    private lateinit var binding: AdDialogBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): AdDialogBinding {
        binding = AdDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDialog()
        val adManager = AdPreloadManager.getInstance()

        // Checking readiness first means an unready ad closes the dialog at once instead of
        // leaving an empty container on screen.
        if (adManager.isAdReady(e.b.a.a.a.b.a(byteArrayOf(), 254))) {
            showAd()
        } else {
            Logger.logError(e.b.a.a.a.a.a(byteArrayOf(), 219), e.b.a.a.a.b.a(byteArrayOf(), 198))
            adManager.preload(e.b.a.a.a.b.a(byteArrayOf(), 133))
            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            dismissAllowingStateLoss()
        }

        binding.closeButton.setOnClickListener {
            EventReporter.reportAdDialogClose()
            // The result code is set before dismissing so it is already in place when the
            // dismissal is handled.
            this.setResultCode(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()

        }

    }

    private fun setupDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Adds key handling on top of the two non-cancelable settings above, so back presses are
        // consumed by the listener.
        dialog?.setOnKeyListener(AdDialogBackKeyListener())

    }

    private fun showAd() {
        AdManager.loadAd(
            e.b.a.a.a.a.a(byteArrayOf(), 39),
            binding.adContainer,
            this,
            CameraAdViewHolderText(),
            AdStatusHandler
        )
    }

    /**
     * Passed to loadAd as the status callback; it reads the status and acts on none of them.
     */
    object AdStatusHandler : (AdStatus) -> Unit {
        override fun invoke(status: AdStatus) {
            // Status changes need no handling here
            status.ordinal
        }

    }

    class AdDialogBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // True for both the down and up events of BACK, so the dialog consumes them; any other
            // key returns false and is handled normally.
            return keyCode == KeyEvent.KEYCODE_BACK
        }

    }


    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
