package com.dn.vi.app.base.app.callback

import android.util.Log
import java.util.ServiceConfigurationError
import java.util.ServiceLoader

/** The registry of [IAppCallback]s: every class listed as a service, highest priority first. */
object AppCallbacks {
    private const val TAG = "AppCallbacks"
    private const val MAX_ERRORS = 64

    fun load(loader: ClassLoader = IAppCallback::class.java.classLoader!!): List<IAppCallback> {
        val found = ArrayList<IAppCallback>()
        val it = ServiceLoader.load(IAppCallback::class.java, loader).iterator()
        var errors = 0
        while (errors < MAX_ERRORS) {
            try {
                if (!it.hasNext()) break
                found.add(it.next())
            } catch (e: ServiceConfigurationError) {
                errors++
                Log.w(TAG, "skipped an app callback", e)
            }
        }
        // stable: equal priorities keep the order of the service files
        return found.sortedByDescending { it.priority() }
    }
}
