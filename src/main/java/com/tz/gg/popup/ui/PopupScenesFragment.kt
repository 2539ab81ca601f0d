/*
 * Runs a popup's chain of ad scenes inside its host activity and shares AdPopupViewModel with that
 * activity. initArgs passes the PopupSceneArgs from the fragment arguments to the view model, then
 * binds the close buttons and the banner. onFirstVisible queues five steps on a StepHelper:
 * dialog, window, interstitial, banner and reward. Each step resumes at once when its view-model
 * check is false; otherwise it waits for a child fragment or an ad callback. A destroy or error
 * reported by the helper finishes the activity. dismiss may hand the updated request to
 * AdPopupController to start a following scene.
 */
package com.tz.gg.popup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.base.app.kt.addStep
import com.dn.vi.app.base.helper.StepHelper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback
import com.vellafen.openlib.system.FragmentNavigator
import com.vellafen.openlib.system.Logger
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.coroutine.map
import com.tz.gg.zz.popup.scene.PopupSceneArgs
import com.tz.gg.zz.popup.cache.PopupManager
import com.tz.gg.zz.nfs.databinding.PopupScenesBinding
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import app.core.util.text.decoding.StringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

/**
 * Implements PopupCallback, so dismiss below is the hook other popup code calls on this fragment.
 */
class PopupScenesFragment : BaseFragment<PopupScenesBinding>(), PopupCallback {

    companion object {

        /**
         * Both keys are computed once, when the companion object is first initialized.
         */
        private val TAG = StringDecoder.instance.scenesTag()
        private val ARG_KEY = StringDecoder.instance.scenesArgsKey()

        fun argsKey(): String {
            return ARG_KEY
        }

        fun tag(): String {
            return TAG
        }

        /**
         * Stores the args as a Parcelable under argsKey(), which is the same key initArgs reads
         * them back with.
         */
        fun newInstance(sceneArgs: PopupSceneArgs): PopupScenesFragment {
            val arguments = Bundle()
            arguments.putParcelable(argsKey(), sceneArgs)
            val fragment = PopupScenesFragment()
            fragment.arguments = arguments
            return fragment
        }

    }

    /**
     * 共享ViewModel，与Activity绑定
     */
    private val viewModel: AdPopupViewModel by lazy {
        // Scoped to the activity, so this fragment and the activity get the same instance; being
        // lazy, it needs an attached activity on first access.
        ViewModelProvider(requireActivity()).get(AdPopupViewModel::class.java)
    }

    /**
     * Starts in the non-failed button state; both close buttons log their own event before closing
     * through the view model.
     */
    private fun bindClicks() {
        setButtonsVisibility(false)
        binding().closeButton.setOnClickListener {
            EventDispatcher.logEvent(StringDecoder.instance.closeEvent(), viewModel.requestParams)
            viewModel.closeActivity(requireActivity())
        }
        binding().secondCloseButton.setOnClickListener {
            EventDispatcher.logEvent(StringDecoder.instance.secondCloseEvent(), viewModel.requestParams)
            viewModel.closeActivity(requireActivity())
        }

        viewModel.showBannerAd(requireActivity(), binding().bannerContainer)
    }

