package org.valnoria.ldssa.ui.type

/**
 * Why a content browser is open: plain browsing, or picking content for another screen.
 */
enum class BrowserModeType {
    DEFAULT,
    SELECT,
    SHARE,
    PRINT,
    ADD_TO_MUSIC_LIST,
    CONTENT_SUBITEM_SELECTION,
    CONTENT_SUBITEM_MULTI_SELECTION,
    SACRAMENT_MEETING_MUSIC_SELECTION,
    SACRAMENT_MEETING_MUSIC_ADMIN_PICK_ENTRY,
    SACRAMENT_MEETING_MUSIC_ADMIN_EDIT_ENTRIES_PICK_ENTRY,
}
