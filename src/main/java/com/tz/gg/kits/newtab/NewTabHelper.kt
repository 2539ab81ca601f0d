/*
 * Manages a tab bar's tabs. It reads up to four tab configs from the current online config and
 * finds a TabItem's position by its integer type, so it can reach the matching TabLayout tab and
 * update that tab's badge. It also fills in the fragment of each visible TabItem. Because a list
 * position is used directly as the TabLayout position, every TabItem list passed in must follow
 * the same order as the tabs in the layout. Fragment creation for a config tab picks a loader by
 * the tab's type string and returns a Single, and a tab visibility change is announced by a local
 * broadcast carrying the tab type and the flag.
 */
package com.tz.gg.kits.newtab

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.tz.gg.appproxy.AppProxy
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.TabConfig
import com.tz.gg.kits.fragment.FragmentLoader
import com.tz.gg.kits.fragment.FragmentLoader2
import com.tz.gg.kits.log.Logger
import com.tz.gg.kits.newtab.model.TabItem
import com.tz.gg.kits.newtab.view.TabBadgeable
import io.reactivex.rxjava3.core.Single

object NewTabHelper {
    init {
        StringDecoderA.decode(byteArrayOf(), 229)
    }

    /**
     * Always returns four entries, one per config slot; an entry is null when the config, its
     * channelCfg or that slot is missing, and the current config is fetched separately for each
     * slot.
     */
    fun getDefaultTabs(): List<TabConfig.Tab?> {
        return mutableListOf(
            OnlineConfig.getCurrentConfig()?.channelCfg?.tab1,
            OnlineConfig.getCurrentConfig()?.channelCfg?.tab2,
            OnlineConfig.getCurrentConfig()?.channelCfg?.tab3,
            OnlineConfig.getCurrentConfig()?.channelCfg?.tab4
        )
    }

    /**
     * The first match wins, so with duplicate types the earlier slot is returned; null entries
     * never match because tab?.type is null and the requested type is not.
     */
    fun findTabByTypeIn(list: List<TabConfig.Tab?>, type: String): TabConfig.Tab? {
        for (tab in list) {
            if (tab?.type == type) return tab
        }
        return null
    }

    fun findTabByType(type: String): TabConfig.Tab? {
        return findTabByTypeIn(getDefaultTabs(), type)
    }

    /**
     * @return Tab索引。如果没找到，返回-1。
     */
    private fun findTabIndex(list: List<TabItem>, tabType: Int): Int {
        // Linear scan where the first match wins, e.g. item types [1, 3, 3] with tabType 3 give
        // index 1.
        for ((index, tabItem) in list.withIndex()) {
            if (tabItem.type == tabType) {
                return index
            }
        }
        return -1
    }

    /**
     * The list index is handed straight to getTabAt, which returns null when the index is outside
     * the layout's tab count, so a list longer than the layout can still yield null here.
     */
    fun findTabView(tabLayout: TabLayout, list: List<TabItem>, tabType: Int): TabLayout.Tab? {
        val tabIndex = findTabIndex(list, tabType)
        if (tabIndex < 0) {
            Logger.instance.logError(
                StringDecoderA.decode(byteArrayOf(), 111),
                StringDecoderA.decode(byteArrayOf(), 221) + tabType
            )
            return null
        }
        return tabLayout.getTabAt(tabIndex)
    }

    /**
     * 设置Tab标签的信息
     */
    fun setTabBadgeVisible(tabLayout: TabLayout, list: List<TabItem>, tabType: Int, visible: Boolean) {
        // A missing tab is logged a second time, after findTabView's own log, and then ignored; a
        // custom view that does not implement TabBadgeable is skipped without any log.
        val tab = findTabView(tabLayout, list, tabType)
        if (tab == null) {
            Logger.instance.logError(
                StringDecoderB.decode(byteArrayOf(), 192),
                StringDecoderA.decode(byteArrayOf(), 209) + tabType
            )
            return
        }
        // 设置控件标记。
        val customView = tab.customView
        if (customView is TabBadgeable) {
            // 设置角标。
            customView.setBadge(visible)
        }
    }

