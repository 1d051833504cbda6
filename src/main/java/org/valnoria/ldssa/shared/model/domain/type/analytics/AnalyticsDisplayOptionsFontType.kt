package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsDisplayOptionsFontType(val value: String) {
    SANS_SERIF("Sans Serif"),
    SERIF("Serif"),
}
