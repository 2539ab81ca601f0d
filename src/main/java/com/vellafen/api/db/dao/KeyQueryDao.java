/*
 * Runs one Room query that selects records whose key is in a caller's list and turns every result
 * row into a CleanRecord. The SQL is built from a decoded prefix, one placeholder per key and a
 * decoded suffix, then each key is bound in list order. The cursor's ten column indexes are
 * resolved once before any rows are read, and each row is copied field by field with SQL NULL kept
 * as a Java null. The cursor and the pooled query are released in a finally block whether reading
 * succeeds or throws.
 */
package com.vellafen.api.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.strings.codec.internal.core.StringDecoder;
import app.strings.codec.internal.core.StringDeobfuscator;

import com.vellafen.api.db.entity.CleanRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeyQueryDao implements CleanDao {
    /**
     * Shared with the rest of the Room setup; every query in this class runs against it.
     */
    private final RoomDatabase database;

    public KeyQueryDao(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Binds every key to one placeholder of the IN list and maps each row to a record.
     */
    @Override
    public List<CleanRecord> findByPkgNames(List<String> keys) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(StringDeobfuscator.decode(new byte[]{}, 95));
        // The placeholder count, the argument count given to acquire and the number of bound
        // values all come from this one size.
        int size = keys.size();
        StringUtil.appendPlaceholders(builder, size);
        // Acquire takes a query object from Room's shared pool, so it must be released after use,
        // which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(StringDecoder.decode(new byte[]{},
                83)).toString(), size + 0);
        // SQLite bind indexes start at 1, so three keys fill indexes 1, 2 and 3 in list order.
        int i = 1;
        for (String key : keys) {
            // A null key is bound as SQL NULL instead of being skipped, which keeps later keys on
            // their own placeholders.
            if (key == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, key);
            }
            i++;
        }
        // Makes Room's check on the transaction state before the query runs on this thread.
        database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<CleanRecord> records;
        try {
            // Each lookup throws if its column is missing, so a result without an expected column
            // fails before any row is read.
            int firstIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, 245));
            int secondIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDeobfuscator.decode(new byte[]{}, 210));
            int thirdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, 111));
            int fourthIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, 96));
            int fifthIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, 20));
            int sixthIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, 156));
            int seventhIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, 246));
            int eighthIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDeobfuscator.decode(new byte[]{}, 196));
            int ninthIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, 206));
            int tenthIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDeobfuscator.decode(new byte[]{}, 36));
            // Sized to the row count, so an empty result yields an empty list and never null.
            records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each value is checked with isNull first, so a NULL column becomes null instead
                // of 0 or an empty string.
                Long firstValue = cursor.isNull(firstIndex) ? null : Long.valueOf(cursor.getLong(firstIndex));
                String secondValue = cursor.isNull(secondIndex) ? null : cursor.getString(secondIndex);
                String thirdValue = cursor.isNull(thirdIndex) ? null : cursor.getString(thirdIndex);
                Integer fourthValue = cursor.isNull(fourthIndex) ? null
                        : Integer.valueOf(cursor.getInt(fourthIndex));
                Integer fifthValue = cursor.isNull(fifthIndex) ? null
                        : Integer.valueOf(cursor.getInt(fifthIndex));
                String sixthValue = cursor.isNull(sixthIndex) ? null : cursor.getString(sixthIndex);
                String seventhValue = cursor.isNull(seventhIndex) ? null : cursor.getString(seventhIndex);
                String eighthValue = cursor.isNull(eighthIndex) ? null : cursor.getString(eighthIndex);
                Integer ninthValue = cursor.isNull(ninthIndex) ? null
                        : Integer.valueOf(cursor.getInt(ninthIndex));
                String tenthValue = cursor.isNull(tenthIndex) ? null : cursor.getString(tenthIndex);
                // Arguments follow the column order resolved above, from the first index to the
                // tenth.
                records.add(new CleanRecord(firstValue, secondValue, thirdValue, fourthValue, fifthValue,
                        sixthValue, seventhValue, eighthValue, ninthValue, tenthValue));
            }
        } finally {
            // Closing the cursor before releasing the query frees both even when reading a row
            // throws.
            cursor.close();
            query.release();
        }
        return records;
    }
}
