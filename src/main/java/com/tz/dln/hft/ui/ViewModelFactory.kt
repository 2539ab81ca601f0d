/*
 * Returns a new TabsViewModel for every request, whatever class is asked for, cast unchecked to T.
 */
package com.tz.dln.hft.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TabsViewModel() as T
    }
}
