/*
 * Reads study plan list rows from a Room database and maps them into StudyPlanListItem and
 * StudyPlanItemListItem objects. Each query method acquires a RoomSQLiteQuery, binds any argument,
 * then hands a Callable to CoroutinesRoom.execute, which runs it for a suspending Kotlin caller
 * through the Continuation. Each Callable runs the query, looks up column indexes by name,
 * converts every column of every row, and closes the cursor and releases the statement in a
 * finally block. Both converter instances are created once per DAO and shared by all three queries
 * to turn stored strings into plan types, image renditions, weekday sets and dates.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanlistitem;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.valnoria.ldssa.model.db.converter.DateConverters;
import org.valnoria.ldssa.model.db.studyplan.StudyPlanDatabaseConverters;
import org.valnoria.ldssa.model.db.types.StudyPlanType;
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek;
import org.valnoria.mobile.image.ImageRenditions;

public final class StudyPlanListDao_Impl implements StudyPlanListDao {
  /**
   * Database that every query in this DAO runs against, supplied once through the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Turns stored strings into StudyPlanType and ImageRenditions values. The same instance is
   * reused for every row of every query.
   */
  private final StudyPlanDatabaseConverters __studyPlanDatabaseConverters = new StudyPlanDatabaseConverters();

  /**
   * Turns stored strings into SelectedDaysOfWeek and LocalDate values for the schedule and section
   * date columns.
   */
  private final DateConverters __dateConverters = new DateConverters();

  public StudyPlanListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object findStudyPlanList(Continuation<? super List<StudyPlanListItem>> continuation) {
    // In SQLite "progress = 100" evaluates to 0 or 1, so unfinished plans sort before finished
    // ones, and position orders each group. Example: a plan at progress 100 with position 1 comes
    // after a plan at progress 40 with position 2.
    final String _sql = "SELECT * FROM StudyPlanListItem ORDER BY progress = 100, position";
    // The statement takes zero arguments. It comes from a pool and must be released after the
    // query, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the Callable outside a transaction. The list is returned to the
    // suspended caller through the continuation.
    return CoroutinesRoom.execute(__db, false, new Callable<List<StudyPlanListItem>>() {
      @Override
      public List<StudyPlanListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once, by name, before the row loop. getColumnIndexOrThrow throws
          // if a column is absent, so a schema mismatch fails the whole query rather than one row.
          final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRenditions");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEnabled");
          final int _cursorIndexOfTotalSections = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSections");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
          final int _cursorIndexOfScheduleDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDaysOfWeek");
          final int _cursorIndexOfScheduleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleEndDate");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<StudyPlanListItem> _result = new ArrayList<StudyPlanListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StudyPlanListItem _item;
            final String _tmpStudyPlanId;
            _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
            final StudyPlanType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __studyPlanDatabaseConverters.fromStringToStudyPlanType(_tmp);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final ImageRenditions _tmpImageRenditions;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImageRenditions);
            _tmpImageRenditions = __studyPlanDatabaseConverters.fromStringToImageRenditions(_tmp_1);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final boolean _tmpReminderEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReminderEnabled);
            // The flag is stored as an integer. Any non-zero value reads as true, so 1 gives true
            // and 0 gives false.
            _tmpReminderEnabled = _tmp_2 != 0;
            final int _tmpTotalSections;
            _tmpTotalSections = _cursor.getInt(_cursorIndexOfTotalSections);
            final int _tmpTotalItems;
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
            final SelectedDaysOfWeek _tmpScheduleDaysOfWeek;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfScheduleDaysOfWeek);
            _tmpScheduleDaysOfWeek = __dateConverters.fromStringToSelectedDaysOfWeek(_tmp_3);
            final LocalDate _tmpScheduleEndDate;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfScheduleEndDate);
            _tmpScheduleEndDate = __dateConverters.fromStringToLocalDate(_tmp_4);
            // The constructor order differs from the column read order: bookId goes third, right
            // after position and before title. Keep this order if either side changes.
            _item = new StudyPlanListItem(_tmpStudyPlanId,_tmpType,_tmpPosition,_tmpBookId,_tmpTitle,_tmpImageRenditions,_tmpProgress,_tmpReminderEnabled,_tmpTotalSections,_tmpTotalItems,_tmpScheduleDaysOfWeek,_tmpScheduleEndDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on exception. The statement is released after this single run, so
          // each call of the method acquires a new one.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByStudyPlanId(String id, Continuation<? super StudyPlanListItem> continuation) {
    // One placeholder, filled with the id bound below.
    final String _sql = "SELECT * FROM StudyPlanListItem WHERE studyPlanId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Room bind indexes start at 1.
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because "studyPlanId = NULL" never matches in SQL, the
    // result is a null item.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<StudyPlanListItem>() {
      @Override
      public StudyPlanListItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStudyPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPlanId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "imageRenditions");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfReminderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderEnabled");
          final int _cursorIndexOfTotalSections = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSections");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
          final int _cursorIndexOfScheduleDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDaysOfWeek");
          final int _cursorIndexOfScheduleEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleEndDate");
          final StudyPlanListItem _result;
          // Only the first matching row is read, and any further matches are ignored. With no row,
          // the method returns null instead of throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpStudyPlanId;
            _tmpStudyPlanId = _cursor.getString(_cursorIndexOfStudyPlanId);
            final StudyPlanType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __studyPlanDatabaseConverters.fromStringToStudyPlanType(_tmp);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final ImageRenditions _tmpImageRenditions;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImageRenditions);
            _tmpImageRenditions = __studyPlanDatabaseConverters.fromStringToImageRenditions(_tmp_1);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final boolean _tmpReminderEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReminderEnabled);
            _tmpReminderEnabled = _tmp_2 != 0;
            final int _tmpTotalSections;
            _tmpTotalSections = _cursor.getInt(_cursorIndexOfTotalSections);
            final int _tmpTotalItems;
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
            final SelectedDaysOfWeek _tmpScheduleDaysOfWeek;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfScheduleDaysOfWeek);
            _tmpScheduleDaysOfWeek = __dateConverters.fromStringToSelectedDaysOfWeek(_tmp_3);
            final LocalDate _tmpScheduleEndDate;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfScheduleEndDate);
            _tmpScheduleEndDate = __dateConverters.fromStringToLocalDate(_tmp_4);
            // Built with the same argument order as in findStudyPlanList, with bookId third.
            _result = new StudyPlanListItem(_tmpStudyPlanId,_tmpType,_tmpPosition,_tmpBookId,_tmpTitle,_tmpImageRenditions,_tmpProgress,_tmpReminderEnabled,_tmpTotalSections,_tmpTotalItems,_tmpScheduleDaysOfWeek,_tmpScheduleEndDate);
          } else {
            _result = null;
          }
          // The result is either a fully mapped item or null when nothing matched.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findStudyPlanItemListByStudyPlanId(String studyPlanId,
      Continuation<? super List<StudyPlanItemListItem>> continuation) {
    // Selects every item row belonging to the given plan. SQLite orders them by the itemPosition
    // column as stored.
    final String _sql = "SELECT * FROM StudyPlanItemListItem WHERE planId = ? ORDER BY itemPosition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in findByStudyPlanId, a null plan id binds NULL, so no row matches and the result is an
    // empty list.
    if (studyPlanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studyPlanId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<StudyPlanItemListItem>>() {
      @Override
      public List<StudyPlanItemListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfPlanBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "planBookId");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
          // The plan position field is filled from the column named "position", not from one named
          // "planPosition".
          final int _cursorIndexOfPlanPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSectionStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionStartDate");
          final int _cursorIndexOfSectionEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionEndDate");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemBookId");
          final int _cursorIndexOfItemDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemDocId");
          final int _cursorIndexOfItemPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPosition");
          final int _cursorIndexOfItemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "itemTitle");
          final int _cursorIndexOfItemSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSubtitle");
          final int _cursorIndexOfItemImageRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "itemImageRenditions");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          // Presized to the row count. A plan with no items gives an empty list.
          final List<StudyPlanItemListItem> _result = new ArrayList<StudyPlanItemListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StudyPlanItemListItem _item;
            final String _tmpPlanId;
            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            final String _tmpPlanBookId;
            // This column is nullable, so NULL is checked explicitly and kept as null. The same
            // pattern applies to itemBookId, itemDocId and itemPosition below.
            if (_cursor.isNull(_cursorIndexOfPlanBookId)) {
              _tmpPlanBookId = null;
            } else {
              _tmpPlanBookId = _cursor.getString(_cursorIndexOfPlanBookId);
            }
            final StudyPlanType _tmpPlanType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPlanType);
            _tmpPlanType = __studyPlanDatabaseConverters.fromStringToStudyPlanType(_tmp);
            final int _tmpPlanPosition;
            _tmpPlanPosition = _cursor.getInt(_cursorIndexOfPlanPosition);
            final LocalDate _tmpSectionStartDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSectionStartDate);
            // The start date and end date each go through the same LocalDate converter used for
            // the schedule end date in the other queries.
            _tmpSectionStartDate = __dateConverters.fromStringToLocalDate(_tmp_1);
            final LocalDate _tmpSectionEndDate;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSectionEndDate);
            _tmpSectionEndDate = __dateConverters.fromStringToLocalDate(_tmp_2);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpItemBookId;
            if (_cursor.isNull(_cursorIndexOfItemBookId)) {
              _tmpItemBookId = null;
            } else {
              _tmpItemBookId = _cursor.getString(_cursorIndexOfItemBookId);
            }
            final String _tmpItemDocId;
            if (_cursor.isNull(_cursorIndexOfItemDocId)) {
              _tmpItemDocId = null;
            } else {
              _tmpItemDocId = _cursor.getString(_cursorIndexOfItemDocId);
            }
            // itemPosition is read as a String, not a number, even though it is also the sort key
            // of the query.
            final String _tmpItemPosition;
            if (_cursor.isNull(_cursorIndexOfItemPosition)) {
              _tmpItemPosition = null;
            } else {
              _tmpItemPosition = _cursor.getString(_cursorIndexOfItemPosition);
            }
            final String _tmpItemTitle;
            _tmpItemTitle = _cursor.getString(_cursorIndexOfItemTitle);
            final String _tmpItemSubtitle;
            _tmpItemSubtitle = _cursor.getString(_cursorIndexOfItemSubtitle);
            final ImageRenditions _tmpItemImageRenditions;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfItemImageRenditions);
            _tmpItemImageRenditions = __studyPlanDatabaseConverters.fromStringToImageRenditions(_tmp_3);
            final boolean _tmpCompleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCompleted);
            // The completed flag is stored as an integer, and any non-zero value means true.
            _tmpCompleted = _tmp_4 != 0;
            // Two constructor slots get a literal null: the fifth, after the plan position, and
            // the fifteenth, after the item image renditions. This query never fills those fields
            // from the database.
            _item = new StudyPlanItemListItem(_tmpPlanId,_tmpPlanBookId,_tmpPlanType,_tmpPlanPosition,null,_tmpSectionStartDate,_tmpSectionEndDate,_tmpItemId,_tmpItemBookId,_tmpItemDocId,_tmpItemPosition,_tmpItemTitle,_tmpItemSubtitle,_tmpItemImageRenditions,null,_tmpCompleted);
            _result.add(_item);
          }
          // Rows are returned in itemPosition order as produced by the query.
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally means a converter exception
          // mid-loop still frees both.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
