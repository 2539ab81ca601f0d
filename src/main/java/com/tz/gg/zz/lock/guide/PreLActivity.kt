package com.tz.gg.zz.lock.guide

import android.app.WallpaperManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.collection.arrayMapOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.flags.AppFlags
import app.core.util.text.decoding.StringDecoder
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.base.app.PageFragment
import com.dn.vi.app.base.app.kt.uiHandler
import com.dn.vi.app.base.helper.StartupChain
import com.dn.vi.app.cm.check.ContentChecker
import com.vellafen.openlib.system.Logger
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.WeightedPool
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.kits.coroutine.IncomingCallEvent
import com.tz.gg.kits.coroutine.KHReceiver
import com.tz.gg.kits.coroutine.KeyguardStateMonitor
import com.tz.gg.kits.request.RequestIdManager
import com.tz.gg.pipe.event.LockResumedEvent
import com.tz.gg.lock.ConfigStore
import com.tz.gg.lock.LockRuleRepository
import com.tz.gg.lock.LockScreenManager
import com.tz.gg.lock.empty.EmptyFragment
import com.tz.gg.lock.empty.NewsState
import com.tz.gg.lock.empty.NewsStateHolder
import com.tz.gg.zz.lock.task.TaskScheduler
import com.tz.gg.databinding.R
import com.tz.gg.zz.swipeback.SwipeBackActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class PreLActivity : SwipeBackActivity(), KHReceiver.Listener, com.google.oia.a {

    companion object pageTypes {
        val mainType: String = StringDecoder.instance.mainTypeName()
        val pageType: String = StringDecoder.instance.pageTypeName()
        val wallpaperType: String = StringDecoder.instance.wallpaperTypeName()

        init {
            Date(System.currentTimeMillis())
        }
    }


    var type: String = mainType
    private var flag: Boolean = false
    private val logTag = StringDecoderB.decryptString(byteArrayOf(), 73)
    private val backEnabled = AtomicBoolean(true)
    private val khReceiver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KHReceiver(this)
    }

    override fun onEvent(v: String) {
        ConfigStore.openPrimary().logInfo(StringDecoder.instance.homeCloseLog())
        closePage()

    }

    override fun onEnabledChanged(enabled: Boolean) {

        Logger.instance.logError(logTag, StringDecoderB.decryptString(byteArrayOf(), 162) + enabled)

        backEnabled.set(enabled)
    }

    override fun isEnabled(): Boolean {

        Logger.instance.logError(logTag, StringDecoderB.decryptString(byteArrayOf(), 7) + backEnabled.get())

        return backEnabled.get()

    }

    override fun priority(): Int {
        return 1
    }

    override fun closePage() {
        if (!isFinishing) finish()
    }

    private inner class BackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ConfigStore.openPrimary().logAction(StringDecoder.instance.backPressedLog())
        }
    }

    private fun setupObservers() {
        lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        EventBus.getDefault().register(this@PreLActivity)
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        EventBus.getDefault().unregister(this@PreLActivity)
                        lifecycle.removeObserver(
                            this
                        )
                    }

                    else -> {
                    }
                }
            }
        })
        NewsStateHolder.reset()
        NewsStateHolder.stateLiveData.observe(this) { state ->
            state?.let {
                when (it) {
                    NewsState.ERROR -> {
                        EventDispatcher.logEvent(
                            StringDecoder.instance.lockErrorEvent(),
                            paramsOf(237)
                        )
                        showEmptyPage()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun applyWindowFlags() {
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

    }

    private fun applyBackground(type: String) {
        window.apply {
            if (type == wallpaperType) {
                var drawable: Drawable? = null
                try {
                    val wallpaperManager =
                        WallpaperManager.getInstance(AppContextHolder.instance.appContext())
                    drawable = wallpaperManager.drawable
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (drawable != null) {
                    setBackgroundDrawable(drawable)
                } else {
                    setBackgroundDrawable(ColorDrawable(Color.BLACK))
                }
            } else {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    private fun addPage(page: PageFragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page, tag)
            .commitAllowingStateLoss()
    }

    private fun paramsOf(what: Int): Map<String, String> {
        return arrayMapOf(StringDecoderA.decryptString(byteArrayOf(), 44) to what.toString())
    }

    private fun emptyParams(): Map<String, String> {
        return emptyMap()
    }

    private fun showEmptyPage() {
        EventDispatcher.dispatchAction(StringDecoder.instance.emptyPageEvent())
        uiHandler(this).postSafely(Runnable {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.lock_fade_enter,
                    R.anim.lock_fade_exit
                )
                .replace(
                    android.R.id.content,
                    EmptyFragment.newInstance(),
                    StringDecoderA.decryptString(byteArrayOf(), 106)
                )
                .commitAllowingStateLoss()
        })
    }

    private fun showPage() {
        var fragment: BaseFragment<*>? = null
        var tag: String = LockGuideFragment.tag
        setSwipeBackEnabled(true)
        when (type) {
            mainType -> {
                fragment = LockGuideFragment.newInstance()
                tag = LockGuideFragment.tag
            }

            wallpaperType -> {
                fragment = EmptyFragment.newInstance()
                tag = StringDecoderB.decryptString(byteArrayOf(), 177)
            }

            pageType -> {
                setSwipeBackEnabled(false)
                fragment = DetailRegistry.create(flag)
                tag = DetailRegistry.getTag()
            }
        }
        fragment?.let {
            addPage(it, tag)
            EventDispatcher.dispatchAction(StringDecoder.instance.pageShownEvent())
            LockScreenManager.startUnlockCounter(false)
        } ?: kotlin.run {
            ConfigStore.openPrimary().logWarn(StringDecoderB.decryptString(byteArrayOf(), 61) + type)
            closePage()
        }
    }

    private fun waitForScreenOn(): Single<Boolean> {
        val manager = LockScreenManager
        return if (manager.isLocked()) {
            Single.just(true)
        } else {
            manager.hasActiveRules()
        }
    }

    override fun finish() {
        super.finish()
        ConfigStore.openPrimary().logAction(StringDecoder.instance.finishLog())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        ConfigStore.openPrimary().logInfo(StringDecoder.instance.createLog())
        val keyguardMonitor = KeyguardStateMonitor.getInstance()
        if (keyguardMonitor.isBusy()) {
            ConfigStore.openPrimary().logCode(StringDecoder.instance.busyLog())
            EventDispatcher.logEvent(
                StringDecoder.instance.lockErrorEvent(),
                paramsOf(240)
            )
        }

        val requestId = RequestIdManager.acceptId(intent)

        if (requestId.isEmpty()) {
            ConfigStore.openPrimary().logCode(StringDecoder.instance.noRequestIdLog())
            EventDispatcher.logEvent(
                StringDecoder.instance.lockErrorEvent(),
                paramsOf(241)
            )
        }
        keyguardMonitor.tryAcquireBusy()
        EventDispatcher.logEvent(
            StringDecoder.instance.lockCreateEvent(),
            emptyParams()
        )
        applyWindowFlags()
        onBackPressedDispatcher.addCallback(this, BackCallback())

        StartupChain.factory.create()
            .onCancel {
                finish()
            }
            .step {
                val weightedPool = WeightedPool<AppProxyConfig.Rule>()
                LockRuleRepository.getRules().forEach {
                    weightedPool.add(
                        WeightedPool.WeightedItem(it),
                        it.getValue()
                    )
                }
                val next = try {
                    weightedPool.next()
                } catch (e: Exception) {
                    EventDispatcher.logEvent(
                        StringDecoder.instance.lockErrorEvent(),
                        paramsOf(239)
                    )
                    ConfigStore.openPrimary().logCode(StringDecoderB.decryptString(byteArrayOf(), 78))
                    val rule = AppProxyConfig.Rule()
                    rule.tag = LockRuleRepository.getKey()
                    rule.valueText = StringDecoderB.decryptString(byteArrayOf(), 226)
                    rule
                }
                ConfigStore.openPrimary().logInfo(
                    StringDecoder.instance.ruleLog() + " " + next
                )
                val holder = SelectedRuleHolder.instance
                holder.current().compareAndSet(holder.current().get(), next)
                chooseType(next)
                true
            }
            .step {
                if (isShowWhenLocked) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                }
                applyBackground(type)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && isShowWhenLocked) {
                    setShowWhenLocked(true)
                }
                true
            }
            .step {
                // Suspends until the screen-state check reports back
                suspendCoroutine<Boolean> { cont ->
                    val resumer = com.dn.vi.app.base.helper.StepRunner.StepContinuation(cont)
                    waitForScreenOn()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = {
                            ConfigStore.openPrimary().logException(
                                it,
                                StringDecoder.instance.screenWaitErrorLog()
                            )
                            resumer.resume(true)
                        }) {
                            if (!it) {
                                ConfigStore.openPrimary().logInfo(
                                    StringDecoder.instance.screenNotReadyLog()
                                )
                                EventDispatcher.logEvent(
                                    StringDecoder.instance.lockErrorEvent(),
                                    paramsOf(20)
                                )
                            }
                            resumer.resume(it)
                        }
                }
            }
            .step {
                setupObservers()
                attachSwipeBack()
                showPage()
                khReceiver.bind(this@PreLActivity)
                true
            }
            .also { activityScope().launch { it.execute() } }
    }

    private fun chooseType(next: AppProxyConfig.Rule) {
        if (next.tag == StringDecoderB.decryptString(byteArrayOf(), 68) ||
            !ContentChecker.instance.isContentAvailable(this@PreLActivity)
        ) {
            type = wallpaperType
        } else {
            if (next.tag == StringDecoderA.decryptString(byteArrayOf(), 91)) {
                type = pageType
                flag = (next.outNewsSw == StringDecoderB.decryptString(byteArrayOf(), 251))
            } else {
                type = mainType
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        ConfigStore.openPrimary().logInfo(StringDecoder.instance.destroyLog())
        KeyguardStateMonitor.getInstance().releaseBusy()
        intent?.getIntExtra(TaskScheduler.tag, -1)?.let { TaskScheduler.cancel(it) }
    }

    override fun onPause() {
        super.onPause()
        ConfigStore.openPrimary().logInfo(
            StringDecoder.instance.pauseLog() + StringDecoderA.decryptString(
                byteArrayOf(),
                224
            ) + isFinishing + ")"
        )
        if (isFinishing) {
            KeyguardStateMonitor.getInstance().releaseBusy()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestClose(evt: IncomingCallEvent) {
        ConfigStore.openPrimary().logInfo(StringDecoder.instance.requestCloseLog())
        finish()
    }

    open val isShowWhenLocked: Boolean
        get() = true

    override fun onResume() {
        super.onResume()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        applyWindowFlags()
        ConfigStore.openPrimary().logInfo(StringDecoder.instance.resumeLog())
        if (AppFlags.isPipeEnabled()) {
            EventBus.getDefault().post(LockResumedEvent())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) applyWindowFlags()
    }
}
