/*
 * Wraps a host-supplied AppInfo in one process-wide object and forwards most getters to it.
 * Start-up runs either straight through init, or through initDeferred, which stores an init
 * Runnable that runPending executes later. Init is guarded by a lock and a flag, so its body, the
 * worker scheduling, session recording and provider notification run once, and readyState turns
 * true at the end. ActivityTracker counts activity lifecycle events, keeps the last resumed
 * activity and forwards some callbacks to the host. appHost is an SdkProxy until init or
 * initDeferred replaces it, and the lazy members capture whichever host is current when they are
 * first read.
 */
package com.tz.gg.appproxy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.AppHolder
import app.api.AppInfo
import app.api.AppListener
import com.dn.vi.app.cm.log.LogConfig
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.cm.observe.ObservableValue
import com.dn.vi.app.cm.util.ContextHolder
import com.dn.vi.app.repo.kv.KvSettings
import com.dn.vi.app.repo.kv.KvStore
import com.dn.vi.app.scaffold.ScaffoldActivity
import com.vellafen.api.ad.manager.AdCache
import com.vellafen.api.ad.result.AdKey
import com.vellafen.api.biz.ad.entity.ad.AdInfoList
import com.tz.gg.appproxy.ab.AbTestController
import com.tz.gg.appproxy.analytics.AnalyticsTracker
import com.tz.gg.appproxy.core.impl.SdkProxy
import com.tz.gg.appproxy.logging.AppLogger
import com.tz.gg.appproxy.update.PreferenceStore
import com.tz.gg.appproxy.update.PrivacyManager
import com.tz.gg.appproxy.wk.WorkScheduler
import com.tz.gg.pipe.RouteNavigator
import com.tz.gg.pipe.provider.KL
import com.tz.gg.pipe.us.DoIProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppProxy {

    init {
        // 类加载时解码一次，结果未使用
        e.b.a.a.a.b.a(byteArrayOf(), 234)
    }

    /** SDK契约对象：类型为AppInfo接口 */
    private var appHost: AppInfo = SdkProxy()

    /**
     * Checked and set inside synchronized(this) in init; volatile so isInitialized sees the write
     * from callers that do not take the lock.
     */
    @Volatile
    private var initialized = false

    /**
     * Only flipped from false to true in startPipe and never reset here, so the config refresh is
     * launched at most once per process.
     */
    private val startRequested = AtomicBoolean(false)

    /** 初始化完成状态 LiveData */
    private val readyState = MutableLiveData(false)

    /**
     * A single lazy instance, which lets rebindCallbacks unregister and re-register the same
     * object without adding duplicates.
     */
    private val tracker by lazy { ActivityTracker() }

    private val statsHolder by lazy { AbTestController }
    /**
     * Built from appHost and its features at first access; later host changes do not rebuild it.
     */
    private val configHolder by lazy { AppCfgStateRegistry(appHost, appHost.features) }

    val sourceName: String by lazy { appHost.sourceName }
    val appVersion: String by lazy { appHost.appVersion }

    /**
     * Set by initDeferred, cleared at the start of init, and executed by runPending.
     */
    private var pendingInit: Runnable? = null

    /**
     * Used by startMonitor to toggle visibility on the current activity when the enabled state
     * changes.
     */
    private var loginNotifier = RecentsController()

    /**
     * Tri-state cache: -1 not computed yet, 1 flag present, 0 absent; it is never reset, so a
     * later host name change is not reflected.
     */
    private var installFlag: Int = -1
    /**
     * 宿主应用名是否包含指定标记（结果缓存）
     */
    fun isFlagSet(): Boolean {
        // The first call does a case-insensitive contains on getAppName() and stores 1 or 0; every
        // later call returns the cached result without reading the name again.
        if (installFlag == -1) {
            installFlag = if (getAppName().contains(e.b.a.a.a.b.a(byteArrayOf(), 60), true)) 1 else 0
        }
        return installFlag == 1
    }

    /**
     * 返回生命周期跟踪器，用于监听/判断应用前后台等状态。
     *
     * 注：该实例在首次访问时懒加载创建，并与 AppProxy 绑定。
     */
    fun activityTracker(): ProxyContext = tracker

    /**
     * 返回当前应用配置状态对象。
     *
     * 该方法读取宿主提供的默认配置入口，并封装为 SDK 内部的状态对象。
     */
    fun getAppCfgState(): AppCfgState = getAppCfgState(appHost.cfgState)

    /**
     * Looks up a state by its integer index in configHolder; the no-arg overload passes the host's
     * cfgState.
     */
    fun getAppCfgState(state: Int): AppCfgState = configHolder.getStateAt(state)

    /**
     * 返回广告相关配置实体。
     */
    fun getAdEntity(): AdInfoList? = AdCache.instance.ad

    /**
     * Passes through AdCache's status, which may be null.
     */
    fun getAdKey(): AdKey? = AdCache.instance.status

    /**
     * 返回当前区域信息。
     *
     * 具体含义由宿主实现定义，SDK 只作为透传使用。
     */
    fun getRegion(): String{
        return appHost.region
    }

    /**
     * 返回当前语言编码。
     *
     * 具体含义由宿主实现定义，SDK 只作为透传使用。
     */
    fun getLanguage():String{
        return appHost.language
    }

    fun getSessionTimerObservable(): Single<Long> {
        // Same three-part key that recordSession writes as key1, so this returns the stored
        // timestamp, or 0 when nothing is stored.
        val key = KvStore.key(
            e.b.a.a.a.b.a(byteArrayOf(), 139),
            e.b.a.a.a.a.a(byteArrayOf(), 130),
            e.b.a.a.a.b.a(byteArrayOf(), 194))
        return KvStore.instance.cache().getLong(key, 0L)
    }

    fun getSavedSession(): String? {
        // Same key that recordSession writes the session string under; the result may be null when
        // nothing has been stored.
        val key = KvStore.key(e.b.a.a.a.a.a(byteArrayOf(), 111),
            e.b.a.a.a.b.a(byteArrayOf(), 162),
            e.b.a.a.a.b.a(byteArrayOf(), 225))
        return KvSettings.getInstance().getString(key)
    }

    /**
     * 持久化会话计时器与会话标识
     */
    private fun recordSession(context: Context, session:String){
        // key holds the session string and key1 the first-record timestamp.
        val key = KvStore.key(e.b.a.a.a.a.a(byteArrayOf(), 111),
            e.b.a.a.a.b.a(byteArrayOf(), 162),
            e.b.a.a.a.b.a(byteArrayOf(), 225))
        val key1 = KvStore.key(
            e.b.a.a.a.b.a(byteArrayOf(), 139),
            e.b.a.a.a.a.a(byteArrayOf(), 130),
            e.b.a.a.a.b.a(byteArrayOf(), 194))
        // A missing entry reads as -1. Any value above 1000 counts as already recorded: a stored
        // 1700000000000 only logs a warning. A value of 0 or -1 stores the current time in both
        // KvSettings and the KvStore cache.
        val completable = KvStore.instance.cache().getLong(key1, -1L)
            .flatMapCompletable { u ->
                // 仅在尚未记录时间戳时写入当前时间
                if (u > 1000L) {
                    AppProxy.getLogger().warn(e.b.a.a.a.a.a(byteArrayOf(), 88) + key1 + e.b.a.a.a.b.a(byteArrayOf(), 206) + u)
                    Completable.complete()
                }
                else{
                    val nTime = System.currentTimeMillis()
                    AppProxy.getLogger().debug(e.b.a.a.a.a.a(byteArrayOf(), 240) + key1 + e.b.a.a.a.a.a(byteArrayOf(), 101) + nTime)
                    AnalyticsTracker.trackEventThree()
                    KvSettings.getInstance().putLong(key1, nTime)
                    KvStore.instance.cache().putLong(key1, nTime)
                        .flatMapCompletable { Completable.complete() }
                }
            }
        // Fire-and-forget subscription; init does not wait for the timestamp write.
        completable.subscribeBy(onComplete = {})
        // The session string is written only when it differs from the stored value, so repeated
        // init calls with the same session skip the write.
        KvSettings.getInstance().let {
                val userSession = it.getString(key)
                if (userSession != session) {
                    it.putString(key, session)
                }
            }
    }

    /**
     * 初始化 SDK 与宿主集成。
     *
     * @param context SDK 上下文；实现中会转换为 [Application] 以用于生命周期注册。
     * @param appInfo 宿主提供的应用信息与能力入口。
     */
    @JvmStatic
    fun init(context: Context,appInfo: AppInfo, session:String) {
        // Requires applicationContext to be an Application; otherwise the cast throws before any
        // state changes.
        val app = context.applicationContext as Application

        // Cleared so that a runPending after a direct init finds no task and only logs.
        pendingInit = null

        // The return inside this inline lock exits init itself, so on a second call the steps
        // after the block (monitor, work, session, provider, readyState) are skipped as well.
        synchronized(this) {
            if (initialized) return
            initialized = true
            // Set before the calls below so that every one of them acts on the new host.
            appHost = appInfo

            EventDispatcher.getInstance().addListener(AppLogger())
            AnalyticsTracker.trackEventOne()
            appHost.addListener(object : AppListener {})
            // The token is one of two fixed values, chosen by whether consent has been given.
            appHost.setUserToken(if (PreferenceStore.isConsentGiven())  e.b.a.a.a.a.a(byteArrayOf(), 103) else e.b.a.a.a.a.a(byteArrayOf(), 209))
            // The host is initialised before it is published to AppHolder and before PipeLauncher
            // starts.
            appHost.init(app)
            AppHolder.setAppInfo(appHost)
            PipeLauncher.launch()
            AnalyticsTracker.trackEventFour()
            ContextHolder.init(context)
            AppProxy.getLogger().debug(e.b.a.a.a.b.a(byteArrayOf(), 157))
        }

        // Runs outside the lock, but only on the first successful init; startMonitor registers its
        // observer before readyState turns true.
        startMonitor()
        configureWork()
        rebindCallbacks(app)
        recordSession(context, session)
        notifyProvider()

        // postValue lets init run on any thread; observers receive true on the main thread later.
        readyState.postValue(true)

        PrivacyManager.reportConsent()
    }

    /**
     * 调度一组后台 Worker。
     */
    private fun configureWork(){
        // Refreshes the skip flag first, then enqueues each worker with its own numeric argument;
        // the online config update gets 0.
        val scheduler = WorkScheduler

        scheduler.updateSkipFlag()
        scheduler.enqueueSdkConfigUpdate(30L)
        scheduler.enqueueSdkConfigDog(15L)
        scheduler.enqueueSdkMmc(2L)
        scheduler.enqueueAliveSt(5L)
        scheduler.enqueueAppAlive(30L)
        scheduler.enqueueOlCfgUpdate(0L)
        AnalyticsTracker.trackEventTwo()
    }

    @JvmStatic
    fun runPending() {
        val task = pendingInit
        if (task == null) {
            getLogger().info(e.b.a.a.a.a.a(byteArrayOf(), 253))
            return
        }
        getLogger().debug(e.b.a.a.a.a.a(byteArrayOf(), 61))
        task.run()
    }

    @JvmStatic
    fun initDeferred(context: Context, appInfo: AppInfo, session:String) {
        val app = context.applicationContext as Application
        AppProxy.getLogger().debug(e.b.a.a.a.b.a(byteArrayOf(), 110))

        synchronized(this) {
            appHost = appInfo
            AppHolder.setAppInfo(appHost)
            rebindCallbacks(app)
            pendingInit = Runnable {
                init(app, appInfo, session)
            }
        }
    }

    /**
     * 判断当前是否已调用过 [init] 完成初始化。
     */
    fun isInitialized(): Boolean = initialized

    /**
     * Unregistering first keeps the tracker registered only once when both initDeferred and init
     * call this.
     */
    fun rebindCallbacks(application: Application) {
        application.unregisterActivityLifecycleCallbacks(tracker)
        application.registerActivityLifecycleCallbacks(tracker)
    }

    /**
     * observeForever must be called on the main thread. Whenever the enabled state becomes false
     * the pipe is started, and the current activity, if any, has its visibility set to the enabled
     * value. statsHolder.start() runs after the observer is attached.
     */
    fun startMonitor(){
        statsHolder.enabledLiveDataState.observeForever { enabled ->
            if (!enabled) {
                Logger.info(e.b.a.a.a.b.a(byteArrayOf(), 25))
                startPipe()
            }

            tracker.getActivity()?.let {
                loginNotifier.setVisible(it, enabled)
            }
        }
        statsHolder.start()
    }

    fun notifyProvider(){
        // A null route result skips the callback; a non-null result of another type makes the cast
        // throw.
        val provider = RouteNavigator.navigate(e.b.a.a.a.a.a(byteArrayOf(), 210)) as DoIProvider?
        provider?.onAppReady()
    }

    fun start() {
        // Warns and returns when the A/B enabled flag is already true; otherwise it starts the
        // pipe.
        if (isStarted()) {
            Logger.forTag(e.b.a.a.a.a.a(byteArrayOf(), 85)).warn(e.g.a.a.a.a.a.J())
            return
        }
        startPipe()
    }

    fun startPipe() {
        // compareAndSet lets only the first caller across threads launch the refresh.
        if (startRequested.compareAndSet(false, true)) {
            GlobalScope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher; if the route yields no KL or no config, nothing is
                // refreshed.
                val kl = RouteNavigator.navigate(e.b.a.a.a.a.a(byteArrayOf(), 218)) as KL?
                kl?.getConfig()?.refresh()
            }
        }
    }

    /** 返回宿主提供的 AppInfo 实例。 */
    fun getHost(): AppInfo {
        return appHost
    }

    fun getAppId(): String {
        return appHost.appId
    }

    fun getAppName(): String {
        // A null host name becomes an empty string, so isFlagSet can call contains safely.
        return appHost.appName.orEmpty()
    }

    fun getPackageName(): String {
        return appHost.packageName
    }

    fun getSecret(): String {
        return appHost.secret
    }

    fun getChannel(): String {
        return appHost.channel
    }

    fun getCountry(): String {
        return appHost.country
    }

    /** 返回当前登录用户 token。 */
    fun getToken(): String = appHost.token

    fun refreshHost() {
        appHost.refresh()
    }

    fun resetHost() {
        appHost.reset()
    }

    /**
     * 判断当前登录状态是否为“已登录”。
     */
    val isLoggedIn: Boolean get() = getMState().value ?: false

    /**
     * 获取应用登录状态的LiveData
     *
     * @return 登录状态的LiveData对象
     */
    fun getMState(): ObservableValue<Boolean> = appHost.loginState

    /**
     * 检查SDK是否已经开始运行
     *
     * @return 如果SDK已开始运行返回true，否则返回false
     */
    fun isStarted(): Boolean = statsHolder.enabledFlag.get()

    /**
     * A separate JVM name keeps this property's getter from clashing with the isStarted()
     * function's signature.
     */
    @get:JvmName("isStartedValue")
    val isStarted: Boolean
        get() = isStarted()

    /** 调用方以 `AppProxy.instance` 访问本对象 */
    val instance: AppProxy
        get() = this

    val sdkKey: String
        /**
         * Renamed for the same reason, to avoid clashing with getSdkKey().
         */
        @JvmName("sdkKeyValue") get() = appHost.appKey

    fun getSdkKey(): String = appHost.appKey

    fun getDeviceId(): String = appHost.deviceId

    /**
     * The host's numeric versionCode, returned as a string.
     */
    val buildId: String
        get() = appHost.versionCode.toString()

    val hostVersion: String
        get() = appHost.appVersion

    /** 流程开启状态（[isStarted]）的 LiveData */
    val flowState: LiveData<Boolean>
        get() = statsHolder.enabledLiveDataState

    /** 初始化完成（[getReadyState]）时刷新 A/B 状态 */
    fun observeFlowEnabledFlag(): LiveData<Boolean> = readyState

    fun observeSessionTime(): Single<Long> = getSessionTimerObservable()

    fun logger(): Logger.TagLogger = getLogger()

    /**
     * 获取应用就绪状态的LiveData
     *
     * @return 应用就绪状态的LiveData对象
     */
    fun getReadyState(): MutableLiveData<Boolean> = readyState

    /**
     * 获取SDK的Logger实例
     *
     * @return SDK Logger实例
     */
    fun getLogger(): Logger.TagLogger = Logger.forTag(e.b.a.a.a.a.a(byteArrayOf(), 159))

    /** 内部 ActivityLifecycleCallbacks 实现，用于统计与记录 Activity 生命周期 */
    private class ActivityTracker : Application.ActivityLifecycleCallbacks, ProxyContext {

        // A weak reference so the tracker does not keep the last resumed activity alive.
        private var activityRef: WeakReference<Activity>? = null

        /** 已创建的 Activity 数 */
        private val createdActCount: AtomicInteger = AtomicInteger(0)

        /** 已创建的脚手架 Activity 数 */
        private val scaffoldActCount: AtomicInteger = AtomicInteger(0)

        /** 处于 onResume 状态的 Activity 数 */
        private val resumedActCount: AtomicInteger = AtomicInteger(0)

        // Incremented in onActivityStarted and decremented in onActivityStopped, so it counts
        // activities between those two callbacks.
        private val startedActCount: AtomicInteger = AtomicInteger(0)

        // Receives the resumed count after each resume and pause; setValue relies on lifecycle
        // callbacks arriving on the main thread.
        private val resumedLiveData = MutableLiveData<Int>()

        /** 最近一次 Activity onPause 的时间戳 */
        private var lastResumedTimestamp: Long = 0L

        override fun getActivity(): Activity? {
            return activityRef?.get()
        }

        /** 当前 APP 处于激活状态 */
        override fun isActive() =  startedActCount.get() > 0

        /** 当前APP实际存在的 Activity 处于 onResume 状态 */
        override fun getCount() = resumedActCount.get()

        /** 当前APP实际存在的 Activity实例 */
        override fun getState() = createdActCount.get()

        /** 最近一次 Activity onPause 的时间 */
        override fun getTimestamp() = lastResumedTimestamp

        // The host is notified first, then the timestamp is taken and the resumed count drops; one
        // resumed activity pausing gives 0.
        override fun onActivityPaused(activity: Activity) {
            appHost.onActivityPaused(activity)
            lastResumedTimestamp = System.currentTimeMillis()
            val resumed = resumedActCount.decrementAndGet()
            resumedLiveData.value = resumed
        }

        override fun onActivityStarted(activity: Activity) {
            startedActCount.incrementAndGet()
        }

        // The reference is not cleared on pause, so getActivity keeps returning the last resumed
        // activity until it is collected.
        override fun onActivityResumed(activity: Activity) {
            appHost.onActivityResumed(activity)
            activityRef = WeakReference(activity)
            val resumed = resumedActCount.incrementAndGet()
            resumedLiveData.value = resumed
        }

        override fun onActivityStopped(activity: Activity) {
            startedActCount.decrementAndGet()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        // Mirrors onActivityCreated: both counts drop for a ScaffoldActivity, and the remaining
        // created count is logged when level 1 logging is enabled.
        override fun onActivityDestroyed(activity: Activity) {
            createdActCount.decrementAndGet()
            if (activity is ScaffoldActivity) {
                scaffoldActCount.decrementAndGet()
            }
            if (LogConfig.isLoggable(1)) {
                Logger.log(e.b.a.a.a.b.a(byteArrayOf(), 237) + createdActCount.get())
            }
        }

        // Counts are updated before the host's onActivityCreated runs, so the host sees counts
        // that already include this activity.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            createdActCount.incrementAndGet()
            if (activity is ScaffoldActivity) {
                scaffoldActCount.incrementAndGet()
            }
            appHost.onActivityCreated(activity)
            if (LogConfig.isLoggable(1)) {
                val s = e.b.a.a.a.a.a(byteArrayOf(), 145) + createdActCount.get()
                Logger.log(s)
            }
        }
    }
}
