package com.mc.cpyr

import android.app.Application
import android.view.View
import com.dn.vi.app.repo.kv.KvStore
import com.google.gson.Gson
import com.mc.cpyr.lib_coremodel.awardmap.LotteryViewModel
import com.mc.cpyr.lib_coremodel.model.Settings2
import com.tz.dln.hft.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LotteryStateTest {

    @Test
    fun fiftyChancesWeightedDrawAndTheCountPersisted() {
        AppHost.start()
        // the config key is a hidden string: ""; nothing stored yet
        KvStore.put("", "")
        val model = LotteryViewModel()
        waitFor { model.readyState.value != null }
        assertEquals(true, model.readyState.value)
        assertEquals(26, model.historyList.value!!.size)

        val view = View(AppHost.app)
        // each draw spends a chance and saves the count (the saves run on the io pool: one at a time here)
        for (left in 49 downTo 46) {
            model.onDrawClick(view)
            waitFor { KvStore.get("")?.value?.contains("\"count\":$left") == true }
        }
        assertEquals(true, model.showAward.value)
        // every fourth draw shows its award type, the others update an amount
        assertTrue(model.awardType.value != null)
        assertTrue(listOf(model.redPacketAmount, model.giftBagAmount, model.goldAmount).any { it.value != null })
        assertTrue(model.chanceText.value!!.endsWith("46"))
        assertEquals(46, Gson().fromJson(KvStore.get("")!!.value, Settings2::class.java).count)
    }
}
