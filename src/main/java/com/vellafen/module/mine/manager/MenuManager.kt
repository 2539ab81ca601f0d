/*
 * Keeps the profile menu items in a timestamped MineCache snapshot and serves them only while
 * DateUtils.isToday accepts the timestamp. A stale or missing snapshot is logged and turned into
 * an empty list. The class also supplies a fixed two-item default menu and an ad slot. saveItems
 * must run before loadItems can return anything.
 */
package com.vellafen.module.mine.manager

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.admodule.model.AdSlot
import com.vellafen.module.mine.display.Logger
import com.vellafen.module.mine.f.cache.MineCache
import com.vellafen.module.mine.f.cache.impl.MineCacheImpl
import com.vellafen.module.mine.model.MineItemInfo
import com.vellafen.module.mine.model.MineSnapshot
import com.vellafen.openlib.system.DateUtils
import java.util.Date

class MenuManager {

    companion object Constants {
        private val LOGIN_AD_ID = StringDecoderA.decryptString(byteArrayOf(),6)
    }


    /**
     * Shadows the standard emptyList inside this class and returns a new mutable ArrayList on each
     * call.
     */
    private fun emptyList() = arrayListOf<MineItemInfo>()

    fun defaultItems(): List<MineItemInfo> {

        val defaultList = ArrayList<MineItemInfo>()

        defaultList.add(MineItemInfo(4, StringDecoderB.decryptText(byteArrayOf(),127)))
        defaultList.add(MineItemInfo(5, StringDecoderA.decryptString(byteArrayOf(),104)))
        return defaultList
    }

    /**
     * Created on the first load or save.
     */
    val store: MineCache by lazy {
        MineCacheImpl()
    }

    fun loadItems(): List<MineItemInfo>? {

        val snapshot = store.load()

        val sourceItems = if (snapshot != null) {
            val snapshotTime = snapshot.timestamp
            // A snapshot rejected by DateUtils.isToday is dropped and logged, however recent its
            // timestamp.
            val alive = DateUtils.isToday(snapshotTime)
            if (alive) {
                snapshot.items
            } else {
                Logger.log(
                    StringDecoderB.decryptText(byteArrayOf(),247),
                    StringDecoderB.decryptText(byteArrayOf(),208)
                )
                null
            }
        } else {
            Logger.log(
                StringDecoderA.decryptString(byteArrayOf(),179),
                StringDecoderB.decryptText(byteArrayOf(),232)
            )
            null
        }
        // Null and empty both become a new empty list, so callers never actually get null despite
        // the nullable return type.
        if (sourceItems.isNullOrEmpty()) {
            return emptyList()
        }
        return sourceItems
    }

    /**
     * Builds a new AdSlot on every call.
     */
    fun getAdConfig(): AdSlot {
        return AdSlot(StringDecoderA.decryptString(byteArrayOf(),251))
    }

    fun saveItems(items: List<MineItemInfo>): Boolean {
        // Stamps the snapshot with the current epoch milliseconds, which loadItems later checks.
        // The result is whatever the store reports for the save.
        val snapshot = MineSnapshot(items, Date().time)
        return store.save(snapshot)
    }
}
