/*
 * Shows the result of a camera face effect and lets the user try effect variants on it, save one,
 * or ask for server-side processing. CameraFaceDispatch.resultLiveData supplies the source
 * FaceImage, FaceEffectFactory turns it into the thumbnail items, and MagicCameraResultViewModel
 * returns processed images as Base64 strings on resultLive. The items list and selectedPosition
 * are shared state: the thumbnail click handler writes the isSelect flags and the position, and
 * submitResultRequest, the save handler and the resultLive observer read them to find the target
 * entry. Follow-up actions run only when a reward ad reports REWARD, and back presses reopen the
 * face-type picker.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.data.DataState
import com.dn.vi.app.base.image.ImageLoader
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.dialog.MessageDialog
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.image.ImageUtils
import com.mc.cpyr.lib_camera.model.FaceImage
import com.mc.cpyr.lib_camera.reporting.EventReporter
import com.mc.cpyr.lib_camera.viewmodel.MagicCameraResultViewModel
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.dialog.NetworkGatedDialog
import com.mc.cpyr.lib_common.ui.zoomView
import com.mc.cpyr.lib_common.utils.MessageHelper
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.databinding.ScrollPageBinding
import com.mc.cpyr.module_magic_camera.faceeffect.FaceEffectFactory
import com.mc.cpyr.module_magic_camera.faceeffect.PreviewEffect
import com.mc.cpyr.module_magic_camera.model.ProcessedImage
import com.mc.cpyr.module_magic_camera.adapter.ThumbnailAdapter
import com.mc.cpyr.module_magic_camera.dialog.AnimatedTipDialog
import com.mc.cpyr.module_magic_camera.dialog.FaceTypeDialog
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.openlib.ui.ad.AdDialogController
import com.tencent.mmkv.MMKV
import com.tz.gg.appproxy.AppProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obfuscator.runtime.strings.codec.impl.StringDecoder
import obfuscator.runtime.strings.codec.impl.StringDecryptor

@Route(path = "/magic/camera/result")
class MagicCameraResultFragment : BaseFragment<ScrollPageBinding>() {
    /**
     * Built in initViews from the first items list, and replaced through setList whenever a new
     * result arrives.
     */
    private lateinit var adapter: ThumbnailAdapter
    /**
     * Holds the latest successful FaceImage that has an image. While it is null,
     * submitResultRequest sends an empty path and BACK_CHILDHOOD.
     */
    private var result: FaceImage? = null
    private val kv: MMKV = MMKV.defaultMMKV()
    /**
     * toMutableList copies only the list and not its elements, so the adapter shares these element
     * objects. Changing isSelect or result here shows up after notifyDataSetChanged.
     */
    private var items: List<ProcessedImage> = mutableListOf()
    /**
     * Index into items read by the save handler and by the click handler's preview logic. It
     * starts at 1 before any tap, not at the first item.
     */
    private var selectedPosition = 1

    /**
     * Every dialog on this screen is shown through this helper, with a fragment, a manager, a tag
     * and a callback that receives the pressed button as an Int.
     */
    private val loadingDialog: NetworkGatedDialog by lazy { NetworkGatedDialog(this) }
    /**
     * NewInstanceFactory builds the view model with its no-argument constructor, and the view
     * model is scoped to this fragment.
     */
    private val resultViewModel: MagicCameraResultViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(MagicCameraResultViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel
        = resultViewModel

    /**
     * Hides the spinner and shows an error dialog. Only BUTTON_NEUTRAL (-3) finishes the host
     * activity; any other button leaves it open.
     */
    override fun showError(error: String) {
        binding.scrollContent.loadingView.visibility = View.GONE
        loadingDialog.show(
            MessageDialog.newInstance(
                getString(R.string.camera_error_title), getString(
                    R.string.camera_error_message
                )
            ),
            parentFragmentManager,
            StringDecryptor.decrypt(byteArrayOf(), 49)
        ) { which: Int ->
            if (which == DialogInterface.BUTTON_NEUTRAL) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Sends one analytics event for the tapped position under the current face type. Positions
     * without a branch send nothing: for example, CARTOON at position 0 and AGE_CHANGE at position
     * 4 both report nothing.
     */
    private fun performFaceAction(faceType: FaceType, position: Int) {
        when (faceType) {
            FaceType.BACK_CHILDHOOD -> {
                if (position == 0) {
                    EventReporter.reportBackChildhoodFirst()
                } else if (position == 1) {
                    EventReporter.reportBackChildhoodSecond()
                } else if (position == 2) {
                    EventReporter.reportBackChildhoodThird()
                } else if (position == 3) {
                    EventReporter.reportBackChildhoodFourth()
                } else if (position == 4) {
                    EventReporter.reportBackChildhoodFifth()
                }
            }

            FaceType.AGE_CHANGE -> {
                if (position == 0) {
                    EventReporter.reportAgeChangeFirst()
                } else if (position == 1) {
                    EventReporter.reportAgeChangeSecond()
                } else if (position == 2) {
                    EventReporter.reportAgeChangeThird()
                } else if (position == 3) {
                    EventReporter.reportAgeChangeFourth()
                }
            }

            FaceType.CARTOON -> {
                if (position == 1) {
                    EventReporter.reportCartoonSecond()
                }
            }

            FaceType.SWAP_GENDER -> {
                if (position == 1) {
                    EventReporter.reportSwapGenderSecond()
                } else if (position == 2) {
                    EventReporter.reportSwapGenderThird()
                }
            }

            else -> {}
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollPageBinding {
        return ScrollPageBinding.inflate(inflater, container, false)
    }

    /**
     * Opens FaceTypeDialog with the current type preselected. A result of -2
     * (DialogInterface.BUTTON_NEGATIVE) takes the second route. Any other value is logged, mapped
     * 0→AGE_CHANGE, 1→BACK_CHILDHOOD, 2→CARTOON or 3→SWAP_GENDER, and then navigated. A value
     * outside 0..3 navigates without changing the type.
     */
    private fun showFaceTypePicker() {
        val faceTypeDialog = FaceTypeDialog.newInstance(result?.type?.value)
        loadingDialog.show(faceTypeDialog, parentFragmentManager, StringDecryptor.decrypt(byteArrayOf(), 188)) { which: Int ->
            if (which != -2) // 记录用户选择
            {
                ConfigAccessor.config.log(StringDecoder.decode(
                    byteArrayOf(),
                    233
                ) + which)
                if (which == 0) {
                    CameraFaceDispatch.setType(FaceType.AGE_CHANGE)
                } else if (which == 1) {
                    CameraFaceDispatch.setType(FaceType.BACK_CHILDHOOD)
                } else if (which == 2) {
                    CameraFaceDispatch.setType(FaceType.CARTOON)
                } else if (which == 3) {
                    CameraFaceDispatch.setType(FaceType.SWAP_GENDER)
                }

                ARouter.getInstance().build(StringDecryptor.decrypt(byteArrayOf(), 144))
                    .navigation()
            } else {
                ARouter.getInstance().build(StringDecryptor.decrypt(byteArrayOf(), 72))
                    .navigation()
            }
        }

    }

    /**
     * Sends the selected item's pos as the second argument, or -1 when nothing is selected. For
     * example, if index 2 is selected and has pos 5, the call is processFace(type, 5, path). The
     * spinner is hidden right after the request; the resultLive observer shows it again while the
     * result is empty.
     */
    private fun submitResultRequest() {
        val imagePath = result?.path ?: ""
        val faceType = result?.type ?: FaceType.BACK_CHILDHOOD

        val selectedIndex = items.indexOfFirst { it.isSelect }
        val validTimestamp = if (selectedIndex != -1) items[selectedIndex].pos else -1L

        resultViewModel.processFace(faceType, validTimestamp, imagePath)

        binding.scrollContent.loadingView.visibility = View.GONE
    }

    /**
     * The action runs only for AdStatus.REWARD. A null status, a closed ad or a failed ad runs
     * nothing.
     */
    private fun showRewardAdThen(adId: String, action: () -> Unit) {
        AdDialogController.showAd(
            adId, childFragmentManager
        ) { adStatus: AdStatus? ->
            when (adStatus) {
                AdStatus.REWARD -> {
                    action()
                }

                else -> {}
            }
        }
    }

    /**
     * The callback ignores which button dismissed the tip.
     */
    private fun showResultMessage(message: String, success: Boolean) {
        loadingDialog.show(
            AnimatedTipDialog.newInstance(message, success),
            parentFragmentManager,
            StringDecoder.decode(byteArrayOf(), 15)
        ) { _: Int -> }
    }

    /**
     * A null bitmap changes nothing. Otherwise the spinner is shown and the PreviewEffect
     * rendering is loaded into previewImage; the spinner stays visible until another path hides
     * it.
     */
    private fun showPreview(preview: Bitmap?) {
        if (preview != null) {
            binding.scrollContent.loadingView.visibility = View.VISIBLE
            val effect = PreviewEffect(preview)

            ImageLoader.with(binding.scrollContent.previewImage)
                .load(effect.render(40))
                .into(binding.scrollContent.previewImage)
        }
    }

    override fun initViews() {
        EventReporter.reportResultShown()
        CameraFaceDispatch.applyFaceEffect(StringDecryptor.decrypt(byteArrayOf(), 116))
        ARouter.getInstance().inject(this)
        // AppProxy.isStarted() decides which of the two labels the submit button gets.
        if (AppProxy.isStarted()) {
            binding.scrollContent.submitButton.text = StringDecryptor.decrypt(
                byteArrayOf(),
                223
            )
        } else {
            binding.scrollContent.submitButton.text =
                StringDecoder.decode(byteArrayOf(), 231)
        }

        zoomView(binding.scrollContent.submitButton, this, 1f, 1.3f, 800)

        // Ignores null states, failures and results without an image. For a usable result it
        // stores the result, shows the preview, rebuilds the thumbnails, updates the type label,
        // may offer a reward ad, and then submits the processing request.
        CameraFaceDispatch.resultLiveData.observe(this, object : Observer<DataState<FaceImage?>?> {
            override fun onChanged(it: DataState<FaceImage?>?) {
                if (it == null) return
                if (!it.isSuccess) return
                it.data?.image ?: return
                result = it.data
                showPreview(result?.image)
                // Replacing items drops the processed results and selection flags stored on the
                // previous entries.
                items = FaceEffectFactory.createEffects(result)
                adapter.setList(items)
                binding.scrollContent.faceTypeText.text = it.data?.type?.value

                // decodeBool defaults to false, so the reward ad is offered whenever the key has
                // never been written.
                if (!kv.decodeBool(StringDecryptor.decrypt(byteArrayOf(), 179), false)) {
                    showRewardAdThen(StringDecoder.decode(byteArrayOf(), 252)) {
                        EventReporter.reportRewardGranted()
                        CameraFaceDispatch.applyFaceEffect(StringDecryptor.decrypt(byteArrayOf(), 26))
                    }
                }
                // The request goes out right away. It does not wait for the reward ad above, whose
                // dialog finishes on its own.
                submitResultRequest()
            }
        })

        binding.scrollContent.changeFaceButton.setOnClickListener {
            showFaceTypePicker()
        }

        // Built from result, which is still null here unless the observer above has already
        // delivered a result.
        items = FaceEffectFactory.createEffects(result)
        adapter = ThumbnailAdapter(items.toMutableList())
        binding.scrollContent.faceRecyclerView.adapter = adapter
        binding.scrollContent.faceRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Handles a thumbnail tap in this order: report the tap, record the position, move the
        // single isSelect flag to the tapped item, pick the preview, and set the save button. Only
        // the first flagged item is cleared, so exactly one item stays selected only if every
        // selection goes through this handler.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            performFaceAction(CameraFaceDispatch.getType(), position)

            selectedPosition = position

            binding.scrollContent.loadingView.visibility = View.VISIBLE

            val selectedIndex = items.indexOfFirst { it.isSelect }
            if (selectedIndex != -1) {
                items[selectedIndex].isSelect = false
            }
            items[position].isSelect = true

            // If the item has no valid result, the processed container is hidden and the original
            // preview is shown. If it is valid and has a bitmap, that bitmap is shown at once and
            // the spinner is hidden. If it is valid but the bitmap is null, the original preview
            // is shown.
            val isProcessed = items[selectedPosition].result?.valid
            val processedImage = items[selectedPosition].result?.image
            if (isProcessed != true) {
                binding.scrollContent.previewContainer.visibility = View.GONE
                showPreview(result?.image)
            } else if (processedImage != null) {
                binding.scrollContent.previewContainer.visibility = View.VISIBLE
                binding.scrollContent.previewImage.setImageBitmap(processedImage)
                binding.scrollContent.loadingView.visibility = View.GONE
            } else {
                showPreview(result?.image)
            }

            // isPurchase becomes true after a successful save, so reselecting a saved item shows
            // it with a disabled save button.
            if (items[selectedPosition].isPurchase) {
                binding.scrollContent.saveButton.isEnabled = false
                binding.scrollContent.saveButton.text =
                    StringDecryptor.decrypt(byteArrayOf(), 140)
            } else {
                binding.scrollContent.saveButton.isEnabled = true
                binding.scrollContent.saveButton.text = StringDecoder.decode(
                    byteArrayOf(),
                    153
                )
            }

            // 刷新 UI
            adapter.notifyDataSetChanged()
        }

        // The button is disabled before saving so repeated taps cannot start a second save. The
        // gallery write runs in scope() on the Main dispatcher.
        binding.scrollContent.saveButton.setOnClickListener {
            EventReporter.reportSaveClick()
            CameraFaceDispatch.applyFaceEffect(StringDecoder.decode(byteArrayOf(), 145))
            (it as AppCompatButton).isEnabled = false

            // Reads selectedPosition rather than searching isSelect; the two agree after any tap,
            // but before one the index is 1.
            val resultImage = items[selectedPosition].result?.image
            ConfigAccessor.config.log(StringDecoder.decode(
                byteArrayOf(),
                62
            ) + resultImage
            )
            if (resultImage != null) {
                scope().launch(Dispatchers.Main) {
                    val success = ImageUtils.saveToGallery(requireContext(), resultImage)
                    ConfigAccessor.config.log(StringDecoder.decode(
                        byteArrayOf(),
                        254
                    ) + success
                    )
                    if (success) {
                        // Marking the item here is what the click handler reads to disable saving
                        // when the item is selected again.
                        items[selectedPosition].isPurchase = true
                        it.text = StringDecryptor.decrypt(byteArrayOf(), 0)
                        val message = getString(R.string.save_success)
                        showResultMessage(message, true)
                    } else {
                        items[selectedPosition].isPurchase = false
                        it.text = StringDecryptor.decrypt(byteArrayOf(), 226)
                        val message = getString(R.string.save_failed)
                        showResultMessage(message, false)
                    }
                }
            }
        }

        binding.scrollContent.shareButton.setOnClickListener {
            EventReporter.reportShareClick()
            CameraFaceDispatch.applyFaceEffect(StringDecryptor.decrypt(byteArrayOf(), 249))
            // A hint appears only when some item is selected; with no selection the tap only
            // reports and applies the effect.
            val selectedIndex = items.indexOfFirst { it.isSelect }
            if (selectedIndex != -1) {
                items[selectedIndex].result?.image?.let { }
                MessageHelper.show(getString(R.string.share_hint))
            }
        }

        binding.scrollContent.submitButton.setOnClickListener {
            EventReporter.reportSubmitClick()
            CameraFaceDispatch.applyFaceEffect(StringDecoder.decode(byteArrayOf(), 26))
            // The processing request is sent before the reward ad and does not depend on it, and
            // the ad's reward action is empty.
            submitResultRequest()
            showRewardAdThen(StringDecryptor.decrypt(byteArrayOf(), 122)) {
            }
        }

        // 观察处理结果
        resultViewModel.resultLive.observe(this, object : Observer<String?> {
            // A null or empty string is treated as still in progress, so the spinner is shown.
            // Otherwise the string is decoded from Base64 and stored on the selected item as a
            // valid Preview2, so selecting that item again shows it without another request.
            override fun onChanged(it: String?) {

                if (it == null || it.isEmpty()) {
                    binding.scrollContent.loadingView.visibility = View.VISIBLE
                    return
                }

                // If decoding returns null, the item is still marked valid but has no bitmap, and
                // the click handler then falls back to the original preview.
                val resultImage: Bitmap? = ImageUtils.decodeBase64(it)
                val selectedIndex = items.indexOfFirst { it.isSelect }
                if (selectedIndex != -1) {
                    items[selectedIndex].result = ProcessedImage.Preview2(true, resultImage)
                }

                binding.scrollContent.previewImage.setImageBitmap(resultImage)
                binding.scrollContent.previewContainer.visibility = View.VISIBLE
            }
        })

        // Loads a native ad into adContainer. The status callback treats every status the same and
        // only returns Unit.
        AdManager.loadAd(
            StringDecoder.decode(byteArrayOf(), 153),
            binding.scrollContent.adContainer,
            this@MagicCameraResultFragment,
            DefaultNativeRender(),
            { adStatus: AdStatus ->
                when (adStatus) {
                    AdStatus.SHOW_SUCCESS -> {
                    }

                    else -> {}
                }
                Unit
            }
        )

        // The callback is enabled from the start and tied to this fragment's lifecycle. Back
        // therefore never pops the screen directly; it opens the picker, whose choice decides
        // where to navigate.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@MagicCameraResultFragment,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showFaceTypePicker()
                }
            })
    }

}
