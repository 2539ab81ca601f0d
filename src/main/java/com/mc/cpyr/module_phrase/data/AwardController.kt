package com.mc.cpyr.module_phrase.data

import androidx.fragment.app.FragmentActivity
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.mc.cpyr.lib_common.dialog.CountdownAdDialog
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.dialog.NetworkGatedDialog
import com.mc.cpyr.lib_common.dialog.RewardDialog
import com.mc.cpyr.lib_common.game.bank.CoinBankManager
import com.mc.cpyr.lib_common.k.AbstractRequestCallback
import com.tz.gg.appproxy.WeightedPool
import java.lang.ref.WeakReference

/**
 * Mediates reward grants: hands an item picked from a weighted pool to the base class, takes the
 * amount from the coin bank, decides between the in-game coin reward and a gift-bag reward,
 * and shows the matching dialog.
 *
 * Construct via [Builder], which wires in the listener.
 */
class AwardController : AbstractRequestCallback() {

    /** Callback notified with the amount when the award dialog's callback fires. */
    interface AwardListener : com.mc.cpyr.lib_common.award.AwardUpdateListener {
        fun onAward(amount: Float)
    }

    /** Builds an [AwardController] and sets its listener. */
    class Builder {
        private val presenter = AwardController()

        fun setListener(listener: AwardListener): Builder {
            presenter.listener = listener
            return this
        }

        fun build(): AwardController = presenter
    }

    var listener: AwardListener? = null
    private var dialog: NetworkGatedDialog? = null

    // 游戏奖励类型
    private var awardType = GameAwardType.GOLD

    fun getAwardType(): GameAwardType = awardType

    /**
     * Builds a weighted pool of int ranges and returns the picked item.
     */
    private fun buildPool(): WeightedPool.WeightedItem<IntRange> {
        val pool = WeightedPool<IntRange>()
        pool.add(WeightedPool.WeightedItem(IntRange(20, 50)), 80)
        pool.add(WeightedPool.WeightedItem(IntRange(30, 70)), 20)
        pool.add(WeightedPool.WeightedItem(IntRange(150, 200)), 25)
        return pool.pick()
    }

    /**
     * The coin value drawn from the coin bank.
     */
    fun getGetValue(): Float {
        return CoinBankManager.getInstance().drawReward()
    }

    /**
     * Returns 0 when [count] is not positive, otherwise the coin value from [getGetValue].
     */
    fun getGetValue(count: Int): Float {
        if (count <= 0) return 0f
        return getGetValue()
    }

    /**
     * Shows the award dialog (gold or giftbag) for [amount] inside [activity].
     * The dialog's callback forwards [amount] to [listener].
     */
    fun showDialog(amount: Float, activity: FragmentActivity) {
        val activityWeak = WeakReference(activity)
        val temp = activityWeak.get() ?: return
        if (dialog == null) {
            dialog = NetworkGatedDialog(temp)
        }
        when (awardType) {
            GameAwardType.GOLD -> {
                dialog?.show(RewardDialog.FACTORY.newInstance(amount), temp.supportFragmentManager, StringDecoderB.decode(byteArrayOf(), 33)) {
                    listener?.onAward(amount)
                }
            }
            GameAwardType.GIFTBAG -> {
                dialog?.show(CountdownAdDialog.FACTORY.newInstance(), temp.supportFragmentManager, StringDecoderA.decode(byteArrayOf(), 119)) {
                    listener?.onAward(amount)
                }
            }
            else -> {}
        }
    }

    /**
     * Hands a pool pick to the base class, computes the amount (coin bank only when [fromGold]),
     * records whether the award is gold (else a giftbag), reports amount, count and type via
     * [com.mc.cpyr.lib_common.award.AwardUpdateListener.onAwardUpdate], and shows the award dialog.
     */
    fun handleAward(activity: FragmentActivity, fromGold: Boolean, count: Int) {
        val item = buildPool()
        handleRequest(item)
        // Coin reward only applies when fromGold is true; otherwise amount stays 0f.
        val amount = if (fromGold) getGetValue(count) else 0f
        setAwardType(fromGold)
        listener?.onAwardUpdate(amount, count, getAwardType())
        showDialog(amount, activity)
    }

    fun handleAward(activity: FragmentActivity) {
        val item = buildPool()
        handleRequest(item)
        val getValue = getGetValue()
        setAwardType(true)
        showDialog(getValue, activity)
    }

    fun setAwardType(awardType: Boolean) {
        this.awardType = if (awardType) GameAwardType.GOLD else GameAwardType.GIFTBAG
    }
}
