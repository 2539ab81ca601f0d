/*
 * Reads phrase rows from a Room database and turns them into PhraseEntity objects or lists of
 * strings. Every method follows the same sequence: acquire a pooled RoomSQLiteQuery whose SQL text
 * comes from a decoder call, bind any arguments by 1-based index, assert the call is not inside a
 * suspending transaction, run the query, map the cursor, then close the cursor and release the
 * statement in a finally block. The five single-row methods map the first row by column name into
 * a PhraseEntity and return null when there is none. The four list methods collect column 0 of
 * every row. The only shared state is the RoomDatabase held in __db.
 */
package com.mc.cpyr.module_phrase.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

import com.mc.cpyr.module_phrase.db.entity.PhraseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Suppresses unchecked and deprecation warnings for the whole class; this has no effect on runtime
 * behavior.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhraseDao_Impl implements PhraseDao {
  // Database that every method queries; it is set once in the constructor and never reassigned, so
  // all calls go through the same instance.
  private final RoomDatabase __db;

  // Stores the database only and runs no query, so the first database access happens in the first
  // method call, not here.
  public PhraseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Maps the first row of a query that binds no arguments, or returns null when the query yields
  // no rows.
  @Override
  public PhraseEntity getRandomPhrase() {
    // the decoded value is discarded
    StringDecoderB.decryptString(new byte[]{}, 134);
    // The second argument, 0, is the number of bind slots. A statement taken from Room's shared
    // pool must be paired with release in the finally block, or it is never handed back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoderA.decryptString(new byte[]{}, 166), 0);
    // Fails fast when this blocking call is made inside a suspending transaction, where running a
    // query on the current thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is attached; the cursor holds database resources until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything after the query sits inside try, so the cursor and the pooled statement are freed
    // even when a column lookup or read throws.
    try {
      // Columns are found by name rather than by position, so the mapping still works if the
      // SELECT lists them in another order. getColumnIndexOrThrow throws IllegalArgumentException
      // when a name is absent from the result, which ends the call before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 100));
      final int _cursorIndexOfColumnA = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 173));
      final int _cursorIndexOfColumnB = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 66));
      final int _cursorIndexOfColumnC = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 193));
      final int _cursorIndexOfColumnD = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 171));
      final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 201));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 3));
      final PhraseEntity _result;
      // Only the first row is used. moveToFirst returns false on an empty result, so the method
      // returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // The id is read with getLong and has no isNull check, unlike the string columns below.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpColumnA;
        // Each text column is tested with isNull before getString, so a SQL NULL becomes a null
        // field in the entity.
        if (_cursor.isNull(_cursorIndexOfColumnA)) {
          _tmpColumnA = null;
        } else {
          _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
        }
        final String _tmpColumnB;
        if (_cursor.isNull(_cursorIndexOfColumnB)) {
          _tmpColumnB = null;
        } else {
          _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
        }
        final String _tmpColumnC;
        if (_cursor.isNull(_cursorIndexOfColumnC)) {
          _tmpColumnC = null;
        } else {
          _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
        }
        final String _tmpColumnD;
        if (_cursor.isNull(_cursorIndexOfColumnD)) {
          _tmpColumnD = null;
        } else {
          _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
        }
        final String _tmpPhrase;
        if (_cursor.isNull(_cursorIndexOfPhrase)) {
          _tmpPhrase = null;
        } else {
          _tmpPhrase = _cursor.getString(_cursorIndexOfPhrase);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        // The constructor takes the phrase second, before the four lettered columns, which differs
        // from the order the columns were read. For example, _tmpPhrase goes in position 2 and
        // _tmpColumnA in position 3. If a column is added or the constructor is reordered, each
        // argument here must be matched again.
        _result = new PhraseEntity(_tmpId,_tmpPhrase,_tmpColumnA,_tmpColumnB,_tmpColumnC,_tmpColumnD,_tmpLevel);
      } else {
        _result = null;
      }
      // Returning from inside try still runs the finally block. The entity holds plain values
      // already copied out of the cursor, so closing the cursor afterwards does not affect it.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, because release returns the
      // statement to the pool where another query may reuse it.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps rows the same way as getRandomPhrase, but this query takes two bound arguments: columnA
  // in slot 1 and level in slot 2.
  @Override
  public PhraseEntity getRandomPhraseByColumnB(String columnA, String level) {
    StringDecoderA.decryptString(new byte[]{}, 130);
    // The count 2 must equal the number of placeholders in the SQL text; the bind calls below fill
    // slots 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoderA.decryptString(new byte[]{}, 253), 2);
    // Bind indices start at 1. A null argument is bound with bindNull instead of bindString, so
    // callers may pass null. Whether a NULL then matches any row depends on how the query text
    // compares it.
    int _argIndex = 1;
    if (columnA == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, columnA);
    }
    // Slot 2 takes level and is bound whether or not slot 1 received a null.
    _argIndex = 2;
    if (level == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, level);
    }
    // The argument checks come before this assertion, so a statement is already acquired and bound
    // when the assertion runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 175));
      final int _cursorIndexOfColumnA = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 62));
      final int _cursorIndexOfColumnB = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 239));
      final int _cursorIndexOfColumnC = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 161));
      final int _cursorIndexOfColumnD = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 184));
      final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 146));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 210));
      final PhraseEntity _result;
      // As in getRandomPhrase, an empty result gives null and extra rows are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpColumnA;
        if (_cursor.isNull(_cursorIndexOfColumnA)) {
          _tmpColumnA = null;
        } else {
          _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
        }
        final String _tmpColumnB;
        if (_cursor.isNull(_cursorIndexOfColumnB)) {
          _tmpColumnB = null;
        } else {
          _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
        }
        final String _tmpColumnC;
        if (_cursor.isNull(_cursorIndexOfColumnC)) {
          _tmpColumnC = null;
        } else {
          _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
        }
        final String _tmpColumnD;
        if (_cursor.isNull(_cursorIndexOfColumnD)) {
          _tmpColumnD = null;
        } else {
          _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
        }
        final String _tmpPhrase;
        if (_cursor.isNull(_cursorIndexOfPhrase)) {
          _tmpPhrase = null;
        } else {
          _tmpPhrase = _cursor.getString(_cursorIndexOfPhrase);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        // The same argument order applies here: the phrase goes second, then columns A to D, then
        // level.
        _result = new PhraseEntity(_tmpId,_tmpPhrase,_tmpColumnA,_tmpColumnB,_tmpColumnC,_tmpColumnD,_tmpLevel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Has the same shape as getRandomPhraseByColumnB. Only the SQL text and the column-name lookups
  // differ, and each comes from its own decoder call.
  @Override
  public PhraseEntity getRandomPhraseByColumnC(String columnA, String level) {
    StringDecoderA.decryptString(new byte[]{}, 15);
    // Reserves two bind slots, filled below with columnA and level in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoderA.decryptString(new byte[]{}, 121), 2);
    int _argIndex = 1;
    if (columnA == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, columnA);
    }
    _argIndex = 2;
    if (level == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, level);
    }
    // Runs after binding, so a caller sees the assertion failure only once the arguments have been
    // accepted.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 172));
      final int _cursorIndexOfColumnA = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 115));
      final int _cursorIndexOfColumnB = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 148));
      final int _cursorIndexOfColumnC = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 242));
      final int _cursorIndexOfColumnD = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 247));
      final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 41));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 83));
      final PhraseEntity _result;
      // Reads only the first row and returns null on an empty result.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpColumnA;
        if (_cursor.isNull(_cursorIndexOfColumnA)) {
          _tmpColumnA = null;
        } else {
          _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
        }
        final String _tmpColumnB;
        if (_cursor.isNull(_cursorIndexOfColumnB)) {
          _tmpColumnB = null;
        } else {
          _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
        }
        final String _tmpColumnC;
        if (_cursor.isNull(_cursorIndexOfColumnC)) {
          _tmpColumnC = null;
        } else {
          _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
        }
        final String _tmpColumnD;
        if (_cursor.isNull(_cursorIndexOfColumnD)) {
          _tmpColumnD = null;
        } else {
          _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
        }
        final String _tmpPhrase;
        if (_cursor.isNull(_cursorIndexOfPhrase)) {
          _tmpPhrase = null;
        } else {
          _tmpPhrase = _cursor.getString(_cursorIndexOfPhrase);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        // The phrase is passed second here as well; keep this call in step with the PhraseEntity
        // constructor.
        _result = new PhraseEntity(_tmpId,_tmpPhrase,_tmpColumnA,_tmpColumnB,_tmpColumnC,_tmpColumnD,_tmpLevel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Has the same two-argument shape as the other filtered lookups, with columnA in slot 1 and
  // level in slot 2.
  @Override
  public PhraseEntity getRandomPhraseByColumnD(String columnA, String level) {
    StringDecoderB.decryptString(new byte[]{}, 56);
    // Two bind slots; the SQL text comes from StringDecoderA, as in the ByColumnB and ByColumnC
    // methods.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoderA.decryptString(new byte[]{}, 87), 2);
    int _argIndex = 1;
    if (columnA == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, columnA);
    }
    _argIndex = 2;
    if (level == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, level);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and has no cancellation signal, so a long query cannot be
    // interrupted from this call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 222));
      final int _cursorIndexOfColumnA = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 97));
      final int _cursorIndexOfColumnB = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 210));
      final int _cursorIndexOfColumnC = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 51));
      final int _cursorIndexOfColumnD = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 30));
      final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 200));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 22));
      final PhraseEntity _result;
      // The first row decides the result; null when there is none.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpColumnA;
        if (_cursor.isNull(_cursorIndexOfColumnA)) {
          _tmpColumnA = null;
        } else {
          _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
        }
        final String _tmpColumnB;
        if (_cursor.isNull(_cursorIndexOfColumnB)) {
          _tmpColumnB = null;
        } else {
          _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
        }
        final String _tmpColumnC;
        if (_cursor.isNull(_cursorIndexOfColumnC)) {
          _tmpColumnC = null;
        } else {
          _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
        }
        final String _tmpColumnD;
        if (_cursor.isNull(_cursorIndexOfColumnD)) {
          _tmpColumnD = null;
        } else {
          _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
        }
        final String _tmpPhrase;
        if (_cursor.isNull(_cursorIndexOfPhrase)) {
          _tmpPhrase = null;
        } else {
          _tmpPhrase = _cursor.getString(_cursorIndexOfPhrase);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        // The argument order matches the other single-row methods: id, phrase, A, B, C, D, level.
        _result = new PhraseEntity(_tmpId,_tmpPhrase,_tmpColumnA,_tmpColumnB,_tmpColumnC,_tmpColumnD,_tmpLevel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Has the same two-argument shape as the other filtered lookups.
  @Override
  public PhraseEntity getRandomPhraseByColumnA(String columnA, String level) {
    StringDecoderA.decryptString(new byte[]{}, 6);
    // Here the SQL text comes from StringDecoderB, whereas the other filtered lookups use
    // StringDecoderA; the slot count is still 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoderB.decryptString(new byte[]{}, 113), 2);
    int _argIndex = 1;
    if (columnA == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, columnA);
    }
    _argIndex = 2;
    if (level == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, level);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after both slots are bound; an unbound slot would be passed to the query
    // as NULL.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 126));
      final int _cursorIndexOfColumnA = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 170));
      final int _cursorIndexOfColumnB = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 163));
      final int _cursorIndexOfColumnC = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 204));
      final int _cursorIndexOfColumnD = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 233));
      final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderB.decryptString(new byte[]{}, 40));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoderA.decryptString(new byte[]{}, 70));
      final PhraseEntity _result;
      // Only the first row is mapped; no rows gives null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpColumnA;
        if (_cursor.isNull(_cursorIndexOfColumnA)) {
          _tmpColumnA = null;
        } else {
          _tmpColumnA = _cursor.getString(_cursorIndexOfColumnA);
        }
        final String _tmpColumnB;
        if (_cursor.isNull(_cursorIndexOfColumnB)) {
          _tmpColumnB = null;
        } else {
          _tmpColumnB = _cursor.getString(_cursorIndexOfColumnB);
        }
        final String _tmpColumnC;
        if (_cursor.isNull(_cursorIndexOfColumnC)) {
          _tmpColumnC = null;
        } else {
          _tmpColumnC = _cursor.getString(_cursorIndexOfColumnC);
        }
        final String _tmpColumnD;
        if (_cursor.isNull(_cursorIndexOfColumnD)) {
          _tmpColumnD = null;
        } else {
          _tmpColumnD = _cursor.getString(_cursorIndexOfColumnD);
        }
        final String _tmpPhrase;
        if (_cursor.isNull(_cursorIndexOfPhrase)) {
          _tmpPhrase = null;
        } else {
          _tmpPhrase = _cursor.getString(_cursorIndexOfPhrase);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        // The phrase goes second here as well.
        _result = new PhraseEntity(_tmpId,_tmpPhrase,_tmpColumnA,_tmpColumnB,_tmpColumnC,_tmpColumnD,_tmpLevel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one string per result row, taken from column 0, so the wanted value must be the first
  // selected column. The list is empty, never null, when no rows come back.
  @Override
  public List<String> getRandomDValues(String excludeA, int count) {
    StringDecoderB.decryptString(new byte[]{}, 138);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoderA.decryptString(new byte[]{}, 45), 2);
    int _argIndex = 1;
    if (excludeA == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludeA);
    }
    _argIndex = 2;
    // count is bound as a long in slot 2, and the int widens with no loss. Zero or negative values
    // are passed through unchanged, and their effect depends on the query text.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presizing with getCount avoids regrowth while adding; for example, a 4-row result
      // allocates capacity 4 up front.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once,
      // including the first. An empty result skips the loop.
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL in column 0 is added as a null element rather than skipped, so the list size
        // always equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The list is returned only after the cursor is closed and the statement released; its
      // elements are plain strings that stay valid afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as getRandomDValues: excludeA is bound in slot 1, count in slot 2, and column 0 of
  // each row is collected.
  @Override
  public List<String> getRandomCValues(String excludeA, int count) {
    StringDecoderA.decryptString(new byte[]{}, 22);
    // Two bind slots; the SQL text comes from StringDecoderB, as for the other list methods except
    // getRandomDValues.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoderB.decryptString(new byte[]{}, 231), 2);
    int _argIndex = 1;
    if (excludeA == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludeA);
    }
    _argIndex = 2;
    // count is widened to long for binding; no range check is made here.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count and receives one element per row, including nulls.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as the other list methods; only the SQL text differs.
  @Override
  public List<String> getRandomBValues(String excludeA, int count) {
    StringDecoderA.decryptString(new byte[]{}, 254);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoderB.decryptString(new byte[]{}, 218), 2);
    int _argIndex = 1;
    if (excludeA == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludeA);
    }
    _argIndex = 2;
    // count fills slot 2 after excludeA fills slot 1, matching the 2 reserved by acquire.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty result returns an empty list; a caller checking for missing data should test
      // isEmpty, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as the other list methods, collecting column 0 of every row.
  @Override
  public List<String> getRandomAValues(String excludeA, int count) {
    StringDecoderA.decryptString(new byte[]{}, 73);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoderB.decryptString(new byte[]{}, 70), 2);
    int _argIndex = 1;
    if (excludeA == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludeA);
    }
    _argIndex = 2;
    // count is bound unchanged; any limit it imposes comes from the query text.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list keeps rows in cursor order, so any ordering comes from the query, not from this
      // loop.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converter classes this DAO relies on. The list is empty because every value
  // is bound and read directly as a string or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
