/*
 * Hosts one child fragment, chosen from each slot info emitted by FontScaleConfig.levelLiveData,
 * and shows the empty view when no child is chosen. loadData reads the type and keyword from the
 * arguments. Each value the observer in setupViews receives goes through showResult, which swaps
 * out the previous child and places the new one in the content view. currentFragment tracks that
 * child so it can be removed when it is replaced and when the view is destroyed.
 */
package com.vellafen.apiimpl.news.ui2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.FontScaleLogger
import com.vellafen.api.analytics.ad.entity.AdSlotInfo
import com.vellafen.api.log.BaseLogger
import com.vellafen.api.base.binding.BaseBindingFragment
import com.vellafen.api.model.ApiResult
import com.vellafen.api.storage.FragmentNavigator
import com.vellafen.apiimpl.news.LayoutIds
import com.vellafen.apiimpl.news.NewsResIds
import com.vellafen.apiimpl.news.databinding.NewsListBinding
import com.vellafen.apiimpl.news.ui2.multi.feed.NewsFeedFragment
import com.vellafen.apiimpl.news.multi.ui.NewsMultiFragment
import com.vellafen.apiimpl.news.tabs.NewsFragment

class NewsListFragment : BaseBindingFragment<NewsListBinding, NewsViewModel>() {
    companion object {
        fun newInstance(type: Int, keyword: String): NewsListFragment {
            val args = Bundle().apply {
                putString(e.b.a.a.a.a.a(byteArrayOf(), 188), keyword)
                putInt(e.b.a.a.a.a.a(byteArrayOf(), 40), type)
            }
            return NewsListFragment().apply {
                arguments = args
            }
        }
    }

    private var currentFragment: Fragment? = null

    private var tabType = 0
    private var searchKey = ""

    override val layoutId: Int
        get() = LayoutIds.newsListLayout

    override fun createViewModel(): NewsViewModel {
        // The view model is scoped to the activity, so fragments in the same activity get the same
        // instance.
        return ViewModelProvider(requireActivity()).get(NewsViewModel::class.java)
    }

    override fun loadData() {
        // Missing arguments leave tabType at 0 and searchKey empty.
        tabType = arguments?.getInt(e.b.a.a.a.b.a(byteArrayOf(), 189), 0) ?: 0
        searchKey = arguments?.getString(e.b.a.a.a.b.a(byteArrayOf(), 63), "") ?: ""
    }

    private fun showResult(result: ApiResult<AdSlotInfo>) {
        // A failed result or null data gives no fragment. slotType 2 gives NewsFragment.
        // Otherwise, tabType 1 gives NewsMultiFragment with a null argument, and any other tabType
        // gives NewsFeedFragment.
        val fragment = if (result.isSuccess) {
            result.data.let {
                if (it == null) {
                    // Null data is logged, and the null fragment then leads to the empty view.
                    BaseLogger.log(
                        FontScaleLogger,
                        e.b.a.a.a.b.a(byteArrayOf(), 23),
                        e.b.a.a.a.a.a(byteArrayOf(), 72)
                    )
                    return@let null
                }
                if (it.slotType == 2) {
                    NewsFragment.newInstance(
                        tabType,
                        searchKey
                    )
                } else {
                    if (tabType == 1) {
                        NewsMultiFragment.newInstance(null)
                    } else {
                        NewsFeedFragment.newInstance(
                            tabType,
                            searchKey
                        )
                    }
                }
            }
        } else {
            null
        }
        if (fragment != null) {
            // The old child is removed before the new one is stored and shown, so currentFragment
            // always names the child last added.
            removeCurrentFragment()
            currentFragment = fragment
            binding.emptyView.visibility = View.GONE
            FragmentNavigator.replaceOrShowFragment(
                childFragmentManager,
                fragment,
                NewsResIds.contentView, "", 0, 0
            )
        } else {
            // currentFragment is not touched on this path, so the empty view is shown while the
            // previous child stays tracked.
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    private fun removeCurrentFragment() {
        currentFragment?.let {
            FragmentNavigator.removeFragment(childFragmentManager, it)
        }
        // The reference is cleared even when nothing was attached, so a second call does nothing.
        currentFragment = null
    }

    override fun setupViews() {
        // Observing with viewLifecycleOwner stops delivery after onDestroyView, and LiveData
        // delivers its latest value again to a recreated view.
        FontScaleConfig.get().levelLiveData.observe(viewLifecycleOwner) {
            showResult(it)
        }
    }

    override fun observeData() {
        // The empty view starts visible until a result selects a child.
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the child here means currentFragment never outlives the view it was added to.
        removeCurrentFragment()
    }
}
