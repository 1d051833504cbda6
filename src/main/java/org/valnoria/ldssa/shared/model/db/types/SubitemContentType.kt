package org.valnoria.ldssa.shared.model.db.types

/**
 * The content kind of a subitem, each with the text that the content database stores for it.
 */
enum class SubitemContentType(val dbText: String) {
    UNKNOWN("unknown"),
    DEFAULT("default"),

    @Deprecated("No longer sent")
    MUSIC("music"),
    GENERAL_CONFERENCE_FULL_SESSION("generalConferenceFullSession"),
    CONFERENCESESSION("conferenceSession"),
}
