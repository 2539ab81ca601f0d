/*
 * Supplies a popup provider whose dialog is a FingerprintFragment. The fragment's result callback
 * stores its extra Int into type before forwarding the fragment and result to the caller's
 * callback. getExtra reads type, but each branch adds the same two steps from buildItems: kill
 * background apps, then a plain wait. Each step ends with a 700 ms delay and true. createEntity
 * builds the PopupOption from fixed values, and getVersion reports TYPED_VERSION.
 */
package com.tz.gg.popup.battery.scene

import androidx.fragment.app.Fragment
import app.strings.codec.core.impl.StringCipher
import app.strings.codec.core.impl.StringDecoder
import com.vellafen.api.model.FragmentBoolCallback
import com.vellafen.api.model.FragmentResultCallback
import com.vellafen.openlib.system.AppProcessManager
import com.tz.gg.databinding.AppConstants
import com.tz.gg.zz.popup.cache.PopupProvider
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.PopupTask
import com.tz.gg.zz.popup.entity.TaskGroup
import com.tz.gg.zz.popup.ui.fingerprint.FingerprintFragment
import kotlinx.coroutines.delay

class TypedPopupTask : PopupProvider() {

    /**
     * Starts at 1 and changes only through setType, which the fingerprint callback calls with its
     * extra value.
     */
    private var type = 1

    override fun findDialogFragment(callback: FragmentBoolCallback<Fragment, Boolean>): Fragment? {
        return FingerprintFragment.newInstance(object : FragmentResultCallback<Fragment, Boolean, Int> {
            override fun onResult(fragment: Fragment?, result: Boolean?, extra: Int) {
                // Sets type before notifying the caller, so a getExtra call made from inside
                // callback.onResult already sees the new value.
                setType(extra)
                callback.onResult(fragment, result)
            }
        })
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getType(): Int {
        return type
    }

    override fun getExtra(): TaskGroup {
        val items = mutableListOf<PopupTask>()

        // Type 2 and every other value currently produce the same two-step list, so the result of
        // getExtra does not change with type.
        when (type) {
            2 -> {
                items.addAll(buildItems())
            }

            else -> {
                items.addAll(buildItems())
            }
        }
        return TaskGroup(StringDecoder.decode(byteArrayOf(), 90), "", items)
    }

    override fun getVersion(): Int {
        return AppConstants.TYPED_VERSION
    }

    override fun createEntity(): PopupOption {
        return PopupOption(
            5,
            StringDecoder.decode(byteArrayOf(), 123),
                StringCipher.decryptString(byteArrayOf(), 83),
            "",
            StringDecoder.decode(byteArrayOf(), 248),
            StringDecoder.decode(byteArrayOf(), 154),
                StringCipher.decryptString(byteArrayOf(), 1),
                StringCipher.decryptString(byteArrayOf(), 250),
            StringCipher.decryptString(byteArrayOf(), 71)
        ).apply {
            selectedIndex = 17
            tag = ""
        }
    }

    /**
     * Builds a new list and new PopupTask objects on each call, so repeated getExtra calls never
     * share step instances.
     */
    private fun buildItems(): MutableList<PopupTask> {
        val items = mutableListOf<PopupTask>()
        items.add(PopupTask(
            StringCipher.decryptString(byteArrayOf(), 247)
        ) {
            AppProcessManager.instance.killBackgroundApps()
            delay(700L)
            true
        })
        // This step only performs the 700 ms wait before reporting true.
        items.add(PopupTask(
            StringCipher.decryptString(byteArrayOf(), 246)
        ) {
            delay(700L)
            true
        })
        return items
    }
}
