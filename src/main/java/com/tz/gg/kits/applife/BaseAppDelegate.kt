/*
 * Sets up logging, routing, key-value storage, networking and the app proxy while the process
 * starts. onCreate takes the agreement state from pipeNode, passes it to CacheMarker, and sets up
 * Logger with a partition built from appId and an optional stored flag. initSdk sets up
 * WorkManager in every process but returns early outside the main process. In the main process it
 * resolves the channel, resets preferences when the saved session differs, and initializes
 * ARouter, AppProxy, MMKV, the HTTP client and lifecycle callbacks, then schedules a delayed proxy
 * start. Subclasses supply pipeNode, appId, config and the intent dispatcher.
 */
package com.tz.gg.kits.applife

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.concurrent.Executors
import com.dn.vi.app.base.app.AppDelegate
import com.dn.vi.app.cm.flag.SkipFlagStore
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.cm.net.HttpClientFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.Routes
import com.tencent.mmkv.MMKV
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.CacheMarker
import com.tz.gg.appproxy.LaunchRecorder
import com.tz.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.update.AutoUpdateManager
import com.tz.gg.kits.R
import com.tz.gg.pipe.RouteNavigator
import com.tz.gg.pipe.core.PipeManager
import com.tz.gg.pipe.core.PipeOptions
import com.tz.gg.pipe.dispatch.DispatcherProvider
import com.tz.gg.pipe.dispatch.IntentDispatcher
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.log.ext.CHTTPLogExt
import network.log.ext.ErrorListener
import app.api.AppInfo
import app.strings.StringDecoderA
import app.strings.StringDecoderB

