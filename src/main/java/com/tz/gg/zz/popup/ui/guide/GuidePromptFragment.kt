/*
 * Shows a prompt with an icon resource from config.getVersion() and texts from the activity-wide
 * AdPopupViewModel, and unlike its sibling it does not check the config's type. When the action
 * button has final bounds, FingerHelper puts an overlay over it, and onDestroyView removes that
 * overlay. A click and a timer started in onBindView both finish with
 * config.entity.completesOnClick, so the result does not show which of them closed the prompt.
 * Whichever comes first clears the callback, which makes the second call do nothing.
 */
package com.tz.gg.zz.popup.ui.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.events.EventNames
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.BaseFragment
import com.vellafen.api.model.FragmentBoolCallback
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.databinding.layout.GuidePromptBinding
import com.tz.gg.popup.ui.AdPopupViewModel
import com.tz.gg.app.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuidePromptFragment : BaseFragment<GuidePromptBinding>() {
    companion object {
        init {
            // Decoded once at class load; the result is not used.
            StringDecoderA.decode(byteArrayOf(), 140)
        }

        /**
         * The callback is kept in a field rather than in the arguments, so an instance that the
         * system re-creates finishes without notifying anyone.
         */
        fun newInstance(callback: FragmentBoolCallback<Fragment, Boolean>) =
            GuidePromptFragment().also {
                it.dismissCallback = callback
            }
    }

    private var dismissCallback: FragmentBoolCallback<Fragment, Boolean>? = null

    private var fingerView: View? = null

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdPopupViewModel::class.java)
    }

    /**
     * This is created on first use, which is in onDestroyView if showPrompt never placed the
     * overlay.
     */
    private val fingerHelper by lazy {
        FingerHelper(
            StringDecoderB.decode(byteArrayOf(), 218), StringDecoderA.decode(byteArrayOf(), 78),
            true, this
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GuidePromptBinding {
        return GuidePromptBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(fingerView)
    }

    override fun onBindView() {
        super.onBindView()
        showPrompt()
        bindClickListener()

        // Closes the prompt on its own after the configured delay.
        scope().launch {
            // For example, a timeoutSeconds of 5 gives 5 × 1000L = 5000 ms. The Long literal makes
            // the product a Long, and a value of zero or less makes delay return at once.
            delay(viewModel.request.timeoutSeconds * 1000L)
            complete(viewModel.config.entity.completesOnClick)
        }
    }

    private fun showPrompt() {
        // getVersion() is used directly as a drawable resource id.
        binding().iconImage.setImageResource(viewModel.config.getVersion())
        binding().titleText.text = viewModel.config.entity.extra
        binding().messageText.text = viewModel.config.entity.path
        binding().actionButton.text = viewModel.config.entity.buttonLabel

        // Show the finger once the button has been laid out.
        if (ViewCompat.isLaidOut(binding().actionButton) && binding().actionButton.isLayoutRequested.not()) {
            // When the fragment is hidden at this point, no overlay appears and no listener is
            // registered.
            if (isVisible) {
                fingerView = fingerHelper.showAt(
                    binding().contentLayout, binding().actionButton,
                    sizeDp = 130f
                )
            }
        } else {
            binding().actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    l: Int,
                    t: Int,
                    r: Int,
                    b: Int,
                    oldL: Int,
                    oldT: Int,
                    oldR: Int,
                    oldB: Int
                ) {
                    // The listener unregisters itself before showing the overlay, so a later
                    // layout pass cannot add a second overlay.
                    v.removeOnLayoutChangeListener(this)
                    if (isVisible) {
                        fingerView = fingerHelper.showAt(
                            binding().contentLayout, binding().actionButton,
                            sizeDp = 130f
                        )
                    }
                }

            })
        }
    }

    private fun bindClickListener() {
        binding().actionButton.setOnClickListener {
            val param = viewModel.requestParams
                .toMutableMap()
            // Here both the key and the value come from StringDecoderB, and they go into a copy of
            // requestParams.
            param.put(StringDecoderB.decode(byteArrayOf(), 207), StringDecoderB.decode(byteArrayOf(), 149))
            EventDispatcher.logEvent(EventNames.clickEventName(), param)
            complete(viewModel.config.entity.completesOnClick)
        }
    }

    /**
     * This is public, so the host can close the prompt too. After the first call the callback is
     * null and nothing happens.
     */
    fun complete(success: Boolean) {
        dismissCallback?.invoke(this, success)
        dismissCallback = null
    }
}
