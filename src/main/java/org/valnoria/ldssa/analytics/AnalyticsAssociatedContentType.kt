package org.valnoria.ldssa.analytics

/**
 * The kind of associated content (shown in the sidebar or by a margin indicator) that an
 * AssociatedContent analytic reports.
 */
enum class AnalyticsAssociatedContentType(val value: String) {
    IMAGE("Image"),
    TEXT("Text"),
    VIDEO("Video"),
}
