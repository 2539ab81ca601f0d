package com.mc.cpyr.lib_camera.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.mc.cpyr.lib_camera.layout.ConfirmDialogBinding

/** The portrait could not be cut out: confirm answers BUTTON_POSITIVE (pick another photo), cancel -1. */
class CutoutFailedDialog : BaseDialogFragment() {

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        ConfirmDialogBinding.inflate(inflater, container, false).also {
            it.btnConfirm.setOnClickListener { dismissWithResult(DialogInterface.BUTTON_POSITIVE) }
            it.btnCancel.setOnClickListener { dismissWithResult(-1) }
        }

    companion object {
        fun newInstance(): CutoutFailedDialog = CutoutFailedDialog()
    }
}
