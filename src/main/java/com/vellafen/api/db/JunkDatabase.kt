/*
 * Room database over the single CleanRecord entity at schema version 1. It is built once per
 * process, on the first getDatabase call, as the file junk_clean.db.
 */
package com.vellafen.api.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dn.vi.app.base.app.AppContextHolder
import com.vellafen.api.db.dao.CleanDao
import com.vellafen.api.db.entity.CleanRecord

/** The junk-clean rules database: the CleanDB table that EntryResolver asks by package names. */
@Database(entities = [CleanRecord::class], version = 1, exportSchema = false)
abstract class JunkDatabase : RoomDatabase() {
    abstract val cleanDao: CleanDao

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still build one instance.
         */
        private val instance by lazy {
            Room.databaseBuilder(AppContextHolder.getContext(), JunkDatabase::class.java, "junk_clean.db").build()
        }

        fun getDatabase(): JunkDatabase = instance
    }
}
