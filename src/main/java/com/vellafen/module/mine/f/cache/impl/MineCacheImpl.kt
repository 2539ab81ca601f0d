/*
 * Implements MineCache by turning the snapshot into JSON through MineSnapshot.json and storing it
 * as one string in KeyValueStore.instance; each call logs the JSON before checking it.
 */
package com.vellafen.module.mine.f.cache.impl

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.module.mine.f.cache.MineCache
import com.vellafen.module.mine.display.Logger
import com.vellafen.module.mine.model.MineSnapshot
import com.vellafen.module.mine.storage.KeyValueStore

class MineCacheImpl : MineCache {
    companion object Holder {
        init {
            StringDecoderB.decode(byteArrayOf(), 61)
        }
    }

    override fun save(snapshot: MineSnapshot): Boolean {
        val json = MineSnapshot.json.toJson(snapshot)
        Logger.log(
            StringDecoderA.decode(byteArrayOf(), 194),
            StringDecoderB.decode(byteArrayOf(), 233) + json
        )

        // Null or empty JSON is not written, so the stored value stays and false is returned.
        if (!json.isNullOrEmpty()) {
            KeyValueStore.instance.writeString(json)
            return true
        }
        return false
    }

    override fun load(): MineSnapshot? {
        val json = KeyValueStore.instance.readString()
        Logger.log(
            StringDecoderA.decode(byteArrayOf(), 34),
            StringDecoderA.decode(byteArrayOf(), 138) + json
        )
        // Empty stored text yields null; otherwise the result of fromJson, which may be null, is
        // returned.
        if (json.length > 0) {
            return MineSnapshot.json.fromJson(json)
        }
        return null
    }
}
