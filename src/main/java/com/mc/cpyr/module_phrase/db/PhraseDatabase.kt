/*
 * Holds the single Room database for the phrase table and its four views, built once on first use
 * and shared through getDatabase. Callers reach the queries through getDatabase().phraseDao().
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dn.vi.app.base.app.AppContextHolder
import com.mc.cpyr.module_phrase.db.dao.PhraseDao
import com.mc.cpyr.module_phrase.db.entity.PhraseEntity
import com.mc.cpyr.module_phrase.db.entity.PhraseViewByA
import com.mc.cpyr.module_phrase.db.entity.PhraseViewByB
import com.mc.cpyr.module_phrase.db.entity.PhraseViewByC
import com.mc.cpyr.module_phrase.db.entity.PhraseViewByD

/**
 * Schema version 1; a change to the entity or views with no migration is met by the destructive
 * fallback set in the builder, which discards data.
 */
@Database(
    entities = [PhraseEntity::class],
    views = [
        PhraseViewByA::class,
        PhraseViewByB::class,
        PhraseViewByC::class,
        PhraseViewByD::class
    ],
    version = 1
)
abstract class PhraseDatabase : RoomDatabase() {
    abstract fun phraseDao(): PhraseDao

    companion object {
        /**
         * Kotlin's lazy builds the database only on the first getDatabase call, and by default
         * synchronizes it, so concurrent first calls get the same instance.
         */
        private val instance: PhraseDatabase by lazy {
            val context = AppContextHolder.getApplication().applicationContext
            Room.databaseBuilder(
                context,
                PhraseDatabase::class.java,
                e.b.a.a.a.a.a(byteArrayOf(), 140)
            )
                .createFromAsset(e.b.a.a.a.a.a(byteArrayOf(), 142))
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        init {
            e.b.a.a.a.a.a(byteArrayOf(), 197)
        }

        fun getDatabase(): PhraseDatabase = instance
    }
}
