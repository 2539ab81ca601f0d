/*
 * Wraps FragmentManager transactions that remove a fragment or place it in a container, logging
 * each call through ApiLogTag. addFragment delegates to replaceOrShowFragment with no animations.
 * Every committed transaction uses commitAllowingStateLoss, so it can run after state is saved,
 * but its effect can be lost when the activity is restored.
 */
package com.vellafen.api.storage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.strings.StringDecoderA
import app.strings.StringDecoderB

object FragmentNavigator {
    init {
        StringDecoderA.decode(byteArrayOf(), 216)
    }

    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        ApiLogTag.debug(StringDecoderB.decode(byteArrayOf(), 72), StringDecoderA.decode(byteArrayOf(), 34) + fragment)
        val transaction = fragmentManager.beginTransaction()
        // A fragment that is not added gets no commit, and the transaction begun above is simply
        // dropped.
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {
        ApiLogTag.debug(StringDecoderA.decode(byteArrayOf(), 44), StringDecoderB.decode(byteArrayOf(), 245) + fragment + StringDecoderA.decode(byteArrayOf(), 55) + containerId)
        replaceOrShowFragment(fragmentManager, fragment, containerId, tag, 0, 0)
    }

    fun replaceOrShowFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        ApiLogTag.debug(StringDecoderB.decode(byteArrayOf(), 91), StringDecoderB.decode(byteArrayOf(), 218) + fragment + StringDecoderB.decode(byteArrayOf(), 71) + containerId)
        val transaction = fragmentManager.beginTransaction()
        // An already added fragment is only shown, so its container and tag stay as they were.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            if (tag.isEmpty()) {
                transaction.replace(containerId, fragment)
            } else {
                transaction.replace(containerId, fragment, tag)
            }
        }
        // Animations apply only when both ids are non-zero; addFragment passes 0 and 0, so it
        // never animates.
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        transaction.commitAllowingStateLoss()
    }
}
