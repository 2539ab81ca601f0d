package com.dn.vi.app.cm.util

import android.content.Context
import android.content.pm.PackageManager

/** Settings the app's manifest carries. */
object ContextUtils {

    /** The `<meta-data>` value named [key] of the application, as text; [def] when it has none. */
    @JvmStatic
    fun getMetaData(context: Context, key: String, def: String?): String? {
        val meta = try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return meta?.get(key)?.toString() ?: def
    }

    @JvmStatic
    fun getString(context: Context, key: String, def: String?): String? = getMetaData(context, key, def)
}
