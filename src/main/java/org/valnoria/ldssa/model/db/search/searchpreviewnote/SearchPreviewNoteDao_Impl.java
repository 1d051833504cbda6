/*
 * Stores, updates, lists and counts search preview notes in a Room table, with every query
 * filtered by screenId. Writes go through an insertion adapter and two shared prepared statements,
 * all built once in the constructor, and each write runs inside an explicit transaction. Each read
 * builds a fresh RoomSQLiteQuery, binds the screen id and maps every cursor row back into a
 * SearchPreviewNote. Two converter instances turn lastModified and searchResultCountType into
 * stored strings and back, and the same instances serve both binding and reading so the stored
 * form round-trips. Every method suspends and returns through CoroutinesRoom.execute.
 */
package org.valnoria.ldssa.model.db.search.searchpreviewnote;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.valnoria.ldssa.model.db.converter.DateConverters;
import org.valnoria.ldssa.model.db.search.SearchDatabaseConverters;

public final class SearchPreviewNoteDao_Impl implements SearchPreviewNoteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchPreviewNote> __insertionAdapterOfSearchPreviewNote;

  /**
   * Used by insert through fromOffsetDateTimeToString and by both list queries through
   * fromStringToOffsetDateTime, so the two directions must stay inverses.
   */
  private final DateConverters __dateConverters = new DateConverters();

  /**
   * Turns searchResultCountType into its stored string and back, in the same insert and read paths
   * as the date converter.
   */
  private final SearchDatabaseConverters __searchDatabaseConverters = new SearchDatabaseConverters();

  /**
   * Sets visited to 1 on the row matching one screenId and annotationId pair.
   */
  private final SharedSQLiteStatement __preparedStmtOfSaveViewed;

  /**
   * Removes every note belonging to one screenId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByScreenId;

  public SearchPreviewNoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchPreviewNote = new EntityInsertionAdapter<SearchPreviewNote>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, inserting a note that clashes with an existing key replaces the
        // old row, so the visited flag becomes whatever the new object carries.
        return "INSERT OR REPLACE INTO `SearchPreviewNote` (`screenId`,`annotationId`,`title`,`text`,`titleSnippet`,`contentSnippet`,`lastModified`,`searchResultCountType`,`searchResultCountTypeOrder`,`count`,`visited`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchPreviewNote value) {
        // Parameter indexes 1 to 11 must match the column order in the INSERT text, and each
        // nullable value is bound as SQL NULL when absent.
        if (value.getScreenId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getScreenId());
        }
        if (value.getAnnotationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnnotationId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getTitleSnippet() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitleSnippet());
        }
        if (value.getContentSnippet() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentSnippet());
        }
        // The converter's output decides the binding: a null string is stored as NULL, and any
        // other string is stored as text.
        final String _tmp = __dateConverters.fromOffsetDateTimeToString(value.getLastModified());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1 = __searchDatabaseConverters.fromSearchResultCountTypeToString(value.getSearchResultCountType());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // The group order and visited are primitives and are always bound as numbers, while count
        // is a byte array stored as a blob.
        stmt.bindLong(9, value.getSearchResultCountTypeOrder());
        if (value.getCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.getCount());
        }
        stmt.bindLong(11, value.getVisited());
      }
    };
    this.__preparedStmtOfSaveViewed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SearchPreviewNote SET visited = 1 WHERE screenId = ? AND annotationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByScreenId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchPreviewNote WHERE screenId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SearchPreviewNote searchPreviewNote,
      Continuation<? super Unit> continuation) {
    // Handles a single note, and the surrounding transaction commits it only if the adapter
    // returns without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchPreviewNote.insert(searchPreviewNote);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveViewed(final String screenId, final String annotationId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Both arguments are bound before the transaction starts. A null argument binds NULL, and
        // because "= NULL" never matches in SQL, that call updates no rows and raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSaveViewed.acquire();
        int _argIndex = 1;
        if (screenId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, screenId);
        }
        _argIndex = 2;
        if (annotationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, annotationId);
        }
        // If no row matches the pair, executeUpdateDelete changes nothing and the call still
        // completes normally.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction, inside the finally, so a failed update
          // still returns it for reuse.
          __preparedStmtOfSaveViewed.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllByScreenId(final String screenId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A null screenId binds NULL, which matches no rows, so nothing is deleted.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByScreenId.acquire();
        int _argIndex = 1;
        if (screenId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, screenId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllByScreenId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findAllForPreview(final String screenId,
      Continuation<? super List<SearchPreviewNote>> continuation) {
    // Rows are grouped by searchResultCountTypeOrder, and rowid breaks ties within a group. For
    // example, rows with orders 1, 0, 0 are returned as the two order-0 rows in rowid order,
    // followed by the order-1 row.
    final String _sql = "SELECT * FROM SearchPreviewNote WHERE screenId = ? ORDER BY searchResultCountTypeOrder, rowid";
    // The query declares one argument. It is bound here, outside the callable, and released in
    // that callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (screenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, screenId);
    }
    // The false flag runs this read without a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<SearchPreviewNote>>() {
      @Override
      public List<SearchPreviewNote> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. A missing column throws at
          // this point rather than letting the loop read the wrong values.
          final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenId");
          final int _cursorIndexOfAnnotationId = CursorUtil.getColumnIndexOrThrow(_cursor, "annotationId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTitleSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSnippet");
          final int _cursorIndexOfContentSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnippet");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfSearchResultCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultCountType");
          final int _cursorIndexOfSearchResultCountTypeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultCountTypeOrder");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "visited");
          // The list is sized to the cursor's row count, so a screen with no notes yields an empty
          // list, never null.
          final List<SearchPreviewNote> _result = new ArrayList<SearchPreviewNote>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchPreviewNote _item;
            _item = new SearchPreviewNote();
            final String _tmpScreenId;
            // Text columns go straight to the setters, so a NULL column reaches the object as
            // whatever getString returns for it.
            _tmpScreenId = _cursor.getString(_cursorIndexOfScreenId);
            _item.setScreenId(_tmpScreenId);
            final String _tmpAnnotationId;
            _tmpAnnotationId = _cursor.getString(_cursorIndexOfAnnotationId);
            _item.setAnnotationId(_tmpAnnotationId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _item.setText(_tmpText);
            final String _tmpTitleSnippet;
            _tmpTitleSnippet = _cursor.getString(_cursorIndexOfTitleSnippet);
            _item.setTitleSnippet(_tmpTitleSnippet);
            final String _tmpContentSnippet;
            _tmpContentSnippet = _cursor.getString(_cursorIndexOfContentSnippet);
            _item.setContentSnippet(_tmpContentSnippet);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLastModified);
            // The raw stored string is handed to the converter, so the object gets back whatever
            // date value the converter builds from the text that insert wrote.
            _item.setLastModified(__dateConverters.fromStringToOffsetDateTime(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSearchResultCountType);
            // The stored string is mapped back to the count-type value by the same converter
            // instance that produced it on insert.
            _item.setSearchResultCountType(__searchDatabaseConverters.fromStringToSearchResultCountType(_tmp_1));
            final int _tmpSearchResultCountTypeOrder;
            _tmpSearchResultCountTypeOrder = _cursor.getInt(_cursorIndexOfSearchResultCountTypeOrder);
            _item.setSearchResultCountTypeOrder(_tmpSearchResultCountTypeOrder);
            final byte[] _tmpCount;
            // The count bytes are returned as stored, with no conversion.
            _tmpCount = _cursor.getBlob(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final int _tmpVisited;
            _tmpVisited = _cursor.getInt(_cursorIndexOfVisited);
            _item.setVisited(_tmpVisited);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findAllForPreviewByMostRecent(final String screenId,
      Continuation<? super List<SearchPreviewNote>> continuation) {
    // lastModified is stored as text, so this DESC sort compares the converter's strings.
    // Newest-first holds only if that string form sorts in time order, and the group order still
    // takes precedence.
    final String _sql = "SELECT * FROM SearchPreviewNote WHERE screenId = ? ORDER BY searchResultCountTypeOrder, lastModified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (screenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, screenId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<SearchPreviewNote>>() {
      @Override
      public List<SearchPreviewNote> call() throws Exception {
        // Each row is mapped exactly as in findAllForPreview; only the ORDER BY differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenId");
          final int _cursorIndexOfAnnotationId = CursorUtil.getColumnIndexOrThrow(_cursor, "annotationId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTitleSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSnippet");
          final int _cursorIndexOfContentSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSnippet");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfSearchResultCountType = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultCountType");
          final int _cursorIndexOfSearchResultCountTypeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultCountTypeOrder");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "visited");
          final List<SearchPreviewNote> _result = new ArrayList<SearchPreviewNote>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchPreviewNote _item;
            _item = new SearchPreviewNote();
            final String _tmpScreenId;
            _tmpScreenId = _cursor.getString(_cursorIndexOfScreenId);
            _item.setScreenId(_tmpScreenId);
            final String _tmpAnnotationId;
            _tmpAnnotationId = _cursor.getString(_cursorIndexOfAnnotationId);
            _item.setAnnotationId(_tmpAnnotationId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _item.setText(_tmpText);
            final String _tmpTitleSnippet;
            _tmpTitleSnippet = _cursor.getString(_cursorIndexOfTitleSnippet);
            _item.setTitleSnippet(_tmpTitleSnippet);
            final String _tmpContentSnippet;
            _tmpContentSnippet = _cursor.getString(_cursorIndexOfContentSnippet);
            _item.setContentSnippet(_tmpContentSnippet);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLastModified);
            _item.setLastModified(__dateConverters.fromStringToOffsetDateTime(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSearchResultCountType);
            _item.setSearchResultCountType(__searchDatabaseConverters.fromStringToSearchResultCountType(_tmp_1));
            final int _tmpSearchResultCountTypeOrder;
            _tmpSearchResultCountTypeOrder = _cursor.getInt(_cursorIndexOfSearchResultCountTypeOrder);
            _item.setSearchResultCountTypeOrder(_tmpSearchResultCountTypeOrder);
            final byte[] _tmpCount;
            _tmpCount = _cursor.getBlob(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final int _tmpVisited;
            _tmpVisited = _cursor.getInt(_cursorIndexOfVisited);
            _item.setVisited(_tmpVisited);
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

  @Override
  public Object findCountByScreenId(final String screenId,
      Continuation<? super Long> continuation) {
    // count(1) is an aggregate, so it returns exactly one row, holding 0 when the screen has no
    // notes.
    final String _sql = "SELECT count(1) FROM SearchPreviewNote WHERE screenId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (screenId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, screenId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // The null branch covers a cursor with no row or a NULL first column. Otherwise the
          // single value is returned; for example, a screen with 3 notes gives 3L.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            final long _tmp;
            _tmp = _cursor.getLong(0);
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on both the normal and the failure path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
