/*
 * Runs the scratch-card game screen. A throttled button loads a Lottie composition, picks an image
 * folder from the view model's roll index and plays the scratch animation, and when it ends the
 * button is handed to the view model. Reward LiveData from the shared LotteryViewModel open
 * dialogs through one network-gated dialog helper. Closing those dialogs plays a reveal animation
 * toward the toolbar wallet and refreshes the animated balance. With the auto-scratch switch on,
 * the end of each round clicks the button again, so rounds keep chaining until it is switched off.
 */
package com.mc.cpyr.module_scratchers.view.fragment

import android.animation.Animator
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.ext.lottie.LottieSource
import com.dn.vi.ext.lottie.LottieSourceObservable
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.dialog.GoldRewardDialog
import com.mc.cpyr.lib_common.dialog.NetworkGatedDialog
import com.mc.cpyr.lib_common.dialog.RedPacketRewardDialog
import com.mc.cpyr.lib_common.dialog.RewardAdDialog
import com.mc.cpyr.lib_common.dialog.RewardDialog
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.http.WorkScheduler
import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.ui.zoomView
import com.mc.cpyr.lib_common.utils.LottieOverlay
import com.mc.cpyr.lib_common.utils.MessageHelper
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ShowDispatcher
import com.mc.cpyr.lib_common.utils.SoundPlayer
import com.mc.cpyr.lib_common.utils.ViewMoveAnimator
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationController
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.lib_coremodel.awardmap.LotteryViewModel
import com.mc.cpyr.module_scratchers.ScratchersStringIds
import com.mc.cpyr.module_scratchers.databinding.ScratchersBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.strings.StringDecoder
import app.strings.TextDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.jetbrains.anko.dip
import java.util.concurrent.TimeUnit

@Route(path = "/scratchers/pages/home")
class ScratchersFragment : BaseFragment<ScratchersBinding>() {

    /**
     * When true, the end of a reveal animation or a declined ad offer starts the next round
     * through performClick.
     */
    private var autoScratch = false

    /**
     * Last balance passed to updateBalance and the start value of the next count-up. It starts at
     * 0, so the first refresh counts up from 0 to the stored amount.
     */
    private var walletBalance = 0.0f


    /**
     * Assigned in setupViews. Until then updateBalance only stores the new value and animates
     * nothing.
     */
    private var balanceAnimator: AnimationController? = null

    /**
     * Attached once over the scratch button, after the button's first layout pass.
     */
    private val helper by lazy {
        LottieOverlay()
    }


    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ScratchersBinding {
        return ScratchersBinding.inflate(inflater, container, false)
    }

    /**
     * 界面可见，选择当前模块
     */
    override fun onResume() {
        super.onResume()
        // Marks scratch as the current module each time the screen comes back to the foreground.
        ShowDispatcher.setModel(Model.SCRATCH)
    }


    /**
     * Scoped to the activity, so fragments of the same activity share this LotteryViewModel and
     * its LiveData.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryViewModel::class.java)
    }

    /**
     * One gating helper shows every reward dialog, and its callbacks drive the reveal animation
     * and the wallet refresh.
     */
    private val awardDialog by lazy {
        NetworkGatedDialog(this)
    }

