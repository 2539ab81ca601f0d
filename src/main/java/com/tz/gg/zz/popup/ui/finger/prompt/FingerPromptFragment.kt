/*
 * Shows a prompt whose texts come from the activity-wide AdPopupViewModel config, and finishes at
 * once with false unless that config is a CacheCleanHelper. When the action button has final
 * bounds, FingerHelper places an overlay over it inside contentLayout, and onDestroyView removes
 * it again through fingerView. A click logs an event built from a copy of requestParams and then
 * finishes with true. complete passes the result to the callback given to newInstance and then
 * clears it, so later calls do nothing.
 */
package com.tz.gg.zz.popup.ui.finger.prompt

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
import com.tz.gg.popup.battery.scene.CacheCleanHelper
import com.tz.gg.databinding.layout.FingerPromptBinding
import com.tz.gg.popup.ui.AdPopupViewModel
import com.tz.gg.app.utils.FingerHelper

class FingerPromptFragment : BaseFragment<FingerPromptBinding>() {
    companion object {
        init {
            // Decoded once at class load; the result is not used.
            StringDecoderA.decode(byteArrayOf(), 52)
        }

        /**
         * The callback lives in a plain field rather than in the arguments, so a fragment that the
         * system re-creates has no callback and complete does nothing.
         */
        fun newInstance(callback: FragmentBoolCallback<Fragment, Boolean>) =
            FingerPromptFragment().also {
                it.dismissCallback = callback
            }
    }

    private var dismissCallback: FragmentBoolCallback<Fragment, Boolean>? = null

    private var fingerView: View? = null

    /**
     * This is scoped to the activity, so the fragment shares one AdPopupViewModel instance with
     * the activity and its other fragments.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdPopupViewModel::class.java)
    }

    /**
     * If showPrompt returned early, the first access is in onDestroyView, and fingerView is still
     * null there.
     */
    private val fingerHelper by lazy {
        FingerHelper(
            StringDecoderB.decode(byteArrayOf(), 115), StringDecoderA.decode(byteArrayOf(), 244),
            true, this
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FingerPromptBinding {
        return FingerPromptBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // fingerView stays null when the config was rejected or when the fragment was not visible
        // at layout time.
        fingerHelper.removeFromParent(fingerView)
    }

    override fun onBindView() {
        super.onBindView()
        showPrompt()
        bindClickListener()
    }

    private fun showPrompt() {
        val config = viewModel.config
        // The smart cast lets config call getSelected, while the texts below read viewModel.config
        // again.
        if (config !is CacheCleanHelper) {
            complete(false)
            return
        }

        binding().titleText.text = viewModel.config.entity.extra
        binding().messageText.text = viewModel.config.entity.path
        binding().actionButton.text = viewModel.config.entity.buttonLabel
        // When getSelected returns null, the icon and selectedText keep their layout defaults.
        config.getSelected()?.let {
            binding().iconImage.setImageDrawable(it.icon)
            binding().selectedText.text = it.path
        }

        // Show the finger once the button has been laid out.
        if (ViewCompat.isLaidOut(binding().actionButton) && binding().actionButton.isLayoutRequested.not()) {
            // When the fragment is not visible here, no overlay is made and no listener is added,
            // so the finger never appears for this view.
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
                    // The listener removes itself first, so the overlay is added once even though
                    // layout changes can repeat.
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
            // The extra pair goes into a copy, and toMutableMap leaves requestParams itself
            // unchanged.
            param.put(StringDecoderB.decode(byteArrayOf(), 60), StringDecoderA.decode(byteArrayOf(), 10))
            EventDispatcher.logEvent(EventNames.clickEventName(), param)
            complete(true)
        }
    }

    fun complete(success: Boolean) {
        dismissCallback?.invoke(this, success)
        dismissCallback = null
    }
}
