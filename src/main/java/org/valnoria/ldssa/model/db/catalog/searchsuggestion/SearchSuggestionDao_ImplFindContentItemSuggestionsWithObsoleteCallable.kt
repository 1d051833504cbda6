/*
 * Executes a prepared Room statement on the DAO's database and builds a list of
 * ContentItemSearchSuggestion from its rows, reading every column by index. The statement carries
 * the SQL and bound arguments; call opens a cursor, walks it row by row, and in finally closes the
 * cursor and releases the statement, so an instance is meant for a single call. The result is
 * typed Any?, so callers must cast it back to the list.
 */
package org.valnoria.ldssa.model.db.catalog.searchsuggestion

import org.valnoria.ldssa.shared.model.db.query
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions
import java.util.concurrent.Callable

/**
 * Runs the given statement and maps its rows to [ContentItemSearchSuggestion]s; [id] picks the mapping.
 */
class SearchSuggestionDao_ImplFindContentItemSuggestionsWithObsoleteCallable(
    private val dao: SearchSuggestionDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val id: Int,
) : Callable<Any?> {
    /**
     * Both branches map rows identically, so any id, 0 or not, yields the same list; an empty
     * result set gives an empty list.
     */
    override fun call(): Any? = when (id) {
            0 -> {
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    // The list is presized to the cursor's row count; a query returning 3 rows
                    // allocates room for exactly 3 suggestions.
                    val _result = ArrayList<ContentItemSearchSuggestion>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _Result: ContentItemSearchSuggestion
                        val _tmpItemId: String
                        // Columns 0 to 2 are read without a null check into non-null strings, so
                        // the query must select item id, item title and collection title first, in
                        // that order, and never return NULL there.
                        _tmpItemId = _cursor.getString(0)
                        val _tmpItemTitle: String
                        _tmpItemTitle = _cursor.getString(1)
                        val _tmpCollectionTitle: String
                        _tmpCollectionTitle = _cursor.getString(2)
                        // Column 3 holds the renditions as text; a NULL there becomes a null
                        // ImageRenditions rather than one built from an empty value.
                        val _tmp: String?
                        if (_cursor.isNull(3)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(3)
                        }
                        val _tmpImageRenditions: ImageRenditions?
                        _tmpImageRenditions = (_tmp?.let { ImageRenditions(it) })
                        // Column 4 is optional too: only a non-NULL string is wrapped in
                        // ImageAssetId.
                        val _tmpImageAssetId: ImageAssetId?
                        if (_cursor.isNull(4)) {
                            _tmpImageAssetId = null
                        } else {
                            _tmpImageAssetId = ImageAssetId(_cursor.getString(4))
                        }
                        _Result = ContentItemSearchSuggestion(ItemId(_tmpItemId), _tmpItemTitle, _tmpCollectionTitle, _tmpImageRenditions, _tmpImageAssetId)
                        _result.add(_Result)
                    }
                    _result
                } finally {
                    // Closing and releasing in finally covers both a normal return and an
                    // exception thrown while mapping a row.
                    _cursor.close()
                    statement.release()
                }
            }
            else -> {
                // Same column layout as branch 0: item id, item title, collection title, then
                // nullable renditions text and a nullable asset id at index 4.
                val _cursor = Trace.query(dao.__db, statement, false)
                try {
                    val _result = ArrayList<ContentItemSearchSuggestion>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _Result: ContentItemSearchSuggestion
                        val _tmpItemId: String
                        _tmpItemId = _cursor.getString(0)
                        val _tmpItemTitle: String
                        _tmpItemTitle = _cursor.getString(1)
                        val _tmpCollectionTitle: String
                        _tmpCollectionTitle = _cursor.getString(2)
                        val _tmp_1: String?
                        if (_cursor.isNull(3)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(3)
                        }
                        val _tmpImageRenditions: ImageRenditions?
                        _tmpImageRenditions = (_tmp_1?.let { ImageRenditions(it) })
                        val _tmpImageAssetId: ImageAssetId?
                        if (_cursor.isNull(4)) {
                            _tmpImageAssetId = null
                        } else {
                            _tmpImageAssetId = ImageAssetId(_cursor.getString(4))
                        }
                        _Result = ContentItemSearchSuggestion(ItemId(_tmpItemId), _tmpItemTitle, _tmpCollectionTitle, _tmpImageRenditions, _tmpImageAssetId)
                        _result.add(_Result)
                    }
                    _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
        }
}
