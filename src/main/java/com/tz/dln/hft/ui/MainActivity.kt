/*
 * Hosts the main tabbed screen and turns deep-link URIs and in-process broadcasts into tab
 * switches, ARouter navigations or ad displays. As TabsView it gives TabsManager the tab layout,
 * pager and tab list, and receives tab selections and data-change notices back. Each tab selection
 * runs as a two-step StepRunner sequence: an ad gate, then the tab display. The launch URI waits
 * in pendingUri until the first selection, while later URIs from onNewIntent are handled at once.
 * Leaving the screen with back goes through a confirm dialog and an ad.
 */
package com.tz.dln.hft.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.strings.codec.core.util.StringDecoder
import app.strings.codec.core.util.StringDecryptor
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.kt.activityActions
import com.dn.vi.app.base.app.kt.addSuspendStep
import com.dn.vi.app.base.helper.StepRunner
import com.dn.vi.app.scaffold.Scaffold
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.appinclude.b.NewTabManager
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ShowDispatcher
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback
import com.vellafen.api.model.MediaMarker
import com.vellafen.baselib.ui.base.BaseActivity
import com.vellafen.openlib.lifecycle.AppForegroundObserver
import com.vellafen.openlib.system.Logger
import com.vellafen.openlib.system.WindowStyler
import com.vellafen.openlib.ui.ad.AdDialogFragment
import com.tz.dln.hft.databinding.MainBinding
import com.tz.dln.hft.home.tab.TabRegistry
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.coroutine.KHReceiver
import com.tz.gg.kits.newtab.NewTabHelper
import com.tz.gg.kits.newtab.TabsManager
import com.tz.gg.kits.newtab.TabsView
import com.tz.gg.kits.newtab.model.TabConfig
import com.tz.gg.kits.newtab.model.TabItem
import com.tz.gg.kits.ui.recents.excludeUnlessAllowed
import com.tz.gg.pipe.h5.H5Play
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.launch
import net.xandroidqv.ogctssonar.ao.R

