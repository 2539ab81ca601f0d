/*
 * Runs the lottery dial screen, where each spin turns a pointer to a weighted prize and then shows
 * the dialog that matches it. A tap on the spin button (or an automatic re-click) checks
 * connectivity and calls viewModel.spin(). The weighted item arriving on rangesLiveData is stored
 * in pendingReward, and rotateTo turns the pointer to that slot. When the rotation ends, every
 * fifth spin first goes through a full-screen ad; otherwise handleSpinResult opens the weight's
 * dialog at once. Closing a reward dialog animates gold into the wallet, and when auto-spin is on
 * it clicks the spin button again.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.animation.Animator
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.app.kt.toast
import com.dn.vi.app.cm.log.Logger
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.dialog.GoldRewardDialog
import com.mc.cpyr.lib_common.dialog.GoldRewardDialog2
import com.mc.cpyr.lib_common.dialog.NetworkGatedDialog
import com.mc.cpyr.lib_common.dialog.RewardAdDialog
import com.mc.cpyr.lib_common.dialog.RewardDialog
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.http.WorkScheduler
import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.utils.MessageHelper
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ShowDispatcher
import com.mc.cpyr.lib_common.utils.SoundPlayer
import com.mc.cpyr.lib_common.utils.ViewMoveAnimator
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationController
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.LotteryBinding
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.view.adapter.StageAdapter
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.WeightedPool
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

@Route(path = "/lottery/dial")
class LotteryFragment : BaseFragment<LotteryBinding>() {

    /**
     * Counts rotations started since the last ad; it is reset to 0 when the fifth one ends, so the
     * ad branch runs on spins 5, 10, 15 and so on.
     */
    private var spinCount = 0
    /**
     * Angle in degrees where the pointer now rests (270, 180 or 315); the next rotation starts
     * from it so the pointer does not jump back.
     */
    private var currentAngle = 0f
    /**
     * Gold amount last shown in the wallet, used as the start value of the next count-up
     * animation.
     */
    private var currentGold = 0f

    private var rotationAnim: AnimationController? = null
    private var adapter: StageAdapter? = null
    private var valueAnim: AnimationController? = null
    /**
     * Weighted item from the latest spin, held until the rotation ends so the dialog matches where
     * the pointer stopped.
     */
    private var pendingReward: WeightedPool.WeightedItem<IntRange>? = null
    /**
     * Local prize list, replaced on every state or prizes emission and indexed by adapter position
     * in the stage click listener.
     */
    private var items: MutableList<LotteryInfo.LotteryItem> = mutableListOf()

    private val dialogManager by lazy { NetworkGatedDialog(this) }

    private val viewModel: LotteryViewModel by lazy {
        // Scoped to the activity, so this fragment shares the instance with anything else that
        // asks the activity's provider for LotteryViewModel.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LotteryViewModel::class.java]
    }

    private val logger: Logger.Printer
        get() = Logger.create(LotteryFragment::class.java.simpleName)

    /**
     * Reads the enabled flag of the current state object, which the switch listener below writes
     * into directly.
     */
    private val isAutoSpinEnabled: Boolean
        get() = viewModel.state.value?.enabled!!

    override fun createViewModel(): LotteryViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LotteryBinding.inflate(inflater, container, false)

    override fun onViewCreated() {
        super.onViewCreated()
        viewModel.loadState()

        setupAdView()

        rotationAnim = AnimationFactory().create(this, AnimType.ROTATION) { liveData ->
            liveData.observe(viewLifecycleOwner, Observer { state ->
                when {
                    state.isStarted -> {
                        logger.log(StringDecoderB.decode(byteArrayOf(), 174))
                        spinCount++
                    }
                    state.isEnded -> {
                        logger.log(StringDecoderA.decode(byteArrayOf(), 222))
                        // 每转五次先展示广告
                        if (spinCount == 5) {
                            spinCount = 0
                            // Only CLOSE leads to the result dialog; after ERROR only a message is
                            // shown, and the stored reward gets no dialog for this spin.
                            requestAd { status ->
                                when (status) {
                                    AdStatus.SHOW_SUCCESS -> {
                                        ShowDispatcher.show()
                                    }
                                    AdStatus.CLOSE -> {
                                        // The amount is whatever CoinBankManager.drawReward()
                                        // returns when the ad closes, and autoNum is fixed at 5.
                                        pendingReward?.let { handleSpinResult(it.weight, CoinBankManager.instance.drawReward(), 5) }
                                    }
                                    AdStatus.ERROR -> {
                                        MessageHelper.show(getString(R.string.lottery_ad_error))
                                    }
                                    else -> {} // 其他状态不处理
                                }
                            }
                        } else {
                            pendingReward?.let { handleSpinResult(it.weight, CoinBankManager.instance.drawReward(), 5) }
                        }
                    }
                }
            })
        }

        valueAnim = AnimationFactory().create(this, AnimType.VALUE) { liveData ->
            liveData.observe(viewLifecycleOwner, Observer { state ->
                if (state.isRepeated) {
                    // The label of each repeat is parsed as a float, and a missing or unparsable
                    // label shows 0.
                    binding?.walletView?.setUserGold(state.label?.toFloatOrNull() ?: 0f)
                }
            })
        }

        binding?.walletView?.setOnClickListener {
            LocalBroadcastManager.getInstance(AppContextHolder.getContext())
                .sendBroadcast(Intent(StringDecoderA.decode(byteArrayOf(), 117)))
        }

        // Each state emission rebuilds the adapter and layout manager from that state's items
        // instead of updating the existing adapter.
        viewModel.state.observe(viewLifecycleOwner, Observer { info ->
            binding?.panel?.residueView?.autoNum = info.remainingChances
            binding?.panel?.residueView?.autoLottery = info.enabled
            items = info.items
            setupRecycler(info.items)
        })

        viewModel.chances.observe(viewLifecycleOwner, Observer { binding?.panel?.residueView?.autoNum = it })
        viewModel.prizes.observe(viewLifecycleOwner, Observer { list ->
            items = list
            adapter?.notifyDataSetChanged()
        })
        viewModel.rangesLiveData.observe(viewLifecycleOwner, Observer { weightedItem ->
            logger.log(StringDecoderA.decode(byteArrayOf(), 180) + weightedItem.weight)
            pendingReward = weightedItem
            // pendingReward is set before the rotation starts so the end handler can find it.
            rotateTo(weightedItem.weight, binding!!.panel.pointerImage)
        })

        binding?.panel?.residueView?.setSwitchListener { _, isChecked ->
            viewModel.state.value?.enabled = isChecked
            viewModel.resetIfExpired()
        }

        // throttleFirst drops any further taps for one second after an accepted one; the automatic
        // performClick calls also pass through this stream.
        binding?.panel?.spinButton?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribeBy(onNext = {
            if (!isNetworkConnected()) {
                requireContext().toast(getString(R.string.lottery_network_unavailable))
                return@subscribeBy
            }
            if (binding?.panel?.resultView?.isVisible == true) {
                // Hides the previous result before the next spin starts.
                binding?.panel?.resultView?.isVisible = false
            }
            viewModel.spin()
        })

        // On every bank change, the wallet counts up from currentGold to the new amount and the
        // sound plays.
        CoinBankManager.instance.amountLiveData.observe(viewLifecycleOwner, Observer { refreshGoldDisplay() })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the controllers built in the next onViewCreated are used instead of ones tied
        // to the destroyed view.
        valueAnim = null
        rotationAnim = null
        SoundPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        ShowDispatcher.setCurrentModel(Model.LOTTERY)
    }

    private fun setupAdView() {
        AdManager.loadAd(StringDecoderA.decode(byteArrayOf(), 89), binding!!.panel.adContainer, this@LotteryFragment, onEvent = NoOpAdStatusHandler)
    }

    private fun setupRecycler(list: MutableList<LotteryInfo.LotteryItem>) {
        adapter = StageAdapter(list)
        // With span count 3 and horizontal orientation, the grid has three rows and scrolls
        // sideways.
        val manager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
        binding!!.panel.recyclerView.layoutManager = manager
        binding!!.panel.recyclerView.adapter = adapter
        adapter?.setOnItemChildClickListener(object : com.chad.library.adapter.base.listener.OnItemChildClickListener {
            override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Only positions 0 to 2 report a stage event; any other position still clears its
                // won flag and shows the dialog.
                if (view.id == R.id.stageButton) {
                    when (position) {
                        2 -> EventReporter.reportStageThreeClick()
                        1 -> EventReporter.reportStageTwoClick()
                        0 -> EventReporter.reportStageOneClick()
                    }
                    // The won flag is cleared both in the local list and in the view model's state
                    // items before resetIfExpired runs.
                    items[position].won = false
                    quickAdapter.notifyItemChanged(position)
                    // The item's number is passed as autoNum to the reward-ad dialog.
                    showRewardDialog(items[position].number, CoinBankManager.instance.drawReward())
                    viewModel.state.value?.items?.get(position)?.won = false
                    viewModel.resetIfExpired()
                }
            }
        })
    }

    override fun bindViewModel() {
        EventReporter.reportLotteryShow()
        binding!!.bind(viewModel)
    }

    /**
     * Connectivity here is taken entirely from WorkScheduler.isEnabled().
     */
    private fun isNetworkConnected() = WorkScheduler.isEnabled()

    private fun rotateView(view: View, vararg number: Float) {
        // Runs a two-second rotation through the given values, here a start angle and an end
        // angle.
        rotationAnim?.startAnimation(view, 2_000L, *number)
    }

    private fun requestAd(callback: (AdStatus) -> Unit) {
        // Forwards every ad status to the caller unchanged.
        AdManager.showAdWithCallback(StringDecoderB.decode(byteArrayOf(), 221), childFragmentManager) { status ->
            callback(status)
        }
    }

    /**
     * Maps the spin weight to a dialog: 25 opens GoldRewardDialog, 60 opens RewardDialog and 15
     * opens RewardAdDialog. Any other weight, or null, shows nothing, so no gold animation or
     * auto-spin follows.
     */
    private fun handleSpinResult(getWeight: Int?, currentAmount: Float, autoNum: Int) {
        when (getWeight) {
            25 -> showCoinDialog(currentAmount)
            60 -> showGoldDialog(currentAmount)
            15 -> showRewardDialog(autoNum, currentAmount)
        }
    }

    private fun showCoinDialog(currentAmount: Float) {
        dialogManager.show(
            dialog = GoldRewardDialog.FACTORY.create(currentAmount),
            manager = parentFragmentManager,
            tag = StringDecoderB.decode(byteArrayOf(), 248)
        ) { showResultView(); refreshGoldDisplay() }
    }

    private fun showGoldDialog(currentAmount: Float) {
        dialogManager.show(
            dialog = RewardDialog.FACTORY.create(currentAmount),
            manager = parentFragmentManager,
            tag = StringDecoderB.decode(byteArrayOf(), 47)
        ) { showResultView(); refreshGoldDisplay() }
    }

    /**
     * This is a two-step flow. The positive button opens GoldRewardDialog2 with the amount, then
     * the fly animation. Any other result skips that reward, refreshes the gold display and, when
     * auto-spin is on, clicks spin at once.
     */
    private fun showRewardDialog(autoNum: Int, currentAmount: Float) {
        dialogManager.show(
            dialog = RewardAdDialog.create(autoNum),
            manager = parentFragmentManager,
            tag = StringDecoderB.decode(byteArrayOf(), 90)
        ) { result ->
            if (result == DialogInterface.BUTTON_POSITIVE) {
                dialogManager.show(
                    dialog = GoldRewardDialog2.create(currentAmount),
                    manager = parentFragmentManager,
                    tag = StringDecoderB.decode(byteArrayOf(), 245)
                ) { showResultView(); refreshGoldDisplay() }
            } else {
                if (isAutoSpinEnabled) {
                    binding?.panel?.spinButton?.performClick()
                }
                refreshGoldDisplay()
            }
        }
    }

    /**
     * The target is the slot angle plus four full turns. For example, weight 60 from rest at 180
     * animates 180 to 1710 (270 + 1440) and then stores 270. Any other weight starts no rotation,
     * so no end event follows.
     */
    private fun rotateTo(getWeight: Int, view: View) {
        when (getWeight) {
            60 -> { logger.log(StringDecoderB.decode(byteArrayOf(), 102));rotateView(view, currentAngle, 270f + 4 * 360); currentAngle = 270f }
            25 -> { logger.log(StringDecoderA.decode(byteArrayOf(), 70));rotateView(view, currentAngle, 180f + 4 * 360); currentAngle = 180f }
            15 -> { logger.log(StringDecoderA.decode(byteArrayOf(), 6));rotateView(view, currentAngle, 315f + 4 * 360); currentAngle = 315f }
        }
    }

    private fun showResultView() {
        // The image is shown before the staggered move from it toward the wallet icon, with the
        // count argument set to 4.
        if (!binding!!.wheelImage.isVisible) {
            binding!!.wheelImage.isVisible = true
        }
        ViewMoveAnimator.startStaggered(
            binding!!.container,
            binding!!.wheelImage,
            binding!!.walletView.getIconView(),
            4,
            object : ViewMoveAnimator.AnimationListener {
                override fun onEnd(animator: Animator) {
                    // INVISIBLE keeps the image's layout space, so the next showResultView only
                    // needs to toggle visibility.
                    binding?.wheelImage?.visibility = View.INVISIBLE
                    if (isAutoSpinEnabled) {
                        binding?.panel?.spinButton?.performClick()
                    }
                }
                override fun onStart(animator: Animator) {}
                override fun update(f: Float) {}
            }
        )
    }

    private fun refreshGoldDisplay() {
        // Counts up from the last shown value to the bank's current amount, then plays the sound.
        updateGold(currentGold, CoinBankManager.instance.getCurrentAmount())
        SoundPlayer.play(requireContext())
    }

    private fun updateGold(start: Float, end: Float) {
        // currentGold is set to the target before animating, so a call during an ongoing count-up
        // starts from that target, not from the value on screen.
        currentGold = end
        // The animation is attached to wheelImage, and its values reach the wallet view through
        // the valueAnim observer.
        valueAnim?.startAnimation(binding!!.wheelImage, 1000L, start, end)
    }
}
