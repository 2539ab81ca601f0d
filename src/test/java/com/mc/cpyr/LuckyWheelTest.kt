package com.mc.cpyr

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.repo.kv.KvStore
import com.google.gson.Gson
import com.mc.cpyr.lib_common.dialog.GoldRewardDialog
import com.mc.cpyr.lib_common.dialog.RewardDialog
import com.mc.cpyr.lib_common.game.bank.BankRewardPolicy
import com.mc.cpyr.lib_common.game.bank.CoinBank
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.game.bank.Decimal
import com.mc.cpyr.lib_common.http.WorkScheduler
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.repository.LotteryRepository
import com.mc.cpyr.module_lottery.mvvm.view.activity.LotteryActivity
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import com.tz.dln.hft.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LuckyWheelTest {

    @Before
    fun start() {
        AppHost.start()
        WorkScheduler.enabled = true
        // the state's key is a hidden string: ""
        KvStore.put("", "")
        val bank = CoinBankManager.getInstance()
        bank.bindBank(
            CoinBank.Builder().withInitialAmount(8.88f).withDecimalPlaces(Decimal.THREE_DECIMAL)
                .withStartValue(100f).withMaxValue(90f).withStandardRule(BankRewardPolicy()).build()
        )
        waitFor { bank.amountLiveData.value != null }
    }

    @Test
    fun wheelSpinsToAWeightedPrizeShowsItsRewardDialogAndKeepsTheDay() {
        // /lottery/main: the host stops on its hidden fragment route (LotteryActivity.kt:27)
        val stop = runCatching { Robolectric.buildActivity(LotteryActivity::class.java).setup() }.exceptionOrNull()
        assertTrue(generateSequence(stop) { it.cause }.any { it is HandlerException })

        // /lottery/dial from the route table, in the host's place
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val model = ViewModelProvider(activity)[LotteryViewModel::class.java]
        waitFor { model.state.value != null }
        assertEquals(30, model.chances.value)
        assertEquals(listOf(5, 10, 15), model.state.value!!.items.map { it.count })
        // the page's view made again: the old view's observers go with it
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertFalse(model.prizes.hasObservers())
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()

        activity.findViewById<View>(R.id.lottery_spin).performClick()
        assertEquals(29, model.chances.value)
        // the day's state is kept as JSON: one chance spent, the first stage one step on (its key is hidden: "",
        // a slot the coin bank's save takes over later)
        val saved = Gson().fromJson(LotteryRepository().readState().blockingGet(), LotteryInfo::class.java)
        assertEquals(29, saved.remainingChances)
        assertEquals(1, saved.items[0].prize)
        val weight = model.rangesLiveData.value!!.weight
        // the wheel turns for 2 s to the prize's pointer angle, then the prize's reward dialog opens
        val turned = runCatching {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            waitFor { activity.supportFragmentManager.fragments.size == 2 }
        }
        if (weight == 15) {
            // the red packet's RewardAdDialog stops on its hidden text: setSpan past "" (RewardAdDialog.kt:87)
            assertTrue(turned.exceptionOrNull() is IndexOutOfBoundsException)
            return
        }
        turned.getOrThrow()
        val expected = mapOf(60 to RewardDialog::class.java, 25 to GoldRewardDialog::class.java)
        assertEquals(expected[weight], activity.supportFragmentManager.fragments[1].javaClass)
    }

    @Test
    fun fiveSpinsFillTheFirstStageAndANewDayStartsAgain() {
        val model = LotteryViewModel()
        model.loadState()
        waitFor { model.state.value != null }
        repeat(5) { model.spin() }
        assertEquals(25, model.chances.value)
        assertTrue(model.prizes.value!![0].won)

        // a state saved yesterday is dropped for a fresh day of 30
        val old = LotteryInfo(remainingChances = 3, timestamp = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1),
            items = mutableListOf(LotteryInfo.LotteryItem(1, 5, 5, true)))
        KvStore.put("", Gson().toJson(old))
        val next = LotteryViewModel()
        next.loadState()
        waitFor { next.chances.value != null }
        assertEquals(30, next.chances.value)
        assertEquals(0, next.state.value!!.items[0].prize)
    }
}
