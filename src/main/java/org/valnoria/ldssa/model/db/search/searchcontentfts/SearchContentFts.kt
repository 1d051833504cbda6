/*
 * Room FTS4 table, tokenized with unicode61, whose rows tie searchable title and HTML text to
 * item, subitem and navigation section ids, a category and a position, keyed by SQLite's rowid.
 */
package org.valnoria.ldssa.model.db.search.searchcontentfts

import androidx.room.ColumnInfo
import androidx.room.Fts4
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.db.search.SearchCategory

@Fts4(tokenizer = "unicode61")
class SearchContentFts {
    @PrimaryKey
    @ColumnInfo(name = "rowid")
    var rowId: Int = 0
    var itemId: String = ""
    var subitemId: String = ""
    var navSectionId: String = ""
    var title: String = ""
    var navItemSubtitle: String = ""
    var searchCategory: SearchCategory = SearchCategory.OTHER
    var itemTitle: String = ""
    var html: String = ""
    var isArchived: Boolean = false
    var navItemPosition: Int = 0
}
