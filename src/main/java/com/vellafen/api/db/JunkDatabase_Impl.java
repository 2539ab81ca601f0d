/*
 * Supplies Room with the schema and access objects for JunkDatabase. createOpenHelper gives SQLite
 * a RoomOpenHelper whose delegate creates the CleanDB table and its indexes and drops it on
 * destructive rebuilds. On open, the delegate records the database and starts invalidation
 * tracking. clearAllTables empties the table in a transaction, and getCleanDao builds its DAO once
 * on first use.
 */
package com.vellafen.api.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.vellafen.api.db.dao.CleanDao;
import com.vellafen.api.db.dao.KeyQueryDao;

import java.util.HashMap;
import java.util.HashSet;

/** Room's implementation of {@link JunkDatabase} (written in the form Room generates): one table, CleanDB. */
public final class JunkDatabase_Impl extends JunkDatabase {
  /**
   * volatile, so a DAO set under the lock in getCleanDao is seen by threads reading without the
   * lock.
   */
  private volatile CleanDao _cleanDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate's version 1 has to match the version in the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Every column other than _id accepts null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CleanDB` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `pkg_name` TEXT, `app_name` TEXT, `junk_type` INTEGER, `file_type` INTEGER, `desc` TEXT, `file_path` TEXT, `root_path` TEXT, `strategy` INTEGER, `update` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CleanDB_junk_type_file_type` ON `CleanDB` (`junk_type`, `file_type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CleanDB_strategy` ON `CleanDB` (`strategy`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CleanDB_file_path` ON `CleanDB` (`file_path`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CleanDB_file_path_root_path` ON `CleanDB` (`file_path`, `root_path`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_CleanDB_pkg_name` ON `CleanDB` (`pkg_name`)");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CleanDB`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Stores the opened database before tracking starts on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "junk_clean_v1", "junk_clean_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks only CleanDB, with no shadow tables or views to map.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "CleanDB");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in finally commits only if setTransactionSuccessful was reached; an
      // exception from the delete rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CleanDB`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public CleanDao getCleanDao() {
    // Double-checked: the fast path skips the lock, and the second check under the lock makes
    // concurrent first calls share one KeyQueryDao.
    if (_cleanDao != null) {
      return _cleanDao;
    } else {
      synchronized(this) {
        if(_cleanDao == null) {
          _cleanDao = new KeyQueryDao(this);
        }
        return _cleanDao;
      }
    }
  }
}
