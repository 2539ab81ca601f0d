package com.tz.gg.zz.lock.guide

import com.dn.vi.app.base.app.BaseFragment

/** The detail page the lock screen shows for a detail rule: whichever module registers one; none is registered. */
object DetailRegistry {

    var page: ((Boolean) -> BaseFragment<*>)? = null

    fun create(flag: Boolean): BaseFragment<*>? = page?.invoke(flag)

    fun getTag(): String = DetailRegistry::class.java.name
}
