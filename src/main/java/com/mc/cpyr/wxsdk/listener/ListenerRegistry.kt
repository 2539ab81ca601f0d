/*
 * Process-wide registry, created lazily once, holding listeners in a copy-on-write set; only
 * removal is exposed.
 */
package com.mc.cpyr.wxsdk.listener

import java.util.concurrent.CopyOnWriteArraySet

class ListenerRegistry {

    private val listeners = CopyOnWriteArraySet<Any>()

    @Synchronized
    fun unregister(listener: Any) {
        listeners.remove(listener)
    }

    companion object {
        val instance: ListenerRegistry by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ListenerRegistry() }
    }
}
