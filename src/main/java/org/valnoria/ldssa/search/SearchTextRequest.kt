package org.valnoria.ldssa.search

import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId

/**
 * The text of one search and the scope of a context search (a find-on-X suggestion): at most one of
 * nav collection, item and collection is used, in that order.
 */
data class SearchTextRequest(
    val searchText: String,
    val forceNoSpellCheck: Boolean = false,
    val isContextSearch: Boolean = false,
    val itemId: ItemId? = null,
    val navCollectionUri: String? = null,
    val collectionUri: String? = null,
    val collectionId: CollectionId? = null,
) {
    /**
     * The words of the text for an FTS MATCH: quotes and FTS operators dropped, so every word must
     * match, e.g. `faith "hope"` gives `faith hope`.
     */
    fun getKeywordsForFtsMatch(): String =
        searchText.replace(FTS_SPECIAL, " ").trim().split(WHITE_SPACE).filter { it.isNotEmpty() }.joinToString(" ")

    /**
     * The whole text as one FTS phrase, e.g. `"faith hope"`.
     */
    fun getExactMatchForFtsMatch(): String = "\"${getKeywordsForFtsMatch()}\""

    private companion object {
        val FTS_SPECIAL = Regex("[\"\u201C\u201D*^():]")
        val WHITE_SPACE = Regex("\\s+")
    }
}
