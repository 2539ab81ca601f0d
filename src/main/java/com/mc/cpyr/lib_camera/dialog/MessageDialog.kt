/*
 * A plain title-and-message dialog with confirm and cancel buttons that reports no events.
 * newInstance stores both texts in the arguments bundle, and onActivityCreated reads them back
 * into the views. Confirm dispatches BUTTON_POSITIVE and cancel dispatches BUTTON_NEUTRAL, each
 * followed by a dismiss. Back key and outside taps cannot close it. The binding is set in
 * onCreateBinding and must exist before onActivityCreated runs.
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
import com.mc.cpyr.lib_camera.layout.MessageDialogBinding

/** title & message的提示，一个OK，一个Cancel  */
class MessageDialog : BaseDialogFragment() {
    private fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(MessageBackKeyListener())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureDialog()
        // If arguments are null, or a key is absent, the texts stay or become empty strings.
        arguments?.let {
            title = it.getString(StringDecoderB.decode(byteArrayOf(), 70), "")
            message = it.getString(StringDecoderB.decode(byteArrayOf(), 32), "")
        }
        binding.tvTitle.text = title
        binding.tvMessage.text = message

        binding.btnConfirm.setOnClickListener(View.OnClickListener { view: View? ->
            dispatchResult(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        })

        binding.btnCancel.setOnClickListener(View.OnClickListener { view: View? ->
            dispatchResult(DialogInterface.BUTTON_NEUTRAL)
            dismissAllowingStateLoss()
        })
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {

        return MessageDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var binding : MessageDialogBinding
    private var title: String = ""
    /**
     * Defaults to empty so the view shows blank text when nothing was passed in.
     */
    private var message: String = ""

    /**
     * 屏蔽返回键
     */
    class MessageBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent): Boolean {
            // Swallows only the back key so it cannot dismiss the dialog; other keys pass through.
            return if (i == KeyEvent.KEYCODE_BACK) {
                true
            } else false
        }
    }

    companion object MessageDialogFactory {
        init {
            StringDecoderB.decode(byteArrayOf(), 142)
            StringDecoderA.decode(byteArrayOf(), 99)
        }

        /**
         * Texts travel in the arguments bundle so they survive fragment recreation; the caller
         * still has to show the returned dialog.
         */
        fun newInstance(title: String, message: String): MessageDialog {
            val addDialog = MessageDialog()
            val bundle = Bundle()
            bundle.putString(StringDecoderA.decode(byteArrayOf(), 215), title)
            bundle.putString(StringDecoderA.decode(byteArrayOf(), 190), message)
            addDialog.arguments = bundle
            return addDialog
        }
    }
}
