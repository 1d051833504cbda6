/*
 * Whether search text is matched as an exact phrase, as keywords, or both.
 */
package org.valnoria.ldssa.ux.search

enum class SearchTextRequestType {
    EXACT_SEARCH,
    KEYWORDS,
    EXACT_SEARCH_AND_KEYWORDS;
}
