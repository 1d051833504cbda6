/*
 * Turns one page of the thread history query into list items. LimitOffsetPagingSource supplies the
 * paged query. convertRows runs it on a read-only connection from the database and maps each row
 * in the order the query returns.
 */
package org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchthread

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchHistoryListItem

/**
 * Pages the history list of the threads with LIMIT/OFFSET: each thread with the first message the
 * user sent in it. Rows are mapped by column position: id, firstMessageHtml, created.
 */
public class AiSearchThreadListPagingSource(
  sourceQuery: RoomRawQuery,
  private val database: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<AiSearchHistoryListItem>(sourceQuery, database, *tables) {
  protected override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): List<AiSearchHistoryListItem> =
    performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(query.sql)
      // Binds the page query's arguments before the first step.
      query.getBindingFunction().invoke(_stmt)
      try {
        val _result: MutableList<AiSearchHistoryListItem> = mutableListOf()
        while (_stmt.step()) {
          // A thread with no user message gives a null column 1, shown as an empty string. Column
          // 2 holds epoch milliseconds, so 1000 becomes one second after the epoch.
          _result.add(
            AiSearchHistoryListItem(
              threadId = AiSearchThreadId(_stmt.getText(0)),
              firstMessageHtml = if (_stmt.isNull(1)) "" else _stmt.getText(1),
              created = Instant.fromEpochMilliseconds(_stmt.getLong(2)),
            ),
          )
        }
        _result
      } finally {
        // Closes the statement even when mapping a row throws.
        _stmt.close()
      }
    }
}
