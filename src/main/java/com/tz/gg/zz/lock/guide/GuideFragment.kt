/*
 * Shows a guide screen that embeds a child fragment created through FragmentProxy, may reveal an
 * overlay, and offers two exits. newInstance stores the showLockPerm flag in the arguments.
 * onActivityCreated does three things. It reads a boolean argument to set the overlay's
 * visibility. It wires the close button to track an event and finish the host activity. It wires
 * the action button to dispatch an Intent with a parsed data Uri through the app's
 * DispatcherProvider and then finish. onPageShown tracks an event each time the page is shown.
 */
package com.tz.gg.zz.lock.guide

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.app.BaseFragment
import com.vellafen.api.analytics.FragmentProxy
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.pipe.dispatch.DispatcherProvider
import com.tz.gg.databinding.ResourceIds
import com.tz.gg.zz.nfs.databinding.GuideBinding

class GuideFragment : BaseFragment<GuideBinding>() {

    companion object {
        fun tag(): String {
            return TAG
        }

        /**
         * The flag goes into a fresh Bundle set as the arguments, so it survives when the fragment
         * is recreated.
         */
        fun newInstance(showLockPerm: Boolean): GuideFragment {
            return GuideFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(e.b.a.a.a.a.a(byteArrayOf(), 180), showLockPerm)
                arguments = bundle
            }
        }

        private val TAG = e.g.a.a.a.a.a.K2()

        // Runs once when the class is loaded; the result is discarded.
        init {
            e.b.a.a.a.a.a(byteArrayOf(), 76)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GuideBinding {
        return GuideBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val homeFragment = FragmentProxy.instance
            .createFragment(0, e.b.a.a.a.a.a(byteArrayOf(), 214))
        // createFragment may return null. In that case the container stays empty and the rest of
        // the setup still runs.
        if (homeFragment != null) {
            // commitAllowingStateLoss lets the add go through even after state has been saved, but
            // the add can then be lost on restore.
            childFragmentManager.beginTransaction()
                .add(ResourceIds.FRAGMENT_CONTAINER, homeFragment, e.b.a.a.a.b.a(byteArrayOf(), 64))
                .commitAllowingStateLoss()
        }

        binding.closeButton.setOnClickListener { v ->
            EventDispatcher.track(e.g.a.a.a.a.a.O5())
            requireActivity().finish()
        }

        val masked = binding.overlay
        // A missing arguments Bundle or missing key counts as false, which hides the overlay. Only
        // a stored true shows it.
        masked.isGone = !(arguments?.getBoolean(e.b.a.a.a.b.a(byteArrayOf(), 18), false) ?: false)

        binding.actionButton.setOnClickListener { v ->
            val dispatcherProvider = AppContextHolder.getInstance().getDelegate() as? DispatcherProvider
            // If the app delegate is not a DispatcherProvider, a tap does nothing: no event is
            // tracked, nothing is dispatched, and the activity stays open.
            if (dispatcherProvider != null) {
                EventDispatcher.track(e.g.a.a.a.a.a.N5())
                dispatcherProvider.dispatcher.dispatchIntent(
                    requireContext(),
                    Intent().apply {
                        data = Uri.parse(e.b.a.a.a.a.a(byteArrayOf(), 116))
                    }
                )
                // Finishing comes only after the dispatch call returns, so the Intent is sent
                // while the activity is still alive.
                requireActivity().finish()
            }
        }
    }

    override fun onPageShown() {
        super.onPageShown()

        EventDispatcher.track(e.g.a.a.a.a.a.P5())
    }
}
