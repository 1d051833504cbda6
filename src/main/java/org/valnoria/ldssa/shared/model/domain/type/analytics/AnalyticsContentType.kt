package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsContentType(val value: String) {
    PDF("Pdf"),
    SHEET_MUSIC("Sheet Music"),
    TEXT("Text"),
}
