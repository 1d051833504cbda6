/*
 * Turns pages of full-text search rows into OfflineSearchResult objects. LimitOffsetPagingSource
 * builds the query for each page and calls convertRows. convertRows prepares that query on a
 * read-only connection of the DAO's database without a transaction, binds its arguments and looks
 * up each column by name. It then maps every row, filling NULL text with empty strings or null.
 */
package org.valnoria.ldssa.shared.model.db.search.offlinesearchresult

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.search.OfflineSearchResult

/**
 * Pages FTS search results with LIMIT/OFFSET. Rows are mapped by column name, so queries may list the columns
 * in any order (and leave out subtitle).
 */
public open class SearchResultsByRelevancePagingSource(
  sourceQuery: RoomRawQuery,
  private val impl: OfflineSearchResultDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<OfflineSearchResult>(sourceQuery, db, *tables) {
  protected override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): List<OfflineSearchResult> =
    performSuspending(impl.__db, true, false) { _connection ->
      val stmt: SQLiteStatement = _connection.prepare(query.sql)
      // Applies the query's own binding function, so its arguments are set before the first step.
      query.getBindingFunction().invoke(stmt)
      try {
        // Each required column throws if the query does not select it, so a missing name fails the
        // whole page rather than a single row.
        val title = getColumnIndexOrThrow(stmt, "title")
        val itemTitle = getColumnIndexOrThrow(stmt, "itemTitle")
        val libraryItemTitle = getColumnIndexOrThrow(stmt, "libraryItemTitle")
        val itemId = getColumnIndexOrThrow(stmt, "itemId")
        val subitemId = getColumnIndexOrThrow(stmt, "subitemId")
        val count = getColumnIndexOrThrow(stmt, "count")
        val navItemSubtitle = getColumnIndexOrThrow(stmt, "navItemSubtitle")
        val searchMatchInfo = getColumnIndexOrThrow(stmt, "searchMatchInfo")
        val snippet = getColumnIndexOrThrow(stmt, "snippet")
        val uniquePagingKey = getColumnIndexOrThrow(stmt, "uniquePagingKey")
        // not every query selects a subtitle
        val subtitle = getColumnIndex(stmt, "subtitle")
        val _result: MutableList<OfflineSearchResult> = mutableListOf()
        while (stmt.step()) {
          // Title, snippet and itemTitle fall back to an empty string when NULL, while subtitle,
          // navItemSubtitle and libraryItemTitle stay null; a -1 index from getColumnIndex means
          // subtitle is absent and is treated like NULL. subitemId, itemId and uniquePagingKey are
          // read without a NULL check, and count is read as a long and narrowed to Int. The
          // matchinfo blob becomes one Int per four bytes, so a 12-byte blob yields a list of
          // three values.
          val _item: OfflineSearchResult = OfflineSearchResult(
            subitemId = stmt.getText(subitemId),
            itemId = stmt.getText(itemId),
            title = if (stmt.isNull(title)) "" else stmt.getText(title),
            subtitle = if (subtitle == -1 || stmt.isNull(subtitle)) null else stmt.getText(subtitle),
            count = stmt.getLong(count).toInt(),
            snippet = if (stmt.isNull(snippet)) "" else stmt.getText(snippet),
            uniquePagingKey = stmt.getText(uniquePagingKey),
            navItemSubtitle = if (stmt.isNull(navItemSubtitle)) null else stmt.getText(navItemSubtitle),
            libraryItemTitle = if (stmt.isNull(libraryItemTitle)) null else stmt.getText(libraryItemTitle),
            itemTitle = if (stmt.isNull(itemTitle)) "" else stmt.getText(itemTitle),
            // matchinfo() gives 32-bit unsigned integers in the machine's (little-endian) order.
            searchMatchInfo = if (stmt.isNull(searchMatchInfo)) null else java.nio.ByteBuffer.wrap(stmt.getBlob(searchMatchInfo)).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer().let { buffer -> List(buffer.remaining()) { buffer.get(it) } },
          )
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or row mapping
        // throws.
        stmt.close()
      }
    }
}
