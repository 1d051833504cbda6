package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsSearchAssistantOpenSourceType(val value: String) {
    FAB("Fab"),
    SEARCH_SUGGESTION("Search Suggestion"),
}
