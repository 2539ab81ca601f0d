/*
 * Supplies a Store by building one KvSettingStore lazily on the first create() call and returning
 * that same instance on every later call.
 */
package com.tz.gg.databinding

import android.content.Context

class DefaultDiskKvFactory(private val context: Context) : KvFactory() {
    private val lazyDiskKv = lazy { FileDiskKv(context) }
    private val lazyKvCodec = lazy { KvSettingStore() }

    private val codec: KvSettingStore
        get() = this.lazyKvCodec.value

    override fun create(): Store {
        return codec
    }
}