    /**
     * 设置Tab标签的信息
     */
    fun setTabBadgeCount(tabLayout: TabLayout, list: List<TabItem>, tabType: Int, count: Int) {
        // Same lookup and fallbacks as setTabBadgeVisible, but this calls the count overload of
        // setBadge.
        val tab = findTabView(tabLayout, list, tabType)
        if (tab == null) {
            Logger.instance.logError(
                StringDecoderA.decode(byteArrayOf(), 187),
                StringDecoderA.decode(byteArrayOf(), 174) + tabType
            )
            return
        }
        // 设置控件标记。
        val customView = tab.customView
        if (customView is TabBadgeable) {
            // 设置角标。
            customView.setBadge(count)
        }
    }

    fun filterAvailableTabs(list: List<TabItem>): List<TabItem> {
        // Works on a copy, so the caller's list is left unchanged.
        val newList = list.toMutableList()
        val iterator = newList.iterator()
        while (iterator.hasNext()) {
            val tabItem = iterator.next()
            // Drops hidden items and items whose fragment is still null, so this is only useful
            // after loadTabFragments has run.
            if (!tabItem.isVisible || tabItem.fragment == null) {
                iterator.remove()
            }
        }
        return newList
    }

    public fun loadTabFragments(list: List<TabItem>) {
        Logger.instance.logError(
            StringDecoderA.decode(byteArrayOf(), 2),
            StringDecoderA.decode(byteArrayOf(), 22)
        )
        for (tabItem in list) {
            if (!tabItem.isVisible) {
                // 不可见的Tab就不再加载。
                Logger.instance.logError(
                    StringDecoderB.decode(byteArrayOf(), 92),
                    StringDecoderB.decode(byteArrayOf(), 177) + tabItem.title +
                        StringDecoderB.decode(byteArrayOf(), 127)
                )
                continue
            }
            // An item that already has a fragment is skipped, so repeated calls do not recreate
            // fragments.
            if (tabItem.fragment != null) {
                // 不重复加载Fragment。
                continue
            }
            // 加载Fragment。
            var fragment: Fragment? = null
            try {
                // createFragment is tried first; the fragmentStream fallback blocks the calling
                // thread until the stream's first emission.
                fragment = tabItem.createFragment()
                if (fragment == null) {
                    fragment = tabItem.fragmentStream?.blockingFirst()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Assigned even when null, so a failed item keeps a null fragment and a later call
            // tries it again.
            tabItem.fragment = fragment
        }
        Logger.instance.logError(
            StringDecoderB.decode(byteArrayOf(), 182),
            StringDecoderB.decode(byteArrayOf(), 205)
        )
    }

    fun sendTabBroadcast(context: Context, tabType: Int, visible: Boolean) {
        Logger.instance.logError(
            StringDecoderA.decode(byteArrayOf(), 161),
            StringDecoderA.decode(byteArrayOf(), 170) + tabType +
                StringDecoderB.decode(byteArrayOf(), 249) + visible
        )
        val localIntent = Intent(StringDecoderB.decode(byteArrayOf(), 6)).apply {
            putExtra(StringDecoderA.decode(byteArrayOf(), 237), tabType)
            putExtra(StringDecoderA.decode(byteArrayOf(), 74), visible)
        }
        // Goes through LocalBroadcastManager, so only receivers registered in this process for the
        // same action get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent)
    }

    fun createTabFragment(
        activity: FragmentActivity,
        tab: TabConfig.Tab,
        needOverrideRes: Boolean = true
    ): Single<Fragment> {
        // Returns an error Single instead of throwing for any unsupported case. The first type
        // needs a BaseActivity host for FragmentLoader2. The second type is refused while AppProxy
        // reports started. Every other type fails.
        return when (tab.type) {
            StringDecoderA.decode(byteArrayOf(), 136) -> {
                if (activity is BaseActivity) {
                    FragmentLoader2(activity, tab).load()
                } else {
                    Single.error(
                        IllegalStateException(StringDecoderA.decode(byteArrayOf(), 186))
                    )
                }
            }

            StringDecoderA.decode(byteArrayOf(), 250) -> {
                if (AppProxy.instance.isStarted()) {
                    Single.error(
                        IllegalStateException(StringDecoderB.decode(byteArrayOf(), 205))
                    )
                } else {
                    // singleOrError fails when the loader's stream completes empty or emits more
                    // than one fragment.
                    FragmentLoader(tab, activity, needOverrideRes, false).loadFragment().singleOrError()
                }
            }

            else -> {
                Single.error(IllegalStateException(StringDecoderA.decode(byteArrayOf(), 17)))
            }
        }
    }
}
