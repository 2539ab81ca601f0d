/*
 * A bottom-aligned share dialog that shows the bitmap held by the activity-scoped
 * ChangeBgEditViewModel and shares a snapshot of it through WXManager. createBinding inflates the
 * layout and keeps the binding, and onActivityCreated then wires it up: the close button reports
 * and dismisses, and the two share buttons call shareBitmap with type 0 or 1. shareBitmap draws
 * shareContent into a bitmap and saves it under the app files directory. On success,
 * ShareResultConsumer hands the saved path and the type to WXManager.share2. Touch and the back
 * key cannot cancel the dialog, and it dismisses itself whenever it pauses.
 */
package com.mc.cpyr.molule_change_background.view.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.app.AppStyles
import com.dn.vi.app.scaffold.BaseBindingDialog
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.molule_change_background.ViewIds
import com.mc.cpyr.molule_change_background.databinding.BgDialogBinding
import com.mc.cpyr.molule_change_background.gallery.ChangeBgEditViewModel
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import app.strings.StringDecoderA
import app.strings.StringDecoderB

class BgShareDialog : BaseBindingDialog() {

    private lateinit var binding: BgDialogBinding

    companion object {
        fun newInstance(): BgShareDialog {
            return BgShareDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        // Because of this dismiss, the dialog never stays open once its host leaves the
        // foreground.
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDialogWindow()
        binding.closeButton.setOnClickListener {
            EventReporter.reportShareDialogClose()
            // Passes -1 as the result for a close by button, then dismisses without failing if
            // state was already saved.
            dismissWithResult(-1)
            dismissAllowingStateLoss()
        }
        // The view model is scoped to the activity, so a bitmap posted by any other part of the
        // same activity appears here, and each new value replaces the image inside shareContent.
        viewModel.bitmap.observe(this, Observer {
            binding.shareContent.findViewById<ImageView>(ViewIds.shareImage).setImageBitmap(it)
        })

        binding.shareSessionButton.setOnClickListener {
            EventReporter.reportShareSessionClick()
            // The value 0 here and 1 for the timeline button are passed unchanged through
            // ShareResultConsumer to share2 as the share type.
            shareBitmap(0)
            ConfigAccessor.getInstance().record(StringDecoderB.decryptString(byteArrayOf(), 73))
        }
        binding.shareTimelineButton.setOnClickListener {
            EventReporter.reportShareTimelineClick()
            shareBitmap(1)
        }

    }

    override fun backgroundDrawable(): Drawable
        = ColorDrawable(Color.TRANSPARENT)

    override fun getGravity(): Int
        = Gravity.BOTTOM

    override fun getThemeRes(): Int
        = AppStyles.dialogTheme()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        EventReporter.reportShareDialogShow() // 数据统计
        binding = BgDialogBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Being lazy, it calls requireActivity only on first use, after the dialog is attached.
     */
    private val viewModel: ChangeBgEditViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(ChangeBgEditViewModel::class.java)
    }

    private fun setupDialogWindow() {
        dialog?.also {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.setOnKeyListener(DialogBackKeyListener())
        }
    }

    // 拦截返回键，弹窗只能通过按钮关闭
    private class DialogBackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true consumes back on both the down and up events, so back never closes
            // the dialog, while other keys pass through.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }


    /**
     * Runs with the path emitted after the save succeeds and builds the share2 parameters from
     * that path, the type as text and a fixed value.
     */
    class ShareResultConsumer(
        private val fType: Int,
        private val manger: WXManager
    ) : Consumer<String> {
        override fun accept(path: String) {
            val map: HashMap<String, String> = HashMap()
            map[StringDecoderB.decryptString(byteArrayOf(), 106)] = path
            map[StringDecoderA.decryptString(byteArrayOf(), 122)] = fType.toString()
            map[StringDecoderB.decryptString(byteArrayOf(), 153)] = StringDecoderA.decryptString(byteArrayOf(), 202)
            manger.share2(fType, map)
        }

    }

    private fun shareBitmap(fType: Int) {
        val manger = WXManager(requireContext(), this)
        // shareContent must already be laid out, since a zero width or height makes
        // Bitmap.createBitmap throw.
        val bitmap = captureView(binding.shareContent)
        manger.saveBitmap(
            bitmap,
            requireContext().filesDir.absolutePath + File.separator + StringDecoderB.decryptString(byteArrayOf(), 248)
        )
            .subscribe(
                ShareResultConsumer(
                    fType, manger
                ),
                Consumer { it.printStackTrace() }
            )
    }

    private fun captureView(view: View): Bitmap {
        val snapshot: Bitmap = Bitmap.createBitmap(
            view.width, view.height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(snapshot)
        // Renders the view and its children into the bitmap through the canvas as they are
        // currently drawn.
        view.draw(canvas)
        return snapshot
    }
}
