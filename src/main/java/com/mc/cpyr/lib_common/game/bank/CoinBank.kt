/*
 * Keeps a float coin balance capped at a maximum, hands out random rewards and persists the
 * balance as a JSON snapshot in a key-value store. The Builder fills one private instance, and
 * build() starts an asynchronous cache load that restores balance, scale, start and max values on
 * the main thread. drawReward picks a strategy by the current display model, draws an integer from
 * the tier matching the balance, divides it by the scale and clamps it to the room left below the
 * max. saveAmount caps the balance, updates it in memory at once and writes a new snapshot.
 */
package com.mc.cpyr.lib_common.game.bank

import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.KvStore
import com.mc.cpyr.lib_common.cache.CacheHelper
import com.mc.cpyr.lib_common.l.PrefsStore
import com.mc.cpyr.lib_common.ui.formatFloat
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ShowDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 金币银行类：实现 [BankMarker]。
 * 使用构建器模式初始化，管理金币金额、奖励规则及持久化。
 */
class CoinBank private constructor() : BankMarker {

    /**
     * A getter, so each access creates a new logger instead of reusing one.
     */
    private val handler get() = Logger.create(StringDecoderA.decryptString(byteArrayOf(), 234))
    private val disposables = CompositeDisposable()
    private val gson = AppContextHolder.getInstance().gson
    // 奖励规则
    private var standardRule: BankStrategy? = null
    /**
     * Last strategy picked by selectRule; it is kept as is for models that selectRule does not
     * list.
     */
    private var activeRule: BankStrategy? = null
    private var customRule: BankStrategy? = null

    private var initialAmount: Float = 0f
    private var decimalPlaces = Decimal.THREE_DECIMAL
    private val amountLiveData = MutableLiveData<Float>()
    /**
     * Divisor that turns integer draws into amounts; it stays 0 until withDecimalPlaces or a
     * loaded snapshot sets it.
     */
    private var scale = 0f

    private var startValue: Float = 100f
    private var maxValue: Float = 100f
    /**
     * Zero doubles as "not loaded yet": fetchAmount goes back to the cache whenever this is 0.
     */
    private var currentAmount: Float = 0f

    // 根据精度单位更新缩放因子
    private fun updateScale(decimals: Decimal) {
        // Example: THREE_DECIMAL gives 1000, so a raw draw of 250 becomes 0.25 coins.
        scale = when (decimals) {
            Decimal.NONE_DECIMAL -> 1f
            Decimal.ONE_DECIMAL -> 10f
            Decimal.TWO_DECIMAL -> 100f
            Decimal.THREE_DECIMAL -> 1000f
        }
    }

    // 构建器类
    class Builder {
        /**
         * Each setter writes straight into this one instance, so repeated build() calls return the
         * same object.
         */
        private val instance = CoinBank()


        fun withInitialAmount(amount: Float) = apply {
            instance.initialAmount = amount
        }

        fun withDecimalPlaces(places: Decimal) = apply {
            instance.decimalPlaces = places
            instance.updateScale(places)  // 同步更新缩放因子
        }

        fun withStandardRule(rule: BankStrategy) = apply {
            instance.standardRule = rule
        }

        fun build(): CoinBank {
            // Starts the asynchronous cache load with an empty callback; the returned bank can
            // still hold balance 0 until the load finishes.
            instance.fetchAmount {}
            return instance
        }

        fun withMaxValue(maxValue: Float): Builder{
            instance.setMaxValue(maxValue)
            return this
        }

        fun withStartValue(startValue: Float): Builder {
            instance.startValue = startValue
            return this
        }
    }


    fun formatAmount(amount: Float): String = formatFloat(amount, decimalPlaces.unit)

    private fun selectRule(): BankStrategy? {
        // Listed models use the standard rule, CUSTOM prefers customRule and falls back to the
        // standard one, and any other model keeps the previous pick, which is null before a listed
        // model has been seen.
        activeRule = when (ShowDispatcher.getModel()) {
            Model.CORNUCOPIA,
            Model.LOTTERY,
            Model.PHRASE,
            Model.MINE,
            Model.SCRATCH,
            -> standardRule
            Model.CUSTOM -> customRule ?: standardRule
            else -> activeRule
        }
        return activeRule
    }

    fun getStartValue(): Float {
        return this.startValue
    }

    fun getMaxValue(): Float {
        return this.maxValue
    }

    // 获取规则层级
    fun getRuleLevel(): Int = selectRule()?.randomCountFor(currentAmount) ?: 1