    override fun setupViews() {
        EventReporter.instance.reportPageShow()
        binding.content.also {
            it.viewModel = viewModel
        }
        viewModel.historyList.observe(this, Observer {
            binding.content.marquee.showMessages(it)
        })
        viewModel.showAward.observe(this, Observer {

        })
        // An ad is shown first. The reward is applied only when the ad closes; on an error a
        // message is shown and the reward is not applied.
        viewModel.awardType.observe(this, Observer { reward ->
            AdManager.showAdWithCallback(StringDecoder.decode(byteArrayOf(), 8), childFragmentManager) {
                when (it) {
                    AdStatus.CLOSE -> {
                        viewModel.updateAwardAmount(reward)
                    }

                    AdStatus.ERROR -> {
                        MessageHelper.instance.show(getString(ScratchersStringIds.firstStringId))
                    }

                    else -> {}
                }
            }
        })
        // Red-packet amounts go through an ad-offer dialog first, while gold and gift-bag amounts
        // open their reward dialogs directly.
        viewModel.redPacketAmount.observe(this, Observer {
            showAdDialogFor(it)

        })
        viewModel.goldAmount.observe(this, Observer {
            showEggDialogFor(it)
        })

        viewModel.giftBagAmount.observe(this, Observer {
            showAwardDialogFor(it)
        })

        binding.content.autoScratchSwitch.setOnCheckedChangeListener { _, isChecked ->
            autoScratch = isChecked
        }

        // Only states flagged isRepeated update the toolbar. Their label is parsed as a float, and
        // a null or unparsable label shows 0.
        balanceAnimator = AnimationFactory().create(this, AnimType.VALUE) { state ->
            state.observe(viewLifecycleOwner) {
                if (it.isRepeated) {
                    binding.headerToolbar.setWalletBalance(it.label?.toFloatOrNull() ?: 0.0f)
                }

            }
        }

        // 播放动画，玩游戏
        binding.content.scratchAnimation.addAnimatorListener(animatorListener)

        binding.content.scratchButton.also {
            // throttleFirst keeps the first click in each one-second window, and bindLifecycle
            // ties the subscription to the fragment. Without network a toast is shown and no round
            // starts.
            it.clicks().throttleFirst(1, TimeUnit.SECONDS).compose(bindLifecycle())
                .subscribeBy(onNext = {
                    if (!hasNetwork()) {
                        Toast.makeText(requireContext(), getString(ScratchersStringIds.secondStringId), Toast.LENGTH_SHORT).show()
                        return@subscribeBy
                    }
                    LottieSourceObservable(
                        LottieSource(
                            StringDecoder.decode(byteArrayOf(), 112),
                            TextDecoder.decode(byteArrayOf(), 38)
                        )
                    ).observeOn(AndroidSchedulers.mainThread()).compose(bindLifecycle())
                        .also {
                            // On each emission the start is reported and Lottie's composition
                            // cache is cleared before the image folder is chosen for this round.
                            it.subscribeBy(onNext = { composition ->
                                EventReporter.instance.reportScratchStart()
                                com.airbnb.lottie.LottieCompositionFactory.clearCache(requireContext())
                                val index = viewModel.rollIndex()
                                val animationView = binding.content.scratchAnimation

                                when (index) {
                                    // An index outside 0 to 4 matches no branch, so the folder set
                                    // in the previous round stays.
                                    0 -> {
                                        animationView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 191))
                                    }

                                    1 -> {
                                        animationView.setImageAssetsFolder(TextDecoder.decode(byteArrayOf(), 239))
                                    }

                                    2 -> {
                                        animationView.setImageAssetsFolder(TextDecoder.decode(byteArrayOf(), 56))
                                    }

                                    3 -> {
                                        animationView.setImageAssetsFolder(TextDecoder.decode(byteArrayOf(), 36))
                                    }

                                    4 -> {
                                        animationView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 166))
                                    }


                                }
                                binding.content.scratchAnimation.setComposition(composition)
                                binding.content.scratchAnimation.playAnimation()
                            })
                        }


                })


        }

        // Both toolbar actions finish the host activity. The wallet click also sends a local
        // broadcast after finishing.
        binding.headerToolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onBackClick() {
                requireActivity().finish()
            }

            override fun onWalletClick() {
                requireActivity().finish()
                LocalBroadcastManager.getInstance(AppContextHolder.appContext())
                    .sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 71)))
            }
        })

        // Runs after the binding and observers are set up, so the first wallet refresh can update
        // the toolbar.
        setupScratchButton()

        refreshWallet()
    }

    /**
     * Network availability is taken from WorkScheduler.isEnabled.
     */
    private fun hasNetwork(): Boolean {
        return WorkScheduler.isEnabled()
    }

    private fun setupScratchButton() {
        val button = binding.content.scratchButton
        button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener removes itself first, so the overlay is attached only on the first
                // layout, once the button's width is known. For example, a 300 px button where
                // dip(40) is 80 px gives startX = 150 - 80 = 70.
                v.removeOnLayoutChangeListener(this)
                val startX = button.width / 2 - requireActivity().dip(40)
                val startY = requireActivity().dip(10)
                helper.attachTo(binding.content.scratchLayout, button, startX, startY)
            }

        })
        button.zoomView(this)
    }

    private fun playRevealAnimation() {
        val targetView = binding.content.revealView
        val toolbar = binding.headerToolbar
        val rootLayout = binding.rootLayout
        // The view is made visible for the move and hidden again in onEnd.
        if (targetView.visibility != View.VISIBLE) {
            targetView.visibility = View.VISIBLE
        }
        // Animates from the reveal view toward the toolbar wallet view with a count of 4.
        // Auto-scratch continues only once the whole animation has ended.
        ViewMoveAnimator.startStaggered(rootLayout, targetView, toolbar.getWalletView(), 4, object : ViewMoveAnimator.AnimationListener {

            override fun onStart(animation: Animator) {

            }

            override fun onEnd(animation: Animator) {
                binding.content.revealView.visibility = View.INVISIBLE
                if (autoScratch) {
                    binding.content.scratchButton.performClick()
                }
            }

            override fun update(progress: Float) {

            }
        })

    }

    /**
     * Gold-reward path: when the dialog finishes, the reveal animation plays and the wallet
     * refreshes.
     */
    private fun showAwardDialogFor(amount: Float) {
        val dialog = GoldRewardDialog.FACTORY.create(amount)
        this.awardDialog.show(dialog, parentFragmentManager, StringDecoder.decode(byteArrayOf(), 199)) {
            playRevealAnimation()
            refreshWallet()
        }
    }

    /**
     * Same flow as the gold dialog, but with RewardDialog and its own tag.
     */
    private fun showEggDialogFor(amount: Float) {
        val eggDialog = RewardDialog.FACTORY.create(amount)
        this.awardDialog.show(eggDialog, parentFragmentManager, TextDecoder.decode(byteArrayOf(), 178)) {
            playRevealAnimation()
            refreshWallet()
        }
    }

    /**
     * Two steps: an ad-offer dialog created with 5 comes first. Only the positive button opens the
     * red-packet dialog for the amount. Any other result skips the reward and the reveal, so
     * auto-scratch is resumed here directly.
     */
    private fun showAdDialogFor(amount: Float) {

        val dialog = RewardAdDialog.create(5)
        awardDialog.show(dialog, parentFragmentManager, StringDecoder.decode(byteArrayOf(), 32)) {
            if (it == DialogInterface.BUTTON_POSITIVE) {
                val dialog2 = RedPacketRewardDialog.create(amount)
                awardDialog.show(dialog2, getParentFragmentManager(), StringDecoder.decode(byteArrayOf(), 35)) {
                    playRevealAnimation()
                    refreshWallet()
                }
            } else {
                if (autoScratch) {
                    binding.content.scratchButton.performClick()
                }
                refreshWallet()
            }
        }


    }
    /**
     * Reads the current amount from CoinBankManager and animates from the last shown value. The
     * sound plays on every call, even when the amount has not changed.
     */
    private fun refreshWallet() {
        val cashBox = CoinBankManager.instance
        updateBalance(walletBalance, cashBox.getCurrentAmount())
        SoundPlayer.instance.play(requireContext())
    }

    private fun updateBalance(from: Float, to: Float) {
        // Stored before animating, so the next call starts from this target. For example, 12.5
        // then 15.0 animates 12.5 to 15.0 over 1000 ms.
        walletBalance = to
        balanceAnimator?.startAnimation(binding.content.revealView, 1000, from, to)
    }


    /**
     * The button is disabled while the scratch plays, so a second round cannot start
     * mid-animation.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            binding.content.scratchButton.isEnabled = false
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.content.scratchButton.apply {
                isEnabled = true
                // The button is re-enabled first and then passed to the view model for the draw.
                viewModel.onDrawClick(this)
            }
            binding.content.scratchAnimation.also {
                // Cancelling and resetting progress to 0 makes the next playAnimation start from
                // the first frame.
                it.cancelAnimation()
                it.setProgress(0.0f)
            }

        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
