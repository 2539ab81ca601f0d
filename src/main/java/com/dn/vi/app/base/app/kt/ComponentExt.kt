package com.dn.vi.app.base.app.kt

import com.dn.vi.app.base.helper.data.DataHolder

object ComponentExt {
    /** The component kept in the hub under the key, or null. */
    @JvmStatic
    fun findComponent(hub: DataHolder, key: String): Any? = hub.get(key)
}
