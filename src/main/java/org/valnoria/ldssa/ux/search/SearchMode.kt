package org.valnoria.ldssa.ux.search

/**
 * Which search state the screen is in: suggestions while typing, or the results of a full search.
 */
enum class SearchMode {
    SUGGESTIONS,
    RESULTS,
    ;
}
