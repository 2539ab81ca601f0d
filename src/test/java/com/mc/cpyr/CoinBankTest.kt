/*
 * Checks CoinBank and CoinBankManager built from one configuration: an initial 8.88, three decimal
 * places, a start value of 100 and a cap of 90. The manager test follows an amount from binding,
 * through a capped add, to a saved BankSnapshot, then restores it into a fresh bank. The other
 * tests cover reward draws, their clamp to the cap, and a full bank. Amounts from fetchAmount and
 * from the manager's live data arrive asynchronously, so each is awaited with waitFor before any
 * assertion.
 */
package com.mc.cpyr

import android.app.Application
import com.dn.vi.app.repo.kv.KvStore
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.BankRewardPolicy
import com.mc.cpyr.lib_common.game.bank.BankSnapshot
import com.mc.cpyr.lib_common.game.bank.CoinBank
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.game.bank.Decimal
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ShowDispatcher
import com.tz.dln.hft.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoinBankTest {

    @Before
    fun start() {
        AppHost.start()
        // the snapshot's key is a hidden string: ""
        KvStore.put("", "")
    }

    private fun bank(): CoinBank = CoinBank.Builder()
        .withInitialAmount(8.88f)
        .withDecimalPlaces(Decimal.THREE_DECIMAL)
        .withStartValue(100.0f)
        .withMaxValue(90.0f)
        .withStandardRule(BankRewardPolicy())
        .build()

    @Test
    fun managerStartsAt888CapsAt90AndPersistsTheSnapshot() {
        val manager = CoinBankManager.getInstance()
        // The manager is a singleton shared across tests, so its live value is reset to null
        // first. Otherwise waitFor could pass on a value left by an earlier test.
        manager.amountLiveData.value = null
        manager.bindBank(bank())
        waitFor { manager.amountLiveData.value != null }
        assertEquals(8.88f, manager.getCurrentAmount(), 0.0001f)

        // 8.88 + 100 would be 108.88; the cap holds it at 90, and hasRemaining turns false.
        manager.addAmount(100f)
        assertEquals(90f, manager.getCurrentAmount(), 0.0001f)
        assertFalse(manager.hasRemaining())
        waitFor { KvStore.get("")?.value?.isNotEmpty() == true }
        val saved = Gson().fromJson(KvStore.get("")!!.value, BankSnapshot::class.java)
        // The snapshot keeps the bounds as strings (max 90.0, start 100.0), and unit 3 matches
        // THREE_DECIMAL.
        assertEquals("90.0", saved.maxValue)
        assertEquals("100.0", saved.initialValue)
        assertEquals(3, saved.unit)
        // the amount is written through formatAmount, whose format string is hidden (DimenKt.kt:8)
        assertEquals(manager.formatAmount(90f), saved.currentValue)

        // a new bank restores what the snapshot holds
        val restored = bank()
        // -1 means nothing has been delivered yet, since any fetched amount is at least 0.
        var amount = -1f
        restored.fetchAmount { amount = it }
        waitFor { amount >= 0f }
        assertEquals(saved.currentValue!!.toFloat(), amount, 0.0001f)
        assertEquals(90f, restored.getMaxValue(), 0.0001f)
    }

    @Test
    fun rewardIsTieredRandomAndClampedAtTheCap() {
        val bank = bank()
        var amount = -1f
        bank.fetchAmount { amount = it }
        waitFor { amount >= 0f }
        assertEquals(8.88f, amount, 0.0001f)
        // below 40 the first tier: 400..600 thousandths, times 7..15 when multiplied
        repeat(20) {
            val single = bank.drawReward(false)
            assertTrue(single in 0.4f..0.6f)
            val multiplied = bank.drawReward(true)
            // The range's ends are the extremes of the two tiers: 0.4 × 7 = 2.8 and 0.6 × 15 =
            // 9.0.
            assertTrue(multiplied in 2.8f..9.0f)
        }
        assertTrue(bank.getRuleLevel() in 7..15)
        // a custom game, which has no rule of its own, draws by the standard one
        val model = ShowDispatcher.getModel()
        ShowDispatcher.setModel(Model.CUSTOM)
        // The previous model is restored in finally, so a failing assertion does not leave later
        // tests on the custom model.
        try {
            assertTrue(bank.drawReward(false) in 0.4f..0.6f)
        } finally {
            ShowDispatcher.setModel(model)
        }
        // a reward never takes the balance past the cap of 90
        assertEquals(81.12f, bank.clampReward(100f), 0.001f)
        // A reward well under the remaining 90 - 8.88 = 81.12 passes through unchanged.
        assertEquals(5f, bank.clampReward(5f), 0f)
    }

    @Test
    fun fullBankGivesNothing() {
        val bank = bank()
        // 95 is already past the cap of 90, so nothing remains and even a multiplied draw yields
        // 0.
        bank.saveAmount(95f)
        assertFalse(bank.hasRemaining())
        assertEquals(0f, bank.drawReward(true), 0f)
    }
}
