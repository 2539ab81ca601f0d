/*
 * Shows one news tab as a list that refreshes on pull and loads more pages on scroll. The tab
 * comes from the arguments built by newInstance. The fragment-scoped NewsSingleViewModel loads
 * pages and inserts ads, while the activity-scoped NewsMultiViewModel supplies the tabName and
 * pager used by the item binders. Pull and retry clear the current ad and reload the first page.
 * refreshLiveData results go to handleListResult, which replaces the list, and loadMoreLiveData
 * results go to showMoreList, which appends.
 */
package com.vellafen.apiimpl.news.multi.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.vellafen.apiimpl.news.R
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.base.binding.BaseBindingFragment
import com.vellafen.api.model.ApiResult
import com.vellafen.api.analytics.FontScaleLogger
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdTag
import com.vellafen.api.ad.host.AdBinder
import com.vellafen.api.log.BaseLogger
import com.vellafen.api.storage.ThemeResolver
import com.vellafen.apiimpl.news.LayoutIds
import com.vellafen.apiimpl.news.databinding.FragmentNewsMultiBinding
import com.vellafen.apiimpl.news.entity.NewsItem
import com.vellafen.apiimpl.news.ui.NewsTabFactory
import com.vellafen.apiimpl.news.fragment.NewsMultiViewModel
import com.vellafen.apiimpl.news.fragment.NewsMultiViewModelFactory

