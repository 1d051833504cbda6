package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsSearchSortType(val value: String) {
    BOOK_ORDER("Book Order"),
    RECENT("Recent"),
    RELEVANCE("Relevance"),
}
