/*
 * Shows a feed in a RecyclerView with pull-to-refresh, ad slots and loading of further pages when
 * the list is scrolled to the bottom. In onCreate, Dagger injection fills viewModelFactory and
 * callbacks unless callbacks was already set. The lazy viewModel then reads viewModelFactory, so
 * it must exist by then. initView builds the list and starts the first load. Observers turn
 * Resource states into list updates, the refresh spinner and an error view that hosts an ad. Item
 * clicks go to an optional ClickListener and fall back to the detail dialog.
 */
package com.tz.gg.databinding

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dn.vi.app.base.adapter.MultiTypeAdapter
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.base.app.ContextHost
import com.dn.vi.app.base.app.ContextHosts
import com.dn.vi.app.base.state.Resource
import com.dn.vi.app.cm.theme.ThemeColors
import com.vellafen.admodule.model.AdSlot
import com.vellafen.admodule.ui.adapter.AdViewBinder
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.holder.ViewHolderFactory
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback
import com.tz.gg.lock.ConfigStore
import com.tz.gg.zz.nfs.adview.AdViewFactory
import com.tz.gg.zz.nfs.databinding.FragmentFeedListBinding
import com.tz.gg.zz.nfs.dialog.DialogLauncher
import com.tz.gg.zz.nfs.feed.FeedItemRouter
import com.tz.gg.zz.nfs.feed.ItemClickListener
import app.core.util.text.decoding.StringDecoder
import encoded.text.runtime.core.strings.ByteStringDecoder
import encoded.text.runtime.core.strings.ByteStringDecryptor

class AdListFragment : BaseFragment<FragmentFeedListBinding>(), ClickListener {

    /**
     * Read by the lazy viewModel delegate, so it must be assigned, by injection or by the caller,
     * before viewModel is first used.
     */
    lateinit var viewModelFactory: Factory

    /**
     * If this is assigned before onCreate, injection is skipped, and viewModelFactory must then be
     * set by the caller as well.
     */
    lateinit var callbacks: AdCallbacks.ActionCallback

