/*
 * Callers pass only a title, and the public constructor sets the type to SEARCH_FOR.
 */
package org.valnoria.ldssa.search

import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType

data class FullSearchSuggestion private constructor(
    val type: SearchSuggestionType,
    val title: String
) {
    constructor(title: String) : this(SearchSuggestionType.SEARCH_FOR, title)
}
