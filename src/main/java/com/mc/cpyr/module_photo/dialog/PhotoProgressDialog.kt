/*
 * Full-screen progress dialog that shows a photo with a looping scan line and a progress bar
 * animating from 0 to 99 over three seconds, with an ad loaded into its ad container. It dismisses
 * itself with result code -3 only once three conditions hold: the face-effect result reports
 * success, the progress animation has ended, and no exit confirmation is open. These arrive in any
 * order, and each path calls the same gate. The close button opens a confirmation dialog.
 * Cancelling resumes waiting, and confirming finishes the host activity.
 */
package com.mc.cpyr.module_photo.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.doOnLayout
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.scaffold.BaseBindingDialog
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.dialog.MessageDialog
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_camera.view.CameraAdViewHolderCompact
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory
import com.mc.cpyr.module_photo.ResourceIds
import com.mc.cpyr.module_photo.databinding.PhotoDialogBinding
import io.reactivex.rxjava3.functions.Consumer
import org.jetbrains.anko.dip

class PhotoProgressDialog : BaseBindingDialog() {

    companion object {
        /**
         * Builds a new tagged logger on every call rather than caching one.
         */
        private fun obtainLogger(): Logger.TagLogger {
            return Logger.getInstance(StringDecoderB.decryptString(byteArrayOf(), 99))
        }

        /**
         * Stores the path and title in the arguments bundle so they are read back in
         * onActivityCreated. A null path is allowed here.
         */
        fun newInstance(imagePath: String?, title: String): PhotoProgressDialog {
            val args = Bundle().apply {
                putString(StringDecoderA.decryptString(byteArrayOf(), 216), imagePath)
                putString(StringDecoderA.decryptString(byteArrayOf(), 96), title)
            }
            return PhotoProgressDialog().apply {
                arguments = args
            }
        }
    }

    /**
     * Assigned in createBinding, which must run before onActivityCreated uses it, including for
     * the ad container in showAd.
     */
    private lateinit var binding: PhotoDialogBinding
    private var imagePath: String = ""
    private var title: String = ""
    /**
     * Set when the progress animation reports its end event.
     */
    private var isDownloadDone: Boolean = false
    /**
     * Set only by a successful face-effect result.
     */
    private var isDataReady: Boolean = false
    /**
     * True while the exit confirmation is showing, and blocks dismissIfReady meanwhile.
     */
    private var isLoading: Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhotoDialogBinding {
        return PhotoDialogBinding.inflate(inflater, container, false)
            .also { binding = it }
    }

    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs before the arguments are read. It relies only on binding, which already exists.
        showAd()
        EventReporter.reportProgressDialogShow()
        CameraFaceDispatch.applyFaceEffect(StringDecoderA.decryptString(byteArrayOf(), 61))
        configureDialog()

        arguments?.let { args ->
            imagePath = args.getString(StringDecoderA.decryptString(byteArrayOf(), 156), "")
            // When the title key is absent, it falls back to the title resource string.
            title = args.getString(StringDecoderA.decryptString(byteArrayOf(), 118), getString(ResourceIds.TITLE_RES_ID))
        }

        binding.titleText.text = title

        // Null or unsuccessful results are ignored, so the dialog keeps waiting until a success
        // arrives.
        CameraFaceDispatch.resultLiveData.observe(this) { result ->
            if (result != null && result.isSuccess()) {
                isDataReady = true
                dismissIfReady()
            }
        }

        // Center-crops the image, then rounds its corners with a radius of 115 dp converted to
        // pixels through the application context.
        Glide.with(binding.photoImage)
            .load(imagePath)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(AppContextHolder.getContext().dip(115))
                )
            )
            .into(binding.photoImage)

        // Deferred until layout so the image height is known. The scan line animates the named
        // float property from 0 to that height every 800 ms, restarting forever.
        binding.photoImage.doOnLayout {
            obtainLogger().info(StringDecoderA.decryptString(byteArrayOf(), 55) + binding + StringDecoderA.decryptString(byteArrayOf(), 169))
            ObjectAnimator.ofFloat(
                binding.scanLine,
                StringDecoderA.decryptString(byteArrayOf(), 131),
                0f,
                binding.photoImage.height.toFloat()
            )?.apply {
                duration = 800L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
            }
        }

        // 创建数值动画并监听其状态
        val animationData = AnimationFactory().create(viewLifecycleOwner, AnimType.VALUE) { data ->
            data.observe(viewLifecycleOwner) { animState ->
                if (animState.isRepeated) {
                    // Only repeat events update the bar. The label is parsed as a float and then
                    // truncated, so "42.7" becomes 42 and is shown as "42%".
                    animState.label?.let {
                        try {
                            val value = it.toFloat().toInt()
                            binding.progressText.text = "$value%"
                            binding.progressBar.progress = value
                        } catch (e: Exception) {
                            // A non-numeric label is logged, and the bar falls back to 10.
                            obtainLogger().error(StringDecoderA.decryptString(byteArrayOf(), 55) + e.message)
                            binding.progressBar.progress = 10
                        }
                    }
                } else if (animState.isEnded) {
                    // The end of the 0–99 progress animation counts as the download finishing.
                    isDownloadDone = true
                    dismissIfReady()
                }
            }
        }

        //进度动画
        animationData.startAnimation(binding.progressBar,3000L,0f,99f)

        binding.closeButton.setOnClickListener {
            EventReporter.reportCloseClick()
            CameraFaceDispatch.applyFaceEffect(StringDecoderB.decryptString(byteArrayOf(), 148))
            val subtitle = getString(ResourceIds.SUBTITLE_RES_ID)
            // Passes the subtitle resource as the confirmation's title and an empty path.
            launchPhoto(subtitle, "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /////////////////////////////private
    private fun configureDialog() {
        // Disables cancelling by touch and back key so that only the gate or the confirmation can
        // close the dialog.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyListener())
        }
    }

    private fun dismissIfReady() {
        // With all three flags true and no confirmation open, the bar jumps from 99 to 100, and
        // the dialog closes with result -3.
        if (!isLoading && isDataReady && isDownloadDone) {
            binding.progressBar.progress = 100
            setResultCode(-3)
            // Allows dismissal even after the host's state has been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun showAd() {
        AdManager.loadAd(
            StringDecoderB.decryptString(byteArrayOf(), 44),
            binding.adContainer,
            this,
            CameraAdViewHolderCompact(),
            AdStatusCallback::onAdStatus
        )
    }

    private fun launchPhoto(title: String, originalPath: String) {
        EventReporter.reportExitDialogShow()
        // While this is true, any readiness reached in the background is held back until the user
        // answers.
        isLoading = true

        // -1 means the user cancelled. Every other code is treated as confirming the exit.
        MessageDialog.newInstance(title, originalPath).showForResult(parentFragmentManager, StringDecoderA.decryptString(byteArrayOf(), 238)).subscribe {
            when (it) {
                -1 -> {
                    EventReporter.reportExitCanceled()
                    isLoading = false
                    // If both flags became true while the confirmation was open, the earlier gate
                    // call was skipped. Seeing 99, the animation's final value, triggers this
                    // retry.
                    if (binding.progressBar.progress == 99) {
                        dismissIfReady()
                    }
                }
                else -> {
                    EventReporter.reportExitConfirmed()
                    dismissAllowingStateLoss()
                    // Confirming closes both this dialog and the host activity.
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Returns true to consume the back key. Every other key returns false and passes through.
     */
    private class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // 屏蔽返回键
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

}
