package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsNotificationType(val value: String) {
    FEATURED_MESSAGE("Featured Message"),
    LIVE_EVENT("Live Event"),
}