abstract class BaseAppDelegate(application: Application) :
  AppDelegate(application), DispatcherProvider {
  init {
    StringDecoderA.decode(byteArrayOf(), 142)
  }

  private var channel = ""
  open fun getChannel(): String = channel
  private var agreed = false
  private fun initProxy() {
    AppProxy.start()
  }

  open fun setChannel(channel: String) {
    this.channel = channel
  }

  protected open fun isAgreed(): Boolean {
    return agreed
  }

  protected open fun setAgreed(agreed: Boolean) {
    this.agreed = agreed
  }

  abstract val pipeNode: PipeOptions
  abstract val appId: String

  abstract fun createIntentDispatcher(): IntentDispatcher

  /**
   * Built on first access only, so createIntentDispatcher runs at most once per delegate and must
   * be able to work whenever the dispatcher is first read.
   */
  override val dispatcher: IntentDispatcher by lazy { createIntentDispatcher() }

  override fun attachBaseContext(base: Context) {
    StringDecoderA.decode(byteArrayOf(), 192)
    super.attachBaseContext(base)
  }

  override fun onCreate() {
    super.onCreate()
    // Agreement comes from pipeNode.isEnabled; because setAgreed and isAgreed are open, an
    // override changes what CacheMarker receives just below.
    setAgreed(pipeNode.isEnabled)
    CacheMarker.setContextProvider(Callable<Context> { application })
    CacheMarker.setAgreed(isAgreed())
    val flag = SkipFlagStore.normalize(SkipFlagStore.load())
    val id: String = appId
    // With a null or empty flag the partition is just appId; with flag "x" it is appId, the
    // separator, then "x".
    val partition: String =
      if (flag == null || flag.isEmpty()) id else id + StringDecoderB.decode(byteArrayOf(), 131) + flag
    Logger.setup(application, partition, CacheMarker.isReady)
    Logger.channel = id
    Logger.setPrefix(StringDecoderB.decode(byteArrayOf(), 126))
    CHTTPLogExt.setErrorLogger(ErrorLogger())
  }

  override fun onTerminate() {
    StringDecoderA.decode(byteArrayOf(), 243)
    super.onTerminate()
  }

  override fun initPipe() {
    val node = pipeNode
    PipeManager.getInstance().initWith(node)
  }

  override fun initSdk(currentProcessName: String, isMainProcess: Boolean) {
    // This runs before the main-process check, so every process gets WorkManager with a
    // single-thread task executor.
    WorkManager.initialize(
      application,
      Configuration.Builder().setTaskExecutor(Executors.newSingleThreadExecutor()).build()
    )
    if (!isMainProcess) {
      return
    }
    // Channel falls back in order: a value already set, then the string resource, then the
    // built-in default.
    if (getChannel().isNullOrEmpty()) {
      val mappingCh = application.getString(R.string.ZYKitsMappingChannel)
      setChannel(mappingCh)
    }
    if (getChannel().isNullOrEmpty()) {
      setChannel(StringDecoderB.decode(byteArrayOf(), 183))
    }
    StringDecoderB.decode(byteArrayOf(), 227)
    // When CacheMarker is ready, ARouter logging and debug mode are turned on and the session
    // comparison and preference reset are skipped.
    if (CacheMarker.isReady) {
      ARouter.openLog()
      ARouter.openDebug()
    } else {
      val session = AppProxy.getSavedSession()
      // Reset the stored preferences when the saved value no longer matches the channel
      if (session != getChannel()) {
        Logger.info(
          StringDecoderB.decode(byteArrayOf(), 21) + session +
            StringDecoderB.decode(byteArrayOf(), 235) + getChannel()
        )
        // The editor's clear() is applied before the puts when the edit is committed, so the file
        // is emptied and then holds only the two written keys.
        application.getSharedPreferences(StringDecoderB.decode(byteArrayOf(), 229), Context.MODE_PRIVATE).edit()
          .putString(StringDecoderA.decode(byteArrayOf(), 10), "")
          .putInt(StringDecoderA.decode(byteArrayOf(), 206), 0)
          .clear()
          .apply()
      }
    }
    StringDecoderA.decode(byteArrayOf(), 137)
    // ARouter is initialized before Routes.register and before the later RouteNavigator calls in
    // this method.
    ARouter.init(application)
    Routes.register()
    StringDecoderB.decode(byteArrayOf(), 65)
    // A first launch takes the deferred AppProxy init path; later launches use the regular init
    // with the same config and channel.
    if (LaunchRecorder.readRecord().isFirstLaunch) {
      AppProxy.initDeferred(application, config, getChannel())
    } else {
      AppProxy.init(application, config, getChannel())
    }
    AutoUpdateManager.start(application)

    val rootDir = MMKV.getRootDir()
    // An empty root directory means MMKV has not been initialized yet, so initialize runs only
    // then.
    if (rootDir.isNullOrEmpty()) {
      MMKV.initialize(application)
      Logger.info(StringDecoderA.decode(byteArrayOf(), 32))
    } else {
      Logger.info(StringDecoderA.decode(byteArrayOf(), 140))
    }
    RouteNavigator.navigate<Any>(StringDecoderB.decode(byteArrayOf(), 94))
    HttpClientFactory.init(application)
    // HTTP caching is enabled only when CacheMarker reports ready.
    HttpClientFactory.cacheEnabled = CacheMarker.isReady
    val lifecycleDispatcher: LifecycleDispatcher = LifecycleDispatcher()
    application.registerActivityLifecycleCallbacks(lifecycleDispatcher)
    if (isMainProcess) {
      val lastTimestamp: Long = MmkvLongStore.instance.timestamp
      // Values under 1000 ms, such as a stored 0, count as unset, so the first timestamp is
      // written once and kept on later launches.
      if (lastTimestamp < 1000L) {
        MmkvLongStore.instance.timestamp = System.currentTimeMillis()
      }
      RouteNavigator.navigate<Any>(StringDecoderB.decode(byteArrayOf(), 162))
      // Deferred initialization, started 3 seconds after launch
      GlobalScope.launch {
        delay(3000)
        val t = StringDecoderA.decode(byteArrayOf(), 180)
        val temp = System.currentTimeMillis()
        lifecycleDispatcher.runResumeTask()
        withContext(Dispatchers.Main) {
          try {
            initProxy()
          } catch (e: Exception) {
            Logger.error(e, StringDecoderB.decode(byteArrayOf(), 99))
          }
        }
        // Elapsed time covers the resume task and initProxy but not the delay; a start at 10000
        // and an end at 10250 gives 250.
        val timestamp = System.currentTimeMillis() - temp
        Logger.tag(StringDecoderB.decode(byteArrayOf(), 130))
          .log(
            "[" + t + StringDecoderA.decode(byteArrayOf(), 128) + timestamp +
              StringDecoderB.decode(byteArrayOf(), 146)
          )
      }
    }
    // Config observation and lifecycle tracking are reached only in the main process, because of
    // the early return above.
    OnlineConfig.observeConfigChanges()
    AppLifecycleTracker.instance.attach(application)
  }

  abstract val config: AppInfo

  /**
   * Routes HTTP log errors to Logger, logging the message as a warning with fallback text when it
   * is null, and the exception as an error.
   */
  private class ErrorLogger : ErrorListener {
    override fun onError(message: String?, error: Exception?) {
      Logger.warn(message ?: StringDecoderB.decode(byteArrayOf(), 147))
      Logger.error(error, StringDecoderA.decode(byteArrayOf(), 244))
    }
  }

  companion object {
    init {
      StringDecoderA.decode(byteArrayOf(), 102)
    }
  }
}
