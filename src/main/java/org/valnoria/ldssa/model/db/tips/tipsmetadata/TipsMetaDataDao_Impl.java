/*
 * Reads and writes the TipsMetaData row whose key is 'version'. Each query runs through
 * CoroutinesRoom.execute, so callers suspend until it finishes. The update reuses one shared
 * statement, acquired and released around each call inside a transaction. The lookup acquires a
 * fresh query object on each call and releases it after closing the cursor.
 */
package org.valnoria.ldssa.model.db.tips.tipsmetadata;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TipsMetaDataDao_Impl implements TipsMetaDataDao {
  private final RoomDatabase db;

  // Compiled once for this DAO and shared. Each acquire must be matched by a release so that later
  // calls can reuse the statement.
  private final SharedSQLiteStatement updateVersionStatement;

  public TipsMetaDataDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.updateVersionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TipsMetaData SET value = ? WHERE `key` = 'version'";
        return _query;
      }
    };
  }

  @Override
  public Object updateVersion(final int version, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateVersionStatement.acquire();
        int _argIndex = 1;
        // Updates only the version row. If that row is missing, zero rows change and none
        // is inserted.
        _stmt.bindLong(_argIndex, version);
        // setTransactionSuccessful is reached only if the update does not throw. On an exception,
        // endTransaction rolls back and the finally block still releases the statement.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          updateVersionStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findVersion(Continuation<? super String> $completion) {
    final String _sql = "SELECT value FROM TipsMetaData WHERE `key` = 'version' LIMIT 1";
    // The query takes no bind arguments because the key is a literal in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(db, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          // A missing version row and a stored NULL both return null, so callers cannot tell the
          // two apart.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
