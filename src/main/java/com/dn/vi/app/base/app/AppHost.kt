package com.dn.vi.app.base.app

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment

/** Something that hosts pages and offers the context to open them with (the activity, mostly). */
interface AppHost {
    val context: Context
}

typealias ContextHost = AppHost
typealias ContextProvider = AppHost
typealias AppContext = AppHost

/** Finds the host for a context, a fragment or an activity. */
object ContextHosts {
    @JvmStatic
    fun of(context: Context): AppHost {
        var c: Context? = context
        while (c != null) {
            if (c is AppHost) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return ContextHostImpl(context)
    }

    @JvmStatic
    fun of(fragment: Fragment): AppHost = of(fragment.requireContext())

    private class ContextHostImpl(override val context: Context) : AppHost
}

fun hostOf(context: Context): AppHost = ContextHosts.of(context)

fun hostOf(fragment: Fragment): AppHost = ContextHosts.of(fragment)

object ContextUtils {
    @JvmStatic
    fun wrap(context: Context): AppHost = ContextHosts.of(context)
}

/** Pages that can step back (the activities of the base). */
interface Navigator {
    fun back()
}
