/*
 * Builds a read-only console of the online configuration currently held by OlConsoleFragment's
 * host app, one text section per configuration slice. loadItems hands the base console thirteen
 * section objects, and each one later produces its text through BaseSection.fetchText. That method
 * reads OnlineConfig.currentConfig, picks a slice with selectData and formats it with buildState.
 * Several sections also suspend to await stored integers from KvStore or the session-time stream
 * from AppProxy. The binding is shared state: createBinding must run before getRecyclerView or
 * onActivityCreated touch it. The companion holds the rule-list formatter that most host-config
 * sections use.
 */
package com.tz.gg.appproxy.console

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.keys.KvKeys
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.repo.kv.KvStore
import com.tz.appproxy.config.ConfigPayload
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.AppConfig
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.appproxy.config.bean.SwitchConfig
import com.tz.gg.appproxy.config.bean.TabConfig
import com.tz.gg.appproxy.config.bean.TaskBundle
import com.tz.gg.appproxy.config.bean.WinMsg
import com.tz.gg.appproxy.console.AbsConsoleFragment.ConsoleItem
import com.tz.gg.appproxy.console.AbsConsoleFragment.SimpleConsoleItem
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.databinding.ConsoleBinding
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.await
import kotlin.math.abs

class OlConsoleFragment : AbsConsoleFragment() {

