/*
 * Runs Room database work for full-text search over SearchContentFts: a suspending delete of rows
 * by item id, and a paged keyword search filtered by category. The delete builds its SQL at call
 * time with one placeholder per id and runs inside a transaction through Room's coroutine
 * executor. The search binds its keyword and category into a fixed FTS query and hands it to a
 * limit/offset paging source, which maps each cursor page into SubitemSearchResult objects.
 */
package org.valnoria.ldssa.model.db.search.subitemsearchresult

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.StringUtil
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import androidx.room.util.getColumnIndexOrThrow

class SubitemSearchResultDao_Impl(
    val __db: RoomDatabase
) {
    /**
     * Deletes every SearchContentFts row whose itemId is in the list and suspends until the delete
     * is done.
     */
    suspend fun deleteContentItemFromSearchContentTable(itemIds: List<String>) {
        // Runs on the database's transaction dispatcher unless already inside an open transaction
        CoroutinesRoom.execute(__db, true, Callable {
            val stringBuilder = StringUtil.newStringBuilder()
            stringBuilder.append("DELETE FROM SearchContentFts WHERE itemId IN (")
            // Adds one placeholder per id, so ["a","b"] yields IN (?,?), with "a" bound at index 1
            // and "b" at index 2; bind indexes start at 1.
            StringUtil.appendPlaceholders(stringBuilder, itemIds.size)
            stringBuilder.append(")")
            val statement = __db.compileStatement(stringBuilder.toString())
            var argIndex = 1
            for (itemId in itemIds) {
                statement.bindString(argIndex, itemId)
                argIndex++
            }
            // If executeUpdateDelete throws, endTransaction runs without setTransactionSuccessful
            // and the delete is rolled back.
            __db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    fun findAllSearchResultsByKeywordsSortByRelevanceFilterByCategory(
        categoryId: Int,
        contentKeyword: String
    ): PagingSource<Int, SubitemSearchResult> {
        // The keyword is bound as an FTS MATCH expression, not as plain text. snippet wraps hits
        // in bold tags, with -1 meaning any column and 34 as the token count. The constant
        // navItemPosition and subtitle columns fill those result fields, and subitemId doubles as
        // the paging key.
        val _sql = "\n\n        SELECT\n                        title,\n                        itemTitle,\n                        libraryItemTitle,\n                        itemId,\n                        subitemId,\n                        navItemSubtitle,\n                        ftsrank(matchinfo(SearchContentFts), 0.0, 0.0, 1.0, 1.0, 1.0, 1.0, 0.5) AS ranking,\n                        matchinfo(SearchContentFts, 'y') AS searchMatchInfo,\n                        snippet(SearchContentFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet,\n                        0 AS navItemPosition,\n                        NULL as subtitle,\n                        subitemId AS uniquePagingKey\n        FROM SearchContentFts\n        WHERE SearchContentFts.html MATCH ?\n                AND SearchPrimaryCategoryId = ?\n        ORDER BY ranking DESC\n    "
        val _statement = RoomSQLiteQuery.acquire(_sql, 2)
        _statement.bindString(1, contentKeyword)
        _statement.bindLong(2, categoryId.toLong())
        // Naming SearchContentFts makes the source invalidate when that table changes, so the
        // delete above makes the pager reload; paging adds LIMIT and OFFSET to this query.
        return object : LimitOffsetPagingSource<SubitemSearchResult>(_statement, __db, "SearchContentFts") {
            override fun convertRows(cursor: Cursor): List<SubitemSearchResult> {
                // Column indexes are looked up once per page rather than once per row, and a
                // missing column throws IllegalArgumentException.
                val titleIndex = getColumnIndexOrThrow(cursor, "title")
                val itemTitleIndex = getColumnIndexOrThrow(cursor, "itemTitle")
                val libraryItemTitleIndex = getColumnIndexOrThrow(cursor, "libraryItemTitle")
                val itemIdIndex = getColumnIndexOrThrow(cursor, "itemId")
                val subitemIdIndex = getColumnIndexOrThrow(cursor, "subitemId")
                val navItemSubtitleIndex = getColumnIndexOrThrow(cursor, "navItemSubtitle")
                val rankingIndex = getColumnIndexOrThrow(cursor, "ranking")
                val searchMatchInfoIndex = getColumnIndexOrThrow(cursor, "searchMatchInfo")
                val snippetIndex = getColumnIndexOrThrow(cursor, "snippet")
                val navItemPositionIndex = getColumnIndexOrThrow(cursor, "navItemPosition")
                val subtitleIndex = getColumnIndexOrThrow(cursor, "subtitle")
                val uniquePagingKeyIndex = getColumnIndexOrThrow(cursor, "uniquePagingKey")
                val results = ArrayList<SubitemSearchResult>(cursor.count)
                // Iteration starts from the cursor's position before the first row; nullable
                // columns are checked with isNull before they are read, while the others are read
                // directly.
                while (cursor.moveToNext()) {
                    results.add(
                        SubitemSearchResult(
                            title = cursor.getString(titleIndex),
                            itemTitle = cursor.getString(itemTitleIndex),
                            libraryItemTitle = cursor.getString(libraryItemTitleIndex),
                            itemId = ItemId(cursor.getString(itemIdIndex)),
                            subitemId = SubitemId(cursor.getString(subitemIdIndex)),
                            navItemSubtitle = if (cursor.isNull(navItemSubtitleIndex)) null else cursor.getString(navItemSubtitleIndex),
                            ranking = cursor.getDouble(rankingIndex),
                            searchMatchInfo = if (cursor.isNull(searchMatchInfoIndex)) null else cursor.getBlob(searchMatchInfoIndex),
                            snippet = if (cursor.isNull(snippetIndex)) null else cursor.getString(snippetIndex),
                            navItemPosition = cursor.getInt(navItemPositionIndex),
                            subtitle = if (cursor.isNull(subtitleIndex)) null else cursor.getString(subtitleIndex),
                            uniquePagingKey = cursor.getString(uniquePagingKeyIndex),
                        )
                    )
                }
                return results
            }
        }
    }
}
