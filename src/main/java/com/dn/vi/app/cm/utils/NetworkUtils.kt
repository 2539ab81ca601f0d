/*
 * Reports whether the active network is connected, read from ConnectivityManager; isAvailable and
 * isNetworkAvailable give the same answer.
 */
package com.dn.vi.app.cm.utils

import android.content.Context
import android.net.ConnectivityManager

/** Network state. */
object NetworkUtils {

    /** Whether the active network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context?): Boolean {
        // A null context or a missing service gives false instead of throwing.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isAvailable(context: Context?): Boolean = isConnected(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isConnected(context)
}