@Route(path = "/app/main")
class MainActivity : BaseActivity<MainBinding, TabsViewModel>(), TabsView, Scaffold,
    MediaMarker {
    /**
     * Created lazily on first access, which in the shown code is tabsManager.init() in initViews
     * or a later selectTab call; the activity is passed both as context and as the TabsView that
     * supplies layout, pager and tabs.
     */
    private val tabsManager: TabsManager by lazy { TabsManager(this, this) }
    /**
     * Holds the data URI of the launching or newest intent as a string; handleUri reads it but
     * never clears it, so calling handleUri again repeats the same action.
     */
    private var pendingUri: String? = null
    /**
     * Toggled only by showAdThenResume: set true when a selection passes without an ad, and reset
     * to false once the ad reports CLOSE or ERROR.
     */
    private var adShowing: Boolean = false
    /**
     * Ensures the launch URI is handled by onSelectTab only once, on the first non-null tab
     * selection after creation.
     */
    private var firstLoad = true

    override fun getTabLayout(): TabLayout = binding.tabLayout
    override fun getTabs(): List<TabItem>? = NewTabManager.instance.getTabs()
    override fun getViewPager(): ViewPager = binding.viewPager
    override fun getLayoutId(): Int = R.layout.activity_main
    /**
     * ViewModelProvider keys the instance to this activity's store, so it is reused across
     * configuration changes instead of being rebuilt by ViewModelFactory.
     */
    override fun createViewModel(): TabsViewModel = ViewModelProvider(
        this,
        ViewModelFactory()
    )[TabsViewModel::class.java]

    /**
     * A null tab is only logged. Otherwise two steps are queued, and the tab is only shown after
     * the ad step resumes its continuation.
     */
    override fun onSelectTab(index: Int, tab: TabItem?) {
        Logger.logError(
            StringDecoder.decryptString(
                byteArrayOf(),
                68
            ), StringDecryptor.decryptString(
                byteArrayOf(), 163
            ) + index + StringDecryptor.decryptString(
                byteArrayOf(), 45
            ) + tab
        )
        tab?.let {
            val scope = activityScope()
            val runner = StepRunner.create()
            // The step suspends until showAdThenResume resumes the continuation; if the ad never
            // reports CLOSE or ERROR, the tab step never runs.
            addSuspendStep(this, runner) { continuation -> showAdThenResume(continuation) }
            runner.addStep(object : StepRunner.Step {
                override suspend fun perform(): Boolean = suspendCoroutine { continuation ->
                    val callback = StepRunner.StepCallback(continuation)
                    NewTabHelper.sendTabBroadcast(this@MainActivity, it.type, false)
                    // The launch URI is handled here, inside the second step, so its action runs
                    // only after tabs exist and a selection has cleared the ad step.
                    if (firstLoad) {
                        firstLoad = false
                        handleUri()
                    }
                    NewTabManager.instance.show(it.type)
                    // LIGHT_STATUS_BAR exists from API 23, hence the guard. A cacheable tab gets a
                    // stable full-screen layout with default status icons, and any other tab gets
                    // dark status icons over a full-screen layout.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        window?.decorView?.systemUiVisibility =
                            if (it.isCacheable) View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                    // Resuming with true marks the step as done; without this call
                    // runner.execute() would stay suspended.
                    callback.resume(true)
                }
            })
            // Launched in the activity scope so onSelectTab returns at once while the steps run
            // one after another.
            scope.launch { runner.execute() }
        }
    }


    /**
     * Alternates between selections. In the first call adShowing is false, so it becomes true and
     * the step continues with no ad. In the second call the ad dialog is shown, and the step
     * continues and the flag resets only on CLOSE or ERROR. The result is that every second
     * selection goes through an ad. Other statuses are ignored and leave the continuation pending.
     */
    private fun showAdThenResume(continuation: Continuation<Boolean>) {
        if (!adShowing) {
            adShowing = true
            continuation.resume(true)
        } else {
            AdDialogFragment.create(
                AdDialogFragment.AdParams(StringDecoder.decryptString(byteArrayOf(), 235), false, false, false),
                object : Callback<AdResult<AdRequest>> {
                    override fun accept(result: AdResult<AdRequest>) {
                        when (result.status) {
                            AdStatus.CLOSE, AdStatus.ERROR -> {
                                adShowing = false
                                continuation.resume(true)
                            }
                            else -> {
                            }
                        }
                    }
                }
            ).showForResult(
                supportFragmentManager,
                StringDecoder.decryptString(
                    byteArrayOf(), 246
                ) + (1..100).random(Random)
            )
        }
    }

    /**
     * Rebuilds pager and tabs through the view model, sends the tab broadcast for type 4 with
     * true, then selects the start tab only when its index is zero or more; a negative value
     * leaves the selection as it is.
     */
    override fun notifyDataChanged() {
        Logger.logError(StringDecoder.decryptString(byteArrayOf(), 231), StringDecryptor.decryptString(byteArrayOf(), 133))
        viewModel.setupTabs(this, getViewPager(), getTabLayout())
        NewTabHelper.sendTabBroadcast(this, 4, true)
        val startTab = NewTabManager.instance.getStartTab()
        if (startTab >= 0) {
            tabsManager.selectTab(startTab)
        }
    }

    /**
     * Registered with LocalBroadcastManager, so it only receives broadcasts sent inside this
     * process; an intent with no action is ignored.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.action?.also { action ->
                Logger.logError(StringDecoder.decryptString(byteArrayOf(), 133), StringDecryptor.decryptString(byteArrayOf(), 98) + action)
                // When the activity is not RESUMED, an Intent for MainActivity is started before
                // the action is acted on.
                if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                    startActivity(Intent(this@MainActivity, MainActivity::class.java))
                }
                // Branches are compared in order, and the first match wins; an action with no
                // branch does nothing beyond the restart and log above. Some branches lead to the
                // same route, as with routes 82, 249 and 191.
                when (action) {
                    StringDecoder.decryptString(byteArrayOf(), 237) -> {
                        // The navigation result is used only if it is an H5Play; null or any other
                        // type plays nothing.
                        val navigation = ARouter.getInstance().build(StringDecoder.decryptString(byteArrayOf(), 116)).navigation()
                        (navigation as? H5Play)?.play(this@MainActivity)
                    }

                    StringDecryptor.decryptString(byteArrayOf(), 136) -> tabsManager.selectTab(800)

                    // Makes two selectTab calls in a row, 100 and then 101.
                    StringDecoder.decryptString(byteArrayOf(), 108) -> {
                        tabsManager.selectTab(100)
                        tabsManager.selectTab(101)
                    }

                    StringDecoder.decryptString(byteArrayOf(), 242) -> {
                        ARouter.getInstance().build(StringDecryptor.decryptString(byteArrayOf(), 82)).navigation()
                    }

                    StringDecryptor.decryptString(byteArrayOf(), 218) -> {
                        ARouter.getInstance().build(StringDecryptor.decryptString(byteArrayOf(), 249)).navigation()
                    }

                    StringDecryptor.decryptString(byteArrayOf(), 97) -> {
                        ARouter.getInstance().build(StringDecoder.decryptString(byteArrayOf(), 191)).navigation()
                    }

                    StringDecryptor.decryptString(byteArrayOf(), 124) -> {
                        ARouter.getInstance().build(StringDecryptor.decryptString(byteArrayOf(), 82)).navigation()
                    }

                    StringDecoder.decryptString(byteArrayOf(), 250) -> {
                        tabsManager.selectTab(300)
                    }

                    StringDecryptor.decryptString(byteArrayOf(), 39) -> {
                        tabsManager.selectTab(200)
                    }

                    StringDecryptor.decryptString(byteArrayOf(), 83) -> {
                        tabsManager.selectTab(801)
                    }

                    StringDecryptor.decryptString(byteArrayOf(), 211) -> {
                        ARouter.getInstance().build(StringDecoder.decryptString(byteArrayOf(), 191)).navigation()
                    }

                    StringDecoder.decryptString(byteArrayOf(), 123) -> {
                        ARouter.getInstance().build(StringDecryptor.decryptString(byteArrayOf(), 249)).navigation()
                    }
                }
            }
        }
    }

    /**
     * Does nothing when pendingUri is null. The substring checks run in a fixed order, so a URI
     * that contains several markers takes only the earliest matching branch.
     */
    private fun handleUri() {
        pendingUri?.also {
            Logger.logError(
                StringDecryptor.decryptString(
                    byteArrayOf(), 17
                ), StringDecryptor.decryptString(
                    byteArrayOf(), 61
                ) + it
            )
            if (it.contains(StringDecoder.decryptString(byteArrayOf(), 232))) {
                // The model is set before sending, and LocalBroadcastManager.sendBroadcast
                // delivers later on the main looper, so receivers already see the new mode.
                ShowDispatcher.model = Model.LOTTERY
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(StringDecoder.decryptString(byteArrayOf(), 108)))
            } else if (it.contains(StringDecoder.decryptString(byteArrayOf(), 243))) {
                ShowDispatcher.model = Model.PHRASE
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(StringDecryptor.decryptString(byteArrayOf(), 191)))
            } else if (it.contains(StringDecoder.decryptString(byteArrayOf(), 44))) {
                ShowDispatcher.model = Model.SCRATCH
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(StringDecryptor.decryptString(byteArrayOf(), 4)))
            } else if (it.contains(StringDecoder.decryptString(byteArrayOf(), 241))) {
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(StringDecoder.decryptString(byteArrayOf(), 188)))
            } else if (it.contains(StringDecryptor.decryptString(byteArrayOf(), 219))) {
                // This branch shows an ad through AppForegroundObserver instead of broadcasting,
                // and sets no model.
                AppForegroundObserver.getInstance().showAd(this)
            } else if (it.contains(StringDecoder.decryptString(byteArrayOf(), 242))) {
                tabsManager.selectTab(800)
            }
        }
    }


    /**
     * Pairs with registerActionReceiver in initViews; without it the local manager would keep a
     * reference to this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver)
    }

    /**
     * Unlike the launch URI, a new intent's URI is handled right away and does not wait for a tab
     * selection; an intent with no data sets pendingUri to null, so nothing happens.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        pendingUri = intent?.data?.toString()
        handleUri()
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Stored here and acted on later, in the first onSelectTab step.
        pendingUri = intent.data?.toString()
        Logger.logError(
            StringDecryptor.decryptString(byteArrayOf(), 94), StringDecoder.decryptString(byteArrayOf(), 66) + pendingUri + StringDecoder.decryptString(byteArrayOf(), 45) + savedInstanceState
        )
        excludeUnlessAllowed(this)
        EventDispatcher.logEvent(StringDecoder.decryptString(byteArrayOf(), 180))
        // Any event reaching this listener finishes the activity; the action string is not
        // checked.
        KHReceiver(object : KHReceiver.Listener {
            override fun onEvent(action: String) {
                finish()
            }
        }).bind(this)

        // The callback is enabled from the start, so the default back action never closes the
        // activity; closing happens only through the dialog and ad path below.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                EventDispatcher.logEvent(StringDecryptor.decryptString(byteArrayOf(), 171))
                // Showing the dialog is posted through activityActions, not done inside the back
                // callback itself.
                activityActions(this@MainActivity)
                    .post {
                        ExitDialog()
                            .showForResult(
                                this@MainActivity.supportFragmentManager,
                                StringDecoder.decryptString(byteArrayOf(), 74)
                            )
                            .subscribeBy(onNext = { result ->
                                if (result == DialogInterface.BUTTON_POSITIVE) {
                                    AdManager.showAdWithCallback(
                                        StringDecryptor.decryptString(byteArrayOf(), 175),
                                        this@MainActivity.supportFragmentManager
                                    ) { status ->
                                        if (status == AdStatus.CLOSE || status == AdStatus.ERROR) {
                                            this@MainActivity.finish()
                                        }
                                    }
                                }
                            })
                    }
            }
        })
    }

    override fun initViews() {
        // The tab text colour is set before tabs are registered and the manager is initialised, so
        // tabs built during init can read it.
        WindowStyler.setFullScreen(window)
        TabConfig.textColorRes = R.color.bottom_text
        //一级页面间的预加载页面个数，用于缓存
        binding.viewPager.offscreenPageLimit = 1
        // Tabs are registered before tabsManager.init; keep this order if the manager reads the
        // registered tabs when it starts.
        TabRegistry.registerTabs()
        tabsManager.init()

        // The receiver is registered here and unregistered in onDestroy, so it is active for the
        // whole life of the views.
        registerActionReceiver()
    }

    /**
     * IntentFilter matches an action by membership, so adding the same value more than once has no
     * further effect on delivery.
     */
    private fun registerActionReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(StringDecoder.decryptString(byteArrayOf(), 2))
            addAction(StringDecryptor.decryptString(byteArrayOf(), 192))
            addAction(StringDecryptor.decryptString(byteArrayOf(), 219))
            addAction(StringDecryptor.decryptString(byteArrayOf(), 221))
            addAction(StringDecoder.decryptString(byteArrayOf(), 121))
            addAction(StringDecoder.decryptString(byteArrayOf(), 172))
            addAction(StringDecoder.decryptString(byteArrayOf(), 208))
            addAction(StringDecoder.decryptString(byteArrayOf(), 111))
            addAction(StringDecoder.decryptString(byteArrayOf(), 121))
            addAction(StringDecoder.decryptString(byteArrayOf(), 60))
            addAction(StringDecryptor.decryptString(byteArrayOf(), 189))
            addAction(StringDecryptor.decryptString(byteArrayOf(), 22))
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, intentFilter)
    }

    companion object {
        /**
         * Runs once when the class is initialised; the returned value is discarded.
         */
        init {
            StringDecoder.decryptString(byteArrayOf(), 93)
        }
    }

    class EmptyHolder
}
