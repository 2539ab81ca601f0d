/*
 * Drives the scratchers module: the routed ScratchersFragment with its LotteryViewModel, the value
 * animator built by AnimationFactory, and the model's roll index. The first test binds a coin bank
 * and opens the page in a bare FragmentActivity, then waits for the model's ready state. It then
 * calls onDrawClick directly and checks that one chance is used. It expects either a reward dialog
 * added to the page or, when a red packet amount is set, an IndexOutOfBoundsException. The second
 * test starts one animator twice and checks that only the later run is going. The third samples
 * rollIndex for its range.
 */
package com.mc.cpyr

import android.animation.Animator
import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.repo.kv.KvStore
import com.mc.cpyr.lib_common.dialog.GoldRewardDialog
import com.mc.cpyr.lib_common.dialog.RewardDialog
import com.mc.cpyr.lib_common.game.bank.BankRewardPolicy
import com.mc.cpyr.lib_common.game.bank.CoinBank
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.game.bank.Decimal
import com.mc.cpyr.lib_common.http.WorkScheduler
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.AnimationFactory
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import com.mc.cpyr.lib_coremodel.awardmap.LotteryViewModel
import com.mc.cpyr.module_scratchers.view.ScratchersActivity
import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment
import com.tz.dln.hft.AppHost
import net.xandroidqv.ogctssonar.ao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScratchCardsTest {

    @Test
    fun aScratchedCardAwardsThroughItsRewardDialog() {
        AppHost.start()
        WorkScheduler.enabled = true
        KvStore.put("", "")
        // The same bank setup as RewardDialogsTest, bound before the page so the dialogs it may
        // open have a bank to credit.
        CoinBankManager.getInstance().bindBank(
            CoinBank.Builder().withInitialAmount(8.88f).withDecimalPlaces(Decimal.THREE_DECIMAL)
                .withStartValue(100f).withMaxValue(90f).withStandardRule(BankRewardPolicy()).build()
        )
        // /scratchers/pages/main: the host stops on its hidden fragment route (ScratchersActivity.kt:18)
        val stop = runCatching { Robolectric.buildActivity(ScratchersActivity::class.java).setup() }.exceptionOrNull()
        // The causes are walked because the route's HandlerException can arrive wrapped in the
        // activity setup's exception.
        assertTrue(generateSequence(stop) { it.cause }.any { it is HandlerException })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/scratchers/pages/home").navigation() as ScratchersFragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        // Taken from the activity's store; the waits and checks on its LiveData below rely on this
        // being the instance the page fills.
        val model = ViewModelProvider(activity)[LotteryViewModel::class.java]
        // A non-null ready state marks the page's data as loaded, so the chance text and the
        // marquee can be read.
        waitFor { model.readyState.value != null }
        // 50 chances and the winners marquee
        assertTrue(model.chanceText.value!!.endsWith("50"))
        // The marquee holds 26 child views once the page is loaded.
        assertEquals(26, activity.findViewById<MarqueeView>(R.id.scratchers_marquee).childCount)

        // the scratch button loads the card's animation by a hidden asset name: nothing loads, no card plays
        // (ScratchersFragment.kt:154); its end would run onDrawClick, as here
        val button = activity.findViewById<android.view.View>(R.id.scratchers_button)
        button.performClick()
        // Idles the looper for up to one second; the chance text still ends in 50, so the click
        // alone started no draw.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(model.chanceText.value!!.endsWith("50"))
        // Calls the draw directly, in place of the animation end that would otherwise trigger it.
        model.onDrawClick(button)
        // The wait is caught rather than thrown, because the red packet path fails while showing
        // its dialog; two fragments means the page plus one dialog.
        val shown = runCatching { waitFor { activity.supportFragmentManager.fragments.size == 2 } }
        // One chance is used by the draw: 50 becomes 49.
        assertTrue(model.chanceText.value!!.endsWith("49"))
        // The path taken depends on whether the draw set redPacketAmount.
        if (model.redPacketAmount.value != null) {
            // the red packet's RewardAdDialog stops on its hidden text: setSpan past "" (RewardAdDialog.kt:87)
            assertTrue(shown.exceptionOrNull() is IndexOutOfBoundsException)
            return
        }
        // On the other path any failure of the wait is rethrown here.
        shown.getOrThrow()
        // Index 1 is the fragment added after the page, that is, the dialog.
        val dialog = activity.supportFragmentManager.fragments[1]
        assertTrue(dialog is RewardDialog || dialog is GoldRewardDialog)
    }

    /** The page's balance animation, started again while it runs (ScratchersFragment.updateBalance), stops the earlier run. */
    @Test
    fun aBalanceAnimationStartedAgainReplacesTheRunningOne() {
        AppHost.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val started = mutableListOf<Animator>()
        // The callback observes the animator's state and records the Animator each time a run
        // starts.
        val animator = AnimationFactory().create(activity, AnimType.VALUE) {
            it.observe(activity) { state -> if (state.isStarted) started += state.animator!! }
        }
        val view = View(activity)
        // setup leaves the activity resumed, so the observer is active and each start is recorded
        // as it happens.
        animator.startAnimation(view, 1000, 0f, 100f)
        animator.startAnimation(view, 1000, 0f, 1f)
        assertEquals(2, started.size)
        // The first run is no longer going once the second has started, and the second is still
        // running.
        assertTrue(!started[0].isRunning && started[1].isRunning)
    }

    @Test
    fun rollIndexStaysInTheFiveFoldersTheFragmentHandles() {
        AppHost.start()
        val model = LotteryViewModel()
        // 500 draws must cover every value from 0 to 4 and nothing else; the set comparison fails
        // on a missing value or on one out of range.
        assertEquals((0..4).toSet(), (1..500).map { model.rollIndex() }.toSet())
    }
}
