package org.valnoria.ldssa.shared.model.db.search.searchcontent

import androidx.room.RoomDatabase
import org.jsoup.Jsoup
import org.valnoria.ldssa.shared.model.db.util.execute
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

    /**
     * The item's merged rows keep the text of their HTML, which the index and its snippets read: the
     * words of the content, none of its tags or attributes (what the HTML tokenizer of the older search
     * database indexed).
     */
    suspend fun replaceHtmlWithText(itemId: ItemId) =
        __db.queryList("SELECT rowid, html FROM SearchContent WHERE itemId = ?", { it.bindText(1, itemId.value) }) { it.getLong(0) to it.getText(1) }
            .forEach { (rowId, html) ->
                __db.execute("UPDATE SearchContent SET html = ? WHERE rowid = ?") { it.bindText(1, Jsoup.parse(html).text()); it.bindLong(2, rowId) }
            }
}
