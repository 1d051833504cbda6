/*
 * Names the overflow menu items whose use is reported to analytics; each value is the attribute
 * text sent with the event.
 */
package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsOverflowMenuItemType(val value: String) {
    /**
     * Constants run alphabetically; each value is the name in title case with spaces, e.g.
     * CLOSE_ALL_SCREENS sends "Close All Screens".
     */
    BOOKMARK("Bookmark"),
    CLEAR_HISTORY("Clear History"),
    CLOSE_ALL_SCREENS("Close All Screens"),
    CUSTOM_COLLECTIONS("Custom Collections"),
    DELETE("Delete"),
    DISPLAY_OPTIONS("Display Options"),
    DOWNLOAD_ALL("Download All"),
    DOWNLOAD_AUDIO("Download Audio"),
    EDIT_HOME("Edit Home"),
    EDIT_STUDY_PLAN("Edit Study Plan"),
    FIND_ON_PAGE("Find On Page"),
    HELP("Help"),
    HISTORY("History"),
    LANGUAGE("Language"),
    PLAY_AUDIO("Play Audio"),
    RELATED_CONTENT("Related Content"),
    REMOVE_ALL("Remove All"),
    RENAME("Rename"),
    SEARCH("Search"),
    SETTINGS("Settings"),
    SHARE("Share"),
}
