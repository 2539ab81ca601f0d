/*
 * Logs and commits one fragment transaction into a container. A fragment that is already added is
 * only shown; otherwise it replaces the container's contents and is tagged when a non-empty tag is
 * given. replaceFragment takes the same path with no animations.
 */
package com.vellafen.openlib.system

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.strings.StringDecoderA
import app.strings.StringDecoderB

object FragmentNavigator {

    init {
        StringDecoderB.decryptString(byteArrayOf(), 74)
    }

    fun replaceFragment(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        Log.i(
            StringDecoderB.decryptString(byteArrayOf(), 117), StringDecoderA.decryptString(byteArrayOf(), 60) + fragment + StringDecoderA.decryptString(
                byteArrayOf(), 48) + containerId)
        commitFragmentTransaction(manager, fragment, containerId, tag, 0, 0)
    }

    fun commitFragmentTransaction(
        manager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        Log.i(
            StringDecoderB.decryptString(byteArrayOf(), 8), StringDecoderB.decryptString(byteArrayOf(), 76) + fragment + StringDecoderA.decryptString(
                byteArrayOf(), 107) + containerId)
        val transaction = manager.beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }
        // Animations are set only when both resource ids are non-zero; zero means none.
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        // Commits even after the host's state has been saved, accepting that this transaction can
        // be lost if that state is restored.
        transaction.commitAllowingStateLoss()
    }
}
