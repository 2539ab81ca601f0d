/*
 * Fragment that fetches a list of news channels, shows one tab per valid channel and pages through
 * them with a ViewPager2. create picks the channel source and callbacks. onResume starts loadPages
 * when no fetch is active and no tabs exist. renderTabs fills the TabLayout, then on a posted task
 * attaches the adapter and links tabs and pages in both directions. pageList holds the filtered
 * channels that createAdapter reads, and the loading view is shown at fetch start and hidden at
 * its end.
 */
package com.tz.gg.databinding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.arrayMapOf
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import app.core.util.text.decoding.StringDecoder
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.base.app.hostOf
import com.dn.vi.app.base.app.kt.ViewTasks
import com.dn.vi.app.base.ui.loading.LoadingView
import com.dn.vi.app.base.view.style.ViewStyler
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.config.bean.AppConfig
import com.tz.gg.kits.textscale2.TextScaler
import com.tz.gg.lock.ConfigStore
import com.tz.gg.ads.cpu.PrimaryItemSource
import com.tz.gg.ads.cpu.SecondaryItemSource
import com.tz.gg.zz.nfs.databinding.TabbedProxyBinding
import java.util.concurrent.atomic.AtomicReference

class TabbedProxyFragment : BaseFragment<TabbedProxyBinding>(), LoadingView {

    /**
     * Passed to the adapter, and set by create, which also uses it to choose tabSource.
     */
    var fromLocal = false
    var showBottomBar = true

    /**
     * Must be assigned before a fetch fails, because the error path calls onShow on it; create
     * always sets it.
     */
    lateinit var tabSource: AdCallbacks.ActionCallback

    private var pageItems: List<NewsChannel>? = null
    /**
     * Read by createAdapter; null until the first successful renderTabs.
     */
    private val pageList = AtomicReference<List<NewsChannel>>()
    /**
     * Non-null only while a fetch is running; doFinally clears it, which lets onResume decide
     * whether to reload.
     */
    private var subscription: io.reactivex.rxjava3.disposables.Disposable? = null

    @JvmField
    var contentFactory: MessageRepository.MessageSource? = null

    /**
     * Records the latest text scale and, once the scale is applied, passes it to the tab layout
     * only when it enlarges text.
     */
    init {
        TextScaler().setListener(object : TextScaler.Listener {
            private var scale = 1.0f

            override fun onTextScaled(view: TextView, newScale: Float) {
                scale = newScale
            }

            override fun onScaleApplied() {
                if (scale > 1f) {
                    com.google.android.material.tabs.a.a(binding().tabLayout, scale)
                }
            }

        })
    }

    /**
     * With no source set, logs a warning and leaves the loading view untouched.
     */
    private fun loadPages() {
        val proxy = contentFactory
        if (proxy == null) {
            ConfigStore.openPrimary().warn(StringDecoderA.decryptString(byteArrayOf(), 164))
            return
        }

        onLoadStart()

        // bindLifecycle ties the fetch to the fragment lifecycle, and results are handled on the
        // main thread; success renders the tabs, while failure logs, hides loading and calls
        // tabSource.onShow.
        subscription = proxy.fetchTabList()
                .compose(bindLifecycle())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally { subscription = null }
                .subscribe(
                        { tabs ->
                            renderTabs(tabs)
                            onLoadEnd(false, null)
                        },
                        { e ->
                            Logger.logError(e, StringDecoder.errorTag())
                            onLoadEnd(true, e)
                            tabSource.onShow()
                        })
    }

