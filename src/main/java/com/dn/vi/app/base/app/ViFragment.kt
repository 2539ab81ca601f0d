package com.dn.vi.app.base.app

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The base fragment: makes its view with [createView] (in [getThemeId]'s theme when set), then runs
 * [onInitView] and [onInitData]; [onVisible] runs each time the page comes into sight.
 */
abstract class ViFragment : Fragment() {
    private var shown = false

    private val visibility = Runnable {
        val visible = isResumed && !isHidden && view != null
        if (visible && !shown) {
            shown = true
            onVisible()
        } else if (!visible) {
            shown = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val themeId = getThemeId()
        val themed = if (themeId != 0) inflater.cloneInContext(ContextThemeWrapper(requireContext(), themeId)) else inflater
        return createView(themed, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView()
        onInitData()
    }

    override fun onResume() {
        super.onResume()
        visibilityTask().run()
    }

    override fun onPause() {
        super.onPause()
        shown = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibilityTask().run()
    }

    protected open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    protected open fun getThemeId(): Int = 0

    protected open fun onInitView() {}

    protected open fun onInitData() {}

    protected open fun onVisible() {}

    /** Checks whether the page is in sight and, when it has just come into sight, runs [onVisible]. */
    fun visibilityTask(): Runnable = visibility
}

typealias PageFragment = ViFragment
typealias BasePage = ViFragment
typealias WebPage = ViFragment
