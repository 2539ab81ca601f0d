/*
 * createBinding inflates fragment_quit_dialog without attaching it, then wires each button to hand
 * its DialogInterface button code to dispatchResult before dismissing the dialog.
 */
package com.tz.dln.hft.ui

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dn.vi.app.scaffold.BindingDialogFragment
import com.tz.dln.hft.databinding.FragmentQuitDialogBinding

/**
 * 退出确认弹窗：确认时结果为 [DialogInterface.BUTTON_POSITIVE] (-1)，取消时为 [DialogInterface.BUTTON_NEGATIVE]。
 */
class ExitDialog : BindingDialogFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQuitDialogBinding {
        val binding = FragmentQuitDialogBinding.inflate(inflater, container, false)
        binding.cancelButton.setOnClickListener {
            dispatchResult(DialogInterface.BUTTON_NEGATIVE)
            // Dismisses even if the host's state has already been saved, rather than throwing; the
            // result has already been dispatched by this point.
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            dispatchResult(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }
        return binding
    }
}
