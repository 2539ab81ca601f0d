/*
 * Process-wide singleton that, on first use, lazily builds a default CoinBank (initial 8.88, three
 * decimals, start 100, cap 90, BankRewardPolicy) and mirrors its balance in amountLiveData. The
 * public entry points go through ensureInitialized, and reading amountLiveData triggers it too.
 */
package com.mc.cpyr.lib_common.game.bank

import androidx.lifecycle.MutableLiveData

class CoinBankManager private constructor() {

    private lateinit var bank: CoinBank

    val amountLiveData: MutableLiveData<Float> by lazy {
        ensureInitialized()
        MutableLiveData()
    }

    private fun ensureInitialized() {
        if (!::bank.isInitialized) {
            bindBank(
                CoinBank.Builder()
                    .withInitialAmount(8.88f)
                    .withDecimalPlaces(Decimal.THREE_DECIMAL)
                    .withStartValue(100.0f)
                    .withMaxValue(90.0f)
                    .withStandardRule(BankRewardPolicy())
                    .build()
            )
        }
    }

    companion object {
        /**
         * Synchronized lazy creation, so concurrent first calls still get one shared manager.
         */
        private val lazyInstance: Lazy<CoinBankManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CoinBankManager() }

        fun getInstance(): CoinBankManager = lazyInstance.value

        // the other names the callers use
        fun instance(): CoinBankManager = lazyInstance.value

        /**
         * Renames the property getter on the JVM, where its default name getInstance would clash
         * with the function above.
         */
        @get:JvmName("instanceValue")
        val instance: CoinBankManager
            get() = lazyInstance.value
    }

    fun formatAmount(amount: Float): String {
        ensureInitialized()
        return bank.formatAmount(amount)
    }

    fun drawReward(multiply: Boolean = false): Float {
        ensureInitialized()
        return bank.drawReward(multiply)
    }

    fun getRuleLevel(): Int {
        ensureInitialized()
        return bank.getRuleLevel()
    }

    fun getCurrentAmount(): Float {
        ensureInitialized()
        // Returns 0 until the bank's load callback has posted a value.
        return amountLiveData.value ?: 0f
    }

    fun getFormattedAmount(): String {
        ensureInitialized()
        return formatAmount(getCurrentAmount())
    }

    fun hasRemaining(): Boolean {
        ensureInitialized()
        return bank.hasRemaining()
    }

    fun bindBank(coinBank: CoinBank) {
        bank = coinBank
        // The callback can fire asynchronously, so amountLiveData lags until the cached snapshot
        // has been read.
        bank.fetchAmount { amountLiveData.value = it }
    }

    fun addAmount(add: Float) {
        // Does nothing while no balance has been loaded; otherwise caps the sum at the bank's max,
        // so with the default cap 89.5 + 1 becomes 90.
        amountLiveData.value?.let {
            var newAmount = it + add
            if (newAmount > bank.getMaxValue()) {
                newAmount = bank.getMaxValue()
            }

            amountLiveData.value = newAmount
            bank.saveAmount(newAmount)
        }
    }
}
