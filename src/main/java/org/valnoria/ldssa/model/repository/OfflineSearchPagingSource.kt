package org.valnoria.ldssa.model.repository

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.search.offlinesearchresult.OfflineSearchResultDao_Impl
import org.valnoria.ldssa.shared.model.domain.search.OfflineSearchResult

/**
 * Pages the offline FTS search results of one of SearchPagingSourceFactory's queries with
 * LIMIT/OFFSET. The queries list their columns in different orders (and some leave out subtitle),
 * so rows are mapped by column name; [sort] names the query the source was built for.
 */
class OfflineSearchPagingSource(
    rawQuery: RoomRawQuery,
    private val offlineSearchResultDao: OfflineSearchResultDao_Impl,
    database: RoomDatabase,
    tables: Array<String>,
    val sort: Sort,
) : LimitOffsetPagingSource<OfflineSearchResult>(rawQuery, database, *tables) {

    enum class Sort {
        CATEGORY_KEYWORDS,
        EXACT_MATCH,
        SUBCATEGORY_KEYWORDS,
        RANK,
    }

    override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): List<OfflineSearchResult> =
        performSuspending(offlineSearchResultDao.__db, true, false) { connection ->
            val stmt: SQLiteStatement = connection.prepare(query.sql)
            query.getBindingFunction().invoke(stmt)
            try {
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
                val result = mutableListOf<OfflineSearchResult>()
                while (stmt.step()) {
                    result.add(
                        OfflineSearchResult(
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
                            searchMatchInfo = if (stmt.isNull(searchMatchInfo)) {
                                null
                            } else {
                                java.nio.ByteBuffer.wrap(stmt.getBlob(searchMatchInfo)).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer()
                                    .let { buffer -> List(buffer.remaining()) { buffer.get(it) } }
                            },
                        ),
                    )
                }
                result
            } finally {
                stmt.close()
            }
        }
}
