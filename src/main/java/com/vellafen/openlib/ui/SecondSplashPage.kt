/*
 * Shows an ad chosen by the position extra, then passes the deep link to DeepLinkRouter for
 * navigation. initLayout injects ARouter fields, reads both extras, chains two StepRunner steps
 * and starts them on the UI scope. The first step suspends until the splash ad emits or the
 * awakening dialog reports an error or close; any other position resumes at once. The second step
 * resolves the deep link, finishes this page and navigates to the resolved path.
 */
package com.vellafen.openlib.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity
import com.dn.vi.app.base.app.kt.ARouterContext
import com.dn.vi.app.base.helper.StepRunner
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.openlib.system.WindowStyler
import com.vellafen.openlib.ui.ad.AdDialogFragment
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.kits.deeplink.DeepLinkAd
import com.tz.gg.kits.deeplink.DeepLinkRouter
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/open/fragment/splash")
class SecondSplashPage : BaseActivity() {

    @JvmField
    var position: String = ""
    @JvmField
    var deepLink: String = ""

    override fun initLayout() {
        ARouter.getInstance().inject(this)
        // These reads overwrite whatever inject set, and a missing extra becomes an empty string.
        position = intent.getStringExtra(e.b.a.a.a.b.a(byteArrayOf(), 142)) ?: ""
        deepLink = intent.getStringExtra(e.b.a.a.a.a.a(byteArrayOf(), 155)) ?: ""
        WindowStyler.setImmersive(window)

        val chain = StepRunner.instance()

        chain.and(object : StepRunner.Step {
            // suspendCoroutine parks the step until continuation.resume is called, so each branch
            // below must resume for the chain to reach routing.
            override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                val continuation = StepRunner.StepContinuation(cont)
                when (position) {
                    DeepLinkAd.SPLASH.position -> {
                        //开屏广告
                        val factory = SplashAdHelper.instance()
                        // An item emitted by the splash ad stream resumes the step with true.
                        factory.showSplashAd(supportFragmentManager).subscribeBy(onNext = {
                            continuation.resume(true)
                        })
                    }
                    DeepLinkAd.AWAKEN.position -> {
                        //二次唤醒广告
                        val factory = e.b.a.a.a.a.a(byteArrayOf(), 137)
                        // The callback runs for each ad status: a successful show and a click each
                        // dispatch an event, error and close resume the step, and other statuses
                        // are ignored.
                        val awakenDialog = AdDialogFragment.createDialog(factory) {
                            when (it) {
                                AdStatus.SHOW_SUCCESS -> {
                                    EventDispatcher.process(e.g.a.a.a.a.a.U0())
                                }
                                AdStatus.CLICK -> {
                                    EventDispatcher.process(e.g.a.a.a.a.a.h())
                                }
                                AdStatus.ERROR,
                                AdStatus.CLOSE -> {
                                    continuation.resume(true)
                                }
                                else -> {//不处理
                                }
                            }
                        }
                        //显示广告
                        awakenDialog.show(supportFragmentManager, "${e.g.a.a.a.a.a.r()}#$factory")
                    }
                    else -> {
                        // Any other position shows no ad and moves straight on to routing.
                        continuation.resume(true)
                    }
                }
            }
        })

        chain.and(object : StepRunner.Step {
            override suspend fun execute(): Boolean {
                //解析deeplink并跳转
                DeepLinkRouter.instance.resolve(deepLink) { path ->
                    if (path.isNotEmpty()) {
                        val context = ARouterContext(this@SecondSplashPage)
                        val postcard = context.router().build(path)
                        // The target receives a boolean flag set to true, under the key returned
                        // by that call.
                        postcard.withBoolean(e.b.a.a.a.a.a(byteArrayOf(), 47), true)
                        // finish comes before navigation, so this page is already closing when the
                        // target opens; navigation receives the wrapper's baseContext, not the
                        // activity itself.
                        finish()
                        postcard.navigation(context.baseContext)
                    }
                }
                return false
            }
        })

        uiScope().launch {
            // launch returns at once, so the suspended ad step does not hold up initLayout.
            chain.start()
        }
    }

    companion object
}
