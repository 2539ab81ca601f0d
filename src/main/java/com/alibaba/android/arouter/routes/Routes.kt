package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * What ARouter's registration plugin puts into LogisticsCenter.loadRouterMap() at build time: the
 * registration of the app's route tables by class name. Called right after ARouter.init().
 */
object Routes {

    private val tables = listOf("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi", "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi")

    @JvmStatic
    fun register() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        tables.forEach { register.invoke(null, it) }
    }
}
