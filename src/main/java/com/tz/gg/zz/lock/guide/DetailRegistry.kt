package com.tz.gg.zz.lock.guide

import com.dn.vi.app.base.app.BaseFragment

/** The detail page the lock screen shows for a detail rule: GuideFragment, its mask shown when the rule's flag is set. */
object DetailRegistry {

    fun create(flag: Boolean): BaseFragment<*>? = GuideFragment.newInstance(flag)

    fun getTag(): String = GuideFragment.tag()
}
