/*
 * Fills a popup screen from the activity-scoped AdPopupViewModel config, places a finger hint over
 * the primary button, and reports button taps. onViewCreated runs renderContent to set the title,
 * icon, message and buttons, then bindClickListeners. The hint is shown through FingerHelper once
 * the primary button has a layout, and the view it returns is kept in anchorView so onDestroyView
 * can remove it. Each button tap passes a result code to the stored callback, runs that button's
 * action and logs a popup event built from the view model's request parameters.
 */
package com.tz.gg.zz.popup.ui.fingerprint

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.events.EventNames
import app.core.util.text.decoding.StringDecoder
import app.strings.StringRestorer
import com.dn.vi.app.base.app.BaseFragment
import com.vellafen.api.model.FragmentResultCallback
import com.vellafen.openlib.lifecycle.BatteryMonitor
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.zz.nfs.databinding.FingerprintBinding
import com.tz.gg.popup.ui.AdPopupViewModel
import com.tz.gg.app.utils.FingerHelper

/** 弹窗页面，在主按钮上显示手指引导 */
class FingerprintFragment : BaseFragment<FingerprintBinding>() {
  companion object {
    init {
      StringRestorer.decode(byteArrayOf(), 205)
    }

    /**
     * The callback goes into an instance field, not into the fragment's arguments.
     */
    fun newInstance(callback: FragmentResultCallback<Fragment, Boolean, Int>): FingerprintFragment {
      return FingerprintFragment().apply {
        this.callback = callback
      }
    }
  }

  /**
   * Set to null by dispatchResult, so the first tap on either button is the only one the caller
   * receives.
   */
  private var callback: FragmentResultCallback<Fragment, Boolean, Int>? = null

  /**
   * Obtained from the activity's ViewModelProvider, so its config and requestParams are the ones
   * held for the host activity.
   */
  private val viewModel: AdPopupViewModel by lazy {
    ViewModelProvider(requireActivity()).get(AdPopupViewModel::class.java)
  }

  private val fingerHelper: FingerHelper by lazy {
    FingerHelper(
      StringDecoder.decode(byteArrayOf(), 42),
      StringDecoder.decode(byteArrayOf(), 160),
      true,
      this
    )
  }

  /**
   * Holds what showAt returned; it stays null if the fragment was not visible when the hint would
   * have been shown.
   */
  private var anchorView: View? = null

  override fun onDestroyView() {
    super.onDestroyView()
    // Runs on every view teardown, including when anchorView is still null.
    fingerHelper.removeFromParent(anchorView)
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
  ): FingerprintBinding {
    return FingerprintBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated() {
    super.onViewCreated()
    renderContent()
    bindClickListeners()
  }

  private fun renderContent() {
    val type = viewModel.config.content().type()
    val title = viewModel.config.content().title()
    // Type 17 appends the battery status and a percent sign, type 23 wraps the title in a coloured
    // prefix and suffix, and any other type shows the title unchanged.
    when (type) {
      17 -> showPercentTitle(title)
      23 -> showColoredTitle(title)
      else -> binding.titleView.text = title
    }
    binding.iconView.setImageResource(viewModel.config.imageRes())
    binding.messageView.text = viewModel.config.content().message()
    binding.primaryButton.text = viewModel.config.content().primaryText()
    val secondText = viewModel.config.content().secondaryText()
    // isEmpty is true for both null and "", and either one hides the secondary button.
    if (TextUtils.isEmpty(secondText)) {
      binding.secondaryButton.visibility = View.GONE
    } else {
      binding.secondaryButton.visibility = View.VISIBLE
      binding.secondaryButton.text = secondText
    }
    // Show the finger hint once the primary button has been laid out
    if (ViewCompat.isLaidOut(binding.primaryButton) && !binding.primaryButton.isLayoutRequested) {
      if (isVisible)
        anchorView = fingerHelper.showAt(
          binding.rootLayout,
          binding.primaryButton,
          sizeDp = 130f
        )
    } else {
      binding.primaryButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
          // Removing the listener first means the hint is added once, although later layout passes
          // would call this again.
          v.removeOnLayoutChangeListener(this)
          if (isVisible)
            anchorView = fingerHelper.showAt(
              binding.rootLayout,
              binding.primaryButton,
              sizeDp = 130f
            )
        }
      })
    }
  }

  private fun bindClickListeners() {
    binding.primaryButton.setOnClickListener {
      dispatchResult(1)
      onPrimaryAction()
      // toMutableMap makes a new map, so the extra pair does not change the view model's
      // requestParams.
      val params = viewModel.requestParams.toMutableMap()
      params.put(
        StringDecoder.decode(byteArrayOf(), 82),
        StringRestorer.decode(byteArrayOf(), 127)
      )
      EventDispatcher.logEvent(EventNames.popupEvent(), params)
    }
    binding.secondaryButton.setOnClickListener {
      dispatchResult(2)
      onSecondaryAction()
      val params = viewModel.requestParams.toMutableMap()
      params.put(
        StringRestorer.decode(byteArrayOf(), 137),
        StringDecoder.decode(byteArrayOf(), 112)
      )
      EventDispatcher.logEvent(EventNames.popupEvent(), params)
    }
  }

  private fun showColoredTitle(title: CharSequence) {
    val prefix = StringDecoder.decode(byteArrayOf(), 71)
    val suffix = StringDecoder.decode(byteArrayOf(), 41)
    val fullText = "$prefix$title$suffix"
    val spannable = SpannableString(fullText)
    // Indexes 1 to 3, exclusive, colour the second and third characters of the full text whatever
    // the prefix holds.
    spannable.setSpan(
      ForegroundColorSpan(Color.parseColor(StringRestorer.decode(byteArrayOf(), 174))),
      1,
      3,
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // The end index includes one extra character: with a prefix of length 2 and a title of length
    // 3, indexes 2 to 6 colour the title and the first suffix character.
    spannable.setSpan(
      ForegroundColorSpan(Color.parseColor(StringRestorer.decode(byteArrayOf(), 216))),
      prefix.length,
      prefix.length + title.length + 1,
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    binding.titleView.text = spannable
  }

  private fun showPercentTitle(title: CharSequence) {
    // With a title of length 5 and a status printed as 80, the text has 8 characters, and indexes
    // 5 to 8 colour "80%".
    val spannable =
      SpannableString("$title${BatteryMonitor.currentState.status}" + "%")
    spannable.setSpan(
      ForegroundColorSpan(Color.parseColor(StringRestorer.decode(byteArrayOf(), 39))), title.length,
      spannable.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    binding.titleView.text = spannable
  }

  private fun onPrimaryAction() {
    viewModel.config.performPrimaryAction()
  }

  private fun onSecondaryAction() {
  }

  /**
   * Sends the target (1 for the primary button, 2 for the secondary) along with true.
   */
  fun dispatchResult(target: Int) {
    this.callback?.invoke(this, true, target)
    this.callback = null
  }
}
