package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsAnnotationHighlightItemType(val value: String) {
    COLOR("Color"),
    RECENT("Recent"),
    STYLE("Style"),
}
