/*
 * Shows a reward amount in a dialog, lets the user watch a rewarded ad to credit a multiplied
 * amount, and loads a second ad into adContainer. All setup happens in onActivityCreated: it reads
 * the arguments, reports a show event, reads the multiplier, wires the close and double buttons,
 * fills the texts and starts the ad load. The field rewardType is the shared state. It starts at
 * 1, and after a rewarded ad it becomes 2, which changes what the texts show and what the double
 * button does next. Both the close and confirm paths set result code -3 before dismissing.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.databinding.DialogAwardBinding
import com.mc.cpyr.lib_common.dialog.BaseBindingDialog
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.utils.LottieOverlay
import com.mc.cpyr.lib_common.utils.MessageHelper
import com.mc.cpyr.lib_common.utils.ShowDispatcher
import com.mc.cpyr.lib_common.utils.Source
import com.mc.cpyr.lib_common.utils.SpanStyler
import com.mc.cpyr.lib_common.utils.UrlPrefixer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.EventDispatcher
import org.jetbrains.anko.dip

/**
 * 奖励展示
 */
@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialog<DialogAwardBinding>() {

    /**
     * Created on first use inside the layout callback, where it attaches the animation over the
     * double button.
     */
    private val lottieOverlay: LottieOverlay by lazy {
        LottieOverlay()
    }
    /**
     * Base reward from the arguments; stays 0 when there are no arguments or the key is missing.
     */
    private var amount = 0f
    private var rewardType: Int = 1//1原始,2广告翻倍

    /**
     * Scales the base reward, for example amount 0.5 with multiplier 3 gives 1.5.
     */
    private var multiplier = 1

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogAwardBinding {
        return DialogAwardBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With null arguments the defaults stay: amount 0 and rewardType 1.
        arguments?.run {
            amount = getFloat(e.b.a.a.a.a.a(byteArrayOf(), 46), amount)
            rewardType = getInt(e.b.a.a.a.b.a(byteArrayOf(), 81), 1)
        }
        // Type 1 reports a plain show event; any other type reports a per-source event, and a
        // source outside the four listed reports nothing.
        if (1 == rewardType) {
            EventReporter.instance.awardShow()
        } else {
            ShowDispatcher.useSource {
                when (it) {
                    Source.DISH -> EventDispatcher.dispatch(e.g.a.a.a.a.a.g1())
                    Source.REWARD -> EventReporter.instance.doubleAwardShowReward()
                    Source.STORAGE -> EventReporter.instance.doubleAwardShowStorage()
                    Source.MINI -> EventReporter.instance.doubleAwardShowMini()
                    else -> {
                    }
                }
            }
        }
        // Must be read before updateRewardText below, which multiplies by it.
        multiplier = CoinBankManager.instance.getRuleLevel()

        //布局完成后定位按钮上的动画
        binding.contentLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                // Removed at once so the overlay is attached only once, not again on each later
                // layout pass.
                v.removeOnLayoutChangeListener(this)
                binding.doubleButton.run {
                    // The overlay's left offset is half the button width minus 40dp, for example a
                    // 300px button at density 2 gives 150 - 80 = 70px.
                    val width = binding.doubleButton.width / 2
                    val leftMargin = width - requireActivity().dip(40)
                    lottieOverlay.attachTo(
                        binding.contentLayout,
                        binding.doubleButton,
                        leftMargin,
                        requireActivity().dip(10)
                    )
                }
            }
        })
        // Reports a close event that depends on rewardType and the source, then dismisses;
        // dismissAllowingStateLoss avoids an exception if the state is already saved.
        binding.closeView.setOnClickListener {
            ShowDispatcher.useSource {
                if (1 == rewardType) {
                    EventReporter.instance.awardCloseClick()
                } else {
                    when (it) {
                        Source.DISH -> EventDispatcher.dispatch(e.g.a.a.a.a.a.e1())
                        Source.REWARD -> EventReporter.instance.doubleAwardCloseReward()
                        Source.STORAGE -> EventReporter.instance.doubleAwardCloseStorage()
                        Source.MINI -> EventReporter.instance.doubleAwardCloseMini()
                        else -> {
                        }
                    }
                }
            }
            // This is the same code as the confirm path, so the caller cannot tell a close from a
            // confirm by the result.
            setResultCode(-3)
            dismissAllowingStateLoss()
        }

        // With type 2 passed in, the caption starts in its doubled form.
        updateCaption(rewardType == 2, CoinBankManager.instance.formatAmount(amount * 2))
        updateRewardText(false)
        updateAmountText(CoinBankManager.instance.getFormattedAmount())

        // The button has two roles: with type 2 it confirms and dismisses, and otherwise it starts
        // the rewarded ad.
        binding.doubleButton.setOnClickListener {
            if (2 == rewardType) {//已翻倍,返回
                ShowDispatcher.useSource {
                    when (it) {
                        Source.DISH -> EventDispatcher.dispatch(e.g.a.a.a.a.a.f1())
                        Source.REWARD -> EventReporter.instance.doubleAwardConfirmReward()
                        Source.STORAGE -> EventReporter.instance.doubleAwardConfirmStorage()
                        Source.MINI -> EventReporter.instance.doubleAwardConfirmMini()
                        else -> {
                        }
                    }
                }
                setResultCode(-3)
                dismissAllowingStateLoss()
                return@setOnClickListener
            }

            EventReporter.instance.awardDoubleClick()
            val place = e.b.a.a.a.a.a(byteArrayOf(), 13)
            AdManager.showAdWithCallback(place, childFragmentManager) {
                when (it) {
                    // rewardType is set to 2 before updateRewardText, so that call takes the
                    // type-2 branch and shows amount times multiplier as the highlighted value.
                    AdStatus.REWARD -> {
                        rewardType = 2
                        updateCaption(true, "")
                        val addAmount = amount * multiplier
                        updateRewardText(true)
                        updateAmountText(CoinBankManager.instance.getFormattedAmount())
                        CoinBankManager.instance.run {
                            // Credits amount times multiplier to the bank, for example 0.5 × 3
                            // adds 1.5.
                            addAmount(addAmount)
                        }
                    }

                    // On failure rewardType stays 1, so tapping again retries the ad.
                    AdStatus.ERROR -> {
                        MessageHelper.instance.show(
                            getString(R.string.ad_load_failed),
                            binding.doubleButton
                        )
                    }
                    else -> {

                    }
                }
            }
        }

        val view = binding.adContainer
        val place = e.b.a.a.a.b.a(byteArrayOf(), 83)
        // The ad is loaded with an empty callback, so its result does not change the dialog.
        AdManager.loadAd(place, view, this) {
        }
    }

    /**
     * The doubled caption sets fixed text and clears the button's compound drawables; otherwise
     * the text goes through UrlPrefixer.
     */
    private fun updateCaption(double: Boolean, amountString: String) {
        if (double) {
            binding.doubleButtonText.text = e.b.a.a.a.a.a(byteArrayOf(), 82)
            binding.doubleButtonText.setCompoundDrawables(null, null, null, null)
        } else {
            binding.doubleButtonText.text =
                UrlPrefixer.instance.addPrefixIfNeeded(e.b.a.a.a.b.a(byteArrayOf(), 104))
        }
    }

    private fun updateAmountText(amount: String) {
        binding.balanceText.text = e.b.a.a.a.b.a(byteArrayOf(), 140) + amount + ""
    }

    /**
     * Example with amount 0.5 and multiplier 3: for type 1 both values are 1.5. For type 2 without
     * double, the value is 0.5, and after the ad with double it is 1.5.
     */
    private fun updateRewardText(double: Boolean) {
        //基础
        val basicAmount = if (1 == rewardType) {
            CoinBankManager.instance.formatAmount(amount * multiplier)
        } else {
            CoinBankManager.instance.formatAmount(amount)
        }

        val doubleAmount = if (double) {
            CoinBankManager.instance.formatAmount(amount * multiplier)
        } else basicAmount

        binding.baseAmountText.run {
            visibility = if (1 == rewardType) View.VISIBLE else View.GONE
        }
        // The text uses the raw Float, so 0.5 prints as "0.5" and is not formatted by
        // CoinBankManager. It is visible only for type 1.
        binding.baseAmountText.text = e.b.a.a.a.a.a(byteArrayOf(), 186) + amount + ""

        val basicDesc = if (1 == rewardType) e.b.a.a.a.b.a(byteArrayOf(), 46) else e.b.a.a.a.b.a(byteArrayOf(), 31)
        // The highlighted part is doubleAmount, which must appear inside rewardString for the
        // styling to match it.
        val rewardString = basicDesc + doubleAmount + '元'
        binding.rewardText.text = SpanStyler.highlightStyled(
            rewardString,
            doubleAmount,
            39,
            Color.parseColor(e.b.a.a.a.a.a(byteArrayOf(), 188)),
            false
        )
    }

    override fun onDestroyView() {
        // Cancels the countdown on closeView before the view is torn down.
        binding.closeView.cancelCountDown()
        super.onDestroyView()
    }
}
