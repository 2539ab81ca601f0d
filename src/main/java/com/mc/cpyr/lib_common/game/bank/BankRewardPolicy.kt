/*
 * Maps a percentage to a reward tier and a randomly drawn count, and supplies six fixed integer
 * ranges.
 */
package com.mc.cpyr.lib_common.game.bank

class BankRewardPolicy : BankStrategy {
    /**
     * The ranges share endpoints, so the first match wins: 40 gives tier 0 and 50 gives 1, while
     * negative values fall through to 5.
     */
    override fun tierFor(percent: Float): Int = when {
        percent in 0f..40f -> 0
        percent in 40f..50f -> 1
        percent in 50f..60f -> 2
        percent in 60f..70f -> 3
        percent in 70f..80f -> 4
        percent in 80f..90f -> 5
        percent >= 90f -> 5
        else -> 5
    }

    /**
     * Each call draws a new value from inclusive bounds; for example, 45 gives 3 to 7, and values
     * above 90 or below 0 give 1.
     */
    override fun randomCountFor(percent: Float): Int = when {
        percent in 0f..40f -> (7 .. 15).random()
        percent in 40f..50f -> (3 .. 7).random()
        percent in 50f..60f -> (2 ..5).random()
        percent in 60f..70f -> (2..3).random()
        percent in 70f..80f -> 2
        percent in 80f..90f -> (1 .. 2).random()
        else -> 1
    }

    /**
     * The list runs from the highest range to the lowest.
     */
    override fun getRanges(): List<IntRange> =
        listOf(
            400..600,
            300..400,
            200..300,
            100..200,
            30..50,
            10..25,
        )
}
