/*
 * Central lock-screen state holder. It keeps in-memory locked and enabled flags, the key for an
 * unlock counter in the key-value store, a lazily built watcher and a duplicate-free listener
 * list. Most answers come from the current online host config, read fresh on each call, or from
 * AppPrefs values wrapped in RxJava Singles that read the preference only when subscribed. The two
 * timeout checks compare AppProxy's session time against a configured number of seconds. They
 * report true on error or when no positive timeout is set.
 */
package com.tz.gg.lock

import android.content.Context
import android.content.Intent
import app.strings.StringDecoderB
import app.core.util.text.decoding.StringDecoder
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.repo.kv.KvStore
import com.vellafen.openlib.storage.AppPrefs
import com.tz.gg.appproxy.AppProxy
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.kits.fragment.RouteFactoryHolder
import com.tz.gg.databinding.Prefs
import com.tz.gg.pipe.Watcher
import io.reactivex.rxjava3.core.Observable as l_2
import io.reactivex.rxjava3.core.Single as s
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * 锁屏核心控制器，负责计数、状态读取与监听器管理。
 */
object LockScreenManager {

    private var locked: Boolean = false
    /**
     * Starts true and changes only through setLockEnabled, which also writes Prefs.
     */
    private var enabled: Boolean = true

    private val serverKey: String

    init {
        StringDecoder.lockTag()
        // Decoded once at object initialization; getServerKey returns this same string for every
        // counter read and write.
        serverKey = StringDecoder.lockCountKey()
    }

    /**
     * The watcher is built on the first access through lockWatcher or lazyWatcher, using the
     * context from AppContextHolder. Kotlin's default lazy mode synchronizes that first build.
     */
    private val watcherLazy = lazy { LockScreenWatcher(AppContextHolder.provide()) }
    /**
     * The copy-on-write list allows additions while other code iterates, and addIfAbsent keeps
     * each listener in the list at most once.
     */
    private val listeners = CopyOnWriteArrayList<LockEventListener>()

    /** 锁屏状态回调接口 */
    interface LockEventListener {
        fun onLockEvent(context: Context, intent: Intent)
    }

    /** 判断规则是否激活 */
    fun isRuleActive(): Boolean =
        OnlineConfig.getCurrentConfig()?.hostCfg?.hasUserToken() ?: false

    /** 获取当前锁屏状态 */
    fun isLocked(): Boolean = locked

    /** 对外暴露 LockScreenWatcher */
    val lockWatcher: Watcher
        get() = watcherLazy.value

    fun addListener(listener: LockEventListener) {
        listeners.addIfAbsent(listener)
    }

    /** 读取偏好中记录的时间戳 */
    fun observeScreenOnTime(): s<Long> = s.create<Long> { emitter ->
        if (!emitter.isDisposed) {
            // The preference is read when the Single is subscribed, not when it is created; a
            // disposed emitter skips the read.
            emitter.onSuccess(AppPrefs.instance.timestampC)
        }
    }

    /** 获取计数存储使用的 Key */
    fun getServerKey(): String = serverKey

    /** 对外暴露锁屏监听器列表 */
    fun getListeners(): List<LockEventListener> = listeners

    private fun lazyWatcher(): LockScreenWatcher = watcherLazy.value

    /** 异步累加计数，reset 为 true 时从 0 开始计 */
    fun startUnlockCounter(reset: Boolean) {
        // Runs in GlobalScope and does not return the Job, so callers cannot wait for or cancel
        // it. With reset, the stored count becomes 1. Otherwise a stored 4 becomes 5, and a
        // missing entry counts as 0 and becomes 1.
        GlobalScope.launch {
            val old = if (reset) {
                0
            } else {
                KvStore.defaultStore().getInt(getServerKey(), 0).await()
            }
            KvStore.defaultStore().putInt(getServerKey(), old + 1).await()
        }
    }

    /** 注册页面路由工厂 */
    fun startWatching(context: Context) {
        // Replaces any factory already held by RouteFactoryHolder with a new PageFragmentFactory.
        RouteFactoryHolder.factory = PageFragmentFactory()
    }

    /** 读取偏好中的标记 */
    fun observeScreenState(): s<Boolean> = s.create<Boolean> { emitter ->
        if (!emitter.isDisposed) {
            emitter.onSuccess(AppPrefs.instance.flagB)
        }
    }

