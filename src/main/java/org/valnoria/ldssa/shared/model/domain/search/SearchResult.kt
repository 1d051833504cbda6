/*
 * Contract for a search hit: item and subitem ids, a title, a count and an optional snippet.
 */
package org.valnoria.ldssa.shared.model.domain.search

abstract class SearchResult {
    abstract val count: Int
    abstract val itemId: String
    abstract val snippet: String?
    abstract val subitemId: String
    abstract val title: String
}
