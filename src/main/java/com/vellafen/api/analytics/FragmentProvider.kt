/*
 * Contract for reporting availability through a Boolean callback and building an optional fragment
 * for an action.
 */
package com.vellafen.api.analytics

import androidx.fragment.app.Fragment
import com.vellafen.api.model.Callback

interface FragmentProvider {
    fun checkAvailable(callback: Callback<Boolean>)
    fun createFragment(action: Int, extra: String): Fragment?
}
