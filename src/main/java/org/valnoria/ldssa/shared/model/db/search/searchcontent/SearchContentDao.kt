package org.valnoria.ldssa.shared.model.db.search.searchcontent

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.ItemId

/**
 * The queries of the SearchContent table (the indexed text of the downloaded items), which
 * SearchContentDao_Impl runs against its database.
 */
abstract class SearchContentDao(private val __db: RoomDatabase) {
    /** The items that have text in the search index. */
    suspend fun findAllDistinctItemIds(): List<ItemId> =
        __db.queryList("SELECT DISTINCT itemId FROM SearchContent") { ItemId(it.getText(0)) }
}
