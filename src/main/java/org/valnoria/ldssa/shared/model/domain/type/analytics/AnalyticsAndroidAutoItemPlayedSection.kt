package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsAndroidAutoItemPlayedSection(val value: String) {
    BOOKMARKS("Bookmarks"),
    CONTINUE_LISTENING("Continue Listening"),
    LIBRARY("Library"),
    PLAYLISTS("Playlists"),
    STUDY_PLANS("Study Plans"),
}
