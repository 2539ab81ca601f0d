/*
 * Drives a TabLayout and ViewPager that a TabsView host supplies. init attaches the selection
 * listener, links the layout to the pager, loads the tabs and then registers this object as a
 * lifecycle observer. Each reload takes the host's tab list, filters it through NewTabHelper,
 * pushes it into one lazily created TabPagerAdapter and rebinds a custom view for every tab. A
 * local broadcast receiver updates tab badges, and each value from AppProxy.flowState triggers
 * another reload.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dn.vi.app.base.app.ViActivity
import com.dn.vi.app.cm.lifecycle.ObserverWrapper
import com.google.android.material.tabs.TabLayout
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.kits.log.Logger
import com.tz.gg.kits.newtab.model.TabItem
import com.tz.gg.kits.newtab.pager.TabPagerAdapter
import com.tz.gg.kits.newtab.view.TabViewCreator
import app.strings.StringDecoderA
import app.strings.StringDecoderB

class TabsManager(private val activity: ViActivity, private val tabsHost: TabsView) : LifecycleObserver {

    /**
     * Created on first use. Its tabs list is indexed by tab position everywhere, so it must keep
     * the same order as the layout's tabs.
     */
    private val adapter by lazy {
        TabPagerAdapter(activity.supportFragmentManager)
    }

    private fun observeSettings() {
        // Tabs load once right away, then reload again for every value the observer below
        // receives.
        reload()
        AppProxy.flowState.observe(
                activity,
                ObserverWrapper(Observer<Boolean> {
                    Logger.logError(StringDecoderB.decode(byteArrayOf(), 195), StringDecoderB.decode(byteArrayOf(), 116) + it)
                    reload()
                })
        )
    }


    fun init() {
        // The listener and the pager link must exist before the first load, so that the first
        // adapter update already reaches the TabLayout.
        setupTabs()
        observeSettings()

        // Adding the observer after the activity is created still delivers ON_CREATE, because the
        // lifecycle replays events it has passed, so the receiver gets registered.
        activity.lifecycle.addObserver(this)
    }

    fun selectTab(index: Int) {
        // Select the tab at the given index
        val tabDecor = NewTabHelper.findTabView(tabsHost.getTabLayout(), adapter.tabs, index)
        // When no matching tab view is found, nothing is selected and the call returns quietly.
        if (tabDecor != null) {
            tabDecor.select()
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            // The layout position is used directly as the index into adapter.tabs.
            val index = tab.position
            tabsHost.onSelectTab(index, adapter.tabs[index])
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    private fun setupTabs() {
        tabsHost.getTabLayout().addOnTabSelectedListener(tabSelectedListener)
        // The TabLayout builds its tabs from the pager adapter and rebuilds them when that adapter
        // changes. This is why the custom views are bound again after each update.
        tabsHost.getTabLayout().setupWithViewPager(tabsHost.getViewPager())
    }

    private val tabReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val action = intent.action
            Logger.logError(StringDecoderB.decode(byteArrayOf(), 193), StringDecoderB.decode(byteArrayOf(), 40) + action)
            when (action) {
                StringDecoderB.decode(byteArrayOf(), 47) -> {
                    // Missing extras fall back to index -1, visible false and count -1.
                    val index = intent.getIntExtra(StringDecoderA.decode(byteArrayOf(), 89), -1)
                    val visible = intent.getBooleanExtra(StringDecoderA.decode(byteArrayOf(), 62), false)
                    val countRemind = intent.getIntExtra(StringDecoderB.decode(byteArrayOf(), 55), -1)
                    Logger.logError(StringDecoderA.decode(byteArrayOf(), 236), StringDecoderB.decode(byteArrayOf(), 88) + visible + StringDecoderA.decode(byteArrayOf(), 100) + countRemind)
                    // A positive count takes priority over the visibility flag. For example, a
                    // count of 3 sets a numbered badge, while 0 or -1 shows or hides a plain badge
                    // according to visible.
                    if (countRemind > 0) {
                        NewTabHelper.setTabBadgeCount(tabsHost.getTabLayout(), adapter.tabs, index, countRemind)
                    } else {
                        NewTabHelper.setTabBadgeVisible(tabsHost.getTabLayout(), adapter.tabs, index, visible)
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.logError(StringDecoderB.decode(byteArrayOf(), 37), StringDecoderB.decode(byteArrayOf(), 0))
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecoderA.decode(byteArrayOf(), 113))
        // Because this is a local broadcast, only senders inside this app process reach the
        // receiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(tabReceiver, intentFilter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.logError(StringDecoderA.decode(byteArrayOf(), 231), StringDecoderB.decode(byteArrayOf(), 160))
        // This pairs with the registration in onCreate, so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(tabReceiver)
    }

    fun reload() {
        Logger.logError(StringDecoderA.decode(byteArrayOf(), 206), StringDecoderB.decode(byteArrayOf(), 162))
        val validTabs = tabsHost.getTabs()
        // A null or empty list leaves the current tabs and adapter untouched and skips
        // notifyDataChanged.
        if (validTabs.isNullOrEmpty()) {
            Logger.logWarn(StringDecoderB.decode(byteArrayOf(), 236), StringDecoderB.decode(byteArrayOf(), 36))
            return
        }

        // loadTabFragments gets the unfiltered list, while only the filtered result reaches the
        // adapter.
        NewTabHelper.loadTabFragments(validTabs)
        val filteredTabs = NewTabHelper.filterAvailableTabs(validTabs)
        applyTabs(filteredTabs)

        // Notify that the tabs have changed
        tabsHost.notifyDataChanged()
        Logger.logError(StringDecoderA.decode(byteArrayOf(), 178), StringDecoderB.decode(byteArrayOf(), 137))
    }

    /**
     * Runs after the adapter update, so the tabs the layout has rebuilt receive a title and a
     * custom view; tab i takes adapter.tabs[i].
     */
    private fun bindTabViews() {
        Logger.logError(StringDecoderA.decode(byteArrayOf(), 141), StringDecoderA.decode(byteArrayOf(), 1) + tabsHost.getTabLayout().tabCount)

        // Set custom views for each tab
        for (i in 0 until tabsHost.getTabLayout().tabCount) {
            val tab = tabsHost.getTabLayout().getTabAt(i)
            if (tab != null) {
                val userTab = adapter.tabs[i]
                val customView = TabViewCreator.getInstance().getCustomFactory().create(activity, tab, userTab)
                Logger.logError(StringDecoderB.decode(byteArrayOf(), 34), StringDecoderB.decode(byteArrayOf(), 30) + i + StringDecoderB.decode(byteArrayOf(), 26) + userTab.title)
                tab.setText(userTab.title)
                tab.setCustomView(customView)
            }
        }
    }

    private fun applyTabs(newTabs: List<TabItem>) {
        Logger.logError(StringDecoderA.decode(byteArrayOf(), 248), StringDecoderA.decode(byteArrayOf(), 32) + newTabs?.size)
        // The adapter is attached only on the first apply; later reloads just replace its data.
        if (tabsHost.getViewPager().adapter == null) {
            tabsHost.getViewPager().adapter = adapter
        }
        adapter.update(newTabs)
        // Bind custom views to each tab layout
        bindTabViews()
    }

    companion object {
        private val TAG = StringDecoderB.decode(byteArrayOf(), 73)
    }
}
