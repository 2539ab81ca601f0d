/*
 * Shows a guide screen whose texts come from a config held by the activity's AdPopupViewModel. It
 * shows an animated finger pointing at the action button and a grid of up to four app entries. The
 * screen reports its result once, through a callback given at creation: true when the button is
 * tapped, false when the config is not a JunkCleanPresenter. A finger view that was shown is taken
 * off its parent when the view is destroyed.
 */
package com.tz.gg.zz.popup.ui.finger.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dn.vi.app.base.app.BaseFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.model.FragmentBoolCallback
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.app.utils.FingerHelper
import com.tz.gg.databinding.layout.FragmentGuideBinding
import com.tz.gg.popup.battery.scene.JunkCleanPresenter
import com.tz.gg.popup.ui.AdPopupViewModel
import com.tz.gg.zz.popup.entity.AppEntry
import com.tz.gg.zz.popup.ui.adapter.IconItemBinder
import kotlin.collections.toMutableMap

class FingerGuideFragment : BaseFragment<FragmentGuideBinding>() {

    companion object Factory {
        init {
            e.b.a.a.a.a.a(byteArrayOf(), 241)
        }

        /**
         * The callback is kept in a field of the new instance and is not put into the fragment's
         * arguments.
         */
        fun newInstance(callback: FragmentBoolCallback<Fragment, Boolean>) = FingerGuideFragment()
            .also {
                it.callback = callback
            }
    }

    private var callback: FragmentBoolCallback<Fragment, Boolean>? = null
    private var guideView: View? = null
    /**
     * Scoped to the activity, so this fragment reads the same config and request parameters as
     * other users of that activity's ViewModel.
     */
    private val viewModel: AdPopupViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdPopupViewModel::class.java)
    }
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
            .apply {
                register(AppEntry::class, IconItemBinder())
            }
    }

    /**
     * Created on first use, with repeat enabled and this fragment as owner.
     */
    private val fingerHelper: FingerHelper by lazy {
        FingerHelper(
            e.b.a.a.a.a.a(byteArrayOf(), 59),
            e.b.a.a.a.a.a(byteArrayOf(), 51),
            repeat = true,
            owner = this
        )
    }

    /**
     * The callback is cleared after its first call, so later calls to finish deliver nothing and
     * the result goes out at most once.
     */
    fun finish(result: Boolean) {
        callback?.invoke(this, result)
        callback = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGuideBinding {
        return FragmentGuideBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // guideView is null when the finger was never shown, for example when the fragment was not
        // visible at layout time.
        fingerHelper.removeFromParent(guideView)
    }

    override fun initView() {
        super.initView()
        // bindState runs first and may call finish(false), but setupViews still runs afterwards.
        bindState()
        setupViews()
    }

    private fun bindState() {
        val config = viewModel.config
        // Any config of another type ends the screen with false, before any text or grid is bound.
        if (config !is JunkCleanPresenter) {
            finish(false)
            return
        }

        binding.titleText.text = viewModel.config.entity.extra
        binding.subtitleText.text = viewModel.config.entity.path
        binding.actionButton.text = viewModel.config.entity.buttonLabel
        // The finger guide is anchored to the button, so it needs the button's layout first.
        if (ViewCompat.isLaidOut(binding.actionButton) && !binding.actionButton.isLayoutRequested) {
            // If the button already has a valid layout, the finger is added at once; otherwise the
            // listener below waits for the next layout pass.
            if (isVisible) {
                guideView = fingerHelper.showAt(
                    binding.guideContainer,
                    binding.actionButton,
                    sizeDp = 130f
                )
            }
        } else {
            binding.actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Unregistering on the first call means the finger is added at most once, even
                    // if the button is laid out again.
                    v.removeOnLayoutChangeListener(this)

                    if (isVisible) {
                        guideView = fingerHelper.showAt(
                            binding.guideContainer,
                            binding.actionButton,
                            sizeDp = 130f
                        )
                    }
                }

            })
        }
        // When getEntries returns null, no adapter is attached and the grid stays empty.
        config.getEntries()?.let(::submitItems)
    }

    private fun setupViews() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.actionButton.setOnClickListener {
            // toMutableMap copies the map, so the extra entry does not change the ViewModel's
            // shared parameters.
            val params = viewModel.requestParams.toMutableMap().apply {
                this[e.b.a.a.a.a.a(byteArrayOf(), 22)] = e.b.a.a.a.a.a(byteArrayOf(), 248)
            }
            EventDispatcher.logEvent(e.g.a.a.a.a.a.s1(), params)
            finish(true)
        }
    }

    private fun submitItems(items: List<AppEntry>) {
        // The adapter is attached only when the first list is submitted.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // The list is capped at four items to fill one grid row. With 6 entries only the first 4
        // show; with 3 entries all 3 show.
        adapter.items = items.let { list -> if (list.size >= 4) list.subList(0, 4) else list }
        adapter.notifyDataSetChanged()
    }
}
