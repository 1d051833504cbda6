/*
 * Analytics text for each home screen card, sorted alphabetically, with each constant sending its
 * name in title case: HELP_TIP_OF_THE_WEEK sends "Help Tip Of The Week". ELDERS_QUORUM and
 * RELIEF_SOCIETY send the same text as the matching constants in AnalyticsHomeCardCallingType.
 */
package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsHomeCardType(val value: String) {
    ACCOUNT("Account"),
    CALLING("Calling"),
    COME_FOLLOW_ME("Come Follow Me"),
    CONTINUE_READING("Continue Reading"),
    ELDERS_QUORUM("Elders Quorum"),
    FEATURED("Featured"),
    HELP_TIP_OF_THE_WEEK("Help Tip Of The Week"),
    IMAGE_OF_THE_WEEK("Image Of The Week"),
    PATRIARCHAL_BLESSING("Patriarchal Blessing"),
    PLAYLISTS("Playlists"),
    QUICK_LINK("Quick Link"),
    QUOTE_OF_THE_DAY("Quote Of The Day"),
    RELIEF_SOCIETY("Relief Society"),
    SACRAMENT_MEETING("Sacrament Meeting"),
    STREAKS("Streaks"),
    STUDY_PLANS("Study Plans"),
    STUDY_TOOLS("Study Tools"),
    VERSE_OF_THE_DAY("Verse Of The Day"),
}
