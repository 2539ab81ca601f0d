/*
 * Shows a timed popup page. When its view is created it logs a show event and starts a coroutine
 * that waits pageCount seconds and then reports true to the callback given to newInstance. It also
 * plays an animation in the binding's animation view. The footer and extra texts come from the
 * config entity in the activity-scoped AdPopupViewModel. Destroying the view logs a close event
 * with the same request params.
 */
package com.tz.gg.zz.popup.ui.countdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.constants.AppStrings
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.BaseFragment
import com.vellafen.api.model.FragmentBoolCallback
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.zz.nfs.databinding.PopupCountdownBinding
import com.tz.gg.popup.ui.AdPopupViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownFragment : BaseFragment<PopupCountdownBinding>() {
    /**
     * Set only through newInstance. It is cleared after the first result, so the callback fires at
     * most once.
     */
    private var callback: FragmentBoolCallback<Fragment, Boolean>? = null

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for AdPopupViewModel
     * gets this instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdPopupViewModel::class.java)
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = PopupCountdownBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.logEvent(AppStrings.countdownCloseEvent(), viewModel.request.buildParams())
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // The delay coroutine is launched before the texts are bound, so it is already timing
        // while the view fills in.
        startCountdown()
        bindText()
    }

    private fun bindText() {
        val cfg = viewModel.config.entity
        requireBinding().footerText.text = cfg.footer
        requireBinding().extraText.text = cfg.extra
    }

    private fun startCountdown() {
        EventDispatcher.logEvent(
            AppStrings.countdownShowEvent(), viewModel.request.buildParams()
        )
        uiScope().launch {
            // The wait is pageCount seconds, so a pageCount of 3 waits 3000 ms before finishing.
            delay(viewModel.request.pageCount * 1000L)
            finishWithResult()
        }
        startAnimation()
    }

    private fun startAnimation() {
        requireBinding().animationView.apply {
            imageAssetsFolder = StringDecoderB.decode(byteArrayOf(), 6)
            setAnimation(StringDecoderA.decode(byteArrayOf(), 185))
            playAnimation()
        }
    }

    /**
     * With a null callback this does nothing. Clearing the callback afterwards blocks a second
     * delivery.
     */
    private fun finishWithResult() {
        callback?.onResult(this, true)
        callback = null
    }

    companion object {
        init {
            AppStrings.countdownClassInit()
        }

        fun newInstance(callback: FragmentBoolCallback<Fragment, Boolean>) =
            CountdownFragment().apply {
                this.callback = callback
            }
    }
}