    /**
     * When the request is enabled or showTertiary is set, exactly one close button shows, and
     * failed picks the second one; otherwise both are hidden. Example: enabled false, showTertiary
     * true, failed false shows only closeButton.
     */
    private fun setButtonsVisibility(failed: Boolean, showTertiary: Boolean = false) {
        if (viewModel.request.enabled || showTertiary) {
            if (failed) {
                binding().closeButton.visibility = View.GONE
                binding().secondCloseButton.visibility = View.VISIBLE
            } else {
                binding().closeButton.visibility = View.VISIBLE
                binding().secondCloseButton.visibility = View.GONE
            }
        } else {
            binding().closeButton.visibility = View.GONE
            binding().secondCloseButton.visibility = View.GONE
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PopupScenesBinding {
        return PopupScenesBinding.inflate(inflater, container, false)
    }

    /**
     * Chains to the next scene only if the scene is ready, a tertiary text exists, the result data
     * is not false and finishing is not flagged; a null result data still passes the check.
     */
    override fun dismiss() {
        val sceneReady = viewModel.request.sceneReady
        val showTertiary = viewModel.hasTertiaryText()
        val isInvalidCreative = viewModel.resultLiveData.value?.data
        val finishing = viewModel.finishingFlag.get()
        Logger.log(TAG, StringDecoderB.decryptString(byteArrayOf(), 114) + sceneReady + StringDecoderA.decryptString(byteArrayOf(), 19) + showTertiary + StringDecoderA.decryptString(byteArrayOf(), 47) + isInvalidCreative + StringDecoderB.decryptString(byteArrayOf(), 129) + finishing)
        if (sceneReady && showTertiary
            && (isInvalidCreative != false)
            && !finishing) {
            // A missing secondStepAdName passes a null scene to start.
            val scene = viewModel.request.secondStepAdName?.let { map(it) }
            // 更新key后再启动下一个场景
            viewModel.request.apply {
                // Mutates the shared request in place, so the new flowKey is already in the
                // request that start receives.
                this.flowKey += StringDecoderA.decryptString(byteArrayOf(), 139)
            }
            AdPopupController.start(scene, viewModel.request)
            // Skips finish when the activity is already finishing.
            if (!requireActivity().isFinishing)
                requireActivity().finish()
        }
    }

    /**
     * If initRequest rejects the args (null arguments included), the activity finishes and
     * bindClicks never runs, so the buttons and banner stay unbound.
     */
    override fun initArgs() {
        val args = arguments?.getParcelable<PopupSceneArgs>(ARG_KEY)
        if (!viewModel.initRequest(args)) {
            finishActivity()
            return
        }
        bindClicks()
    }

    /**
     * Steps run in the order they are added, and each waits until its continuation is resumed.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        EventDispatcher.logEvent(StringDecoder.instance.showEvent(), viewModel.requestParams)
        val scope = fragmentScope()
        val helper = StepHelper.create()
        // Both a destroy and an error end the host activity, so an ended flow never leaves an
        // empty popup open.
        helper.onDestroy(Runnable {
            finishActivity()
        })
        helper.onError(Runnable {
            finishActivity()
        })
        // 每一步结束时恢复continuation，流程进入下一步
        addStep(helper) { continuation ->
            val second = viewModel.hasSecondaryText()
            Logger.log(tag(), StringDecoderB.decryptString(byteArrayOf(), 55) + second + "]")
            // Called before the secondary check, so the interstitial is loaded before step three
            // shows it, even when this step is skipped.
            viewModel.loadInterstitial()
            if (!second) {
                continuation.resume(true)
            } else {
                EventDispatcher.logEvent(StringDecoder.instance.secondaryStepEvent(), viewModel.requestParams)
                binding().maskView.visibility = View.VISIBLE
                // success == true turns a null result into false; the !! throws if the config
                // returns no fragment.
                val fragment = viewModel.config.findDialogFragment { _, success ->
                    continuation.resume(success == true)
                }
                FragmentNavigator.replaceFragment(
                    childFragmentManager,
                    fragment!!,
                    binding().sceneContainer.id,
                    StringDecoderB.decryptString(byteArrayOf(), 242)
                )
            }
        }
        addStep(helper) { continuation ->
            val second = viewModel.hasSecondaryText()
            Logger.log(tag(), StringDecoderA.decryptString(byteArrayOf(), 84) + second + "]")
            if (!second) {
                continuation.resume(true)
            } else {
                // Shows secondCloseButton if the buttons are enabled; a true argument to
                // setHeaderVisible hides the banner container.
                setButtonsVisibility(true)
                setHeaderVisible(true)
                binding().maskView.visibility = View.VISIBLE
                val fragment = viewModel.config.findWindowFragment { _, success ->
                    continuation.resume(success == true)
                }
                FragmentNavigator.replaceFragment(
                    childFragmentManager,
                    fragment!!,
                    binding().sceneContainer.id,
                    StringDecoderB.decryptString(byteArrayOf(), 193)
                )
            }
        }
        addStep(helper) { continuation ->
            val third = viewModel.hasTertiaryText()
            Logger.log(tag(), StringDecoderB.decryptString(byteArrayOf(), 3) + third + "]")
            if (!third) {
                continuation.resume(true)
            } else {
                EventDispatcher.logEvent(StringDecoder.instance.interstitialStepEvent(), viewModel.requestParams)
                // Only ERROR and CLOSE resume the flow; CLICK only hides the mask and leaves the
                // step waiting, and other statuses are ignored.
                viewModel.showInterstitial(requireActivity(), childFragmentManager, object : Callback<AdStatus> {
                    override fun accept(result: AdStatus) {
                        when (result) {
                            AdStatus.CLICK -> {
                                // 隐藏蒙层
                                binding().maskView.visibility = View.GONE
                            }

                            AdStatus.ERROR -> {
                                // 继续 流程
                                continuation.resume(true)
                            }

                            AdStatus.CLOSE -> {
                                // 继续 流程
                                continuation.resume(true)
                            }

                            else -> {}
                        }
                    }
                })
            }
        }
        addStep(helper) { continuation ->
            viewModel.showMessage()
            // showMessage runs before the check, so it happens even when the banner step is
            // skipped.
            val fourth = viewModel.hasQuaternaryText()
            Logger.log(tag(), StringDecoderA.decryptString(byteArrayOf(), 71) + fourth + "]")
            if (!fourth) {
                continuation.resume(true)
            } else {
                // showTertiary forces a button to show even when the request is disabled, and
                // failed false picks closeButton; setHeaderVisible(false) brings the banner back.
                setButtonsVisibility(false, true)
                setHeaderVisible(false)
                EventDispatcher.logEvent(StringDecoder.instance.quaternaryStepEvent(), viewModel.requestParams)
                binding().maskView.visibility = View.VISIBLE
                val fragment = viewModel.config.findBannerFragment { _, success ->
                    continuation.resume(success == true)
                }
                FragmentNavigator.replaceFragment(
                    childFragmentManager,
                    fragment!!,
                    binding().sceneContainer.id,
                    StringDecoderB.decryptString(byteArrayOf(), 17)
                )
            }
        }
        addStep(helper) { continuation ->
            val first = viewModel.hasPrimaryText()
            Logger.log(tag(), StringDecoderA.decryptString(byteArrayOf(), 86) + first + "]")
            // The reward step runs last; when it is skipped, the flow moves straight past it.
            if (!first) {
                continuation.resume(true)
            } else {
                //记录事件
                EventDispatcher.logEvent(StringDecoder.instance.rewardStepEvent(), viewModel.requestParams)
                // Same handling as the interstitial: a click hides the mask but keeps waiting, and
                // only ERROR or CLOSE moves on.
                viewModel.showRewardAd(requireActivity(), childFragmentManager, object : Callback<AdStatus> {
                    override fun accept(result: AdStatus) {
                        when (result) {
                            AdStatus.CLICK -> {
                                // 隐藏蒙层
                                binding().maskView.visibility = View.GONE
                            }

                            AdStatus.ERROR -> {
                                // 继续 流程
                                continuation.resume(true)
                            }

                            AdStatus.CLOSE -> {
                                // 继续 流程
                                continuation.resume(true)
                            }

                            else -> {}
                        }
                    }
                }
                )
            }
        }
        // The steps start only after all five are registered, in a coroutine launched from
        // fragmentScope().
        scope.launch { helper.execute() }
    }

    /**
     * Logs the same close event as closeButton each time the view is destroyed, then asks
     * PopupManager to refresh stale data.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.logEvent(StringDecoder.instance.closeEvent(), viewModel.requestParams)
        //顺便刷新数据
        PopupManager.get().refreshIfStale()
    }

    /**
     * Safe-call, so a fragment that is already detached does nothing instead of throwing.
     */
    private fun finishActivity(){
        activity?.finish()
    }

    /**
     * A true argument hides the banner container and false shows it.
     */
    private fun setHeaderVisible(failed: Boolean) {
        if (failed) {
            binding().bannerContainer.visibility = View.GONE
        } else {
            binding().bannerContainer.visibility = View.VISIBLE
        }
    }

}
