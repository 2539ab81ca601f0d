/*
 * Fragment transaction helper.
 */
package com.vellafen.api.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtil {
    /** Adds [fragment] into the container [containerId]. */
    fun addFragment(manager: FragmentManager, fragment: Fragment, containerId: Int) {
        // Commits even after the manager has saved its state, so instead of throwing, the add can
        // be lost on restore.
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
    }
}
