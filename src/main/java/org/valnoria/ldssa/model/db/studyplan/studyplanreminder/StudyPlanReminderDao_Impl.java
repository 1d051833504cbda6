/*
 * Stores, reads and removes StudyPlanReminder rows in SQLite through Room, with each operation a
 * suspending call handed to CoroutinesRoom.execute. Writes go through one of two routes, both
 * inside a transaction. The first is three entity adapters: insert-or-replace, delete by id, and
 * update by id. The second is four shared single-statement queries that are acquired, bound,
 * executed and released. Reads bind their argument on the calling thread, then map cursor columns
 * back to StudyPlanReminder by name. One DateConverters instance turns dates, times, timestamps
 * and weekday selections into text and back. The dirty and syncedToServer flags, stored as 1 or 0,
 * drive the listing and clearing of pending sync changes.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanreminder;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.valnoria.ldssa.model.db.converter.DateConverters;
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek;

/**
 * Implements StudyPlanReminderDao. Every write passes true as CoroutinesRoom.execute's
 * in-transaction flag and wraps its work in begin, setSuccessful and end. Every read passes false
 * and only opens a cursor.
 */
@SuppressWarnings("unchecked")
public final class StudyPlanReminderDao_Impl implements StudyPlanReminderDao {
  /**
   * Database that every adapter and shared statement is built against. Write methods also use it
   * directly to begin and end transactions, and read methods use it to run their queries.
   */
  private final RoomDatabase db;

  /**
   * Binds all ten columns of a StudyPlanReminder in the same order as the placeholders of its
   * INSERT statement.
   */
  private final EntityInsertionAdapter<StudyPlanReminder> __insertionAdapterOfStudyPlanReminder;

  /**
   * Shared by binding and reading, so a value written with a fromXToString method is read back
   * with the matching fromStringToX method of the same instance.
   */
  private final DateConverters __dateConverters = new DateConverters();

  /**
   * Deletes one reminder by matching only its id column; the other fields of the passed object are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<StudyPlanReminder> __deletionAdapterOfStudyPlanReminder;

  /**
   * Rewrites every column of the row whose id equals the passed object's id.
   */
  private final EntityDeletionOrUpdateAdapter<StudyPlanReminder> __updateAdapterOfStudyPlanReminder;