    /**
     * Takes the one config from loadRuleConfig. When that stream errors for lack of a host config,
     * firstOrError passes the error on, so this Single fails rather than giving false. Example:
     * rule values 0, 2 and 0 sum to 2 and give true; null rules or all-zero values give false.
     */
    fun hasActiveRules(): s<Boolean> = loadRuleConfig().firstOrError().map { cfg ->
        val total = cfg.secondaryRules?.sumOf { it.getValue() } ?: 0
        total > 0
    }

    /** 检查距上次记录时间是否超过配置的秒数，未配置时直接视为超时 */
    fun checkLockTimeout(): l_2<Boolean> {
        // A null config, host config or connectTimeout becomes -1. Zero and negative values also
        // count as not configured.
        val timeout = OnlineConfig.getCurrentConfig()?.hostCfg?.connectTimeout ?: -1L
        if (timeout > 0L) {
            // Any error in the session-time stream becomes true, so failures count as timed out.
            return AppProxy.instance.observeSessionTime().map { lastTime ->
                val now = System.currentTimeMillis()
                // abs makes the gap positive even if the stored time lies ahead of now. Integer
                // division truncates, so 60999 ms counts as 60 seconds. With a timeout of 60, that
                // gives false, and 61 seconds gives true.
                val diff = abs(now - lastTime) / 1000L
                ConfigStore.openPrimary().debug(
                    StringDecoder.lockTimeoutPrefix() + StringDecoderB.decode(byteArrayOf(), 92) + timeout +
                        StringDecoderB.decode(byteArrayOf(), 212) + diff + "]"
                )
                diff > timeout
            }.onErrorReturnItem(true).toObservable()
        }
        ConfigStore.openPrimary().info(StringDecoder.lockTimeoutOffMessage())
        return l_2.just(true)
    }

    /** 设置最后锁屏时间 */
    fun setLastLockTime(reset: Boolean) {
        // Reset writes 0 rather than clearing the value; otherwise the current wall-clock time in
        // milliseconds is stored.
        val value = if (reset) 0L else System.currentTimeMillis()
        AppPrefs.instance.timestampC = value
    }

    /** 判断锁屏功能是否启用 */
    fun isEnabled(): Boolean = enabled

    /** The lock switch: kept here and in Prefs; LockKlService.setEnabled sets it. */
    fun setLockEnabled(enable: Boolean) {
        // The in-memory flag is set before Prefs, so isEnabled already reflects the change even if
        // the Prefs write throws.
        enabled = enable
        Prefs.setEnabled(enable)
    }

    fun observeTrue(): s<Boolean> = s.just(true)

    fun observeFalse(): s<Boolean> = s.just(false)

    fun loadRuleConfig(): l_2<AppProxyConfig> {
        val cfg = OnlineConfig.getCurrentConfig()?.hostCfg
        if (cfg == null) {
            // A missing host config is sent as a NullPointerException error rather than as an
            // empty stream.
            return l_2.error(NullPointerException(StringDecoder.missingConfigMessage()))
        }
        return l_2.just(cfg)
    }

    /**
     * Comparing with true turns a missing config, a missing host config or a null result into
     * false.
     */
    fun isConfigEnabled(): Boolean =
        OnlineConfig.getCurrentConfig()?.hostCfg?.hasAdSlot() == true

    /** 检查距上次记录时间是否超过配置的秒数，未配置时直接视为超时 */
    fun checkUnlockTimeout(): l_2<Boolean> {
        // Same flow as checkLockTimeout, but it reads readTimeout and logs through the secondary
        // ConfigStore instead of the primary one.
        val timeout = OnlineConfig.getCurrentConfig()?.hostCfg?.readTimeout ?: -1L
        if (timeout > 0L) {
            return AppProxy.instance.observeSessionTime().map { lastTime ->
                val now = System.currentTimeMillis()
                val diff = abs(now - lastTime) / 1000L
                ConfigStore.openSecondary().debug(
                    StringDecoder.unlockTimeoutPrefix() + StringDecoderB.decode(byteArrayOf(), 117) + timeout +
                        StringDecoderB.decode(byteArrayOf(), 250) + diff + "]"
                )
                diff > timeout
            }.onErrorReturnItem(true).toObservable()
        }
        ConfigStore.openSecondary().info(StringDecoder.unlockTimeoutOffMessage())
        return l_2.just(true)
    }
}
