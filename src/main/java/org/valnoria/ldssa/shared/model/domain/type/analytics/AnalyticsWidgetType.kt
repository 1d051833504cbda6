package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsWidgetType(val value: String) {
    BOOKMARK("Bookmark"),
    COME_FOLLOW_ME("Come Follow Me"),
    QUOTE_OF_THE_DAY("Quote Of The Day"),
    VERSE_OF_THE_DAY("Verse Of The Day"),
}
