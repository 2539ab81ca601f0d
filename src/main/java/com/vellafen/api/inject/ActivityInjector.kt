/*
 * Eagerly created singleton that passes a target to ARouter for field injection.
 */
package com.vellafen.api.inject

import com.alibaba.android.arouter.launcher.ARouter

/** Fills a page's @Autowired fields through ARouter. */
class ActivityInjector private constructor() {
    fun inject(target: Any) = ARouter.getInstance().inject(target)

    companion object {
        private val instance = ActivityInjector()

        @JvmStatic
        fun getInstance(): ActivityInjector = instance
    }
}
