package org.valnoria.ldssa.ux.search

/**
 * Which search state the screen is in, from history to collection search.
 */
enum class SearchMode {
    HISTORY,
    SUGGESTION,
    PREVIEW_CONTENT,
    PREVIEW_NOTES,
    SEARCH_COLLECTION,
    ;
}
