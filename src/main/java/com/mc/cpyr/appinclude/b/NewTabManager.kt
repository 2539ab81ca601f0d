/*
 * Keeps a singleton registry of TabItem objects keyed by type, plus a config parsed once from
 * decoded JSON text. Tabs must be registered through putTab or addTab before getTabs, show or
 * getTab can return them; every config lookup shares the cached parse.
 */
package com.mc.cpyr.appinclude.b

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.appinclude.a.AdConfig
import com.mc.cpyr.appinclude.a.ConfigItem
import com.vellafen.openlib.click.ConfigChecker
import com.vellafen.openlib.system.Logger
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.kits.newtab.model.TabItem

class NewTabManager {
    companion object {
        val instance: NewTabManager by lazy {
            NewTabManager()
        }

        init {
            StringDecoderA.decode(byteArrayOf(), 74)
        }
    }

    private val tabMap by lazy {
        mutableMapOf<Int, TabItem>()
    }

    @get:JvmName("configValue")
    private val config: AdConfig? by lazy {
        // Decoded, logged and parsed only on first access; a null parse stays cached, so later
        // calls keep getting null.
        StringDecoderA.decode(byteArrayOf(), 184).let {
            Logger.instance.logError(
                StringDecoderB.decode(byteArrayOf(), 38),
                StringDecoderA.decode(byteArrayOf(), 247) + it
            )
            AdConfig.fromJson(it)
        }
    }

    fun show(type: Int) {
        getTab(type)?.register()
    }

    fun getTabs(): List<TabItem>? {
        val cf = getConfig()
        if (cf == null) {
            Logger.instance.logError(
                StringDecoderA.decode(byteArrayOf(), 226),
                StringDecoderA.decode(byteArrayOf(), 167)
            )
            return null
        }
        if (cf.items.isNullOrEmpty()) {
            Logger.instance.logError(
                StringDecoderB.decode(byteArrayOf(), 246),
                StringDecoderB.decode(byteArrayOf(), 46)
            )
            return null
        }
        val tabs = ArrayList<TabItem>()
        cf.items.forEach {
            // Entries with weight 1 are skipped only while ConfigChecker reports ready.
            if (isTypeOneEnabled(it)) {
                return@forEach
            }
            // Unregistered types are dropped; the stored TabItem itself is retitled, falling back
            // to its name when the entry has none.
            getTab(it.type)?.let { tab ->
                tab.title = it.name ?: tab.name
                tabs.add(tab)
            }
        }
        return tabs
    }

    fun getStartTab(): Int {
        val cf = getConfig()
        if (cf == null) {
            Logger.instance.logError(
                StringDecoderB.decode(byteArrayOf(), 235),
                StringDecoderB.decode(byteArrayOf(), 193)
            )
            return -1
        }
        // When started, the aos value is returned, otherwise acs; -1 means no config.
        return if (AppProxy.instance.isStarted()) {
            cf.appOpenSetting
        } else {
            cf.appCloseSetting
        }
    }

    fun getTab(type: Int): TabItem? {
        return tabMap[type]
    }

    fun findItem(type: Int): ConfigItem? {
        // The first entry with a matching type wins when types repeat.
        getConfig()?.items?.forEach {
            if (it.type == type) {
                return it
            }
        }
        return null
    }

    fun getItemValue(type: Int): Int {
        // Gives 0 both for a missing entry and a real value of 0.
        return findItem(type)?.value ?: 0
    }

    fun putTab(type: Int, item: TabItem) {
        tabMap[type] = item
    }

    fun addTab(item: TabItem) {
        // Keys by the item's own type, replacing any tab already stored there.
        putTab(item.type, item)
    }

    private fun isTypeOneEnabled(it: ConfigItem): Boolean {
        return it.weight == 1 && ConfigChecker.isConfigReady()
    }

    private fun getConfig(): AdConfig? {
        return config
    }
}
