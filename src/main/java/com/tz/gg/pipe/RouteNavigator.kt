/*
 * Resolves an ARouter path to whatever object its navigation returns, cast to the caller's type.
 */
package com.tz.gg.pipe

object RouteNavigator {
    init {
        e.b.a.a.a.a.a(byteArrayOf(), 42)
        e.b.a.a.a.a.a(byteArrayOf(), 109)
        e.b.a.a.a.b.a(byteArrayOf(), 239)
        e.b.a.a.a.b.a(byteArrayOf(), 65)
        e.b.a.a.a.b.a(byteArrayOf(), 48)
        e.b.a.a.a.a.a(byteArrayOf(), 127)
        e.b.a.a.a.b.a(byteArrayOf(), 222)
        e.b.a.a.a.b.a(byteArrayOf(), 214)
        e.b.a.a.a.b.a(byteArrayOf(), 15)
        e.b.a.a.a.b.a(byteArrayOf(), 142)
        e.b.a.a.a.b.a(byteArrayOf(), 202)
        e.b.a.a.a.b.a(byteArrayOf(), 145)
        e.b.a.a.a.b.a(byteArrayOf(), 227)
        e.b.a.a.a.b.a(byteArrayOf(), 119)
        e.b.a.a.a.b.a(byteArrayOf(), 192)
        e.b.a.a.a.b.a(byteArrayOf(), 29)
        e.b.a.a.a.a.a(byteArrayOf(), 177)
    }

    fun <T> navigate(path: String): T? {
        val router = com.alibaba.android.arouter.launcher.ARouter.getInstance()
        val o = router.build(path).navigation()
        // The is Any check is false only for null. The cast is unchecked because of erasure, so a
        // wrong T fails later, where the caller uses the value.
        return if (o is Any) o as T else null
    }
}
