package org.valnoria.ldssa.util

/**
 * The home screen widget a deep link was opened from, by the value of its "fromWidget" query
 * parameter (for example "?fromWidget=bookmark"). NONE stands for a link that no widget opened.
 */
enum class WidgetUriType(val type: String?) {
    NONE(null),
    BOOKMARK("bookmark"),
    COME_FOLLOW_ME("come-follow-me"),
    VERSE_OF_THE_DAY("verse-of-the-day"),
    QUOTE_OF_THE_DAY("quote-of-the-day"),
}