    /**
     * Assigned only in createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConsoleBinding

    /**
     * The addItem calls run in this order, one per section, and the filled list is returned.
     * Capacity 16 only sizes the backing array, so the list starts empty.
     */
    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val create: ArrayList<ConsoleItem> = ArrayList(16)
        addItem(create, FirstDelaySection())
        addItem(create, ItemSection())
        addItem(create, TypeListSection())
        addItem(create, CountSection())
        addItem(create, RawSection())
        addItem(create, SummarySection())
        addItem(create, WinMsgSection())
        addItem(create, LockScreenSection())
        addItem(create, UlkSection())
        addItem(create, HomeCfgSection())
        addItem(create, BatCfgSection())
        addItem(create, PowerCfgSection())
        addItem(create, DetailSection())
        return create
    }

    override fun getRecyclerView(): RecyclerView {
        // Valid only after createBinding has stored the binding.
        return binding.recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super so the base setup finishes first; the header text comes from a fixed
        // decoder call, not from config.
        binding.header = StringDecoderB.decode(byteArrayOf(), 5)
    }

    /**
     * Inflates with attachToRoot false so the parent attaches the view. The binding is kept so
     * that getRecyclerView and onActivityCreated can reach it later.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val inflate: ConsoleBinding = ConsoleBinding.inflate(inflater, container, false)
        this.binding = inflate
        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Splits each section into two steps, choosing a config slice of type D and formatting it, so
     * that fetchText can handle missing data once for every subclass.
     */
    private abstract class BaseSection<D>(title: CharSequence) :
        SimpleConsoleItem(title) {

        /**
         * Extract the data relevant to this section.
         */
        abstract fun selectData(config: ConfigPayload): D?

        /**
         * Build the display state for the given data.
         */
        abstract suspend fun buildState(config: ConfigPayload, data: D): CharSequence

        /**
         * Returns one fixed text when no config is loaded and another when the chosen slice is
         * null. buildState therefore always receives a loaded config and non-null data.
         */
        override suspend fun fetchText(): CharSequence {
            val config: ConfigPayload = OnlineConfig.currentConfig ?: run {
                return StringDecoderA.decode(byteArrayOf(), 212)
            }
            val data: D = selectData(config) ?: run {
                return StringDecoderB.decode(byteArrayOf(), 214)
            }
            return buildState(config, data)
        }
    }

    /**
     * Eight of the thirteen sections read config.hostCfg, so the selection is shared here.
     */
    private abstract class AppProxyConfigSection(title: CharSequence) :
        BaseSection<AppProxyConfig>(title) {
        override fun selectData(config: ConfigPayload): AppProxyConfig? {
            return config.hostCfg
        }
    }

    private class FirstDelaySection :
        AppProxyConfigSection(StringDecoderA.decode(byteArrayOf(), 181)) {
        /**
         * Each of the six fields is awaited in sequence. Each call subscribes to
         * AppProxy.observeSessionTime again, so one render waits on six emissions before joining
         * the lines with separators.
         */
        override suspend fun buildState(config: ConfigPayload, data: AppProxyConfig): CharSequence {
            val connectStatus = fetchDelayStatus(data.connectTimeout, StringDecoderB.decode(byteArrayOf(), 187))
            val readStatus = fetchDelayStatus(data.readTimeout, StringDecoderA.decode(byteArrayOf(), 107))
            val writeStatus = fetchDelayStatus(data.writeTimeout, StringDecoderB.decode(byteArrayOf(), 76))
            val blankStatus = fetchDelayStatus(data.blankDelay, StringDecoderB.decode(byteArrayOf(), 174))
            val fallbackStatus = fetchDelayStatus(data.fallbackDelay, StringDecoderB.decode(byteArrayOf(), 151))
            val backupStatus = fetchDelayStatus(data.backupDelay, StringDecoderB.decode(byteArrayOf(), 220))
            return connectStatus + StringDecoderB.decode(byteArrayOf(), 228) + readStatus +
                    StringDecoderB.decode(byteArrayOf(), 190) + writeStatus +
                    StringDecoderB.decode(byteArrayOf(), 84) + blankStatus +
                    StringDecoderB.decode(byteArrayOf(), 245) + fallbackStatus +
                    StringDecoderB.decode(byteArrayOf(), 53) + backupStatus
        }

        /**
         * Despite its name, lastCheckTs carries the configured delay, compared in seconds, and
         * becomes DelayStatusMapper's delay. prefix labels the resulting line.
         */
        private suspend fun fetchDelayStatus(lastCheckTs: Long, prefix: String): String {
            val status = AppProxy.observeSessionTime().map(
                DelayStatusMapper(
                    lastCheckTs,
                    prefix
                )
            ).await()
            return status
        }

        /**
         * Maps the session time to a status line; the delay counts as active while
         * fewer than [delay] seconds have passed since that time.
         */
        private class DelayStatusMapper(private val delay: Long, private val prefix: String) :
            Function<Long, String> {
            /**
             * t is the session time in milliseconds. For example, with delay 30 and t 10,000 ms
             * ago, 10 is less than 30, so the active state is chosen. A delay of 0 or below always
             * keeps the default state. abs makes a t in the future count the same as one in the
             * past. A delay of exactly -1 prints fixed text instead of the number.
             */
            override fun apply(t: Long): String {
                var state: String = StringDecoderB.decode(byteArrayOf(), 183)
                if (delay > 0L) {
                    if (abs(System.currentTimeMillis() - t) / 1000L < delay) {
                        state = StringDecoderA.decode(byteArrayOf(), 237)
                    }
                }
                val delayText = if (delay != -1L) delay.toString() else StringDecoderA.decode(byteArrayOf(), 103)
                return prefix + StringDecoderB.decode(byteArrayOf(), 165) + delayText +
                        StringDecoderB.decode(byteArrayOf(), 246) + state
            }
        }
    }

    private class ItemSection :
        BaseSection<AppConfig>(StringDecoderB.decode(byteArrayOf(), 179)) {
        override suspend fun buildState(config: ConfigPayload, data: AppConfig): CharSequence {
            // Joins the config's own toString with its isUseNewsAd flag and a closing bracket.
            return data.toString() + StringDecoderA.decode(byteArrayOf(), 209) + data.isUseNewsAd() + "]"
        }

        override fun selectData(config: ConfigPayload): AppConfig? {
            return config.messageCfg
        }
    }

    private class TypeListSection :
        BaseSection<TabConfig>(StringDecoderB.decode(byteArrayOf(), 113)) {
        override suspend fun buildState(config: ConfigPayload, data: TabConfig): CharSequence {
            // A null tab or type appends the literal "null", because StringBuilder.append writes
            // null that way.
            return StringBuilder()
                .append(StringDecoderA.decode(byteArrayOf(), 82))
                .append(data.tab1?.type)
                .append(StringDecoderB.decode(byteArrayOf(), 104))
                .append(data.tab2?.type)
                .append(StringDecoderA.decode(byteArrayOf(), 210))
                .append(data.tab3?.type)
                .append(StringDecoderB.decode(byteArrayOf(), 90))
                .append(data.tab4?.type)
                .append('}')
                .toString()
        }

        override fun selectData(config: ConfigPayload): TabConfig? {
            // Reads config.channelCfg; a null value falls back to the text in fetchText.
            return config.channelCfg
        }
    }

    private class CountSection :
        BaseSection<TaskBundle>(StringDecoderB.decode(byteArrayOf(), 92)) {
        override suspend fun buildState(config: ConfigPayload, data: TaskBundle): CharSequence {
            // A null task list counts as 0, so the line shows a number whether or not tasks is
            // set.
            val textB1 = 0 + (data.tasks?.size ?: 0)
            return StringDecoderA.decode(byteArrayOf(), 129) + textB1
        }

        override fun selectData(config: ConfigPayload): TaskBundle? {
            return config.extraCfg
        }
    }

    private class RawSection :
        BaseSection<SwitchConfig>(StringDecoderA.decode(byteArrayOf(), 84)) {
        override suspend fun buildState(config: ConfigPayload, data: SwitchConfig): CharSequence {
            // The shown text depends entirely on SwitchConfig's toString, wrapped in braces.
            return "{" + data + "}"
        }

        override fun selectData(config: ConfigPayload): SwitchConfig? {
            return config.globalCfg
        }
    }

    private class SummarySection :
        AppProxyConfigSection(StringDecoderA.decode(byteArrayOf(), 177)) {
        override suspend fun buildState(config: ConfigPayload, data: AppProxyConfig): CharSequence {
            // Uses the text fields already prepared on the config, so no number formatting happens
            // here.
            return StringDecoderB.decode(byteArrayOf(), 204) + data.maxThreadsText +
                    StringDecoderB.decode(byteArrayOf(), 244) + data.retryCountText +
                    StringDecoderA.decode(byteArrayOf(), 135) + data.cacheDurationText
        }
    }

    private class WinMsgSection :
        BaseSection<List<WinMsg>>(StringDecoderB.decode(byteArrayOf(), 3)) {
        override suspend fun buildState(config: ConfigPayload, msgs: List<WinMsg>): CharSequence {
            // An empty list returns fixed text before any counting.
            if (msgs.isNullOrEmpty()) {
                return StringDecoderB.decode(byteArrayOf(), 43)
            }
            // number of messages per category type
            val typeCounts: ArrayMap<String, Int> = ArrayMap(4)
            // Counts messages per cateType. For example, types a, a, b give a=2 and b=1.
            for (msg in msgs) {
                val count = typeCounts[msg.cateType] ?: 0
                typeCounts[msg.cateType] = count + 1
            }
            val countBuilder = StringBuilder()
            // Entries come out in ArrayMap's internal key order, not in the order the types first
            // appear.
            for ((k, v) in typeCounts) {
                // The separator goes only between entries, never before the first.
                if (countBuilder.isNotEmpty()) {
                    countBuilder.append(StringDecoderB.decode(byteArrayOf(), 86))
                }
                countBuilder.append(k)
                countBuilder.append(StringDecoderB.decode(byteArrayOf(), 10))
                countBuilder.append(v.toInt())
            }
            // The total message count comes first, then the per-type counts inside braces.
            return StringDecoderA.decode(byteArrayOf(), 154) + msgs.size +
                    StringDecoderA.decode(byteArrayOf(), 112) +
                    countBuilder.toString() + "}"
        }

        override fun selectData(config: ConfigPayload): List<WinMsg>? {
            return config.winMsgs
        }
    }

    private class PowerCfgSection :
        AppProxyConfigSection(StringDecoderB.decode(byteArrayOf(), 99)) {
        override suspend fun buildState(config: ConfigPayload, data: AppProxyConfig): CharSequence {
            // When tabRules is null the safe call skips the helper, so the literal "null" is
            // concatenated.
            val rules = data.tabRules?.joinSectionText()
            // Suspends until KvStore returns the stored integer for the power key.
            val firstSplashCount = KvStore.store.current().readInt(KvKeys.powerCfgKey()).await()
            val text = StringDecoderA.decode(byteArrayOf(), 236) + data.language +
                    StringDecoderA.decode(byteArrayOf(), 33) + rules +
                    StringDecoderB.decode(byteArrayOf(), 10) + firstSplashCount +
                    StringDecoderA.decode(byteArrayOf(), 161)
            return text
        }
    }

    private class DetailSection :
        AppProxyConfigSection(StringDecoderB.decode(byteArrayOf(), 135)) {
        override suspend fun buildState(config: ConfigPayload, data: AppProxyConfig): CharSequence {
            // Same pattern as the other rule sections: the splash rules are formatted by
            // joinSectionText, or give "null" if the list is absent.
            val rules = data.splashRules?.joinSectionText()
            return StringDecoderB.decode(byteArrayOf(), 226) +
                    data._encoding +
                    StringDecoderA.decode(byteArrayOf(), 52) +
                    rules +
                    "}"
        }
    }

    private class UlkSection :
        AppProxyConfigSection(StringDecoderA.decode(byteArrayOf(), 95)) {
        override suspend fun buildState(config: ConfigPayload, data: AppProxyConfig): CharSequence {
            val rules = data.fallbackRules?.joinSectionText()
            // The stored unlock count is shown next to maxUrlCount in parentheses.
            val lastLimit = KvStore.store.current().readInt(KvKeys.unlockKey()).await()
            val linkCount = data.maxUrlCount
            return StringDecoderB.decode(byteArrayOf(), 142) +
                    data.extra +
                    StringDecoderA.decode(byteArrayOf(), 234) +
                    rules +
                    StringDecoderA.decode(byteArrayOf(), 61) +
                    lastLimit +
                    "(" +
                    linkCount +
                    StringDecoderA.decode(byteArrayOf(), 247)
        }
    }

    private class BatCfgSection :
        AppProxyConfigSection(StringDecoderA.decode(byteArrayOf(), 58)) {
        override suspend fun buildState(config: ConfigPayload, data: AppProxyConfig): CharSequence {
            val removeCount = data.sceneRules?.joinSectionText()
            val tag = data.tag
            val lastLimit: Int = KvStore.store.current().readInt(KvKeys.batCfgKey()).await()
            // Unlike the other reads, this one passes a default of 0 through getInt.
            val lastLimit2: Int = KvStore.store.current().getInt(KvKeys.batCfgSecondaryKey(), 0).await()
            // Prints the secondary stored value before the primary one; each is wrapped in decoded
            // labels.
            return StringDecoderA.decode(byteArrayOf(), 123) +
                    data.webViewUrl +
                    StringDecoderA.decode(byteArrayOf(), 158) +
                    data.extraText +
                    StringDecoderA.decode(byteArrayOf(), 28) +
                    removeCount +
                    StringDecoderA.decode(byteArrayOf(), 123) +
                    tag +
                    StringDecoderA.decode(byteArrayOf(), 27) +
                    lastLimit2 +
                    StringDecoderB.decode(byteArrayOf(), 14) +
                    lastLimit +
                    StringDecoderB.decode(byteArrayOf(), 233)
        }
    }

    private class LockScreenSection :
        AppProxyConfigSection(StringDecoderA.decode(byteArrayOf(), 182)) {
        override suspend fun buildState(config: ConfigPayload, data: AppProxyConfig): CharSequence {
            val sceneLimit = data.sceneLimit
            // The stored lock-screen value is printed with sceneLimit in parentheses after it.
            val lastLimit = KvStore.store.current().readInt(KvKeys.lockScreenKey()).await()
            val rules = data.secondaryRules?.joinSectionText()
            val extraText = StringDecoderA.decode(byteArrayOf(), 116) + rules +
                    StringDecoderA.decode(byteArrayOf(), 103) + lastLimit +
                    "(" + sceneLimit + ")"
            return extraText
        }
    }

    private class HomeCfgSection :
        AppProxyConfigSection(StringDecoderA.decode(byteArrayOf(), 95)) {
        override suspend fun buildState(config: ConfigPayload, data: AppProxyConfig): CharSequence {
            val lastDuration = data.splashTimeout
            // Awaits the home-config value, which the text shows next to splashTimeout.
            val lastLimit = KvStore.store.current().readInt(KvKeys.homeCfgKey()).await()
            val groupName = data.channelName
            val threadsText = data.maxThreadsText
            val retryText = data.retryCountText
            val version = data.remark
            val rules = data.hostRules?.joinSectionText()
            // Joins placement, channel, rules, stored limit with splash timeout, thread text,
            // remark and retry text, in that order.
            return StringDecoderB.decode(byteArrayOf(), 84) + data.placementId +
                    StringDecoderA.decode(byteArrayOf(), 189) + groupName +
                    StringDecoderB.decode(byteArrayOf(), 73) + rules +
                    StringDecoderB.decode(byteArrayOf(), 182) +
                    lastLimit +
                    "(" +
                    lastDuration +
                    StringDecoderA.decode(byteArrayOf(), 230) + threadsText +
                    StringDecoderB.decode(byteArrayOf(), 181) + version +
                    StringDecoderB.decode(byteArrayOf(), 202) + retryText
        }
    }

    companion object {
        /**
         * Gives fixed text for a null receiver and an empty string for an empty list. Otherwise it
         * formats each rule with SectionFormatter and joins them with joinToString's default ", "
         * separator.
         */
        private fun List<AppProxyConfig.Rule>?.joinSectionText(): String {
            if (this == null) {
                return StringDecoderB.decode(byteArrayOf(), 134)
            }
            if (isEmpty()) {
                return ""
            }
            return joinToString(transform = SectionFormatter::format)
        }

        object SectionFormatter {
            fun format(rule: AppProxyConfig.Rule): CharSequence {
                val titleB = rule.pathText
                // A null or empty pathText gives the short form: tag, ":", valueText, then
                // pageVisit in brackets. Any other value appends the paths joined by a decoded
                // separator inside parentheses. For example, tag a, value 1 and paths [x, y] give
                // a:1, the labels with pageVisit, then x, the separator, y, and ")".
                val fsi = if (titleB == null || titleB.isEmpty()) {
                    rule.tag + ":" + rule.valueText +
                            StringDecoderA.decode(byteArrayOf(), 180) +
                            rule.pageVisit + "]"
                } else {
                    rule.tag +
                            ":" +
                            rule.valueText +
                            StringDecoderB.decode(byteArrayOf(), 250) +
                            rule.pageVisit +
                            StringDecoderB.decode(byteArrayOf(), 225) +
                            rule.pathText!!.joinToString(
                                StringDecoderA.decode(byteArrayOf(), 121),
                                transform = IdentityCharSequenceMapper::asCharSequence
                            ) +
                            ")"
                }
                return fsi
            }

            object IdentityCharSequenceMapper {
                /**
                 * Gives joinToString a transform of type (String) -> CharSequence; the string is
                 * returned unchanged.
                 */
                fun asCharSequence(s: String): CharSequence {
                    return s
                }
            }
        }

        /**
         * Attaches an empty argument Bundle; the fragment reads no arguments in this class.
         */
        fun newInstance(): OlConsoleFragment {
            val args: Bundle = Bundle()
            val instance: OlConsoleFragment = OlConsoleFragment()
            instance.arguments = args
            return instance
        }
    }
}
