/*
 * Shows a lock-screen guide page that binds an activity-scoped ClockViewModel, shimmers the title
 * and drives a Lottie animation and percentage label from battery status. It also adds a child
 * fragment from FragmentProxy when one is returned. A drop-down popup on the entry button offers
 * an exit item that opens a confirmation dialog. Confirming the dialog records the lock time,
 * jumps to the main screen and finishes the hosting activity without a transition.
 */
package com.tz.gg.zz.lock.guide

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.app.BaseActivity
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.base.app.kt.jumpToMain
import com.dn.vi.ext.lottie.LottieLoader
import com.dn.vi.ext.lottie.LottieSource
import androidx.lifecycle.DefaultLifecycleObserver
import com.vellafen.api.analytics.FragmentProxy
import com.vellafen.openlib.lifecycle.BatteryMonitor
import com.romainpiel.shimmer.Shimmer
import com.tz.gg.kits.clock.ClockViewModel
import com.tz.gg.lock.ConfigStore
import com.tz.gg.lock.LockScreenManager
import com.tz.gg.zz.lock.view.popup.EasyPopup
import com.tz.gg.databinding.LayoutIds
import com.tz.gg.databinding.ResourceIds
import com.tz.gg.databinding.StyleIds
import com.tz.gg.zz.nfs.databinding.LayoutLockGuideBinding
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch

class LockGuideFragment : BaseFragment<LayoutLockGuideBinding>() {

  companion object {
    val tag: String = e.g.a.a.a.a.a.H1()
    fun newInstance(): LockGuideFragment {
      return LockGuideFragment()
    }
  }

  /**
   * Scoped to the activity, so fragments of the same activity share one ClockViewModel; it is
   * built lazily on first access, which needs the fragment attached or requireActivity throws.
   */
  private val viewModelHolder by lazy {
    ViewModelProvider(requireActivity()).get(ClockViewModel::class.java)
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
    LayoutLockGuideBinding.inflate(inflater, container, false)

  @Suppress("DEPRECATION")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val entryButton = binding.entryButton
    // Posting defers popup setup until the button's queued message runs, after the current layout
    // work.
    entryButton.post {
      setupPopup(entryButton)
    }
    binding.setViewModel(viewModelHolder)
    scope().launch {
      viewModelHolder.refresh()
    }

    ConfigStore.openPrimary().logEvent(
      e.g.a.a.a.a.a.Q1()
    )
    observeProgress()
    val shimmer = Shimmer().apply {
      setDuration(2800L)
    }
    // Tied to the view lifecycle, so the shimmer stops when the view is destroyed even if the
    // fragment lives on; the registry replays onCreate to an observer added late.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        shimmer.start(binding.titleText)
      }

      override fun onDestroy(owner: LifecycleOwner) {
        shimmer.cancel()
      }
    })

    val token = e.b.a.a.a.a.a(byteArrayOf(), 10)
    val fragment = FragmentProxy.instance
      .createFragment(0, token)
    // A null result from createFragment means no child fragment is added; commitAllowingStateLoss
    // lets the commit go through even after state has been saved.
    fragment?.let {
      childFragmentManager.beginTransaction()
        .add(ResourceIds.fragment_container, fragment, e.b.a.a.a.a.a(byteArrayOf(), 3))
        .commitAllowingStateLoss()
    }
  }

  override fun loadData() {
    super.loadData()
    val source = LottieSource(e.g.a.a.a.a.a.P1(), "")
    val res = LottieLoader(source).load(lifecycleProvider())
    // The composition is applied whenever the loader emits one.
    res.subscribeBy {
      binding.lottieView.setComposition(it)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.titleText.text = e.b.a.a.a.b.a(byteArrayOf(), 53)
  }

  private fun observeProgress() {
    BatteryMonitor.liveData.observe(viewLifecycleOwner, {
      val status = it.status
      // A status of zero or below leaves the label and animation untouched.
      if (status > 0) {
        binding.percentText.text = "$status%"
        binding.percentText.visibility = View.VISIBLE

        // the animation is mapped onto its first 58 frames
        val frame = status * 58 / 100
        val realFrame = frame.coerceAtLeast(1)
        binding.lottieView.frame = realFrame
        binding.lottieView.visibility = View.VISIBLE
      }
    })
  }

  private fun setupPopup(entryView: ImageView) {
    // Returns without wiring the button when the fragment is no longer attached.
    context ?: return

    val easyPopup = EasyPopup.create3().apply {
      setFocusable2(false)
      setContentView(requireContext(), LayoutIds.layout_popup_exit)
      setFocusableInTouchMode2(true)
      setViewListener(object : EasyPopup.ViewReadyListener {
        override fun onViewCreated(contentView: View, popup: EasyPopup) {
          val textView = contentView.findViewById<View>(ResourceIds.exit_text) as TextView
          textView.text = e.b.a.a.a.b.a(byteArrayOf(), 73)
          // Dismissing first also fires the dismiss listener below, which logs and re-enables the
          // entry button before the dialog opens.
          textView.setOnClickListener {
            ConfigStore.openPrimary().log(
              e.g.a.a.a.a.a.R1()
            )
            popup.dismiss()
            showExitDialog()
          }
        }
      })

      setDismissListener(object : PopupWindow.OnDismissListener {
        override fun onDismiss() {
          ConfigStore.openPrimary().log(
            e.g.a.a.a.a.a.S1()
          )
          // Every dismissal, whether from the exit item, the button or an outside touch,
          // re-enables the button after 200 ms.
          entryView.postDelayed({
            entryView.isEnabled = true
          }, 200)
        }
      })
      create()
    }


    entryView.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        if (!easyPopup.isShowing) {
          ConfigStore.openPrimary().log(
            e.g.a.a.a.a.a.T1()
          )
          easyPopup.showAsDropDown(entryView, 2, 0)
          // The button stays disabled while the popup is showing, until the dismiss listener turns
          // it back on.
          entryView.isEnabled = false
        } else {
          ConfigStore.openPrimary().log(
            e.g.a.a.a.a.a.U1()
          )
          easyPopup.dismiss()
        }
      }
    })
  }

  private fun showExitDialog() {
    val dialog = AlertDialog.Builder(requireContext(), StyleIds.STYLE_DEFAULT)
      .setTitle(e.b.a.a.a.b.a(byteArrayOf(), 177))
      .setMessage(e.b.a.a.a.a.a(byteArrayOf(), 100))
      .setPositiveButton(e.b.a.a.a.b.a(byteArrayOf(), 93),
        object : DialogInterface.OnClickListener {
          override fun onClick(which: DialogInterface?, ok: Int) {
            LockScreenManager.setLastLockTime(false)
            jumpToMain(e.b.a.a.a.b.a(byteArrayOf(), 209))
            (activity as? BaseActivity)?.apply {
              finish()
              overridePendingTransition(0, 0)
            }
          }
        }
      )
      .setNegativeButton(e.b.a.a.a.b.a(byteArrayOf(), 133), NoOpClickListener)
      .create()
    dialog.show()
    // Dialog buttons exist only after show(), so the colours must be set after it.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
  }
}
