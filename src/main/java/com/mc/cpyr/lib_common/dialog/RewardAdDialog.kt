/*
 * Offers a rewarded ad in a dialog. create stores the gold amount in the arguments, and initViews
 * reads it (default 5), shows it through setGoldText, starts a countdown that reveals the close
 * button and wires both buttons. Tapping the ad button disables it and asks AdManager to show an
 * ad, and each status the ad reports arrives in onAdStatus. If the ad is closed, the dialog sets
 * the positive result and dismisses, while the close button sets the negative one.
 * compositeDisposable holds the countdown and is disposed and cleared in onDestroyView.
 */
package com.mc.cpyr.lib_common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.databinding.DialogRewardAdBinding
import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.utils.MessageHelper
import com.mc.cpyr.lib_common.utils.ShowDispatcher
import com.mc.cpyr.lib_common.utils.UrlPrefixer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class RewardAdDialog : BaseBindingDialog<DialogRewardAdBinding>() {

    private var goldAmount: Int = 5
    private var compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable? = null

    companion object {
        init {
            // 解码结果未被使用
            StringDecoderB.decode(byteArrayOf(), 32)
            StringDecoderA.decode(byteArrayOf(), 40)
        }

        /**
         * Passes the amount through the arguments bundle, so it stays with the fragment's saved
         * arguments.
         */
        fun create(goldAmount: Int): RewardAdDialog {
            val args = Bundle().apply {
                putInt(StringDecoderB.decode(byteArrayOf(), 64), goldAmount)
            }
            return RewardAdDialog().apply {
                arguments = args
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRewardAdBinding {
        return DialogRewardAdBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reports the show event before any view is set up.
        EventReporter.reportShow()
        initViews()
    }

    private fun initViews() {
        // Falls back to 5 both when arguments are null and when the key is missing.
        goldAmount = arguments?.getInt(StringDecoderB.decode(byteArrayOf(), 249), 5) ?: 5

        // 开始4秒倒计时，然后显示关闭按钮
        startCountdown(4)

        binding.adButton.setOnClickListener {
            EventReporter.reportAdClick()
            // Disabled so repeated taps cannot request a second ad while one is pending; only the
            // ERROR branch of onAdStatus enables it again.
            it.isEnabled = false
            // Every status reported by this ad call is forwarded to onAdStatus.
            AdManager.showAdWithCallback(
                StringDecoderA.decode(byteArrayOf(), 12),
                childFragmentManager
            ) { status: AdStatus -> onAdStatus(status) }
        }

        binding.closeButton.setOnClickListener {
            setResultCode(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }

        setGoldText(goldAmount)
    }

    /**
     * Builds the text from a decoded prefix followed by the amount, passes it through UrlPrefixer
     * and then enlarges a single character after the located marker.
     */
    private fun setGoldText(amount: Int) {
        // 使用SpannableString设置部分文字大小
        val content = UrlPrefixer.addPrefixIfNeeded(StringDecoderB.decode(byteArrayOf(), 30) + amount + "")
        val spannableString = SpannableString(content)

        // indexOf gives the marker's first position, and the span below covers only the next
        // character. For example, with the marker at index 2 the span runs from 3 up to 4. The
        // true flag makes 54 a density-independent size.
        val plusIndex = spannableString.indexOf(StringDecoderB.decode(byteArrayOf(), 119))

        // 标记后的一个字符放大到 54sp
        spannableString.setSpan(
            AbsoluteSizeSpan(54, true),
            plusIndex + 1,
            plusIndex + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.goldText.text = spannableString
    }

    /**
     * A shown ad triggers ShowDispatcher.show(), and a closed ad counts as completion with the
     * positive result. An error shows the message anchored to the close button and re-enables
     * adButton so the user can retry. All other statuses are ignored.
     */
    private fun onAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> ShowDispatcher.show()
            AdStatus.CLOSE -> {
                setResultCode(DialogInterface.BUTTON_POSITIVE)
                dismissAllowingStateLoss()
            }

            AdStatus.ERROR -> {
                val errorMessage = getString(R.string.ad_error_message)
                MessageHelper.show(errorMessage, binding.closeButton)
                binding.adButton.isEnabled = true
            }

            else -> {}
        }
    }

    /**
     * Only the last tick does anything. With seconds = 4 the ticks 0..3 fire at 0, 1, 2 and 3
     * seconds, so the close button appears about three seconds after the call. A value of 0
     * returns without subscribing.
     */
    private fun startCountdown(seconds: Long) {
        if (seconds == 0L) {
            return
        }
        // Recreated here after onDestroyView has nulled it, since a disposed CompositeDisposable
        // would dispose new additions at once.
        if (compositeDisposable == null) {
            compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        compositeDisposable?.add(
            io.reactivex.rxjava3.core.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy { finger ->
                    if (finger == seconds - 1) {
                        binding.closeButton.visibility = View.VISIBLE
                    }
                }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the countdown so no tick reaches binding after the view is destroyed.
        compositeDisposable?.dispose()
        compositeDisposable = null
    }
}
