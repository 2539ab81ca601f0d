/*
 * Reads and writes one boolean flag in KvStore under a decoded key, defaulting to false.
 */
package com.tz.gg.databinding

import com.dn.vi.app.repo.kv.KvStore
import app.core.util.text.decoding.StringDecoder

object Prefs {

    fun isEnabled(): Boolean = KvStore.getBoolean(StringDecoder.flagKey(), false)

    fun setEnabled(enabled: Boolean) {
        KvStore.putBoolean(StringDecoder.flagKey(), enabled)
    }
}
