package org.valnoria.ldssa.shared.model.db.userdata.notefts

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * Paging source for the note search previews built by hand from a [RoomRawQuery] (the exact-phrase
 * and last-modified orderings); [classId] tells the callers' queries apart. Every query selects the
 * same six columns as NoteFtsDao_Impl.findSearchPreviewNotesByKeywordsSortedByRelevance, in the
 * same order, so the rows are read the same way.
 */
public class NoteFtsSearchPreviewQuery(
  query: RoomRawQuery,
  public val dao: NoteFtsDao_Impl,
  public val database: RoomDatabase,
  tables: Array<String>,
  public val classId: Int,
) : LimitOffsetPagingSource<SearchPreviewNoteEntity>(query, database, *tables) {
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<SearchPreviewNoteEntity> =
    // Read-only and outside a transaction.
    performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
      try {
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<SearchPreviewNoteEntity> = mutableListOf()
        while (_stmt.step()) {
          // Columns follow the order of the SELECT list
          _result.add(
            SearchPreviewNoteEntity(
              _stmt.getText(0),
              if (_stmt.isNull(1)) null else _stmt.getText(1),
              if (_stmt.isNull(2)) null else _stmt.getText(2),
              if (_stmt.isNull(3)) null else _stmt.getText(3),
              if (_stmt.isNull(4)) null else _stmt.getBlob(4),
              if (_stmt.isNull(5)) null else _stmt.getText(5)
            )
          )
        }
        _result
      } finally {
        _stmt.close()
      }
    }
}
