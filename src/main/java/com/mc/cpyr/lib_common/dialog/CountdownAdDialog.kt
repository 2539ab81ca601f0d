/*
 * Shows a dialog pinned to the top of the screen that loads an ad into its container and hides its
 * close button for a short countdown. onActivityCreated starts the countdown, requests the ad and
 * wires both buttons, each of which logs an event, sets result -2 and dismisses. The countdown
 * subscription is held in a CompositeDisposable that onDestroyView disposes and clears, so a
 * rebuilt view gets a new one.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.databinding.DialogBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.EventDispatcher
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

public class CountdownAdDialog : BaseBindingDialog<DialogBinding>() {

    /**
     * Created on first use in startCountdown and disposed and set to null in onDestroyView.
     */
    private var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable? = null

    // Shows the remaining seconds and reveals the close button once the countdown ends
    private fun startCountdown(duration: Long) {
        // With zero, take(0) would emit nothing, so the close button would stay hidden; returning
        // early leaves it at its layout visibility.
        if(duration == 0L) {
            return
        }
        binding.closeButton.visibility = View.GONE
        if (null == disposables) {
            disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
        }
        disposables?.add(
            io.reactivex.rxjava3.core.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(duration)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy {
                    // For duration 4, interval emits 0 to 3 with the first tick at once, so the
                    // text reads 3, 2 and 1 at 0s, 1s and 2s.
                    binding.countdownText.text =
                        "${(duration -  it - 1)}"
                    // On the last tick the "0" just written is cleared and the close button
                    // appears, about duration-1 seconds after the start.
                    if (it == duration - 1) {
                        binding.countdownText.text = ""
                        binding.closeButton.visibility = View.VISIBLE
                    }
                })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBinding {
        return DialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.run {
            startCountdown(4L)
            EventDispatcher.logEvent(e.b.a.a.a.a.a(byteArrayOf(), 243),
                mapOf( e.b.a.a.a.b.a(byteArrayOf(), 115) to e.b.a.a.a.a.a(byteArrayOf(), 71)))

            // Inside binding.run, this is the binding, so the dialog is named explicitly; the
            // callback only logs an event on SHOW_SUCCESS and ignores every other status.
            AdManager.loadAd(e.b.a.a.a.b.a(byteArrayOf(), 92), adContainer, this@CountdownAdDialog) {
                when (it) {
                    AdStatus.SHOW_SUCCESS -> {
                        EventDispatcher.logEvent(
                            e.b.a.a.a.b.a(byteArrayOf(), 2),
                            mapOf(
                                e.b.a.a.a.b.a(byteArrayOf(), 199) to e.b.a.a.a.b.a(byteArrayOf(), 37)
                            )
                        )
                    }
                    else -> {
                    }
                }
            }

            closeButton.setOnClickListener {
                EventDispatcher.logEvent(e.b.a.a.a.a.a(byteArrayOf(), 108),
                    mapOf(e.b.a.a.a.a.a(byteArrayOf(), 199) to
                            e.b.a.a.a.a.a(byteArrayOf(), 243)))
                // Both buttons report the same result; only the logged event differs.
                setResult(-2)
                dismissAllowingStateLoss()
            }

            cancelButton.setOnClickListener {
                EventDispatcher.logEvent(e.b.a.a.a.a.a(byteArrayOf(), 165),
                    mapOf(e.b.a.a.a.a.a(byteArrayOf(), 63) to
                            e.b.a.a.a.b.a(byteArrayOf(), 98)))

                setResult(-2)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the interval so its ticks no longer write to a binding whose view is gone.
        disposables?.dispose()
        disposables = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window exists.
        dialog?.window?.attributes?.run {
            gravity = Gravity.TOP
        }
    }

    public companion object FACTORY {
        init {
            // The return value is discarded; this runs once when the companion is first
            // initialized.
            e.b.a.a.a.a.a(byteArrayOf(), 55)
        }

        fun newInstance(): CountdownAdDialog {
            return CountdownAdDialog().apply {
                // Gives the fragment a non-null, empty arguments Bundle.
                arguments = Bundle()
            }
        }
    }


}
