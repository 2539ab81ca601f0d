/*
 * Shows a tabbed pager with one child page per AdTag, driven by a NewsMultiViewModel shared with
 * the hosting activity. loadData reads the fragment arguments, selects a tab in the view model and
 * starts the load. Results arrive through listData, which setupViews observes. handleResult either
 * binds the list to the pager adapter or shows the retry control, and a failure also raises a
 * toast. bindList relabels only the tabs that the tab layout already holds after observeData links
 * it to the pager, and the view model's pager is told about create, resume and view destruction.
 */
package com.vellafen.apiimpl.news.fragment

import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.vellafen.api.analytics.FontScaleLogger
import com.vellafen.api.analytics.ad.entity.AdTag
import com.vellafen.api.base.binding.BaseBindingFragment
import com.vellafen.api.model.ApiResult
import com.vellafen.apiimpl.news.LayoutIds
import com.vellafen.apiimpl.news.databinding.NewsListBinding
import com.vellafen.apiimpl.news.multi.ui.NewsMultiFragment
import com.vellafen.apiimpl.news.ui.NewsTabFactory
import app.strings.StringDecoderA
import app.strings.StringDecoderB

class NewsListFragment : BaseBindingFragment<NewsListBinding, NewsMultiViewModel>() {

    /**
     * Lazy, so childFragmentManager is read only on first use after attachment; the adapter lives
     * as long as the fragment object, so its items outlive a destroyed and recreated view.
     */
    private val pagerAdapter: TabPagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }

    override val layoutId = LayoutIds.fragment_news_list

    override fun createViewModel(): NewsMultiViewModel {
        // Scoped to the activity, so every NewsListFragment in that activity gets the same view
        // model instance and the same listData.
        return ViewModelProvider(requireActivity(), NewsMultiViewModelFactory()).get(NewsMultiViewModel::class.java)
    }

    override fun loadData() {

        // A missing arguments bundle or key falls back to an empty key and index 0 before
        // selectTab.
        val tabKey = arguments?.getString(StringDecoderB.decode(byteArrayOf(), 100), "") ?: ""
        val listIndex = arguments?.getInt(StringDecoderA.decode(byteArrayOf(), 115)) ?: 0
        viewModel.selectTab(tabKey, listIndex)
        // The pager may be null, in which case the safe call skips the lifecycle forwarding
        // entirely.
        viewModel.pager?.onCreate()

        loadData2()
    }

    /**
     * Shared by the first load and the retry button, so every request starts from the same state:
     * spinner on, retry hidden until handleResult decides otherwise.
     */
    private fun loadData2() {
        FontScaleLogger.log(StringDecoderA.decode(byteArrayOf(), 2), StringDecoderB.decode(byteArrayOf(), 156) + this)
        binding.loading.isVisible = true
        binding.errorLayout.retry.isGone = true
        viewModel.loadTab()
    }

    override fun setupViews() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view and a recreated
        // view registers a new one.
        viewModel.listData.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    private fun handleResult(result: ApiResult<List<AdTag>>) {

        // The spinner is hidden for every result. Success with an empty list and failure both show
        // retry only when the adapter holds nothing, so a list bound earlier stays on screen.
        binding.loading.isGone = true
        if (result.isSuccess) {
            val data = result.data
            if (data.isNullOrEmpty()) {
                if (pagerAdapter.items.isNullOrEmpty()) {
                    binding.errorLayout.retry.isVisible = true
                }
            } else {
                bindList(data)
            }
        } else {
            if (pagerAdapter.items.isNullOrEmpty()) {
                binding.errorLayout.retry.isVisible = true
            }
            // Shown on every failure, even when earlier tabs remain visible.
            Toast.makeText(requireContext(), StringDecoderA.decode(byteArrayOf(), 248), Toast.LENGTH_SHORT).show()
        }
    }

    private fun bindList(list: List<AdTag>) {

        // The adapter is attached once; later lists only replace items, whose setter calls
        // notifyDataSetChanged.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = pagerAdapter
        }
        pagerAdapter.items = list
        updateTabTitles()
    }

    /**
     * Tab i is paired with items[i]. With three items and three tabs, each tab gets its key as
     * text and then a custom view built from that AdTag.
     */
    private fun updateTabTitles() {
        val tabCount = binding.tabLayout.tabCount
        if (tabCount > 0) {
            (0 until tabCount).forEach { i ->
                val tabAt = binding.tabLayout.getTabAt(i)
                if (tabAt != null) {
                    val data = pagerAdapter.items?.get(i)
                    if (data != null) {
                        tabAt.setText(data.key)
                        data.let {
                            val view = NewsTabFactory.createTabView(requireContext(), it)
                            tabAt.setCustomView(view)
                        }
                    }
                }
            }
        }
    }

    override fun observeData() {
        // The listener moves the pager when a tab is picked; setupWithViewPager builds the tabs
        // from the adapter and rebuilds them when it changes.
        binding.tabLayout.addOnTabSelectedListener(TabPageListener(binding.viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.errorLayout.retry.setOnClickListener {
            loadData2()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Forwarded on view destruction, not fragment destruction, matching the view-scoped
        // observer.
        viewModel.pager?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.pager?.onResume()

    }

    /**
     * Only selection acts; unselect and reselect are left empty.
     */
    private class TabPageListener(private val viewPager: ViewPager) :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            viewPager.currentItem = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * With this behavior only the page on screen is resumed, and the other pages stay at most
     * started.
     */
    private class TabPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The pager asks only for positions below getCount, so a position maps to an existing
         * entry whenever items is set.
         */
        override fun getItem(position: Int): Fragment {
            val item = items?.get(position)
            return NewsMultiFragment.newInstance(item)
        }

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        /**
         * Every assignment, even of the same list, notifies the pager and, through it, the linked
         * tab layout.
         */
        var items: List<AdTag>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }
    }

    companion object {
        init {
            // Decoded once at class load; the results are not kept.
            StringDecoderA.decode(byteArrayOf(), 92)
            StringDecoderA.decode(byteArrayOf(), 17)
            StringDecoderB.decode(byteArrayOf(), 183)
        }

        /**
         * Packs the index and tab type into the arguments bundle, which loadData reads back later.
         */
        fun newInstance(index: Int, tabType: String): NewsListFragment {
            val bundle = Bundle()
            bundle.putInt(StringDecoderB.decode(byteArrayOf(), 104), index)
            bundle.putString(StringDecoderA.decode(byteArrayOf(), 220), tabType)
            return NewsListFragment().apply {
                arguments = bundle
            }
        }
    }
}
