/*
 * Asks the user how to go on after a failed cutout and answers through BaseDialogFragment's
 * result. Each button sets its code and dismisses the dialog, so showForResult emits that code
 * once and then completes.
 */
package com.mc.cpyr.lib_camera.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.mc.cpyr.lib_camera.layout.ConfirmDialogBinding

/** The portrait could not be cut out: confirm answers BUTTON_POSITIVE, cancel BUTTON_NEGATIVE (pick another photo). */
class CutoutFailedDialog : BaseDialogFragment() {

    /**
     * Overriding this one hook is enough, because the view chain in BaseDialogFragment falls
     * through to it.
     */
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        ConfirmDialogBinding.inflate(inflater, container, false).also {
            it.btnConfirm.setOnClickListener { dismissWithResult(DialogInterface.BUTTON_POSITIVE) }
            it.btnCancel.setOnClickListener { dismissWithResult(DialogInterface.BUTTON_NEGATIVE) }
        }

    companion object {
        fun newInstance(): CutoutFailedDialog = CutoutFailedDialog()
    }
}
