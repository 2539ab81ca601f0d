/*
 * Asks the user to pick between two buttons in a dialog that outside touches and the back key
 * cannot close. The positive button passes BUTTON_POSITIVE and the neutral button passes
 * BUTTON_NEUTRAL to setResultCode before dismissing, so the choice travels as the result code.
 * There is no negative button, so these two buttons are the only exits the dialog itself offers.
 */
package com.mc.cpyr.lib_camera.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.mc.cpyr.lib_camera.layout.ChoiceDialogBinding

internal class ChoiceDialogFragment : BaseDialogFragment() {
    private lateinit var binding: ChoiceDialogBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ChoiceDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDialog()
        binding.positiveButton.setOnClickListener {
            this.setResultCode(DialogInterface.BUTTON_POSITIVE)
            // dismissAllowingStateLoss avoids an exception if the host's state is already saved
            // when the tap arrives.
            dismissAllowingStateLoss()
        }

        binding.neutralButton.setOnClickListener {
            this.setResultCode(DialogInterface.BUTTON_NEUTRAL)
            dismissAllowingStateLoss()
        }

    }

    private fun setupDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(ChoiceDialogBackKeyListener())

    }

    class ChoiceDialogBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // True only for BACK, so back presses are swallowed while other keys pass through.
            return keyCode == KeyEvent.KEYCODE_BACK
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Plain factory; the fragment needs no arguments bundle.
         */
        fun createInstance(): ChoiceDialogFragment {
            return ChoiceDialogFragment()
        }
    }
}
