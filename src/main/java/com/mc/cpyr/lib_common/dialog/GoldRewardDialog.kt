/*
 * Shows a reward dialog for a gold amount passed in through the fragment arguments. The factory
 * stores the amount in a Bundle. onActivityCreated reports the show event, makes this dialog the
 * lifecycle owner of the gold view, and then runs setupViews. setupViews formats the amount, wires
 * both buttons, places an overlay over the confirm button, loads an ad and starts a countdown on
 * the close button. The countdown lives in a CompositeDisposable that onDestroyView disposes and
 * clears, so a later view gets a fresh container.
 */
package com.mc.cpyr.lib_common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.lib_common.AppConstants
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.databinding.RewardDialogBinding
import com.mc.cpyr.lib_common.l.EventReporter
import com.mc.cpyr.lib_common.utils.LottieOverlay
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import java.util.concurrent.TimeUnit

class GoldRewardDialog : BaseBindingDialog<RewardDialogBinding>() {

    companion object FACTORY {
        /**
         * The amount goes into the arguments Bundle rather than a constructor, so it survives
         * fragment recreation.
         */
        fun create(goldNum: Float): GoldRewardDialog {
            val bundle = Bundle()
            bundle.putFloat(StringDecoderA.decode(byteArrayOf(), 247), goldNum)
            val dialog = GoldRewardDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private val helper by lazy {
        LottieOverlay()
    }

    private var goldNum = 0f

    /**
     * Created on demand by startCountdown and set back to null in onDestroyView.
     */
    private var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.instance.onRewardDialogShow()
        binding.apply {
            // This runs before setupViews, so goldView can find this dialog as its lifecycle owner
            // through the view tree when it receives the amount.
            ViewTreeLifecycleOwner.set(this.goldView, this@GoldRewardDialog)
        }
        setupViews()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater,container,false)
    }

    override fun onStart() {
        super.onStart()

        // The window exists by this point, so the dialog is pinned to the top of the screen on
        // each start.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so no later tick writes to the binding of a destroyed view.
        disposables?.dispose()
        disposables = null
    }


    fun setupViews() {
        //奖励金币数
        goldNum = arguments?.getFloat(StringDecoderB.decode(byteArrayOf(), 69), 0f) ?: 0f
        // For example, an amount of 12.5 gives the text "+12.5".
        val ss = SpannableString("+${goldNum}" + "")
        val startWhere = ss.indexOf(StringDecoderB.decode(byteArrayOf(), 174))
        val span = AbsoluteSizeSpan(20, true)
        // Shows everything from the matched index to the end of the text at 20dp.
        ss.setSpan(span, startWhere, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.rewardText.text = ss

        binding.closeButton.setOnClickListener {
            notifyResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()

        }

        binding.confirmButton.setOnClickListener {
            notifyResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()

        }

        // once the button is laid out, place the overlay relative to its center
        binding.confirmButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                // The listener removes itself first, so the overlay is attached only once, on the
                // first layout pass, when the width is known.
                v.removeOnLayoutChangeListener(this)
                // For example, a 300px button at density 2 gives x = 150 - 80 = 70 and y = 20.
                val x = binding.confirmButton.width / 2 - requireActivity().dip(40)
                val y = requireActivity().dip(10)
                helper.attachTo(
                    binding.contentLayout,
                    binding.confirmButton,
                    x, y
                )

            }

        })

        // Each ad status change is routed to handleAdStatus for event reporting.
        AdManager.loadAd(
            StringDecoderA.decode(byteArrayOf(), 185),
            binding.adContainer,
            this,
        ) { handleAdStatus(it) }

        binding.goldView.setGoldNum(goldNum)

        startCountdown(4)

    }

    private fun handleAdStatus(adStatus: AdStatus) {
        when (adStatus) {
            AdStatus.SHOW_SUCCESS -> {
                EventReporter.instance.onRewardAdShow()
                EventReporter.instance.onAdShowSuccess()
            }
            AdStatus.CLICK -> {
                EventReporter.instance.onRewardAdClick()
            }
            else -> {}
        }
    }

    // shows the remaining seconds on the close button, then turns it into a close icon
    fun startCountdown(totalSeconds: Long) {
        // A value of zero starts no countdown and leaves the close button unchanged.
        if (totalSeconds == 0L) {
            return
        }

        if (disposables == null) {
            disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        // With totalSeconds 4, the interval emits 0 to 3 at one-second steps, starting
        // immediately. Each tick is handled on the main thread, so the button shows 3, 2, 1 and
        // then 0.
        disposables?.add(
            io.reactivex.rxjava3.core.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalSeconds)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { seconds ->
                    binding.closeButton.text = "${totalSeconds - seconds - 1}"

                    if (seconds == totalSeconds - 1) {
                        // On the last tick, the "0" written just above is replaced by the close
                        // drawable, and the button is enabled.
                        binding.closeButton.isEnabled = true
                            binding.closeButton.text = ""
                            binding.closeButton.backgroundResource = AppConstants.BUTTON_CLOSE_DRAWABLERES
                    }
                })
        )

    }


}
