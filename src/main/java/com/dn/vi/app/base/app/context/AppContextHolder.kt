package com.dn.vi.app.base.app.context

import android.app.Application

/** The holder under its older package: delegates to [com.dn.vi.app.base.app.AppContextHolder]. */
object AppContextHolder {
    @JvmStatic
    fun getApplication(): Application = com.dn.vi.app.base.app.AppContextHolder.getApplication()
}
