/*
 * Gives Java and Kotlin callers the application Context from BaseApplication.
 */
package com.tz.gg.lock

import android.content.Context
import com.dn.vi.app.base.app.BaseApplication

object AppContextHolder {
    @JvmStatic
    fun getAppContext(): Context = BaseApplication.getAppContext()
}
