/*
 * A router-opened dialog shows progress toward a withdrawal limit. It reads money and limit from
 * its arguments, then shows the limit text, a tip built with the app name, and a button. The
 * button label depends on whether money has reached limit. A show event is reported before the
 * arguments are read. Close and withdraw report different events and both dismiss. The progress
 * view takes money and the limit cut to an Int.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.app.ScreenUtils
import com.mc.cpyr.lib_common.databinding.WithdrawCashBinding
import com.mc.cpyr.lib_common.dialog.BaseBindingDialog
import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.ui.zoomView
import com.mc.cpyr.lib_common.utils.AppDisplayUtils
import com.mc.cpyr.lib_common.utils.SpanStyler
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import org.jetbrains.anko.dip

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialog<WithdrawCashBinding>() {


    /**
     * Both are 0f without arguments; then money >= limit holds, so the button takes the first
     * label.
     */
    private var money = 0f
    private var limit = 0f

    private fun showLimitText(money: Float) {
        // toInt truncates toward zero, so a limit of 99.9 is shown as 99, and that integer string
        // is highlighted at size 63.
        val mon = money.toInt()
        val text = StringDecoderB.decode(byteArrayOf(), 182) + mon + StringDecoderB.decode(byteArrayOf(), 13)
        binding.tvLimit.text = SpanStyler.highlightStyled(
            text,
            mon.toString(),
            63,
            Color.parseColor(StringDecoderA.decode(byteArrayOf(), 239)),
            false
        )
    }

    private fun readArguments() {
        arguments?.run {
            money = getFloat(StringDecoderB.decode(byteArrayOf(), 198))
            limit = getFloat(StringDecoderB.decode(byteArrayOf(), 173))
        }
    }


    private fun updateWithdrawButton(money: Float, limit: Float) {
        // For example, money 30 with limit 50 gives the second label, while money 50 with limit 50
        // gives the first.
        if (money >= limit) {
            binding.btnWithdraw.text = StringDecoderB.decode(byteArrayOf(), 70)
        } else {
            binding.btnWithdraw.text = StringDecoderA.decode(byteArrayOf(), 128)
        }
        binding.btnWithdraw.zoomView()
        // Whichever label is shown, a tap reports trackConfirm and then dismisses.
        binding.btnWithdraw.setOnClickListener {
            if (StringDecoderA.decode(byteArrayOf(), 222) == binding.btnWithdraw.text) {
                EventReporter.trackConfirm()
                dismiss()
            } else {
                EventReporter.trackConfirm()
                dismiss()
            }
        }
    }

    private fun showAccount() {
        // The tip is a decoded prefix, then the app name, then a decoded suffix.
        val str = StringDecoderA.decode(byteArrayOf(), 229) + AppDisplayUtils.getAppName() +
                StringDecoderA.decode(byteArrayOf(), 45)
        binding.tvTip.text = str
    }



    private fun initViews() {
        showLimitText(limit)
        showAccount()
        updateWithdrawButton(money, limit)
        binding.btnClose.setOnClickListener {
            EventReporter.trackClose()
            dismiss()
        }
        binding.progressView.mMoney = money
        // The limit is cut to an Int here, so 99.9 becomes a max of 99, while money keeps its
        // fraction.
        binding.progressView.mMax = limit.toInt()
    }


    private fun setupExtras() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The show event is reported before the arguments are read, so it is sent even when
        // arguments is null.
        EventReporter.trackShow()
        readArguments()
        initViews()
        setupExtras()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getDialogWidth(): Int {
        // The dialog is the screen width less 74 dp, for example 1080 − 222 = 858 px at density 3.
        return ScreenUtils.getScreenWidth() - AppContextHolder.getContext().dip(74)
    }

    override fun createBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WithdrawCashBinding {
        return WithdrawCashBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * These decode calls run once, when the class is loaded, and their results are not kept.
         */
        init {
            StringDecoderA.decode(byteArrayOf(), 234)
            StringDecoderB.decode(byteArrayOf(), 5)
            StringDecoderB.decode(byteArrayOf(), 53)
        }
    }
}
