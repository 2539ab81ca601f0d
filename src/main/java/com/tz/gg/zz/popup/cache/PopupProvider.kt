/*
 * Base class for one popup source. Subclasses must supply createEntity and may override
 * availability, eligibility, priority and the fragments shown. PopupManager registers each
 * provider under its entity's selectedIndex and calls checkAvailable from a coroutine sweep.
 */
package com.tz.gg.zz.popup.cache

import androidx.fragment.app.Fragment
import com.vellafen.api.model.FragmentBoolCallback
import com.tz.gg.databinding.AppConstants
import com.tz.gg.zz.popup.entity.PopupOption
import com.tz.gg.zz.popup.entity.TaskGroup
import com.tz.gg.zz.popup.ui.countdown.CountdownFragment
import com.tz.gg.zz.popup.ui.guide.GuidePromptFragment
import com.tz.gg.zz.popup.ui.list.PopupListFragment

abstract class PopupProvider {

    private var cachedEntity: PopupOption? = null

    open fun getVersion(): Int = AppConstants.DEFAULT_VERSION

    /**
     * The default reports unavailable. Because it is a suspend function, it can only be called
     * from a coroutine, as the manager's refresh sweep does.
     */
    open suspend fun checkAvailable(source: Any? = null): Boolean {
        return false
    }

    open fun findDialogFragment(onDismiss: FragmentBoolCallback<Fragment, Boolean>): Fragment? {
        return GuidePromptFragment.newInstance(onDismiss)
    }

    open fun findBannerFragment(onDismiss: FragmentBoolCallback<Fragment, Boolean>): Fragment? {
        return CountdownFragment.newInstance(onDismiss)
    }

    open fun findWindowFragment(onDismiss: FragmentBoolCallback<Fragment, Boolean>): Fragment? {
        return PopupListFragment.newInstance(onDismiss)
    }

    open fun getPriority() = 0

    open fun isEligible(sourceId: Any? = null): Boolean {
        return true
    }

    abstract fun createEntity(): PopupOption

    open fun getExtra(): TaskGroup? {
        return null
    }

    /**
     * createEntity runs only on the first read, and later reads, content() included, return that
     * same instance.
     */
    val entity: PopupOption
        get() = cachedEntity ?: createEntity().also { cachedEntity = it }

    fun content(): PopupOption = entity

    fun imageRes(): Int = getVersion()

    open fun performPrimaryAction() {}
}
