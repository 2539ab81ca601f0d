/*
 * Hosts one tab's content. On view creation it shows the loading view and asks the activity-scoped
 * ContainerViewModel for the fragment matching the subclass's tab key. The result either goes into
 * the container view through the child fragment manager or shows the error view with the result
 * message. Subclasses supply getTabKey and may override isFooterVisible.
 */
package com.vellafen.openlib.ui.container.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.app.BaseFragment
import com.vellafen.api.model.ApiResult
import com.vellafen.api.model.Callback
import com.vellafen.openlib.databinding.FragmentContainerBinding
import com.vellafen.openlib.system.FragmentNavigator
import com.vellafen.openlib.system.Logger

@Suppress("FragmentTagUsage")
abstract class ContainerFragment : BaseFragment<FragmentContainerBinding>() {

    companion object {
        init {
            e.b.a.a.a.b.a(byteArrayOf(), 99)
        }
    }

    /**
     * Scoped to the activity, so every ContainerFragment in the same activity shares one instance.
     */
    private val viewModel: ContainerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ContainerViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentContainerBinding {
        val fragmentContainerBinding = FragmentContainerBinding.inflate(
            inflater, parent, false
        )
        // Footer visibility is read only here, when the binding is created. Changing the
        // isFooterVisible answer later does not touch an existing view.
        if (isFooterVisible()) {
            fragmentContainerBinding.footerView.visibility = View.VISIBLE
        } else {
            fragmentContainerBinding.footerView.visibility = View.GONE
        }
        return fragmentContainerBinding
    }

    open fun isFooterVisible(): Boolean {
        return false
    }

    override fun onViewCreated() {
        super.onViewCreated()
        loadContent()
    }

    private fun loadContent() {
        Logger.logError(
            e.b.a.a.a.a.a(byteArrayOf(), 85),
            e.b.a.a.a.a.a(byteArrayOf(), 136) + getTabKey()
        )
        showLoading()
        // The result can arrive after the view is destroyed, so rendering is skipped when no
        // binding is held.
        viewModel.loadData(requireActivity(), getTabKey(), Callback { if (hasBinding()) renderResult(it) })
    }

    /**
     * A null data field counts as failure, and a null message leaves the error text empty. Both
     * branches hide the loading view first.
     */
    private fun renderResult(result: ApiResult<Fragment>) {
        val fragment = result.data
        if (fragment != null) {
            hideLoading()
            FragmentNavigator.replaceFragment(
                childFragmentManager, fragment, binding.container.id
            )
        } else {
            hideLoading()
            binding.errorView.visibility = View.VISIBLE
            binding.errorText.text = result.message ?: ""
        }
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    abstract fun getTabKey(): String

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
