/*
 * Gives view models a launch helper that runs a suspend block in viewModelScope and prints any
 * Throwable instead of rethrowing it.
 */
package com.vellafen.api.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    fun <T> launch(block: suspend () -> T) = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