    private val viewModel: FeedViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FeedViewModel::class.java)
    }

    /**
     * When this is null, or its onItemClick throws, clicks open the detail dialog instead.
     */
    private var clickListener: ClickListener? = null

    fun setClickListener(l: ClickListener?) {
        clickListener = l
    }

    /**
     * Ignores every ad request result; used for the ad shown inside the error view.
     */
    private object NoOpListener : Callback<AdResult<AdRequest>> {

        override fun accept(a1: AdResult<AdRequest>) {
        }
    }

    companion object {

        init {
            // Runs once when the companion is first loaded, and the returned string is discarded.
            ByteStringDecryptor.decryptString(byteArrayOf(), 141)
        }

        /**
         * Builds the Dagger component with a NewsSourceInfo made from an empty string and the
         * given host, then injects the fragment's lateinit fields.
         */
        private fun bindViewModel(t: AdListFragment, a1: ContextHost) {
            DaggerFeedComponent.builder().apply {
                newsSourceInfo(
                    NewsSourceInfo(
                        "", a1
                    )
                )
            }.build().inject(t)

        }
    }


    class Factory(
        private val pageFlag: MessageRepository.MessageSource,
        private val callbacks: AdCallbacks.ActionCallback,
        private val host: ContextHost
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a FeedViewModel from the stored page source, callbacks and host,
            // whatever class is asked for.
            return FeedViewModel(pageFlag, callbacks, host) as T
        }
    }

    /**
     * Needs the binding, so it is called from initView; it also registers observers against
     * viewLifecycleOwner.
     */
    private fun setupList() {
        val adapter = MultiTypeAdapter()
        requireBinding().refreshLayout.apply {
            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Passing true reloads from the first page.
                    viewModel.load(true)
                }
            })
            setColorSchemeColors(ThemeColors.accentColor(context))
        }

        val itemClickListener : ItemClickListener= object : ItemClickListener {
            override fun onItemClick(q: NodeItem, view: View) {
                this@AdListFragment.onItemClick(q, view)
            }
        }
        // AdSlot items are drawn by AdViewBinder. A shown ad reports onSuccess and a click reports
        // onError, each with a decrypted string, and other statuses are ignored.
        adapter.register(
            AdSlot::class, AdViewBinder(
                this,
                object : Callback<AdStatus> {
                    override fun accept(p0: AdStatus) {
                        if (p0 == null) return
                        when (p0) {
                            AdStatus.SHOW_SUCCESS -> {
                                callbacks.onSuccess(ByteStringDecoder.decryptString(byteArrayOf(), 103))
                            }
                            AdStatus.CLICK -> {
                                (this@AdListFragment.activity as? com.google.oia.a)?.d(false)
                                callbacks.onError(ByteStringDecoder.decryptString(byteArrayOf(), 130))
                            }
                            else -> {}
                        }
                    }
                }
            )
        )
        // All other item types get their binders here, and their clicks are routed through this
        // fragment's onItemClick.
        FeedItemRouter().registerBinders(adapter, itemClickListener)

        requireBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setAdapter(adapter)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                ).apply {
                    // Fills the divider with this colour; its thickness comes from
                    // DividerDrawable's intrinsic height of 2 pixels.
                    setDrawable(DividerDrawable(0xFFF2F2F2.toInt()))
                }
            )

            // Handles paging and turns pull-to-refresh on or off as the list moves.
            addOnScrollListener(ScrollListener(this, this@AdListFragment, adapter))
        }

        viewModel.getItems().observe(viewLifecycleOwner, object : Observer<Resource<List<Any>>> {
            override fun onChanged(a3: Resource<List<Any>>) {
                val loadingLayout = requireBinding().refreshLayout
                if (a3.isSuccess()) {
                    adapter.submitList(a3.data())
                    loadingLayout.setRefreshing(false)
                    ConfigStore.openPrimary().record(StringDecoder.listLoadedEvent())
                } else if (a3.isLoading()) {
                    // The spinner is shown only while the list is empty, so loading more pages
                    // under existing items leaves the content uncovered.
                    if (adapter.isEmpty())
                        loadingLayout.setRefreshing(true)
                } else if (a3.isFailed()) {
                    loadingLayout.setRefreshing(false)
                    // The error view and its ad appear only when there is nothing to show; with
                    // items present, a failure just stops the spinner.
                    if (adapter.isEmpty()) {
                        loadingLayout.showError()
                        showAdIn(loadingLayout.errorView.view)
                    }
                    ConfigStore.openPrimary().record(StringDecoder.listFailedEvent())
                }
            }
        })
        viewModel.pageNumber.observe(
            viewLifecycleOwner,
            object : Observer<Int?> {
                override fun onChanged(integer: Int?) {
                    // While paused nothing is inserted; onResume calls insertPendingItem itself to
                    // catch up.
                    if (!isResumed) return
                    // A null or negative page number is ignored.
                    if (integer == null || integer < 0) return
                    viewModel.insertPendingItem()
                }
            }
        )

        callbacks.onTag("")
    }

    override fun onItemClick(q: NodeItem, view: View?) {
        // onLoadEnd is reported before any handler runs, whichever path handles the click.
        this.callbacks.onLoadEnd()
        val l = clickListener
        if (l != null) {
            // A successful custom handler returns early; if it throws, the exception is swallowed
            // and the detail dialog opens.
            try {
                l.onItemClick(q, view)
                return
            } catch (e1: Exception) {
            }
        }
        DialogLauncher.navigateToDetail(requireActivity(), q)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentFeedListBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        ConfigStore.openPrimary().record(StringDecoder.viewCreatedEvent())
        setupList()
        // If reading the binding throws, the first page is still requested, just without the
        // spinner.
        try {
            val loadingLayout = requireBinding().refreshLayout
            loadingLayout.setRefreshing(true)
            viewModel.load(true)
        } catch (e1: Exception) {
            viewModel.load(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs only when no caller has set callbacks; otherwise viewModelFactory stays
        // unset unless the caller assigned it.
        if (!this::callbacks.isInitialized) {
            bindViewModel(this, ContextHosts.of(requireActivity()))
            ConfigStore.openPrimary().record(StringDecoder.pageCreatedEvent())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is gone: it prefetches repository data and reports onRetry with an
        // empty string.
        MessageRepository.prefetch()
        callbacks.onRetry("")
    }

    override fun onResume() {
        super.onResume()
        viewModel.insertPendingItem()
    }

    override fun initData() {

    }

    private fun showAdIn(view: View) {
        val layout = view.findViewById<FrameLayout>(ResourceIds.adContainer)
        // If the error layout has no ad container, no ad is requested.
        layout?.let {
            // Old views are cleared first so that repeated failures do not stack ads in the
            // container.
            it.removeAllViews()
            AdManager.getInstance().loadAdWithParams(
                StringDecoder.errorAdPosition(),
                ViewHolderFactory.create(it),
                this.viewLifecycleOwner,
                AdViewFactory.create(),
                requestCallback = NoOpListener
            )
        }

    }

    private class DividerDrawable(color: Int) : ColorDrawable(color) {

        override fun getIntrinsicHeight(): Int = 2
    }

    private class ScrollListener(
        view: RecyclerView,
        private val host: AdListFragment,
        adapter: MultiTypeAdapter
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(view, dx, dy)
            // canScrollVertically(1) is false once the bottom is reached, so load(false) requests
            // the next page.
            if (!view.canScrollVertically(1)) {
                host.viewModel.load(false)
            }
            host.requireBinding().refreshLayout.apply {
                // Refresh is enabled only at the top; mid-list, a downward drag scrolls the list
                // instead of refreshing it.
                setEnabled(!view.canScrollVertically(-1))
            }
        }
    }
}
