@file:JvmName("HomeScreenItemTypeTitleKt")

package org.valnoria.ldssa.ux.home.homeedit

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType

/**
 * The title of a home screen card. The app guide has no title (0 means no string resource).
 * R8 merged this into ktor's ContentTypesKt, where it read R8's switch map: the cases are those of
 * the list on the home edit screen, in its order. A type with no case (the banner, unknown and the
 * lesson types) has switch index 0, which also gives 0.
 */
fun HomeScreenItemType.titleResId(): Int =
    when (this) {
        HomeScreenItemType.APP_GUIDE -> 0
        HomeScreenItemType.ORG_MESSAGES -> R.string.featured_messages
        HomeScreenItemType.ACCOUNT -> R.string.signin_account
        HomeScreenItemType.SACRAMENT_MEETING -> R.string.sacrament_meeting_hymns
        HomeScreenItemType.CONTINUE_READING -> R.string.continue_reading
        HomeScreenItemType.COME_FOLLOW_ME, HomeScreenItemType.WEEKLY_OUTLINE -> R.string.come_follow_me
        HomeScreenItemType.QUICK_LINKS -> R.string.quick_links
        HomeScreenItemType.PLAYLISTS -> R.string.playlists
        HomeScreenItemType.ELDERS_QUORUM -> R.string.elders_quorum_lessons
        HomeScreenItemType.RELIEF_SOCIETY -> R.string.relief_society_lessons
        HomeScreenItemType.CALLINGS -> R.string.callings_card_title
        HomeScreenItemType.STUDY_PLANS -> R.string.study_plans
        HomeScreenItemType.STUDY_TOOLS -> R.string.study_tools
        HomeScreenItemType.PATRIARCHAL_BLESSING -> R.string.patriarchal_blessing
        HomeScreenItemType.DAILY_STUDY -> R.string.daily_study
        HomeScreenItemType.TIP_OF_THE_WEEK -> R.string.tip_of_the_week
        HomeScreenItemType.IMAGE_OF_THE_WEEK -> R.string.image_of_the_week
        HomeScreenItemType.QUOTE_OF_THE_DAY -> R.string.quote_of_the_day
        HomeScreenItemType.VERSE_OF_THE_DAY -> R.string.verse_of_the_day
        else -> 0
    }
