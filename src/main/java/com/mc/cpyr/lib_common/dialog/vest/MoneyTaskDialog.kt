/*
 * Shows a dialog with the current amount, the amount still needed to reach a target, and a button
 * that plays an ad. onActivityCreated reads money and maxMoney from the arguments before the views
 * are filled, because every show method reads those fields. The ad button calls AdManager, and
 * each status it reports comes back through handleAdStatus. A shown ad hands SourceHandler to
 * ShowDispatcher. A closed ad sets resultCode to -2 and dismisses the dialog.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.app.ScreenHelper
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.databinding.MoneyTaskBinding
import com.mc.cpyr.lib_common.dialog.BaseBindingDialog
import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.ui.zoomView
import com.mc.cpyr.lib_common.utils.MessageHelper
import com.mc.cpyr.lib_common.utils.ShowDispatcher
import com.mc.cpyr.lib_common.utils.SpanStyler
import com.mc.cpyr.lib_common.utils.UrlPrefixer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.jetbrains.anko.dip
import java.util.Locale

/**
 * The ARouter route lets other modules open this dialog by its path instead of by its class.
 */
@Route(path = "/libcommon/cornucopia/fm/video/dialog")//广告
class MoneyTaskDialog : BaseBindingDialog<MoneyTaskBinding>() {
    companion object {

        init {
            StringDecoderA.decode(byteArrayOf(), 19)
            StringDecoderA.decode(byteArrayOf(), 160)
            StringDecoderB.decode(byteArrayOf(), 164)
        }

    }

    /**
     * Holds the current amount taken from the arguments; it stays 0 when there is no arguments
     * bundle.
     */
    private var money: Float = 0f
    //目标金额
    private var maxMoney: Float = 0f

    /**
     * Sets the button label and makes each click report an event, then request an ad for one
     * placement; every status that ad reports goes to handleAdStatus.
     */
    private fun initAdButton() {
        binding.adButton.text = UrlPrefixer.addPrefixIfNeeded(StringDecoderB.decode(byteArrayOf(), 32))
        binding.adButton.setOnClickListener {
            EventReporter.trackMoneyTaskAdClick()
            val adPlacement = StringDecoderA.decode(byteArrayOf(), 191)
            AdManager.showAdWithCallback(adPlacement, childFragmentManager) { status ->
                handleAdStatus(status)
            }

        }
    }

    private fun showMoney(money: Float) {
        // The text is built twice from the same string, so the highlight covers the whole
        // formatted amount.
        val moneyText = String.format(Locale.getDefault(), StringDecoderB.decode(byteArrayOf(), 199), money)
        binding.moneyText.text = SpanStyler.highlightStyled(
            "$moneyText",
            moneyText,
            63,
            Color.parseColor(StringDecoderB.decode(byteArrayOf(), 3)),
            false
        )
    }

    private fun readArguments() {
        // Bundle.getFloat returns 0 for a missing key, so an absent value reads as 0, as does a
        // null bundle.
        arguments?.let {
            money = it.getFloat(StringDecoderA.decode(byteArrayOf(), 57))
            maxMoney = it.getFloat(StringDecoderA.decode(byteArrayOf(), 200))
        }
    }

    private fun showProgress(money: Float, maxMoney: Float) {
        // Clamps the remainder at zero: money 3.5 and max 10 give 6.5, while money 12 and max 10
        // give 0 rather than a negative number.
        val surPlusMoney = if (maxMoney >= money) {
            maxMoney - money
        } else {
            0f
        }
        val currentText = String.format(
            Locale.getDefault(),
            StringDecoderA.decode(byteArrayOf(), 78),
            surPlusMoney
        )
        // The target is truncated, not rounded, so 10.9 is shown as "10".
        val maxText = maxMoney.toInt().toString()
        val allText = "${StringDecoderA.decode(byteArrayOf(), 150)}$currentText${StringDecoderB.decode(byteArrayOf(), 172)}${maxText}"

        // Both numbers in the composed line are colored; keyword matching depends on the formatted
        // text appearing exactly in allText.
        binding.progressText.text = SpanStyler.highlightAll(
            text = allText,
            keyword = arrayOf(
                currentText,
                maxText
            ),
            color = Color.parseColor(StringDecoderA.decode(byteArrayOf(), 83))
        )
    }

    private fun initViews() {
        EventReporter.trackMoneyTaskDialogShow()
        showMoney(money)
        showProgress(money, maxMoney)
        initAdButton()
        binding.closeButton.setOnClickListener {
            EventReporter.trackMoneyTaskClose()
            dismiss()
        }
        // The zoom effect is tied to the view lifecycle, not to the fragment.
        binding.adButton.zoomView(viewLifecycleOwner)

        // The progress view gets the exact current amount but only the integer part of the target.
        binding.progressView.mMoney = money
        binding.progressView.mMax = maxMoney.toInt()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): MoneyTaskBinding =
        MoneyTaskBinding.inflate(inflater, parent, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This order matters: initViews reads money and maxMoney, so it must run after
        // readArguments.
        readArguments()
        initViews()
        initExtras()
    }

    private fun initExtras() {
    }

    override fun onStop() {
        super.onStop()
        // Stops the progress animation whenever the dialog leaves the screen.
        binding.progressView.cancelAnimation()
    }

    override fun getDialogBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getDialogWidth(): Int {
        // Width is the screen width minus 74dp, which leaves a margin beside the dialog.
        return ScreenHelper.instance.width() - AppContextHolder.instance.context().dip(74)
    }

    private fun handleAdStatus(adStatus: AdStatus) {
        when (adStatus) {
            AdStatus.SHOW_SUCCESS -> {
                EventReporter.trackMoneyTaskAdShown()
                ShowDispatcher.useSource(SourceHandler)
            }

            AdStatus.CLOSE -> {
                // -2 tells the caller the dialog closed after the ad. dismissAllowingStateLoss
                // avoids a crash if this callback arrives after state was saved.
                resultCode = -2
                dismissAllowingStateLoss()
            }

            AdStatus.ERROR -> {
                // On error the tip is shown anchored to the close button, and the dialog stays
                // open so the user can retry.
                MessageHelper.show(
                    getString(R.string.ad_error_tip),
                    binding.closeButton
                )
            }
            else -> {}
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
