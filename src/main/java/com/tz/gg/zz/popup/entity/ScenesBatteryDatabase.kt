/*
 * Room database for BatteryRecord at schema version 2, handed out as one lazily built shared
 * instance, with the migration from version 1 to 2 registered at build time.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [
        BatteryRecord::class
    ],
    version = 2
)
abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract val batteryDao: BatteryDao

    companion object {
        private var instance: ScenesBatteryDatabase? = null

        /**
         * Reads MIGRATION_1_2 at call time, so declaring it below this getter is harmless: it is
         * set when the companion loads, before any build.
         */
        val migration: Migration
            get() = MIGRATION_1_2

        /**
         * Synchronized so concurrent first calls build only one database; the first caller's
         * context is used and later contexts are ignored.
         */
        @Synchronized
        fun getDatabase(context: Context): ScenesBatteryDatabase {
            if (instance == null) instance = buildDatabase(context)
            return instance!!
        }

        private fun buildDatabase(context: Context): ScenesBatteryDatabase = Room
            .databaseBuilder(
                context,
                ScenesBatteryDatabase::class.java,
                e.b.a.a.a.b.a(byteArrayOf(), 143)
            )
            .addMigrations(migration)
            .build()

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(e.b.a.a.a.a.a(byteArrayOf(), 10))
                database.execSQL(e.b.a.a.a.a.a(byteArrayOf(), 141))
                database.execSQL(e.b.a.a.a.b.a(byteArrayOf(), 238))
            }
        }

        /**
         * Runs one call when the companion is initialised and discards its result.
         */
        init {
            e.b.a.a.a.a.a(byteArrayOf(), 161)
        }
    }
}