  /**
   * Shared statement behind deleteById; acquired per call and released in that call's finally
   * block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared statement behind deletedByStudyPlanId, which can remove several rows in one execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletedByStudyPlanId;

  /**
   * Shared statement behind updateDirty, touching only the dirty and lastModified columns.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDirty;

  /**
   * Shared statement behind updateSyncSuccessful; its new values are literals, so only the id is
   * bound.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncSuccessful;

  /**
   * Builds every adapter and shared statement once from the same database, so later calls reuse
   * them instead of assembling SQL each time.
   */
  public StudyPlanReminderDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStudyPlanReminder = new EntityInsertionAdapter<StudyPlanReminder>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting row, such as one with an existing key, get replaced
        // rather than failing. Calling insert twice with the same id therefore leaves one row
        // holding the second object's values.
        return "INSERT OR REPLACE INTO `StudyPlanReminder` (`id`,`studyPlanId`,`enabled`,`startDate`,`time`,`daysOfWeek`,`created`,`lastModified`,`dirty`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyPlanReminder value) {
        // A null string is bound with bindNull so the column stores SQL NULL. Placeholder 1 is id,
        // 2 is studyPlanId, and so on in column order.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStudyPlanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudyPlanId());
        }
        // The boolean is stored as an integer, true as 1 and false as 0; readers treat any
        // non-zero value as true.
        final int _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The converter's output alone decides NULL versus text here. Whatever string it produces
        // is what readers later pass back to fromStringToLocalDate.
        final String _tmp_1 = __dateConverters.fromLocalDateToString(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __dateConverters.fromLocalTimeToString(value.getTime());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // The weekday selection is stored as one text column; its format is whatever
        // fromSelectedDaysOfWeekToString produces, and it is read back through
        // fromStringToSelectedDaysOfWeek.
        final String _tmp_3 = __dateConverters.fromSelectedDaysOfWeekToString(value.getDaysOfWeek());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        // created and lastModified use the same OffsetDateTime converter and are read back with
        // the same reverse method.
        final String _tmp_4 = __dateConverters.fromOffsetDateTimeToString(value.getCreated());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __dateConverters.fromOffsetDateTimeToString(value.getLastModified());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        // dirty is bound as exactly 1 when set, which is the value findAllSyncChanges filters on
        // with dirty = 1.
        final int _tmp_6 = value.getDirty() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7 = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
      }
    };
    this.__deletionAdapterOfStudyPlanReminder = new EntityDeletionOrUpdateAdapter<StudyPlanReminder>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete. A reminder object whose id matches no row
        // deletes nothing and raises no error.
        return "DELETE FROM `StudyPlanReminder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyPlanReminder value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfStudyPlanReminder = new EntityDeletionOrUpdateAdapter<StudyPlanReminder>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites all ten columns, including id, and placeholder 11 selects the row. Both id
        // values come from the same object, so the key stays the same. OR ABORT stops this
        // statement if a constraint is violated, and no matching row means no change.
        return "UPDATE OR ABORT `StudyPlanReminder` SET `id` = ?,`studyPlanId` = ?,`enabled` = ?,`startDate` = ?,`time` = ?,`daysOfWeek` = ?,`created` = ?,`lastModified` = ?,`dirty` = ?,`syncedToServer` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyPlanReminder value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStudyPlanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudyPlanId());
        }
        final int _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final String _tmp_1 = __dateConverters.fromLocalDateToString(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __dateConverters.fromLocalTimeToString(value.getTime());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __dateConverters.fromSelectedDaysOfWeekToString(value.getDaysOfWeek());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __dateConverters.fromOffsetDateTimeToString(value.getCreated());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __dateConverters.fromOffsetDateTimeToString(value.getLastModified());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final int _tmp_6 = value.getDirty() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7 = value.getSyncedToServer() ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
        // Placeholder 11 is the WHERE id and repeats the value bound to placeholder 1, so the row
        // found is the one being rewritten.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows whose id equals the bound value; the count of removed rows
        // becomes deleteById's result.
        final String _query = "DELETE FROM StudyPlanReminder WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletedByStudyPlanId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every reminder attached to the bound study plan id, whether there is none, one
        // or several.
        final String _query = "DELETE FROM StudyPlanReminder WHERE studyPlanId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDirty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Leaves syncedToServer and all schedule fields untouched; placeholders bind in order
        // dirty, lastModified, id.
        final String _query = "UPDATE StudyPlanReminder SET dirty = ?, lastModified = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncSuccessful = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks one reminder as synced by clearing dirty and setting syncedToServer in one
        // statement, so it drops out of findAllSyncChanges.
        final String _query = "UPDATE StudyPlanReminder SET dirty = 0, syncedToServer = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert-or-replace adapter in a write transaction and returns the SQLite row id
   * reported by insertAndReturnId.
   */
  @Override
  public Object insert(final StudyPlanReminder studyPlanReminder,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the change back before the exception reaches the caller.
        db.beginTransaction();
        try {
          long _result = __insertionAdapterOfStudyPlanReminder.insertAndReturnId(studyPlanReminder);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The adapter's affected-row count is discarded, so the caller gets Unit and cannot tell whether
   * a row was removed.
   */
  @Override
  public Object delete(final StudyPlanReminder studyPlanReminder,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfStudyPlanReminder.handle(studyPlanReminder);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Like delete, this returns Unit. An update of an id with no stored row finishes without error
   * and without telling the caller nothing matched.
   */
  @Override
  public Object update(final StudyPlanReminder studyPlanReminder,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfStudyPlanReminder.handle(studyPlanReminder);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Acquires the shared statement, binds the id, then executes inside a transaction. It returns
   * the number of rows deleted: 1 for an existing id, 0 for an unknown one.
   */
  @Override
  public Object deleteById(final String id, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL. Because id = NULL is never true in SQL, the call then deletes
        // nothing and returns 0.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          // Release happens after endTransaction and in finally, so the shared statement is handed
          // back even when execution throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes all reminders of one study plan in a single transaction. The row count from
   * executeUpdateDelete is dropped and Unit is returned.
   */
  @Override
  public Object deletedByStudyPlanId(final String studyPlanId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletedByStudyPlanId.acquire();
        int _argIndex = 1;
        if (studyPlanId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, studyPlanId);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeletedByStudyPlanId.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets the dirty flag and lastModified for one id and returns the number of rows changed. For
   * example, dirty true binds 1 to placeholder 1, the converted timestamp to 2, and the id to 3.
   */
  @Override
  public Object updateDirty(final String id, final boolean dirty, final OffsetDateTime lastModified,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDirty.acquire();
        int _argIndex = 1;
        final int _tmp = dirty ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // lastModified goes through the same converter the adapters use, so readers parse it with
        // fromStringToOffsetDateTime like any other timestamp.
        final String _tmp_1 = __dateConverters.fromOffsetDateTimeToString(lastModified);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateDirty.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns the number of rows updated: 1 when the id exists, 0 when it does not.
   */
  @Override
  public Object updateSyncSuccessful(final String id, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncSuccessful.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateSyncSuccessful.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * The query object is acquired and its argument bound on the calling thread. The lookup and
   * mapping then run inside the callable. It returns the first matching reminder, or null when no
   * row matches.
   */
  @Override
  public Object findById(final String id, Continuation<? super StudyPlanReminder> continuation) {
    final String _sql = "SELECT * FROM StudyPlanReminder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.execute(db, false, new Callable<StudyPlanReminder>() {
      @Override
      public StudyPlanReminder call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the mapping does not depend on column order
          // in SELECT *. A missing column makes getColumnIndexOrThrow throw instead of returning
          // -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final StudyPlanReminder _result;
          // moveToFirst returns false on an empty result, which is what turns no match into a null
          // result; later rows, if any, are never read.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpStudyPlanId;
            _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
            final boolean _tmpEnabled;
            final int _tmp;
            // Any non-zero stored value reads as true, so 1 and 2 both give enabled true and only
            // 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final LocalDate _tmpStartDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStartDate);
            // Each converted column is read as text first and passed through the reverse converter
            // of the shared DateConverters instance.
            _tmpStartDate = __dateConverters.fromStringToLocalDate(_tmp_1);
            final LocalTime _tmpTime;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTime);
            _tmpTime = __dateConverters.fromStringToLocalTime(_tmp_3);
            final SelectedDaysOfWeek _tmpDaysOfWeek;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfDaysOfWeek);
            _tmpDaysOfWeek = __dateConverters.fromStringToSelectedDaysOfWeek(_tmp_5);
            final OffsetDateTime _tmpCreated;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfCreated);
            _tmpCreated = __dateConverters.fromStringToOffsetDateTime(_tmp_7);
            final OffsetDateTime _tmpLastModified;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfLastModified);
            _tmpLastModified = __dateConverters.fromStringToOffsetDateTime(_tmp_9);
            final boolean _tmpDirty;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfDirty);
            _tmpDirty = _tmp_11 != 0;
            final boolean _tmpSyncedToServer;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfSyncedToServer);
            _tmpSyncedToServer = _tmp_12 != 0;
            // Values are passed to the constructor positionally in table column order; reordering
            // constructor parameters would silently swap fields of the same type.
            _result = new StudyPlanReminder(_tmpId,_tmpStudyPlanId,_tmpEnabled,_tmpStartDate,_tmpTime,_tmpDaysOfWeek,_tmpCreated,_tmpLastModified,_tmpDirty,_tmpSyncedToServer);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released in finally, so both happen on success, on
          // a null result and on a mapping exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up a reminder by its study plan id. With no ORDER BY, if several rows share the plan id,
   * which one is returned is not defined by the query.
   */
  @Override
  public Object findByStudyPlanId(final String studyPlanId,
      Continuation<? super StudyPlanReminder> continuation) {
    final String _sql = "SELECT * FROM StudyPlanReminder WHERE studyPlanId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (studyPlanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studyPlanId);
    }
    return CoroutinesRoom.execute(db, false, new Callable<StudyPlanReminder>() {
      @Override
      public StudyPlanReminder call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          final StudyPlanReminder _result;
          // Only the first row is mapped; an empty result yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpStudyPlanId;
            _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final LocalDate _tmpStartDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __dateConverters.fromStringToLocalDate(_tmp_1);
            final LocalTime _tmpTime;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTime);
            _tmpTime = __dateConverters.fromStringToLocalTime(_tmp_3);
            final SelectedDaysOfWeek _tmpDaysOfWeek;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfDaysOfWeek);
            _tmpDaysOfWeek = __dateConverters.fromStringToSelectedDaysOfWeek(_tmp_5);
            final OffsetDateTime _tmpCreated;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfCreated);
            _tmpCreated = __dateConverters.fromStringToOffsetDateTime(_tmp_7);
            final OffsetDateTime _tmpLastModified;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfLastModified);
            _tmpLastModified = __dateConverters.fromStringToOffsetDateTime(_tmp_9);
            final boolean _tmpDirty;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfDirty);
            _tmpDirty = _tmp_11 != 0;
            final boolean _tmpSyncedToServer;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfSyncedToServer);
            _tmpSyncedToServer = _tmp_12 != 0;
            _result = new StudyPlanReminder(_tmpId,_tmpStudyPlanId,_tmpEnabled,_tmpStartDate,_tmpTime,_tmpDaysOfWeek,_tmpCreated,_tmpLastModified,_tmpDirty,_tmpSyncedToServer);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reads just the studyPlanId of one reminder and returns null when the id matches no row.
   */
  @Override
  public Object findStudyPlanIdByReminderId(final String id,
      Continuation<? super String> continuation) {
    final String _sql = "SELECT studyPlanId FROM StudyPlanReminder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.execute(db, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // The query selects a single column, so the value is read by position 0 instead of by
            // name.
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every stored reminder; the query binds no arguments, so the statement is acquired with
   * zero slots.
   */
  @Override
  public Object findAllStudyPlanReminders(
      Continuation<? super List<StudyPlanReminder>> continuation) {
    final String _sql = "SELECT * FROM StudyPlanReminder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(db, false, new Callable<List<StudyPlanReminder>>() {
      @Override
      public List<StudyPlanReminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          // The list is pre-sized to the cursor's row count. An empty table gives an empty list,
          // never null.
          final List<StudyPlanReminder> _result = new ArrayList<StudyPlanReminder>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // in the order SQLite returns them.
          while(_cursor.moveToNext()) {
            final StudyPlanReminder _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpStudyPlanId;
            _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final LocalDate _tmpStartDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __dateConverters.fromStringToLocalDate(_tmp_1);
            final LocalTime _tmpTime;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTime);
            _tmpTime = __dateConverters.fromStringToLocalTime(_tmp_3);
            final SelectedDaysOfWeek _tmpDaysOfWeek;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfDaysOfWeek);
            _tmpDaysOfWeek = __dateConverters.fromStringToSelectedDaysOfWeek(_tmp_5);
            final OffsetDateTime _tmpCreated;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfCreated);
            _tmpCreated = __dateConverters.fromStringToOffsetDateTime(_tmp_7);
            final OffsetDateTime _tmpLastModified;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfLastModified);
            _tmpLastModified = __dateConverters.fromStringToOffsetDateTime(_tmp_9);
            final boolean _tmpDirty;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfDirty);
            _tmpDirty = _tmp_11 != 0;
            final boolean _tmpSyncedToServer;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfSyncedToServer);
            _tmpSyncedToServer = _tmp_12 != 0;
            _item = new StudyPlanReminder(_tmpId,_tmpStudyPlanId,_tmpEnabled,_tmpStartDate,_tmpTime,_tmpDaysOfWeek,_tmpCreated,_tmpLastModified,_tmpDirty,_tmpSyncedToServer);
            // Each mapped row is appended as a new StudyPlanReminder, so the list holds one object
            // per stored row.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Lists reminders whose dirty column equals 1, the pending changes for sync. A row leaves this
   * list once updateSyncSuccessful, or updateDirty with false, clears its flag.
   */
  @Override
  public Object findAllSyncChanges(Continuation<? super List<StudyPlanReminder>> continuation) {
    // The filter matches the literal 1, which is exactly what the adapters and updateDirty bind
    // for true. A dirty value stored any other way than 1 would not be listed.
    final String _sql = "SELECT * FROM StudyPlanReminder WHERE dirty = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(db, false, new Callable<List<StudyPlanReminder>>() {
      @Override
      public List<StudyPlanReminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
          final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedToServer");
          // As in findAllStudyPlanReminders, no dirty rows give an empty list.
          final List<StudyPlanReminder> _result = new ArrayList<StudyPlanReminder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StudyPlanReminder _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpStudyPlanId;
            _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final LocalDate _tmpStartDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __dateConverters.fromStringToLocalDate(_tmp_1);
            final LocalTime _tmpTime;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTime);
            _tmpTime = __dateConverters.fromStringToLocalTime(_tmp_3);
            final SelectedDaysOfWeek _tmpDaysOfWeek;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfDaysOfWeek);
            _tmpDaysOfWeek = __dateConverters.fromStringToSelectedDaysOfWeek(_tmp_5);
            final OffsetDateTime _tmpCreated;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfCreated);
            _tmpCreated = __dateConverters.fromStringToOffsetDateTime(_tmp_7);
            final OffsetDateTime _tmpLastModified;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfLastModified);
            _tmpLastModified = __dateConverters.fromStringToOffsetDateTime(_tmp_9);
            final boolean _tmpDirty;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfDirty);
            _tmpDirty = _tmp_11 != 0;
            final boolean _tmpSyncedToServer;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfSyncedToServer);
            _tmpSyncedToServer = _tmp_12 != 0;
            // Mapping is the same as for the full listing, so every returned item has dirty true
            // as read from the row.
            _item = new StudyPlanReminder(_tmpId,_tmpStudyPlanId,_tmpEnabled,_tmpStartDate,_tmpTime,_tmpDaysOfWeek,_tmpCreated,_tmpLastModified,_tmpDirty,_tmpSyncedToServer);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup runs in finally, so the cursor closes and the query is released even if a
          // converter throws partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
