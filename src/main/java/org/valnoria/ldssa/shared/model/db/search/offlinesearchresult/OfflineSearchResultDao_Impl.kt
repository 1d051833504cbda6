/*
 * Runs two queries against the offline search index: a bulk delete that removes every
 * SearchContent row whose itemId is in a given list, and a full-text search on SearchContentFts
 * limited to one primary category. The delete runs at once inside a write transaction. The search
 * only builds a bound raw query and hands it, with this DAO and the database, to
 * SearchResultsByRelevancePagingSource, which runs it page by page later.
 */
package org.valnoria.ldssa.shared.model.db.search.offlinesearchresult

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.ItemId

public class OfflineSearchResultDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Builds one placeholder per id, so three ids give "DELETE FROM SearchContent WHERE itemId IN
   * (?,?,?)", then binds each id's value as text from index 1 in list order.
   */
  public suspend fun deleteContentItemFromSearchContentTable(itemIds: List<ItemId>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM SearchContent WHERE itemId IN (")
    val _inputSize: Int = itemIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The false/true flags run this as a write inside a transaction, and the statement is closed
    // in finally even if binding or stepping throws.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: ItemId in itemIds) {
          _stmt.bindText(_argIndex, _item.value)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public fun findAllSearchResultsByKeywordsSortByRelevanceFilterByCategory(
    searchPrimaryCategoryId: Int,
    contentKeyword: String,
  ): SearchResultsByRelevancePagingSource {
    // Columns the search has no data for are filled with constants (count and navItemPosition 0,
    // subtitle NULL), and subitemId is reused as the paging key, so every column name the paging
    // source looks up is present.
    val _sql: String = """

        SELECT
                        title,
                        itemTitle,
                        libraryItemTitle,
                        itemId,
                        subitemId,
                        0 as count,
                        navItemSubtitle,
                        matchinfo(SearchContentFts, 'y') AS searchMatchInfo,
                        snippet(SearchContentFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet,
                        0 AS navItemPosition,
                        NULL as subtitle,
                        subitemId AS uniquePagingKey
        FROM SearchContentFts
        WHERE SearchContentFts.html MATCH ?
                AND SearchPrimaryCategoryId = ?
    """
    val _statement: RoomRawQuery = RoomRawQuery(_sql) {
          _stmt ->
        var _argIndex: Int = 1
        // The keyword goes into MATCH as given, so any FTS query syntax in it is interpreted; it
        // binds to the first ? and the category id to the second.
        _stmt.bindText(_argIndex, contentKeyword)
        _argIndex = 2
        _stmt.bindLong(_argIndex, searchPrimaryCategoryId.toLong())
      }
    // Naming SearchContentFts lets Room invalidate this paging source when that table changes.
    return SearchResultsByRelevancePagingSource(_statement, this, __db, "SearchContentFts")
  }
}
