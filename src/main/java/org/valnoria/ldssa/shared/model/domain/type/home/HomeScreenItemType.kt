package org.valnoria.ldssa.shared.model.domain.type.home

/**
 * The cards of the home screen; the home screen settings store the constant name.
 */
enum class HomeScreenItemType {
    UNKNOWN,
    BANNER,
    ACCOUNT,
    CONTINUE_READING,
    COME_FOLLOW_ME,
    WEEKLY_OUTLINE,
    DAILY_STUDY,
    STUDY_PLANS,
    PLAYLISTS,
    QUICK_LINKS,
    SACRAMENT_MEETING,
    ELDERS_QUORUM,
    ELDERS_QUORUM_LESSON_CONTENT,
    RELIEF_SOCIETY,
    RELIEF_SOCIETY_LESSON_CONTENT,
    CALLINGS,
    ORG_MESSAGES,
    PATRIARCHAL_BLESSING,
    VERSE_OF_THE_DAY,
    QUOTE_OF_THE_DAY,
    IMAGE_OF_THE_WEEK,
    TIP_OF_THE_WEEK,
    APP_GUIDE,
    STUDY_TOOLS,
}
