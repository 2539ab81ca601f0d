/*
 * Bundles a page title, route and host, and reads the host's Context on each access.
 */
package com.tz.gg.databinding

import android.content.Context
import com.dn.vi.app.base.app.AppHost

class PageInfo(val title: String, val host: AppHost, val route: String) {

    val context: Context
        get() = host.context
}