    private fun renderTabs(tabs: List<NewsChannel>) {
        ConfigStore.openPrimary().debug(StringDecoder.tabCountPrefix() + " " + tabs.size)
        val tabLayout = binding().tabLayout
        tabLayout.removeAllTabs()
        // 重新渲染所有的tabs
        val validatedTabs = ArrayList<NewsChannel>()
        for (tab in tabs) {
            if (tab.isOk()) {
                validatedTabs.add(tab)
            }
        }

        for (tab in validatedTabs) {
            val tabView = tabLayout.newTab()
            tabView.setCustomView(TextViewFactory.createTextView(requireContext(), tab.name))
            tabLayout.addTab(tabView)
        }

        pageItems = validatedTabs
        pageList.getAndSet(validatedTabs)

        // Runs after the tabs above are added; the page callback logs an event with the selected
        // channel's code and name, and the tab listener drives the pager back.
        ViewTasks.of(this).post {
            val adapter = createAdapter()
            binding().viewPager.adapter = adapter
            val tabLayout = binding().tabLayout
            binding().viewPager.registerOnPageChangeCallback(TabPageChangeListener(tabLayout) { position: Int? ->
                if (position != null) {
                    adapter?.let {
                        val item = it.channels[position]
                        EventDispatcher.logEvent(StringDecoderA.decryptString(byteArrayOf(), 197),
                                arrayMapOf(StringDecoderB.decode(byteArrayOf(), 141) to item.code,
                                        StringDecoderB.decode(byteArrayOf(), 65) to item.name))
                    }
                }
            })

            tabLayout.addOnTabSelectedListener(TabSyncListener(binding().viewPager))
        }
    }

    private fun createAdapter(): NewsPagerAdapter? {
        // Returns null before any channels are loaded, leaving the pager empty.
        if (pageList.get() == null) return null
        return NewsPagerAdapter(
                childFragmentManager,
                lifecycle,
                pageList.get(),
                hostOf(this),
                proxyConfig,
                fromLocal
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabbedProxyBinding {
        return TabbedProxyBinding.inflate(inflater, container, false)
    }

    /**
     * Both show and error are ignored; only the loading view is hidden.
     */
    override fun onLoadEnd(show: Boolean, error: Throwable?) {
        binding().loading.visibility = View.GONE
    }

    override fun onLoadStart() {
        binding().loading.visibility = View.VISIBLE
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ConfigStore.openPrimary().info(StringDecoderB.decode(byteArrayOf(), 127) + hashCode())
    }

    override fun initView() {
        if (!showBottomBar) {
            binding().bottomBar.visibility = View.GONE
        }

        ViewStyler.of(binding().tabLayout).gravity(Gravity.TOP)
    }

    /**
     * Clears the pager's adapter, skipped when no binding exists.
     */
    override fun onDetach() {
        super.onDetach()
        if (!hasBinding()) return

        binding().viewPager.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Example: the first resume has no fetch and zero tabs, so it calls loadPages and returns;
        // later resumes either attach a fresh adapter or ask the existing one to rebind the
        // current page.
        if (subscription == null || subscription!!.isDisposed) {
            val tabLayout = binding().tabLayout
            if ((tabLayout.tabCount <= 0)) {
                loadPages()
                return
            }
        }

        val vp = binding().viewPager
        if (vp.adapter == null) {
            vp.adapter = createAdapter()
        } else {
            vp.adapter?.notifyItemChanged(vp.currentItem)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion    object {
        init {
            StringDecoder.decodeStringD4()
        }

        /**
         * SDK type one picks PrimaryItemSource, or SecondaryItemSource when fromLocal is true; any
         * other config uses NewsListSource.
         */
        private fun pickContentFactory(config: AppConfig, fromLocal: Boolean): MessageRepository.MessageSource {
            return if (config.isSdkTypeOne()) {
                if (!fromLocal) PrimaryItemSource() else SecondaryItemSource()
            } else NewsListSource(StringDecoderA.decryptString(byteArrayOf(), 112))

        }

        /**
         * The source choice follows forceOverride, while fromLocal only feeds the adapter flag and
         * picks NewsEventHandler or AnalyticsCallback as tabSource.
         */
        fun create(config: AppConfig, showBottomBar: Boolean, fromLocal: Boolean, forceOverride: Boolean): TabbedProxyFragment {
            val fragment = TabbedProxyFragment()
            fragment.contentFactory = pickContentFactory(config, forceOverride)
            fragment.proxyConfig = config
            fragment.showBottomBar = showBottomBar
            fragment.fromLocal = fromLocal

            if (fromLocal) {
                fragment.tabSource = NewsEventHandler()
            } else {
                fragment.tabSource = AnalyticsCallback("")
            }

            return fragment
        }
    }

    /**
     * Default taken from AdCallbacks.getConfig at construction; create replaces it with the given
     * config.
     */
    var proxyConfig: AppConfig = AdCallbacks.getConfig()


}
