/*
 * Builds a debug console screen whose rows report diagnostic state about the running app, its SDK
 * host and its online configuration. The fragment inflates a ConsoleBinding, gives its
 * RecyclerView to the base class, and returns the ordered row list from loadItems. Each row is a
 * private SimpleConsoleItem subclass whose suspend fetchText assembles display text from
 * AppProxy.instance, OnlineConfig.currentConfig, KvStore, WorkManager or PipeRouter, several of
 * them through blocking reads. After the activity is created, the view model is bound, then synced
 * in a coroutine, and only after that is its console-log LiveData observed. Two rows open further
 * dialog fragments when clicked.
 */
package com.tz.gg.appproxy.console

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.dn.vi.app.base.app.kt.findActivity
import com.dn.vi.app.cm.util.ContextUtils
import com.dn.vi.app.repo.kv.KvStore
import com.vellafen.api.biz.ad.entity.ad.AdInfoList
import com.vellafen.api.ad.manager.AdCache
import com.tz.gg.appproxy.AppProxy
import com.tz.appproxy.config.OnlineConfig
import com.tz.appproxy.config.OnlinePersistence
import com.tz.gg.appproxy.config.bean.DomainListBean
import com.tz.gg.appproxy.config.bean.TaskItem
import com.tz.gg.appproxy.databinding.ConsoleBinding
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.pipe.core.PipeRouter
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

