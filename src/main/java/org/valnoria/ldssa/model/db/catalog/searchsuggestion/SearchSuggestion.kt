/*
 * Mutable search suggestion row; chapter and verse are stored as strings and read as numbers
 * through derived properties.
 */
package org.valnoria.ldssa.model.db.catalog.searchsuggestion

import org.valnoria.ldssa.model.db.types.SearchSuggestionType

class SearchSuggestion {
    var id: Long = 0L

    var languageId: Long = 0L
    var navCollectionId: Long = 0L
    var navSectionId: Long = 0L
    var subitemId: String = ""
    var itemCategoryId: String = ""
    var type: SearchSuggestionType = SearchSuggestionType.UNKNOWN
    var itemId: String = ""
    var chapterNumber: String = ""
    var verseNumber: String = ""
    var title: String = ""
    var subtitle: String? = ""
    var libraryItemTitleHtml: String? = ""

    /**
     * Parsed on every read: "12" gives 12, while "" or "12a" gives 0.
     */
    val chapterNumberValue: Int get() = chapterNumber.toIntOrNull() ?: 0

    /**
     * Parsed the same way, so 0 also means an empty or unparsable verse.
     */
    val verseNumberValue: Int get() = verseNumber.toIntOrNull() ?: 0
}
