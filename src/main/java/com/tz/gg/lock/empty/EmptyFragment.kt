/*
 * Shows the empty lock-screen page: battery level text and a Lottie frame, a shimmering title, an
 * ad and a menu anchor. The anchor's popup leads to a dialog that turns the lock screen off.
 * onActivityCreated wires the parts in order. It logs the page event, defers popup setup, binds
 * the shared ClockViewModel, observes battery level, starts the shimmer and loads the ad. The
 * Lottie composition arrives separately through loadAnimation.
 */
package com.tz.gg.lock.empty

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import app.core.util.text.decoding.StringDecoder
import com.airbnb.lottie.LottieComposition
import com.dn.vi.app.base.app.BaseActivity
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.base.app.kt.SceneCommands
import com.dn.vi.ext.lottie.LottieLoader
import com.dn.vi.ext.lottie.LottieSource
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.holder.ViewHolderFactory
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.openlib.lifecycle.BatteryMonitor
import com.romainpiel.shimmer.Shimmer
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.clock.ClockViewModel
import com.tz.gg.lock.ConfigStore
import com.tz.gg.lock.LockScreenManager
import com.tz.gg.zz.lock.view.popup.EasyPopup
import com.tz.gg.databinding.LayoutIds
import com.tz.gg.databinding.ResourceIds
import com.tz.gg.databinding.StyleIds
import com.tz.gg.zz.nfs.databinding.EmptyBinding
import io.reactivex.rxjava3.kotlin.subscribeBy

class EmptyFragment : BaseFragment<EmptyBinding>() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance; first
     * access needs the fragment attached.
     */
    private val viewModel: ClockViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ClockViewModel::class.java)
    }

    companion object {
        init {
            // decoded once when the class loads; the value is not kept
            StringDecoderA.decryptString(byteArrayOf(), 152)
        }

        fun newInstance(): EmptyFragment = EmptyFragment()
    }

    private fun observeProgress() {
        // Tied to the view lifecycle, so this must run after the view exists; a null value throws
        // on the !! below.
        BatteryMonitor.liveData.observe(viewLifecycleOwner, Observer {
            val pro = it!!.status
            // Only positive levels update the views; zero or less leaves them as they were.
            if (pro > 0){
                binding.progressText.text = "$pro%"
                binding.progressText.visibility = View.VISIBLE
                // Maps the percentage onto frames 1 to 58: 50 gives 29, 100 gives 58, and 1 gives
                // 0, raised to 1.
                binding.lottieView.frame = Math.max(pro * 58 / 100, 1)
                binding.lottieView.visibility = View.VISIBLE
            }
        })
    }

    private fun showPopup(anchor : ImageView) {
        // A detached fragment gets no popup.
        if (context == null){
            return
        }
        val popup = EasyPopup.create3()
        popup.setFocusable2(false)
        popup.setContentView(requireContext(), LayoutIds.emptyPopupMenu)
        popup.setFocusableInTouchMode2(true)
        popup.setViewListener { contentView, easyPopup ->
            val disableBtn = contentView.findViewById<View>(ResourceIds.disableButton)
            // Tracks the tap, closes the popup first, then asks to confirm turning the lock screen
            // off.
            disableBtn.setOnClickListener {
                ConfigStore.openDefault().track(StringDecoder.decodeStringLowerA2()
                )
                easyPopup.dismiss()
                showExitDialog()
            }
        }
        popup.setDismissListener(PopupWindow.OnDismissListener {
            ConfigStore.openDefault().track(StringDecoder.decodeStringLowerB2()
            )
            // Keeps the anchor disabled for 200 ms after dismissal, so the tap that closed the
            // popup cannot reopen it at once.
            anchor.postDelayed({ anchor.isEnabled = true }, 200)
        })
        popup.create()

        anchor.setOnClickListener {
            if (!popup.isShowing) {
                ConfigStore.openDefault().track(StringDecoder.decodeStringLowerC2()
                )
                popup.showAsDropDown(anchor, 2, 0)
                // Disabled while shown; the dismiss listener turns it back on.
                anchor.isEnabled = false
            } else {
                ConfigStore.openDefault().track(StringDecoder.decodeStringLowerD2()
                )
                popup.dismiss()
            }
        }
    }

    private fun loadAd() {
        AdManager.getInstance().loadAdWithParams(StringDecoder.decodeStringN4(),
            ViewHolderFactory.create(binding.adContainer), this,
            AdLoadOptions()) { statusAdResult: AdResult<AdRequest> ->
            when (statusAdResult.status) {
                AdStatus.SHOW_SUCCESS -> {
                    EventDispatcher.logEvent(StringDecoder.decodeStringLowerG0()
                    )
                }
                AdStatus.CLICK -> {
                    val act = activity
                    if (act is com.google.oia.a) {
                        act.d(false)
                    }
                }
                else -> {}
            }
        }
    }

    private fun showExitDialog() {
        AlertDialog.Builder(requireContext(), StyleIds.STYLE_DEFAULT)
            .setTitle(StringDecoderA.decryptString(byteArrayOf(), 206))
            .setMessage(StringDecoderA.decryptString(byteArrayOf(), 32))
            .setPositiveButton(StringDecoderA.decryptString(byteArrayOf(), 111)
            ) { dialog: DialogInterface, which: Int ->
                LockScreenManager.setLockEnabled(false)
                SceneCommands.perform(this, StringDecoderB.decryptString(byteArrayOf(), 221))
                val baseActivity = if (activity is BaseActivity) activity as BaseActivity? else null
                if (baseActivity != null) {
                    baseActivity.finish()
                    baseActivity.overridePendingTransition(0, 0)
                }
            }
            .setNegativeButton(StringDecoderB.decryptString(byteArrayOf(), 43), NoOpDialogClickListener
            ).show()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.emptyFragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.logEvent(StringDecoder.decodeStringLowerH0()
        )
        val anchor = binding.popupAnchor
        // Posted so the popup is built once the anchor is in a laid-out view.
        anchor.post { if (anchor != null) {showPopup(anchor)}}
        binding.viewModel = viewModel
        observeProgress()
        val w = Shimmer()
        w.setDuration(2800)
        // The observer is added while the view lifecycle is already created, so onCreate is
        // delivered at once and starts the shimmer. onDestroy cancels it with the view.
        viewLifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                w.start(binding.titleText)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                w.cancel()
            }
        })
        loadAd()
    }
    /**
     * Does nothing; AlertDialog closes itself when its buttons are pressed.
     */
    private  object NoOpDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, before onActivityCreated starts the shimmer on this view.
        binding.titleText.text = StringDecoderB.decryptString(byteArrayOf(), 67)
    }

    override fun loadAnimation() {
        super.loadAnimation()
        val lo = LottieSource(StringDecoder.decodeStringP1(), "")
        // Every composition the loader emits replaces the one shown, and the subscription is bound
        // to lifecycleProvider.
        LottieLoader(lo)
            .load(lifecycleProvider())
            .subscribeBy(onNext = { composition: LottieComposition ->
                binding.lottieView.setComposition(composition)
            })
    }
}
