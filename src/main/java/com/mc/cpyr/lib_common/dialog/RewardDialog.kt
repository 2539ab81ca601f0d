/*
 * A full-screen reward dialog that shows an amount and a multiplier and offers an ad behind a
 * reward button. It holds back a continue button until a short countdown ends. The factory stores
 * the amount in the arguments, and onActivityCreated reads it back before wiring the views.
 * Clicking the reward button shows an ad whose states go to handleAdStatus, while a separate ad
 * preload reports through onAdStatus. The countdown subscription lives in timer, which is created
 * in startCountdown and disposed in onDestroyView.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.dn.vi.app.base.app.ScreenUtils
import com.dn.vi.app.base.app.UiRunner
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.databinding.DialogRewardBinding
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.ui.formatFloat
import com.mc.cpyr.lib_common.ui.zoomView
import com.mc.cpyr.lib_common.utils.LottieOverlay
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.MessageHelper
import com.mc.cpyr.lib_common.utils.ShowDispatcher
import com.mc.cpyr.lib_common.utils.UrlPrefixer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.dip

class RewardDialog : BaseBindingDialog<DialogRewardBinding>() {

    /**
     * Created on first use by startCountdown and disposed and nulled in onDestroyView, so
     * countdown ticks stop before the binding goes away.
     */
    private var timer: io.reactivex.rxjava3.disposables.CompositeDisposable? = null
    /**
     * Read from the arguments and stays 0f when no arguments are set.
     */
    private var rewardAmount = 0f
    /**
     * Filled from CoinBankManager's rule level and used only for the tvBeishu text and the value
     * passed to formatAmount.
     */
    private var multiplier = 1
    private val handler = UiRunner(this) // 投递界面更新任务

    // 懒加载 LottieOverlay，附着在奖励按钮上的覆盖层
    private val lazyUtils = lazy { LottieOverlay() }
    /**
     * The overlay is only built on first access, which happens in the tvReward layout listener.
     */
    private val utils by lazyUtils

    companion object FACTORY {
        /**
         * 创建 RewardDialog 并传入奖励数值
         * @param rewardNum 奖励数值
         */
        fun create(rewardNum: Float): RewardDialog {
            val args = Bundle().apply {
                // The amount is stored under a key produced by the helper call, so the reader in
                // onActivityCreated must use a matching key.
                putFloat(e.b.a.a.a.b.a(byteArrayOf(), 109), rewardNum)
            }
            val dialog = RewardDialog()
            dialog.arguments = args
            return dialog
        }

        /**
         * Same result as create, offered under a second name.
         */
        fun newInstance(rewardNum: Float): RewardDialog = create(rewardNum)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRewardBinding =
        DialogRewardBinding.inflate(inflater, container, false)

    /**
     * 初始化弹窗布局、倒计时、广告加载、动画绑定与点击事件处理
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this dialog as goldView's view-tree lifecycle owner so code inside goldView
        // can look it up.
        ViewTreeLifecycleOwner.set(binding.goldView, this)
        arguments?.let {
            rewardAmount = it.getFloat(
            e.b.a.a.a.b.a(byteArrayOf(), 45),
            0f
            )
        }
        // With 4, ticks 0, 1, 2 and 3 show "3", "2" and "1", and at tick 3 the text is cleared and
        // btnContinue appears. The first tick fires at once, so the button shows after about three
        // seconds.
        startCountdown(4) // 启动关闭按钮倒计时

        handleModel(ShowDispatcher.getShowModel()) // 埋点：曝光事件
        // Stays hidden until the last countdown tick makes it visible.
        binding.btnContinue.visibility = View.GONE
        binding.btnContinue.setOnClickListener {
            // Uses result code -2, the same code the ad CLOSE path sends.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        multiplier = CoinBankManager.getInstance().getRuleLevel()
        binding.tvBeishu.text = "$multiplier" // 显示倍数

        // 传入加倍后的奖励值
        CoinBankManager.getInstance().formatAmount(rewardAmount * multiplier)

        // The label uses the plain rewardAmount to two decimals, not the multiplied value.
        binding.tvGold.text =
            "${e.b.a.a.a.a.a(byteArrayOf(), 223)}" + "${formatFloat(rewardAmount, 2)}" + ""

        showGold(rewardAmount)

        binding.tvReward.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself on the first layout pass means the overlay is attached only
                // once, after tvReward has a real width.
                v.removeOnLayoutChangeListener(this)
                // Example: a 300px-wide button at density 3 gives 150 - 120 = 30px.
                val xOffset = binding.tvReward.width / 2 - requireActivity().dip(40)
                val yOffset = requireActivity().dip(10)
                utils.attachTo(binding.av, binding.tvReward, xOffset, yOffset)
            }

        })

        // 设置按钮文案
        binding.tvReward.text =
            UrlPrefixer.instance.addPrefixIfNeeded(
                getString(
                    R.string.reward_button_text
                )
            )
        // 添加缩放动画
        binding.tvReward.zoomView(viewLifecycleOwner)

        // The button stays disabled after a click until handleAdStatus sees ERROR or NORMAL.
        binding.tvReward.setOnClickListener { btnReward ->
            btnReward.isEnabled = false // 防止重复点击
            when (ShowDispatcher.getShowModel()) {
                Model.CONTINUE_WITHDRAW -> EventReporter.instance.reportContinueWithdrawClick()          // 埋点：点击继续提现
                Model.TAKE_NOW -> EventReporter.instance.reportTakeNowClick() // 埋点：点击立即领取
                else -> {}
            }
            AdManager.showAdWithCallback(
                e.b.a.a.a.b.a(byteArrayOf(), 97),
                childFragmentManager
            ) { adState ->
                handleAdStatus(adState)
            }
        }
        // Preloads an ad into flContainer. Its events only feed reporting and never dismiss the
        // dialog.
        AdManager.loadAd(
            e.b.a.a.a.b.a(byteArrayOf(), 1), binding.flContainer, this,
            onEvent = ::onAdStatus
        )
    }

    /**
     * 清理倒计时计时器
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.dispose() // 清除计时器
        timer = null
    }

    /**
     * 设置弹窗尺寸并置于顶部
     */
    override fun onStart() {
        super.onStart()
        // Sizes the window to the full screen width and height.
        dialog?.window?.setLayout(
            ScreenUtils.screenWidth(),
            ScreenUtils.screenHeight()
        ) // 填充屏幕
        // Anchors the window at the top of the screen.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    /**
     * 根据当前展示模式进行不同埋点
     */
    private fun handleModel(model: Model) {
        when (model) {
            Model.CONTINUE_WITHDRAW -> EventReporter.instance.reportContinueWithdrawShow()       // 继续提现埋点
            Model.TAKE_NOW -> EventReporter.instance.reportTakeNowShow() // 立即领取埋点
            else -> {}
        }
    }

    /**
     * 显示金币数量
     */
    private fun showGold(earnedCash: Float) {
        binding.goldView.setGoldNum(earnedCash)
    }

    /**
     * 启动倒计时并更新 UI，倒计时结束后显示关闭按钮
     */
    private fun startCountdown(seconds: Long) {
        // A zero count returns without creating a timer, so btnContinue never appears.
        if (seconds == 0L) return
        if (timer == null) {
            timer = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        timer?.add(
            io.reactivex.rxjava3.core.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { seconds1 ->
                        binding.tvCountdown.text = "${seconds - seconds1 - 1}"
                        if (seconds1 == seconds - 1) {
                            binding.tvCountdown.isEnabled = true
                            binding.tvCountdown.text = ""
                            binding.btnContinue.visibility = View.VISIBLE
                        }
                    }
                )
        )
    }

    /**
     * 广告展示或加载状态处理回调
     */
    private fun handleAdStatus(adState: AdStatus) {
        when (adState) {
            // On error, the amount is shown again and clicking is re-enabled, posted through the
            // UiRunner.
            AdStatus.ERROR -> handler.post {
                showGold(rewardAmount)
                binding.tvReward.isEnabled = true
            }

            // Closing the ad ends the dialog with code -2.
            AdStatus.CLOSE -> handler.post {
                setResultCode(-2)
                dismissAllowingStateLoss()
            }

            AdStatus.SHOW_SUCCESS -> {
                // Runs directly in the callback, unlike the ERROR and CLOSE branches, which are
                // posted through handler.
                ShowDispatcher.onShow()
                when (ShowDispatcher.getShowModel()) {
                    Model.CONTINUE_WITHDRAW -> EventReporter.instance.reportContinueWithdrawAdFinish() // 埋点：看完广告
                    else -> {}
                }
            }

            AdStatus.NORMAL -> {
                // An ad that is still loading shows a tip anchored to the button and allows
                // another click.
                MessageHelper.show(this.getString(R.string.ad_loading_tip), binding.tvReward)
                binding.tvReward.isEnabled = true
            }

            else -> {}
        }
    }

    /**
     * 广告加载状态处理回调（用于埋点）
     */
    private fun onAdStatus(adStatus: AdStatus) {
        when (adStatus) {
            // Only SHOW_SUCCESS is reported, split by the current show model; all other states are
            // ignored.
            AdStatus.SHOW_SUCCESS -> {
                when (ShowDispatcher.getShowModel()) {
                    Model.CONTINUE_WITHDRAW -> EventReporter.instance.reportContinueWithdrawAdShow() // 埋点：继续提现广告展示
                    Model.TAKE_NOW -> EventReporter.instance.reportTakeNowAdShow() // 埋点：立即领取广告展示
                    else -> {}
                }
            }

            else -> {}
        }
    }
}
