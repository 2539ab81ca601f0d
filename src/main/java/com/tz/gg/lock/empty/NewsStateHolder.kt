/*
 * Holds one app-wide NewsState LiveData that takes a state only when empty, until reset reopens
 * it.
 */
package com.tz.gg.lock.empty

import androidx.lifecycle.MutableLiveData

object NewsStateHolder {
    val stateLiveData = MutableLiveData<NewsState>()

    fun updateState(state: NewsState) {
        // A state is accepted only while the value is null or EMPTY, so later updates are dropped.
        if (stateLiveData.value == null || stateLiveData.value == NewsState.EMPTY) {
            stateLiveData.value = state
        }
    }

    fun reset() {
        stateLiveData.value = NewsState.EMPTY
    }
}