internal class ConsoleFragment : AbsConsoleFragment() {
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is created on first access
     * and kept for the fragment's lifetime, including configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ConsoleViewModel::class.java]
    }
    /**
     * Assigned only in createBinding, so getRecyclerView and onActivityCreated must run after it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConsoleBinding

    /**
     * 显示console清单
     */
    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        // Rows appear in the order they are added here; 16 is only the initial capacity, and 15
        // rows are added.
        val items = ArrayList<ConsoleItem>(16)
        addItem(items, SdkInfoItem())
        addItem(items, AccountItem())
        addItem(items, AppVersionItem())
        addItem(items, DeviceItem())
        addItem(items, ConfigItem())
        addItem(items, ChannelItem())
        addItem(items, StatusItem())
        addItem(items, AppConfigItem())
        addItem(items, ConfigDumpItem())
        addItem(items, ListCountItem())
        addItem(items, FeatureFlagItem())
        addItem(items, LastUpdateItem())
        addItem(items, PipeVersionItem())
        addItem(items, DeeplinkStatusItem())
        addItem(items, ChannelInfoItem())
        return items
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is set on the binding before the coroutine starts, so layout expressions
        // can reference it while syncData is still running.
        binding.viewModel = viewModel
        // syncData is called first and the observer is registered afterwards in the same
        // coroutine; the observer ignores the emitted value and calls applyConsoleLog on every
        // change.
        scope.launch {
            viewModel.syncData()
            viewModel.consoleLogLiveData.observe(this@ConsoleFragment) {
                viewModel.applyConsoleLog()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = ConsoleBinding.inflate(inflater, container, false)
        return binding
    }


    /**
     * Shows the SDK key followed by a value read through ContextUtils.getString, which falls back
     * to "" when absent, and closes the text with ")".
     */
    private class SdkInfoItem : SimpleConsoleItem(e.b.a.a.a.a.a(byteArrayOf(), 222)) {
        override suspend fun fetchText(): CharSequence {
            val dv = ContextUtils.getString(context, e.b.a.a.a.b.a(byteArrayOf(), 178), "")
            return AppProxy.instance.getSdkKey() + e.b.a.a.a.b.a(byteArrayOf(), 232) + dv + ")"
        }
    }

    /**
     * Concatenates the host's uid and token from AppProxy.instance.getHost() into one line.
     */
    private class AccountItem : SimpleConsoleItem(e.b.a.a.a.a.a(byteArrayOf(), 123)) {
        override suspend fun fetchText(): CharSequence {
            val host = AppProxy.instance.getHost()
            return e.b.a.a.a.b.a(byteArrayOf(), 237) + host.uid +
                e.b.a.a.a.b.a(byteArrayOf(), 14) + host.token
        }
    }

    private class AppVersionItem : SimpleConsoleItem(e.b.a.a.a.a.a(byteArrayOf(), 134)) {
        override suspend fun fetchText(): CharSequence {
            // If getPackageInfo throws, for example NameNotFoundException, the row returns fixed
            // fallback text early instead of the version name and code.
            val pm = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (ex: Exception) {
                return e.b.a.a.a.b.a(byteArrayOf(), 194)
            }
            return pm.versionName + e.b.a.a.a.a.a(byteArrayOf(), 104) + pm.versionCode + ")"
        }
    }

    private class DeviceItem : SimpleConsoleItem(e.b.a.a.a.b.a(byteArrayOf(), 133)) {
        override suspend fun fetchText(): CharSequence {
            return AppProxy.instance.getDeviceId()
        }
    }

    private class ChannelItem : SimpleConsoleItem(e.b.a.a.a.b.a(byteArrayOf(), 4)) {
        override suspend fun fetchText(): CharSequence {
            val cfg = AppProxy.instance
            // Country comes first, then the channel, closed with ")".
            return cfg.getCountry() + e.b.a.a.a.b.a(byteArrayOf(), 229) + cfg.getChannel() + ")"
        }
    }

    private class StatusItem : SimpleConsoleItem(e.b.a.a.a.b.a(byteArrayOf(), 240)) {
        override suspend fun fetchText(): CharSequence {
            return AppProxy.instance.hostVersion
        }
    }

    private class ConfigItem : SimpleConsoleItem(e.b.a.a.a.b.a(byteArrayOf(), 209)) {
        override suspend fun fetchText(): CharSequence {
            return AppProxy.instance.getToken()
        }
    }

    private class AppConfigItem : SimpleConsoleItem(e.b.a.a.a.a.a(byteArrayOf(), 207)) {
        override suspend fun fetchText(): CharSequence {
            val sdk = AppProxy.instance
            // The app config state is read synchronously through get(); its toString becomes part
            // of the row text.
            val cfg = sdk.getAppCfgState().get()
            // getWorkInfosForUniqueWork returns a future and get() blocks until it resolves. The
            // first WorkInfo's state name is shown; an empty or null list yields one fallback
            // string, and any exception thrown during the lookup yields a different one.
            val wkTag = try {
                WorkManager.getInstance(context)
                    .getWorkInfosForUniqueWork(SdkConfigUpdateWork.uniqueWorkName()).get()
                    ?.firstOrNull()
                    ?.state
                    ?.toString() ?: e.b.a.a.a.b.a(byteArrayOf(), 54)
            } catch (ex: Exception) {
                e.b.a.a.a.b.a(byteArrayOf(), 72)
            }

            val ad: AdInfoList? = AdCache.instance.ad
            // Three cases for the cached ad list: null, empty, or present with a count. For
            // example, 3 items give the prefix followed by "3]".
            val putAd = if (ad == null) {
                e.b.a.a.a.b.a(byteArrayOf(), 58)
            } else {
                if (ad.items.isEmpty()) {
                    e.b.a.a.a.b.a(byteArrayOf(), 148)
                } else e.b.a.a.a.a.a(byteArrayOf(), 21) + ad.items.size + "]"
            }
            // The final text joins the ad summary, the app config state and the worker state,
            // closed by "]".
            return putAd + e.b.a.a.a.a.a(byteArrayOf(), 81) + cfg +
                e.b.a.a.a.b.a(byteArrayOf(), 4) + wkTag + "]"
        }
    }

    private class ConfigDumpItem : SimpleConsoleItem(e.b.a.a.a.b.a(byteArrayOf(), 165)) {

        /**
         * 距会话时间未超过 [seconds] 秒时显示另一种状态.
         */
        private fun formatInterval(seconds: Long, label: String): String {
            // Blocks on the session-time single and maps it to text. The state starts as one label
            // and switches only when seconds > 0 and the whole seconds elapsed since the session
            // time (absolute difference) are below seconds. Example: seconds = 60 and a session
            // 30,500 ms ago give 30 < 60, so the state switches. -1 prints fallback text instead
            // of the number and never switches; 0 prints "0" and never switches.
            return AppProxy.instance.observeSessionTime().map { time ->
                var state = e.b.a.a.a.a.a(byteArrayOf(), 231)
                if (seconds > 0L) {
                    if (Math.abs(System.currentTimeMillis() - time) / 1000L < seconds) {
                        state = e.b.a.a.a.a.a(byteArrayOf(), 178)
                    }
                }
                val value = if (seconds != -1L) seconds.toString() else e.b.a.a.a.a.a(byteArrayOf(), 186)
                label + e.b.a.a.a.a.a(byteArrayOf(), 176) + value +
                    e.b.a.a.a.b.a(byteArrayOf(), 33) + state
            }.blockingGet()
        }

        override fun onItemClick(context: Context?, position: Int) {
            // Acts only when the context resolves to an activity; the dialog's result stream is
            // subscribed with an empty handler, so any result is ignored.
            context?.findActivity()?.let {
                InfoListFragment.newInstance().showForResult(
                    it.supportFragmentManager,
                    e.b.a.a.a.b.a(byteArrayOf(), 196)
                ).subscribeBy { }
            }
        }

        /**
         * Every section is built before the enabled and empty checks, so the KvStore blocking
         * reads for the daily and total counters run even when the config is missing or disabled.
         */
        override suspend fun fetchText(): CharSequence {
            val cfg = OnlineConfig.currentConfig
            val appConfig = cfg?.appConfig
            // joinToString uses its default ", " separator, giving e.g. "a:1, b:2". A null entry
            // list leaves null, which later concatenates as "null".
            val entriesText = appConfig?.entries?.joinToString { it.name + ":" + it.value }
            val showText = cfg?.appConfig?.let { app ->
                val showEntriesText = app.showEntries?.joinToString { it.name + ":" + it.value }
                // The shown counter is read synchronously from KvStore and displayed as
                // count(limit); this read happens only when appConfig is present.
                val shownCount = KvStore.instance.editor().getIntAsync(e.g.a.a.a.a.a.A8()).blockingGet()
                val showLimit = app.showLimit
                e.b.a.a.a.a.a(byteArrayOf(), 57) + app.showType +
                    e.b.a.a.a.b.a(byteArrayOf(), 84) + showEntriesText +
                    e.b.a.a.a.b.a(byteArrayOf(), 125) + shownCount + "(" + showLimit +
                    e.b.a.a.a.b.a(byteArrayOf(), 198)
            }
            // Any missing slot prints its type as "null" in the concatenated text.
            val slotText = cfg?.slotConfig?.let { slots ->
                e.b.a.a.a.b.a(byteArrayOf(), 97) + slots.slotOne?.type +
                    e.b.a.a.a.a.a(byteArrayOf(), 81) + slots.slotTwo?.type +
                    e.b.a.a.a.b.a(byteArrayOf(), 235) + slots.slotThree?.type +
                    e.b.a.a.a.a.a(byteArrayOf(), 196) + slots.slotFour?.type
            }
            val tabText = cfg?.tabConfig?.let {
                e.b.a.a.a.a.a(byteArrayOf(), 135) + it.summary
            }
            // Falls back to 0 when the config, extraCfg or its task list is missing.
            val taskCountText = e.b.a.a.a.a.a(byteArrayOf(), 109) + (cfg?.extraCfg?.tasks?.size ?: 0)
            // A missing seconds value is passed as -1, so formatInterval prints its fallback text
            // and never switches state.
            val delayText = formatInterval(appConfig?.delaySeconds ?: -1L, e.b.a.a.a.b.a(byteArrayOf(), 228))
            val intervalText = formatInterval(appConfig?.intervalSeconds ?: -1L, e.b.a.a.a.b.a(byteArrayOf(), 32))
            val cooldownText = formatInterval(appConfig?.cooldownSeconds ?: -1L, e.b.a.a.a.b.a(byteArrayOf(), 83))
            // Both dailyLimit and totalLimit default to 50 when appConfig or the field is absent.
            val dailyLimit = cfg?.appConfig?.dailyLimit ?: 50
            val dailyCount = KvStore.instance.editor().getIntAsync(e.g.a.a.a.a.a.q4()).blockingGet()
            val dailyText = e.b.a.a.a.b.a(byteArrayOf(), 191) + dailyCount + "(" + dailyLimit + ")"
            val totalLimit = cfg?.appConfig?.totalLimit ?: 50
            val totalCount = KvStore.instance.editor().getIntAsync(e.g.a.a.a.a.a.A3()).blockingGet()
            val extraType = cfg?.appConfig?.extraType
            val extraStyle = cfg?.appConfig?.extraStyle
            val extraTarget = cfg?.appConfig?.extraTarget
            val extraAction = cfg?.appConfig?.extraAction
            val extraEntriesText = cfg?.appConfig?.extraEntries?.joinToString { it.name + ":" + it.value }
            val extraText = e.b.a.a.a.a.a(byteArrayOf(), 71) + extraType +
                e.b.a.a.a.b.a(byteArrayOf(), 143) + extraEntriesText +
                e.b.a.a.a.a.a(byteArrayOf(), 99) + totalCount +
                "(" + totalLimit + e.b.a.a.a.b.a(byteArrayOf(), 13) + extraStyle +
                e.b.a.a.a.a.a(byteArrayOf(), 92) + extraAction +
                e.b.a.a.a.a.a(byteArrayOf(), 171) + extraTarget
            // A null config, or one equal to OnlineConfig.emptyConfig, gives one fallback. A
            // present config with isEnabled false gives another. Only an enabled config shows the
            // full detail text.
            return if (cfg != null && cfg != OnlineConfig.emptyConfig) {
                if (!cfg.isEnabled) {
                    e.b.a.a.a.a.a(byteArrayOf(), 230)
                } else {
                    e.b.a.a.a.a.a(byteArrayOf(), 237) + delayText +
                        e.b.a.a.a.a.a(byteArrayOf(), 73) + intervalText +
                        e.b.a.a.a.a.a(byteArrayOf(), 132) + cooldownText +
                        e.b.a.a.a.a.a(byteArrayOf(), 110) + entriesText +
                        e.b.a.a.a.b.a(byteArrayOf(), 30) + showText +
                        e.b.a.a.a.a.a(byteArrayOf(), 89) + taskCountText +
                        e.b.a.a.a.a.a(byteArrayOf(), 245) + slotText +
                        e.b.a.a.a.b.a(byteArrayOf(), 239) + tabText +
                        e.b.a.a.a.b.a(byteArrayOf(), 68) + dailyText +
                        e.b.a.a.a.a.a(byteArrayOf(), 227) + extraText +
                        e.b.a.a.a.b.a(byteArrayOf(), 163)
                }
            } else {
                e.b.a.a.a.a.a(byteArrayOf(), 232)
            }
        }
    }

    private class ListCountItem : SimpleConsoleItem(e.b.a.a.a.a.a(byteArrayOf(), 119)) {
        override suspend fun fetchText(): CharSequence {
            val messageList = OnlineConfig.currentConfig?.winMsgs
            // Null or empty winMsgs give fixed text; otherwise the count is bracketed, e.g. 4
            // messages end in "4]".
            return if (messageList.isNullOrEmpty()) {
                e.b.a.a.a.a.a(byteArrayOf(), 45)
            } else {
                e.b.a.a.a.a.a(byteArrayOf(), 237) + messageList.size + "]"
            }
        }
    }

    private class FeatureFlagItem : SimpleConsoleItem(e.b.a.a.a.a.a(byteArrayOf(), 121)) {
        override suspend fun fetchText(): CharSequence {
            val buf = StringBuilder()
            val h_ = AppProxy.instance
            // Builds started text, then "[" with 1 or 0 for initialized, a separator, the
            // appConfig tag or -1 when missing, and "]". Example: started and initialized with no
            // tag ends in "[1", separator, "-1]".
            return buf.append(
                if (h_.isStarted()) e.b.a.a.a.a.a(byteArrayOf(), 86) else e.b.a.a.a.a.a(byteArrayOf(), 95)
            ).append('[').append(if (h_.isInitialized()) 1 else 0).append(
                e.b.a.a.a.a.a(byteArrayOf(), 73)
            ).append(
                OnlineConfig.currentConfig?.appConfig?.tag ?: -1
            ).append(']')
                .toString()
        }

        override fun onItemClick(context: Context?, position: Int) {
            // The superclass click handling runs first, then OlConsoleFragment is shown and its
            // result is ignored.
            super.onItemClick(context, position)
            context?.findActivity()?.let {
                OlConsoleFragment.newInstance().showForResult(
                    it.supportFragmentManager,
                    e.b.a.a.a.a.a(byteArrayOf(), 165)
                ).subscribeBy { }
            }
        }
    }

    /**
     * 最近更新时间 item.
     */
    private class LastUpdateItem : SimpleConsoleItem(e.b.a.a.a.a.a(byteArrayOf(), 164)) {
        override suspend fun fetchText(): CharSequence {
            // Blocks on the session time and formats it with SimpleDateFormat in the default
            // locale; any exception, including a failed single, leaves the time as an empty
            // string.
            val time = try {
                val sessionTime = AppProxy.instance.observeSessionTime().blockingGet()
                val format = SimpleDateFormat(e.b.a.a.a.a.a(byteArrayOf(), 183))
                format.format(Date(sessionTime))
            } catch (e: Exception) {
                ""
            }
            // The day gap from DayGapHelper prefixes the formatted time, which is closed with ")".
            return DayGapHelper.dayGap.toString() + e.b.a.a.a.a.a(byteArrayOf(), 132) + time + ")"
        }
    }

    /**
     * Pipe 运行状态、配置及域名信息.
     */
    private class PipeVersionItem : SimpleConsoleItem(e.b.a.a.a.a.a(byteArrayOf(), 145)) {
        override suspend fun fetchText(): CharSequence {
            // Combines the router running label, the app key (printed as "null" when absent) and
            // the toString of a newly constructed DomainListBean.
            val router = if (PipeRouter.isRunning) e.b.a.a.a.a.a(byteArrayOf(), 115) else e.b.a.a.a.b.a(byteArrayOf(), 106)
            val ce = OnlineConfig.currentConfig?.appKeyCfg?.appKey
            val d = DomainListBean()
            return "$router${e.b.a.a.a.b.a(byteArrayOf(), 161)}$ce${e.b.a.a.a.a.a(byteArrayOf(), 191)}$d${e.b.a.a.a.a.a(byteArrayOf(), 165)}"
        }
    }

    /**
     * Deeplink 状态.
     * 每条 dpId 显示其模式, 以及记录的时间值是否大于 1000.
     */
    private class DeeplinkStatusItem : SimpleConsoleItem(e.b.a.a.a.a.a(byteArrayOf(), 177)) {
        /**
         * This prefix is combined with each task's dpId through KvStore.buildKey, giving one
         * stored long per task that defaults to 0L when unset.
         */
        private val cacheKeyPrefix = e.b.a.a.a.a.a(byteArrayOf(), 217)

        private fun readTimestamp(
            task: TaskItem
        ) = KvStore.instance
            .editor().getLongAsync(
                KvStore.buildKey(cacheKeyPrefix, task.dpId),
                0L
            )

        override suspend fun fetchText(): CharSequence {
            // A missing extraCfg returns one fallback, and a config without tasks returns another.
            val te = OnlineConfig.currentConfig?.extraCfg
                ?: return e.b.a.a.a.a.a(byteArrayOf(), 73)
            if (!te.hasTasks()) return e.b.a.a.a.a.a(byteArrayOf(), 31)
            OnlinePersistence.getUpdateTime()
            val tasksText = te.tasks?.map { td ->
                val model = when (td.model) {
                    e.b.a.a.a.a.a(byteArrayOf(), 83) -> e.b.a.a.a.b.a(byteArrayOf(), 5)
                    e.b.a.a.a.a.a(byteArrayOf(), 10) -> e.b.a.a.a.a.a(byteArrayOf(), 3)
                    else -> td.model
                }
                // Performs one blocking KvStore read per task. A stored value above 1000 selects
                // one label; anything else, including the default 0, selects the other. Entries
                // read "dpId:model:label" and are joined with ", ".
                val retry = if (this@DeeplinkStatusItem.readTimestamp(td).blockingGet() > 1000L) e.b.a.a.a.b.a(
                    byteArrayOf(), 201
                ) else e.b.a.a.a.a.a(byteArrayOf(), 234)
                "${td.dpId}:${model}:${retry}"
            }?.joinToString { it }
            // A null task list makes tasksText null, so the row then reads "[null]".
            return "[" + tasksText + "]"
        }
    }

    /**
     * Pipe 版本、状态及渠道配置.
     */
    private class ChannelInfoItem : SimpleConsoleItem(e.b.a.a.a.b.a(byteArrayOf(), 18)) {
        override suspend fun fetchText(): CharSequence {
            // Version and status are each wrapped in a catch of Throwable, so a failure in either
            // shows its own fallback text while the row still renders.
            val token = try {
                PipeRouter.version
            } catch (ex: Throwable) {
                e.b.a.a.a.a.a(byteArrayOf(), 153)
            }
            val d = try {
                PipeRouter.status
            } catch (ex: Throwable) {
                e.b.a.a.a.a.a(byteArrayOf(), 243)
            }
            val eCtx = OnlineConfig.currentConfig
            // toString on the nullable channel prints "null" when the config or appKeyCfg is
            // missing.
            val channel = eCtx?.appKeyCfg?.appChannel.toString()
            return "$token${e.b.a.a.a.a.a(byteArrayOf(), 15)}$d${e.b.a.a.a.a.a(byteArrayOf(), 78)}$channel]"
        }
    }
}
