/*
 * Builds the catalog's suggestion SQL, runs it read-only outside a transaction, and maps each
 * result row to a ContentItemSearchSuggestion. The two public finders pass a WHERE prefix to
 * suggestionSql, which places it in both halves of a UNION. find binds the two pattern pairs, and
 * readSuggestions steps through the rows. findAllBySearchSuggestion skips the SQL builder and
 * hands a caller's RoomRawQuery, with its own bindings, to the same row reader.
 */
package org.valnoria.ldssa.shared.model.db.catalog.searchsuggestion

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId

/**
 * The search suggestions of the catalog: items whose title, or library title, starts with the
 * typed text come first, then those that contain it. SearchSuggestionDao_Impl runs them against
 * its database.
 */
abstract class SearchSuggestionDao(private val __db: RoomDatabase) {
    /** Suggestions among the current (not obsolete) items. */
    suspend fun findByContentItemSuggestion(query: String, wordQuery: String): List<ContentItemSearchSuggestion> =
        find(suggestionSql("WHERE item.is_obsolete = 0 AND"), query, wordQuery)

    /** Suggestions among all items, archived ones included. */
    suspend fun findByContentItemSuggestionSearchArchives(query: String, wordQuery: String): List<ContentItemSearchSuggestion> =
        find(suggestionSql("WHERE"), query, wordQuery)

    /** Runs a suggestion query the caller built; it selects itemId, itemTitle, collectionTitle and imageRenditions. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun findAllBySearchSuggestion(sql: String, query: RoomRawQuery): List<ContentItemSearchSuggestion> =
        performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(query.sql)
            try {
                query.getBindingFunction().invoke(_stmt)
                readSuggestions(_stmt)
            } finally {
                // Closing in finally frees the statement even when binding or reading throws.
                _stmt.close()
            }
        }

    private suspend fun find(sql: String, query: String, wordQuery: String): List<ContentItemSearchSuggestion> =
        performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(sql)
            try {
                // The first pair of places fills the position-0 half and the second pair fills the
                // position-1 half. Each pair tests item.title and library_item.title, and any LIKE
                // wildcards must already be in the strings.
                _stmt.bindText(1, query)
                _stmt.bindText(2, query)
                _stmt.bindText(3, wordQuery)
                _stmt.bindText(4, wordQuery)
                readSuggestions(_stmt)
            } finally {
                _stmt.close()
            }
        }

    private fun readSuggestions(_stmt: SQLiteStatement): List<ContentItemSearchSuggestion> {
        // Indexes are looked up by alias, so the columns may come in any order; an absent column
        // gives a negative index.
        val _itemId = getColumnIndex(_stmt, "itemId")
        val _itemTitle = getColumnIndex(_stmt, "itemTitle")
        val _collectionTitle = getColumnIndex(_stmt, "collectionTitle")
        // The image columns are optional: a negative index or a NULL value gives null, and a blank
        // asset id is treated the same way.
        val _imageRenditions = getColumnIndex(_stmt, "imageRenditions")
        val _imageAssetId = getColumnIndex(_stmt, "imageAssetId")
        val _result = mutableListOf<ContentItemSearchSuggestion>()
        while (_stmt.step()) {
            _result.add(
                ContentItemSearchSuggestion(
                    itemId = ItemId(_stmt.getText(_itemId)),
                    itemTitle = _stmt.getText(_itemTitle),
                    collectionTitle = _stmt.getText(_collectionTitle),
                    imageRenditions = if (_imageRenditions < 0 || _stmt.isNull(_imageRenditions)) null else ImageRenditions(_stmt.getText(_imageRenditions)),
                    imageAssetId = if (_imageAssetId < 0 || _stmt.isNull(_imageAssetId)) null else _stmt.getText(_imageAssetId).takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
                ),
            )
        }
        return _result
    }

    /**
     * The where text ends where the pattern test starts, so it is either "WHERE" or a condition
     * ending in "AND". For example, "WHERE item.is_obsolete = 0 AND" gives "WHERE item.is_obsolete
     * = 0 AND (item.title LIKE ? OR library_item.title LIKE ?)" in each half.
     */
    private fun suggestionSql(where: String): String {
        val columns = "library_item.item_id AS itemId, item.title AS itemTitle, item.image_renditions AS imageRenditions, item.imageAssetId AS imageAssetId, library_collection.title AS collectionTitle"
        // These are inner joins, so an item without a library_item, section and collection row is
        // never suggested.
        val from = "FROM library_item JOIN item ON item.id = library_item.item_id JOIN library_section ON library_item.library_section_id = library_section.id JOIN library_collection ON library_section.library_collection_id = library_collection.id"
        // GROUP BY itemId keeps one row per item, even when it matched both halves. ORDER BY
        // MIN(position) then lists items that matched the first half (0) before those matching
        // only the second (1). Within one position the order is not fixed, and the outer select
        // drops the position column.
        return "SELECT itemId, itemTitle, collectionTitle, imageRenditions, imageAssetId FROM (" +
            "SELECT 0 AS position, $columns $from $where (item.title LIKE ? OR library_item.title LIKE ?) " +
            "UNION SELECT 1 AS position, $columns $from $where (item.title LIKE ? OR library_item.title LIKE ?)" +
            ") GROUP BY itemId ORDER BY MIN(position)"
    }
}