class NewsMultiFragment :
    BaseBindingFragment<FragmentNewsMultiBinding, NewsSingleViewModel>() {
    /**
     *  tab
     */
    private var tab: AdTag? = null

    /**
     * Scoped to the activity, so every fragment in it shares the tabName and pager set through
     * selectTab.
     */
    private val multiViewModel by lazy {
        ViewModelProvider(requireActivity(), NewsMultiViewModelFactory())
            .get(NewsMultiViewModel::class.java)
    }

    /**
     * 新闻列表适配器
     */
    private val adapter by lazy {
        // Binders read tabName and pager the first time adapter is used, so a later selectTab does
        // not reach the binders already registered.
        XMultiTypeAdapter().apply {
            NewsTabFactory.run {
                registerNewsBinders(requireActivity(), this@apply, multiViewModel.tabName)
                registerAdBinders(requireActivity(), this@apply, multiViewModel.pager)
            }
        }
    }

    /**
     * 处理下拉刷新
     */
    private fun onRefresh() {
        refreshList()
    }

    /**
     * 上拉加载更多
     */
    private fun onLoadMore() {
        // false asks for the next page; without a tab argument the key passed is null.
        viewModel.loadNews(false, tab?.value)
    }

    /**
     * 重试按钮的点击事件
     *
     * @param view v
     */
    private fun onRetryClick(view: View) {
        refreshList()
    }

    /**
     * 下拉刷新操作
     * @param apiResult  ApiResult<List<AdInfo>>
     */
    private fun handleListResult(apiResult: ApiResult<List<AdInfo>>) {
        // The spinner stops first, whatever the result.
        binding.swipeRefresh.isRefreshing = false
        if (apiResult.isSuccess) {
            val data = apiResult.data
            // A null or empty success shows the error view only when nothing is on screen; items
            // already shown stay.
            if (data.isNullOrEmpty()) {
                if (adapter.realList.isEmpty()) {
                    binding.errorLayout.errorContainer.visibility = View.VISIBLE
                }
            } else {
                // swapVideoToFront reorders the items, and the load state goes back to NORMAL so
                // paging can resume after an earlier NO_MORE.
                submitList(viewModel.swapVideoToFront(data))
                binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            }
        } else {
            BaseLogger.log(
                FontScaleLogger,
                StringDecoderB.decode(byteArrayOf(), 164),
                StringDecoderA.decode(byteArrayOf(), 52) + apiResult.code
                        + StringDecoderB.decode(byteArrayOf(), 91) + apiResult.message
            )
            // On failure the current items stay, and the error view shows only when the list is
            // empty.
            if (adapter.realList.isEmpty()) {
                binding.errorLayout.errorContainer.visibility = View.VISIBLE
            }
        }
        // The pager's muted flag follows the result: true after success, false after failure.
        multiViewModel.pager?.apply {
            setMuted(apiResult.isSuccess)
        }
    }

    /**
     * 刷新操作
     */
    private fun refreshList() {
        //刷新要释放掉当前的广告
        multiViewModel.pager?.clearAd()
        // Hides the error view so that a retry tap clears it before the reload.
        binding.errorLayout.errorContainer.visibility = View.GONE
        // A pull gesture has already set refreshing, so it is set only for retry.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
        // true asks for the first page, whose result comes back through refreshLiveData.
        viewModel.loadNews(true, tab?.value)
    }

    /**
     * 刷新和加载插入广告
     *
     * @param list List<Any>
     */
    @Suppress("UNCHECKED_CAST")
    private fun submitList(list: List<Any>) {
        BaseLogger.log(
            FontScaleLogger,
            StringDecoderA.decode(byteArrayOf(), 229),
            StringDecoderB.decode(byteArrayOf(), 140)
        )
        // The adapter is attached on the first submitted list, which is also when the lazy adapter
        // and its binders are built.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // Each old NewsItem's adBinder is closed before the list is replaced; items of other types
        // are not touched.
        for (o in adapter.realList){
            if (o is NewsItem){
                val adBinder: AdBinder? = o.adBinder
                adBinder?.close()
            }
        }
        // insertAds gets true for a full replace here and false when a page is appended in
        // showMoreList.
        adapter.setList(
            viewModel.insertAds(true, list)
        )
    }

    private fun showMoreList(dataList: List<Any>?) {
        BaseLogger.log(
            FontScaleLogger,
            StringDecoderA.decode(byteArrayOf(), 229),
            StringDecoderA.decode(byteArrayOf(), 237)
        )
        // A successful page that is null or empty ends paging with NO_MORE.
        if (dataList.isNullOrEmpty()) {
            //没有更多数据了
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            //还有更多数据
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            // Appends the page, with its inserted ads, after the current items.
            adapter.addList(
                viewModel.insertAds(false, dataList)
            )
        }
    }

    /**
     * 刷新事件
     *
     * @param data ApiResult<List<AdInfo>>
     * @return Unit
     */
    private fun onRefreshLoaded(data: ApiResult<List<AdInfo>>) {
        handleListResult(data)
    }

    /**
     * 加载更多事件
     *
     * @param it ApiResult<List<AdInfo>>
     * @return Unit
     */
    private fun onMoreLoaded(it: ApiResult<List<AdInfo>>) {
        if (it.isSuccess) {
            showMoreList(it.data)
        } else {
            // a failed page is asked for again on the next scroll
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
        }
    }

    companion object {
        init {
            StringDecoderB.decode(byteArrayOf(), 40)
        }

        /**
         * Puts the tab in the arguments only when it is not null; loadData then reads back null
         * and tab stays null.
         */
        fun newInstance(tab: AdTag?): NewsMultiFragment {
            val arguments = Bundle()
            tab?.let { arguments.putParcelable(StringDecoderB.decode(byteArrayOf(), 43), it) }
            val fragment = NewsMultiFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun loadData() {
        // Starts the first load with the spinner on; refreshNews gets the whole tab, while later
        // loads pass only tab?.value.
        tab = arguments?.getParcelable(StringDecoderA.decode(byteArrayOf(), 22))
        binding.swipeRefresh.isRefreshing = true
        viewModel.refreshNews(tab)
    }

    override fun setupViews() {
        // Tied to viewLifecycleOwner, so results stop reaching the views once the fragment's view
        // is destroyed.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) { onRefreshLoaded(it) }
        viewModel.loadMoreLiveData.observe(viewLifecycleOwner) { onMoreLoaded(it) }
    }

    override fun observeData() {
        binding.errorLayout.errorContainer.visibility = View.GONE
        // The spinner color is colorPrimary from the stored theme, or the default theme, applied
        // over the current context.
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ThemeResolver.resolveThemeAttribute(ContextThemeWrapper(requireContext(), ThemeResolver.getThemeOrDefault(requireContext())), R.attr.colorPrimary))
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        // Pull and retry both go through refreshList; scrolling to the end goes through
        // onLoadMore.
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
        binding.swipeRefresh.setOnLoadListener { onLoadMore() }
        binding.errorLayout.errorContainer.setOnClickListener { onRetryClick(it) }
    }


    override val layoutId = LayoutIds.fragment_news_multi

    /**
     * Scoped to this fragment, so each tab fragment has its own list state, unlike the shared
     * multiViewModel.
     */
    override fun createViewModel(): NewsSingleViewModel {
        return ViewModelProvider(this, NewsSingleViewModelFactory())
            .get(NewsSingleViewModel::class.java)
    }


}
