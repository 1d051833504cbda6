package org.valnoria.ldssa.model.repository

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import org.valnoria.ldssa.shared.model.db.search.offlinesearchresult.OfflineSearchResultDao_Impl
import org.valnoria.ldssa.shared.model.db.search.offlinesearchresult.SearchResultsByRelevancePagingSource

/**
 * Pages the offline FTS search results of one of SearchPagingSourceFactory's queries with
 * LIMIT/OFFSET, as SearchResultsByRelevancePagingSource does; [sort] names the query the source was
 * built for.
 */
class OfflineSearchPagingSource(
    rawQuery: RoomRawQuery,
    offlineSearchResultDao: OfflineSearchResultDao_Impl,
    database: RoomDatabase,
    tables: Array<String>,
    val sort: Sort,
) : SearchResultsByRelevancePagingSource(rawQuery, offlineSearchResultDao, database, *tables) {

    enum class Sort {
        CATEGORY_KEYWORDS,
        EXACT_MATCH,
        SUBCATEGORY_KEYWORDS,
        RANK,
    }
}
