/*
 * Contract for choosing a tier and a count from a percentage, plus a list of integer ranges.
 */
package com.mc.cpyr.lib_common.game.bank

interface BankStrategy {

    fun tierFor(percent: Float): Int
    fun randomCountFor(percent: Float): Int

    fun getRanges(): List<IntRange>
}
