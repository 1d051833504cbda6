/*
 * Search result orderings: by relevance or by modification.
 */
package org.valnoria.ldssa.shared.model.domain.type

enum class SearchSortType {
    RELEVANCE,
    MODIFIED,
}
