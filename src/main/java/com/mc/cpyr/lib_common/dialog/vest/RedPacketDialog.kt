/*
 * A router-opened dialog shows a reward. It reads a balance, an amount and a count from its
 * arguments, then fills the bound views in onActivityCreated. readArguments must run before
 * initViews, because the views are built from these three fields. The amount text follows a value
 * animation observed against the view lifecycle. The progress view takes the amount and count, and
 * its animation is cancelled in onStop. Close and confirm both record BUTTON_NEGATIVE and dismiss
 * with state loss allowed.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.app.ScreenUtils
import com.mc.cpyr.lib_common.databinding.RedPacketBinding
import com.mc.cpyr.lib_common.dialog.BaseBindingDialog
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.ui.zoomView
import com.mc.cpyr.lib_common.utils.SpanStyler
import com.mc.cpyr.lib_common.utils.anim.AnimState
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import org.jetbrains.anko.dip

@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialog<RedPacketBinding>() {


    /**
     * These stay zero when arguments is null, so the dialog then shows a zero balance, amount and
     * count.
     */
    private var balance = 0f
    private var money = 0f
    private var maxCount = 0

    private fun readArguments() {
        arguments?.run {
            // A missing key gives the Bundle default of 0 or 0f, the same as no arguments.
            balance = getFloat(StringDecoderA.decode(byteArrayOf(), 181))
            money = getFloat(StringDecoderB.decode(byteArrayOf(), 242))
            maxCount = getInt(StringDecoderA.decode(byteArrayOf(), 199))
        }
    }


    private fun setupExtras() {

    }


    /**
     * The count is shown with a decoded suffix; with no arguments it reads 0 plus that suffix.
     */
    private fun showCount(count: Int) {
        "$count${StringDecoderA.decode(byteArrayOf(), 150)}".also { binding.tvCount.text = it }
    }

    private fun startAmountAnimation(money: Float) {
        //开始动画播放
        val vtlor: AnimationFactory = AnimationFactory()

        // Both the animator and its observer are bound to viewLifecycleOwner, so updates stop once
        // the view is destroyed.
        val valController = vtlor.create(viewLifecycleOwner, AnimType.VALUE) {
            //观察值变化
            val observer = Observer<AnimState> { d ->
                if (d.isRepeated) {
                    // The label is both the whole text and the highlighted part, styled at size 53
                    // in the decoded color.
                    binding.tvAmount.text =
                        SpanStyler.highlightStyled(
                            d.label.toString() + "",
                            d.label, 53, Color.parseColor(StringDecoderA.decode(byteArrayOf(), 223)), false
                        )
                }

            }
            it.observe(viewLifecycleOwner, observer)
        }
        // The controller runs on tvAmount with a duration of 1000L and the floats 66.01 and money.
        valController.startAnimation(
            binding.tvAmount,
            1000L,
            66.01f,
            money
        )
    }

    private fun setupConfirmButton() {
        binding.btnConfirm.text = StringDecoderA.decode(byteArrayOf(), 8)
        binding.btnConfirm.setOnClickListener {
            // Confirm reports the same BUTTON_NEGATIVE code as close, so a caller cannot tell the
            // two buttons apart by result code.
            setResultCode(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
    }

    private fun initViews() {
        showBalance(balance)
        startAmountAnimation(money)
        showCount(maxCount)
        setupConfirmButton()
        binding.btnClose.setOnClickListener {
            setResultCode(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
        // The progress view takes money as a Float and maxCount as an Int, copied from the parsed
        // arguments.
        binding.btnConfirm.zoomView()
        binding.progressView.mMoney = money
        binding.progressView.mMax = maxCount
    }

    private fun showBalance(balance: Float) {
        // Only an exact 0f takes this branch, so a balance of 0.001 is formatted and highlighted
        // instead.
        if (balance == 0f) {
            binding.tvBalance.text = StringDecoderA.decode(byteArrayOf(), 223)
        } else {
            //显示金币 带色的样情哦
            val formatAmount = CoinBankManager.getInstance().formatAmount(balance)
            // The formatted amount is put after a decoded prefix, and only that amount is
            // highlighted at size 15.
            binding.tvBalance.text = SpanStyler.highlight(
                StringDecoderA.decode(byteArrayOf(), 21) + formatAmount,
                formatAmount,
                15,
                Color.parseColor(StringDecoderA.decode(byteArrayOf(), 38))
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments are parsed first, so initViews sees the real values and not the zero defaults.
        readArguments()
        initViews()
        setupExtras()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getDialogWidth(): Int {
        // For example, a 1080 px screen at density 3 gives dip(74) = 222, so the dialog is 858 px
        // wide.
        return ScreenUtils.getScreenWidth() - AppContextHolder.getContext().dip(74)
    }

    override fun createBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RedPacketBinding {
        return RedPacketBinding.inflate(inflater, container, false)
    }

    override fun onStop() {
        super.onStop()
        // The progress animation stops whenever the fragment stops, for example when the app goes
        // to the background.
        binding.progressView.cancelAnimation()
    }

    companion object {
        /**
         * These decode calls run once, when the class is first loaded, and their results are
         * discarded.
         */
        init {
            StringDecoderB.decode(byteArrayOf(), 157)
            StringDecoderB.decode(byteArrayOf(), 120)
            StringDecoderB.decode(byteArrayOf(), 135)
            StringDecoderA.decode(byteArrayOf(), 133)
        }
    }


}
