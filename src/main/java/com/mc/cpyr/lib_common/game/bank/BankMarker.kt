/*
 * Abstracts reading a stored float amount through a callback and saving a new amount.
 */
package com.mc.cpyr.lib_common.game.bank

interface BankMarker {
    fun fetchAmount(callback: (Float) -> Unit)

    fun saveAmount(amount: Float)
}
