/*
 * Mutable UI state holding a success flag and an optional message.
 */
package com.vellafen.baselib.state

data class UiState(var success: Boolean = false, var message: String? = null)
