package org.valnoria.ldssa.shared.model.db.search.offlinesearchresult

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.search.OfflineSearchResult

/**
 * Pages FTS search results with LIMIT/OFFSET. Rows are mapped by column position, not by name.
 */
public class SearchResultsByRelevancePagingSource(
  sourceQuery: RoomRawQuery,
  private val impl: OfflineSearchResultDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<OfflineSearchResult>(sourceQuery, db, *tables) {
  /**
   * Runs read-only and outside a transaction. The query received is the paged form of the source
   * query.
   */
  protected override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): List<OfflineSearchResult> =
    performSuspending(impl.__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(query.sql)
      // Binds the same arguments as the source query to the paged statement.
      query.getBindingFunction().invoke(_stmt)
      try {
        val _result: MutableList<OfflineSearchResult> = mutableListOf()
        // Columns are read in the order of the SELECT list
        while (_stmt.step()) {
          // itemId, subitemId and uniquePagingKey are read without a null check, so those columns
          // must be non-null.
          val _item: OfflineSearchResult = OfflineSearchResult(
            subitemId = _stmt.getText(4),
            itemId = _stmt.getText(3),
            title = if (_stmt.isNull(0)) "" else _stmt.getText(0),
            subtitle = if (_stmt.isNull(10)) null else _stmt.getText(10),
            count = _stmt.getLong(5).toInt(),
            snippet = if (_stmt.isNull(8)) "" else _stmt.getText(8),
            uniquePagingKey = _stmt.getText(11),
            navItemSubtitle = if (_stmt.isNull(6)) null else _stmt.getText(6),
            libraryItemTitle = if (_stmt.isNull(2)) null else _stmt.getText(2),
            itemTitle = if (_stmt.isNull(1)) "" else _stmt.getText(1),
            // matchinfo() gives 32-bit unsigned integers in the machine's (little-endian) order.
            searchMatchInfo = if (_stmt.isNull(7)) null else java.nio.ByteBuffer.wrap(_stmt.getBlob(7)).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer().let { buffer -> List(buffer.remaining()) { buffer.get(it) } },
          )
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement even when stepping or mapping throws.
        _stmt.close()
      }
    }
}
