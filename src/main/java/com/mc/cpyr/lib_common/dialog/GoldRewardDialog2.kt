/*
 * Shows a gold reward dialog. create packs the amount into the fragment arguments, and once the
 * activity is created initViews reads it back, renders it as a "+amount" text with a resized tail,
 * hands it to goldView and starts a countdown on the close button. The countdown subscription is
 * held in compositeDisposable, which onDestroyView disposes and clears, so ticks only reach the
 * views while they exist. Both buttons set the negative result code and dismiss.
 */
package com.mc.cpyr.lib_common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.databinding.DialogGoldReward2Binding
import com.mc.cpyr.lib_common.l.EventReporter
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.jetbrains.anko.backgroundColorResource
import java.util.concurrent.TimeUnit

class GoldRewardDialog2 : BaseBindingDialog<DialogGoldReward2Binding>() {

    private var goldAmount: Float = 0f
    private var compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable? = null

    companion object {
        init {
            // 解码结果未被使用
            StringDecoderA.decode(byteArrayOf(), 112)
            StringDecoderB.decode(byteArrayOf(), 128)
        }

        /**
         * Passes the amount through the arguments bundle instead of a constructor parameter, so it
         * is kept with the fragment's saved arguments.
         */
        fun create(goldAmount: Float): GoldRewardDialog2 {
            val args = Bundle().apply {
                putFloat(StringDecoderA.decode(byteArrayOf(), 137), goldAmount)
            }
            return GoldRewardDialog2().apply {
                arguments = args
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGoldReward2Binding {
        return DialogGoldReward2Binding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes this dialog the lifecycle owner for goldView's view tree, so code that looks one
        // up from goldView finds it; this happens before initViews calls setGoldNum.
        ViewTreeLifecycleOwner.set(binding.goldView, this)
        initViews()
    }

    private fun initViews() {
        EventReporter.reportShow()
        // Falls back to 0 both when arguments are null and when the key is missing.
        goldAmount = arguments?.getFloat(StringDecoderA.decode(byteArrayOf(), 79), 0f) ?: 0f

        // For an amount of 5 this builds "+5.0", since a Kotlin Float prints with a decimal part.
        val content = SpannableString("+$goldAmount" + "")
        val index = content.indexOf(StringDecoderB.decode(byteArrayOf(), 208))
        // Sizes everything from the found position to the end at 20; the true flag makes that a
        // density-independent size.
        content.setSpan(AbsoluteSizeSpan(20, true), index, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.goldText.text = content

        binding.closeButton.setOnClickListener {
            setResultCode(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
        binding.okButton.setOnClickListener {
            setResultCode(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }

        binding.goldView.setGoldNum(goldAmount)

        startCountdown(4)
    }

    /**
     * Ticks come from interval with no initial delay, one second apart, and take(seconds) stops
     * after that many. For seconds = 4, ticks 0..3 set the text to 3, 2, 1 and 0. On tick 3, about
     * three seconds after the call, the button is enabled, its text is cleared and its background
     * is switched. A value of 0 returns without subscribing.
     */
    private fun startCountdown(seconds: Long) {
        if (seconds == 0L) {
            return
        }
        // Created lazily because onDestroyView nulls it, and a disposed CompositeDisposable would
        // dispose anything added to it at once.
        if (compositeDisposable == null) {
            compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        compositeDisposable?.add(
            io.reactivex.rxjava3.core.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy { finger ->
                    binding.closeButton.text = (seconds - finger - 1).toString()

                    if (finger == seconds - 1) {
                        binding.closeButton.isEnabled = true
                        binding.closeButton.text = ""
                        binding.closeButton.backgroundColorResource = R.color.countdown_on_endColor
                    }
                }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so none of them touch binding after the view is gone.
        compositeDisposable?.dispose()
        compositeDisposable = null
    }
}
