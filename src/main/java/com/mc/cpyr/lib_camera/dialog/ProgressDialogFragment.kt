/*
 * Shows a loading dialog with a three-bounce spinner and retry and cancel buttons. The binding is
 * made in createBinding and used in onActivityCreated, so that order must hold. Each button
 * reports BUTTON_POSITIVE or BUTTON_NEGATIVE through dispatchResult, then dismisses. Back key,
 * outside touches and cancel are blocked.
 */
package com.mc.cpyr.lib_camera.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dn.vi.app.scaffold.BaseBindingDialogFragment
import com.github.ybq.android.spinkit.style.ThreeBounce
import com.mc.cpyr.lib_camera.layout.LoadingBinding
import com.vellafen.openlib.click.setDebouncedClick

class ProgressDialogFragment : BaseBindingDialogFragment() {
    private lateinit var binding: LoadingBinding

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LoadingBinding {
        // Kept in a lateinit field for onActivityCreated; reading it before this runs throws.
        binding = LoadingBinding.inflateView(inflater, group, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog is read with a safe call, so if it is null these settings are skipped without
        // error.
        configureDialog()

        val drawable = ThreeBounce()
        binding.loader.indeterminateDrawable = drawable

        // The result is dispatched before dismissal; dismissAllowingStateLoss lets the dialog
        // close even after the host has saved its state.
        setDebouncedClick(binding.retryButton) {
            dispatchResult(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }

        setDebouncedClick(binding.cancelButton) {
            dispatchResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 配置Dialog样式
     */
    private fun configureDialog() {
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyListener())
        }
    }

    /**
     * Transparent, so only the loading layout itself is visible.
     */
    override fun dialogBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
