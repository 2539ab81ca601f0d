/*
 * A confirmation dialog showing a title and message with confirm and cancel buttons. newInstance
 * puts both texts into the arguments bundle, and onActivityCreated reads them back into the views.
 * Each button reports its own event, dispatches a result code and dismisses. Cancellation by back
 * key or outside tap is disabled, so one of the buttons must be pressed. The binding is assigned
 * in onCreateBinding and must exist before onActivityCreated touches the views.
 */
package com.mc.cpyr.lib_camera.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.mc.cpyr.lib_camera.layout.ConfirmDialogBinding
import com.mc.cpyr.lib_camera.reporting.EventReporter

/** title & message的提示，一个OK，一个Cancel  */
class ConfirmDialog : BaseDialogFragment() {
    private fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(ConfirmBackKeyListener())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureDialog()
        // With no arguments, title and message keep their empty defaults; a missing key also
        // yields the empty-string fallback.
        arguments?.let {
            title = it.getString(StringDecoderB.decode(byteArrayOf(), 213), "")
            message = it.getString(StringDecoderB.decode(byteArrayOf(), 17), "")
        }
        binding.tvTitle.text = title
        binding.tvMessage.text = message

        binding.btnConfirm.setOnClickListener(View.OnClickListener { view: View? ->
            EventReporter.instance.reportConfirmOk()
            dispatchResult(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        })

        binding.btnCancel.setOnClickListener(View.OnClickListener { view: View? ->
            EventReporter.instance.reportConfirmCancel()
            // Cancel dispatches BUTTON_NEUTRAL rather than BUTTON_NEGATIVE, so result handlers
            // must match on that value.
            dispatchResult(DialogInterface.BUTTON_NEUTRAL)
            dismissAllowingStateLoss()
        })
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {

        return ConfirmDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var binding : ConfirmDialogBinding
    /**
     * Empty defaults mean the views show blank text when no arguments were supplied.
     */
    private var title: String = ""
    private var message: String = ""


    /**
     * 屏蔽返回键
     */
    class ConfirmBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
            // Only the back key is consumed; every other key returns false and is handled
            // normally.
            return if (i == KeyEvent.KEYCODE_BACK) {
                true
            } else false

        }
    }

    companion object ConfirmDialogFactory {
        init {
            StringDecoderA.decode(byteArrayOf(), 73)
            StringDecoderB.decode(byteArrayOf(), 18)
        }

        /**
         * The texts go into fragment arguments rather than fields, so they are restored when the
         * fragment is recreated.
         */
        fun newInstance(title: String, message: String): ConfirmDialog {
            val addDialog = ConfirmDialog()
            val bundle = Bundle()
            bundle.putString(StringDecoderB.decode(byteArrayOf(), 3), title)
            bundle.putString(StringDecoderA.decode(byteArrayOf(), 223), message)
            addDialog.arguments = bundle
            return addDialog
        }
    }
}
