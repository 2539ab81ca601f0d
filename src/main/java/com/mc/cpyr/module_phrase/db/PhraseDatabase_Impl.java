/*
 * Implements the Room database: it builds the open helper that creates, drops and validates the
 * schema. It also builds the invalidation tracker that links four views to the tables they read, a
 * routine that wipes stored rows, and a lazily built DAO. Room calls createOpenHelper and
 * createInvalidationTracker during setup. The helper's delegate then runs createAllTables on a new
 * database, onValidateSchema to compare the stored schema with the expected one, and onOpen on
 * each open, which keeps the connection and starts the tracker. Every SQL statement and identifier
 * is produced by decoder calls at run time, and the DAO is bound to this database instance.
 */
package com.mc.cpyr.module_phrase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mc.cpyr.module_phrase.db.dao.PhraseDao;
import com.mc.cpyr.module_phrase.db.dao.PhraseDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PhraseDatabase_Impl extends PhraseDatabase {
  /**
   * Cached DAO; volatile so the unlocked read in phraseDao sees an instance fully published by the
   * synchronized write on another thread.
   */
  private volatile PhraseDao _phraseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) fixes the schema version at 1; a stored database at another version goes through
    // Room's migration path, with onPreMigrate and onPostMigrate around it. The two strings after
    // the delegate are the identity and legacy hashes Room checks against the stored schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a freshly created database; the eleven statements execute in this order, so
        // a statement that relies on objects made by an earlier one must stay after it.
        _db.execSQL(app.strings.StringDecoderB.decryptString(new byte[]{}, 100));
        _db.execSQL(app.strings.StringDecoderA.decryptString(new byte[]{}, 125));
        _db.execSQL(app.strings.StringDecoderA.decryptString(new byte[]{}, 184));
        _db.execSQL(app.strings.StringDecoderB.decryptString(new byte[]{}, 120));
        _db.execSQL(app.strings.StringDecoderB.decryptString(new byte[]{}, 70));
        _db.execSQL(app.strings.StringDecoderA.decryptString(new byte[]{}, 48));
        _db.execSQL(app.strings.StringDecoderA.decryptString(new byte[]{}, 22));
        _db.execSQL(app.strings.StringDecoderB.decryptString(new byte[]{}, 28));
        _db.execSQL(app.strings.StringDecoderB.decryptString(new byte[]{}, 42));
        _db.execSQL(app.strings.StringDecoderB.decryptString(new byte[]{}, 244));
        _db.execSQL(app.strings.StringDecoderB.decryptString(new byte[]{}, 198));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Five statements tear the schema down; only after they finish is each registered callback
        // told that a destructive migration happened.
        _db.execSQL(app.strings.StringDecoderA.decryptString(new byte[]{}, 101));
        _db.execSQL(app.strings.StringDecoderB.decryptString(new byte[]{}, 125));
        _db.execSQL(app.strings.StringDecoderA.decryptString(new byte[]{}, 224));
        _db.execSQL(app.strings.StringDecoderA.decryptString(new byte[]{}, 11));
        _db.execSQL(app.strings.StringDecoderB.decryptString(new byte[]{}, 204));
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwarded after createAllTables has built the schema, so callbacks may write initial
        // rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first so the tracker setup and the callbacks that follow work
        // against an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are dropped before migration so they do not fire on tables being
        // rebuilt.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected table shape: seven columns, the first one the primary key (position 1) and only
        // the last nullable, no foreign keys, and four non-unique indices.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
        _columns.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 35), new TableInfo.Column(app.strings.StringDecoderB.decryptString(new byte[]{}, 147), app.strings.StringDecoderA.decryptString(new byte[]{}, 28), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 62), new TableInfo.Column(app.strings.StringDecoderA.decryptString(new byte[]{}, 48), app.strings.StringDecoderB.decryptString(new byte[]{}, 19), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 243), new TableInfo.Column(app.strings.StringDecoderB.decryptString(new byte[]{}, 69), app.strings.StringDecoderB.decryptString(new byte[]{}, 211), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 242), new TableInfo.Column(app.strings.StringDecoderB.decryptString(new byte[]{}, 165), app.strings.StringDecoderB.decryptString(new byte[]{}, 42), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 220), new TableInfo.Column(app.strings.StringDecoderA.decryptString(new byte[]{}, 168), app.strings.StringDecoderA.decryptString(new byte[]{}, 114), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 188), new TableInfo.Column(app.strings.StringDecoderB.decryptString(new byte[]{}, 103), app.strings.StringDecoderA.decryptString(new byte[]{}, 68), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 198), new TableInfo.Column(app.strings.StringDecoderB.decryptString(new byte[]{}, 239), app.strings.StringDecoderB.decryptString(new byte[]{}, 196), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(4);
        _indices.add(new TableInfo.Index(app.strings.StringDecoderA.decryptString(new byte[]{}, 86), false, Arrays.asList(new String[]{})));
        _indices.add(new TableInfo.Index(app.strings.StringDecoderB.decryptString(new byte[]{}, 215), false, Arrays.asList(new String[]{})));
        _indices.add(new TableInfo.Index(app.strings.StringDecoderA.decryptString(new byte[]{}, 4), false, Arrays.asList(app.strings.StringDecoderB.decryptString(new byte[]{}, 91))));
        _indices.add(new TableInfo.Index(app.strings.StringDecoderA.decryptString(new byte[]{}, 116), false, Arrays.asList(new String[]{})));
        final TableInfo _tableInfo = new TableInfo(app.strings.StringDecoderB.decryptString(new byte[]{}, 244), _columns, _foreignKeys, _indices);
        // TableInfo.read inspects the real table in the open database; equals compares its
        // columns, foreign keys and indices with the expected ones.
        final TableInfo _existingTable = TableInfo.read(_db, app.strings.StringDecoderB.decryptString(new byte[]{}, 26));
        // The first mismatch ends validation with a failure whose message joins the expected
        // description and the one found, so later views are not checked.
        if (! _tableInfo.equals(_existingTable)) {
          return new RoomOpenHelper.ValidationResult(false, app.strings.StringDecoderB.decryptString(new byte[]{}, 0) + _tableInfo + app.strings.StringDecoderA.decryptString(new byte[]{}, 239) + _existingTable);
        }
        // Each view is checked by name and by its defining SQL; ViewInfo.read fetches the
        // definition stored in the database.
        final ViewInfo _infoFirstView = new ViewInfo(app.strings.StringDecoderA.decryptString(new byte[]{}, 98), app.strings.StringDecoderA.decryptString(new byte[]{}, 101));
        final ViewInfo _existingFirstView = ViewInfo.read(_db, app.strings.StringDecoderA.decryptString(new byte[]{}, 190));
        if (! _infoFirstView.equals(_existingFirstView)) {
          return new RoomOpenHelper.ValidationResult(false, app.strings.StringDecoderB.decryptString(new byte[]{}, 225) + _infoFirstView + app.strings.StringDecoderB.decryptString(new byte[]{}, 110) + _existingFirstView);
        }
        final ViewInfo _infoSecondView = new ViewInfo(app.strings.StringDecoderA.decryptString(new byte[]{}, 125), app.strings.StringDecoderA.decryptString(new byte[]{}, 236));
        final ViewInfo _existingSecondView = ViewInfo.read(_db, app.strings.StringDecoderB.decryptString(new byte[]{}, 78));
        if (! _infoSecondView.equals(_existingSecondView)) {
          return new RoomOpenHelper.ValidationResult(false, app.strings.StringDecoderB.decryptString(new byte[]{}, 103) + _infoSecondView + app.strings.StringDecoderB.decryptString(new byte[]{}, 191) + _existingSecondView);
        }
        final ViewInfo _infoThirdView = new ViewInfo(app.strings.StringDecoderB.decryptString(new byte[]{}, 158), app.strings.StringDecoderB.decryptString(new byte[]{}, 115));
        final ViewInfo _existingThirdView = ViewInfo.read(_db, app.strings.StringDecoderA.decryptString(new byte[]{}, 100));
        if (! _infoThirdView.equals(_existingThirdView)) {
          return new RoomOpenHelper.ValidationResult(false, app.strings.StringDecoderA.decryptString(new byte[]{}, 235) + _infoThirdView + app.strings.StringDecoderA.decryptString(new byte[]{}, 232) + _existingThirdView);
        }
        final ViewInfo _infoFourthView = new ViewInfo(app.strings.StringDecoderB.decryptString(new byte[]{}, 106), app.strings.StringDecoderB.decryptString(new byte[]{}, 46));
        final ViewInfo _existingFourthView = ViewInfo.read(_db, app.strings.StringDecoderB.decryptString(new byte[]{}, 178));
        if (! _infoFourthView.equals(_existingFourthView)) {
          return new RoomOpenHelper.ValidationResult(false, app.strings.StringDecoderB.decryptString(new byte[]{}, 152) + _infoFourthView + app.strings.StringDecoderA.decryptString(new byte[]{}, 164) + _existingFourthView);
        }
        // Reached only when the table and all four views match, which lets the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, app.strings.StringDecoderB.decryptString(new byte[]{}, 88), app.strings.StringDecoderA.decryptString(new byte[]{}, 131));
    // Builds the SQLite configuration from Room's context, file name and the callback above; the
    // configured factory decides which helper implementation is returned.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables exist, so this map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Each of the four views maps to a one-element set naming the table it reads, so a write to
    // that table also notifies observers of the view.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    final HashSet<String> _firstViewTables = new HashSet<String>(1);
    _firstViewTables.add(app.strings.StringDecoderB.decryptString(new byte[]{}, 121));
    _viewTables.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 183), _firstViewTables);
    final HashSet<String> _secondViewTables = new HashSet<String>(1);
    _secondViewTables.add(app.strings.StringDecoderB.decryptString(new byte[]{}, 223));
    _viewTables.put(app.strings.StringDecoderA.decryptString(new byte[]{}, 56), _secondViewTables);
    final HashSet<String> _thirdViewTables = new HashSet<String>(1);
    _thirdViewTables.add(app.strings.StringDecoderB.decryptString(new byte[]{}, 160));
    _viewTables.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 75), _thirdViewTables);
    final HashSet<String> _fourthViewTables = new HashSet<String>(1);
    _fourthViewTables.add(app.strings.StringDecoderA.decryptString(new byte[]{}, 199));
    _viewTables.put(app.strings.StringDecoderB.decryptString(new byte[]{}, 202), _fourthViewTables);
    // The trailing name is the table the tracker watches directly.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, app.strings.StringDecoderB.decryptString(new byte[]{}, 159));
  }

  @Override
  public void clearAllTables() {
    // Rejected on the main thread because it blocks on a writable connection.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The statement runs inside a transaction; on any failure the transaction ends without being
      // marked successful, so it rolls back.
      super.beginTransaction();
      _db.execSQL(app.strings.StringDecoderB.decryptString(new byte[]{}, 113));
      super.setTransactionSuccessful();
    } catch (Throwable _e) {
      super.endTransaction();
      // Cleanup still runs on failure: a query is issued and its cursor closed at once, then a
      // further statement runs only when no enclosing transaction remains open. The original error
      // is rethrown afterwards.
      _db.query(app.strings.StringDecoderB.decryptString(new byte[]{}, 74)).close();
      if (!_db.inTransaction()) {
        _db.execSQL(app.strings.StringDecoderB.decryptString(new byte[]{}, 178));
      }
      throw _e;
    }
    super.endTransaction();
    // The success path repeats the same cleanup: an immediately closed query, then a statement
    // skipped when an outer transaction is still active.
    _db.query(app.strings.StringDecoderA.decryptString(new byte[]{}, 48)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(app.strings.StringDecoderB.decryptString(new byte[]{}, 107));
    }
  }

  @Override
  public PhraseDao phraseDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (_phraseDao != null) {
      return _phraseDao;
    } else {
      synchronized(this) {
        if(_phraseDao == null) {
          _phraseDao = new PhraseDao_Impl(this);
        }
        return _phraseDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the DAO implementation needs, keyed by DAO class, so Room can
    // check that the builder supplied them.
    _typeConvertersMap.put(PhraseDao.class, PhraseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
