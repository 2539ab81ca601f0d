package com.mc.cpyr.module_lottery.mvvm.model

/**
 * Lottery Information Data Class
 *
 * Default Values:
 * - enabled: true (lottery is enabled by default)
 * - totalChances: 30 (30 chances total by default)
 * - remainingChances: 30 (30 chances remaining by default)
 * - timestamp: Current system time
 *
 * @property enabled Whether lottery is enabled
 * @property totalChances Total chances
 * @property remainingChances Remaining chances
 * @property timestamp Timestamp (milliseconds)
 * @property items List of prize items
 */
data class LotteryInfo(
    var enabled: Boolean = true,

    val totalChances: Int = 30,

    var remainingChances: Int = 30,

    val timestamp: Long = System.currentTimeMillis(),

    val items: MutableList<LotteryItem>
) {
    override fun toString(): String {
        return e.b.a.a.a.a.a(byteArrayOf(), 248) + enabled +
                e.b.a.a.a.b.a(byteArrayOf(), 199) + totalChances +
                e.b.a.a.a.b.a(byteArrayOf(), 52) + remainingChances +
                e.b.a.a.a.b.a(byteArrayOf(), 178) + timestamp +
                e.b.a.a.a.b.a(byteArrayOf(), 76) + items + e.b.a.a.a.b.a(byteArrayOf(), 112)
    }

    /**
     * Lottery Prize Item Data Class
     *
     * Represents information about a single lottery prize.
     *
     * @property number Prize index
     * @property prize Prize amount
     * @property count Win count
     * @property won Whether won
     */
    data class LotteryItem(
        val number: Int,
        var prize: Int,
        val count: Int,
        var won: Boolean
    ) {
        override fun toString(): String {
            return e.b.a.a.a.a.a(byteArrayOf(), 57) + number +
                    e.b.a.a.a.b.a(byteArrayOf(), 210) + prize +
                    e.b.a.a.a.b.a(byteArrayOf(), 217) + count +
                    e.b.a.a.a.a.a(byteArrayOf(), 71) + won + e.b.a.a.a.b.a(byteArrayOf(), 187)
        }
    }
}