    fun drawReward(multiply: Boolean): Float {
        val rule = selectRule() ?: return 0f

        // Multiplier the strategy gives for the current balance, or 1 without one; it is applied
        // only when multiply is true.
        val result = selectRule()?.randomCountFor(currentAmount) ?: 1
        val calcAward = when {
            rule.getRanges().isNotEmpty() -> {
                // Caps the tier at the last range, so a balance beyond the defined tiers still
                // draws from the top one.
                val tier = rule.tierFor(currentAmount).coerceAtMost(rule.getRanges().size - 1)
                if (multiply) {
                    (rule.getRanges()[tier].random() * result).toFloat()
                } else {
                    rule.getRanges()[tier].random().toFloat()
                }
            }
            else -> {
                // With no ranges the raw award is 1, which after scaling is 0.001 at three
                // decimals.
                handler.error(CoinBank::class.java.simpleName + StringDecoderB.decryptString(byteArrayOf(), 158))
                1f
            }
        }

        // Example: range value 300, multiplier 2 and scale 1000 give 600 / 1000 = 0.6 before
        // clamping.
        val consume =calcAward / scale
        val finalReward = clampReward(consume)

        handler.info(StringDecoderA.decryptString(byteArrayOf(), 149) + finalReward)

        return finalReward
    }

    // 检查是否允许领取（未达最大值）
    fun hasRemaining(): Boolean {
        return maxValue - currentAmount > 0
    }

    fun setMaxValue(v: Float) {
        maxValue = v
    }

    // 裁剪奖励，避免超过最大值
    fun clampReward(reward: Float): Float {
        // Example: max 90 and balance 89.9 leave 0.1, so a reward of 0.5 becomes 0.1. A reward
        // equal to the room also returns the room, and a balance at or above max gives 0.
        val deficit = maxValue - currentAmount
        return if (deficit - reward > 0) {
            reward
        } else if (deficit > 0) {
            deficit
        } else {
            0f
        }
    }

    // 获取当前金额
    override fun fetchAmount(callback: (Float) -> Unit) {
        // A nonzero balance is served from memory synchronously; otherwise the callback runs later
        // on the main thread.
        if (currentAmount != 0f) {
            callback(currentAmount)
            return
        }
        disposables.add(
            CacheHelper.loadCached<BankSnapshot>(StringDecoderA.decryptString(byteArrayOf(), 253), BankSnapshot::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it != null) {
                            currentAmount = try {
                                it.currentValue?.toFloat() ?: initialAmount
                            } catch (e: Exception) {
                                handler.info(StringDecoderA.decryptString(byteArrayOf(), 69) + e.message)
                                initialAmount
                            }
                            // 根据unit字段恢复缩放因子
                            var decimal = Decimal.THREE_DECIMAL
                            // Matches the stored unit against each Decimal, and a null or unknown
                            // unit leaves THREE_DECIMAL. Only scale is restored here;
                            // decimalPlaces keeps its builder value.
                            for (versions in Decimal.values()) {
                                if (versions.unit == it.unit) {
                                    decimal = versions
                                    break
                                }
                            }

                            updateScale(decimal)
                            // If parsing fails, the values already set by the builder are kept.
                            startValue = try {
                                it.initialValue?.toFloat() ?: getStartValue()
                            } catch (e: Exception) {
                                handler.info(StringDecoderA.decryptString(byteArrayOf(), 85) + e.message)
                                getStartValue()
                            }
                            setMaxValue(try {
                                it.maxValue?.toFloat()?: getMaxValue()
                            } catch (e: Exception) {
                                handler.info(StringDecoderA.decryptString(byteArrayOf(), 178) + e.message)
                                getMaxValue()
                            })

                            // Publishes to this bank's own LiveData, which only this load path
                            // writes.
                            amountLiveData.value = currentAmount
                            handler.info(StringDecoderB.decryptString(byteArrayOf(), 211) + currentAmount)
                            callback(currentAmount)
                        } else {
                            // No snapshot is stored yet, so the balance starts from initialAmount
                            // and scale and limits are left untouched.
                            currentAmount = initialAmount
                            callback(currentAmount)
                        }
                    },
                    {
                        handler.error(StringDecoderB.decryptString(byteArrayOf(), 188) + it.message)
                        // A failed read also falls back to initialAmount, so the callback still
                        // fires.
                        currentAmount = initialAmount
                        callback(currentAmount)
                    }
                )
        )
    }

    // 保存金额
    override fun saveAmount(amount: Float) {
        val newAmount = amount.let {
            if (it >= maxValue) {
                maxValue
            } else {
                it
            }
        }
        // The in-memory balance changes before the write completes and stays changed even if
        // persisting fails.
        currentAmount = newAmount
        // The current value is stored as text formatted with decimalPlaces; start and max use
        // plain Float.toString.
        val str = formatAmount(newAmount)
        val json = gson.toJson(BankSnapshot(
            startValue.toString(),
            maxValue.toString(),
            str,
            decimalPlaces.unit
        ))
        disposables.add(KvStore.getInstance().put(StringDecoderB.decryptString(byteArrayOf(), 25), json)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Sets a flag in the preferences store after each successful write.
                    PrefsStore.instance.setFlag(true)
                    handler.info(StringDecoderA.decryptString(byteArrayOf(), 38) + json)
                },
                {
                    handler.error(StringDecoderB.decryptString(byteArrayOf(), 27) + it.message)
                }
            ))
    }
}
