/*
 * Builds the home screen's lazy-list content: one row per saved home-screen item, each drawn with
 * the same shared set of card states, followed by a single edit-home button row. Because the class
 * is itself a (LazyListScope) -> Unit, an instance can be handed to a lazy column as its content
 * lambda. The list and states captured at construction are what each call emits. With an empty
 * item list, only the edit button row is emitted.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.ux.home.cards.account.AccountCardUiState
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardUiState
import org.valnoria.ldssa.ux.home.cards.callings.CallingsCardUiState
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardUiState
import org.valnoria.ldssa.ux.home.cards.continuereading.ContinueReadingCardUiState
import org.valnoria.ldssa.ux.home.cards.dailystudy.DailyStudyCardUiState
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.HelpTipOfTheWeekCardUiState
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.ImageOfTheWeekCardUiState
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.PatriarchalBlessingCardUiState
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardUiState
import org.valnoria.ldssa.ux.home.cards.quicklinks.QuickLinksUiState
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.QuoteOfTheDayCardUiState
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.ReliefSocietyLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardUiState
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardUiState
import org.valnoria.ldssa.ux.home.cards.studytools.StudyToolsCardUiState
import org.valnoria.ldssa.ux.home.cards.verseoftheday.VerseOfTheDayCardUiState

/**
 * onEditHomeClick is a () -> Unit, which Kotlin accepts where HomeScreenItemLambda expects () ->
 * Any?. That class casts it back to () -> Unit for the click.
 */
internal class HomeScreenLazyColumnContent(
    private val items: List<HomeScreenListItem>,
    private val bannerState: BannerCardUiState,
    private val accountState: AccountCardUiState,
    private val sacramentMeetingState: SacramentMeetingCardUiState,
    private val continueReadingState: ContinueReadingCardUiState,
    private val comeFollowMeState: ComeFollowMeCardUiState,
    private val quickLinksState: QuickLinksUiState,
    private val playlistsState: PlaylistsCardUiState,
    private val eldersQuorumLessonTopicState: EldersQuorumLessonTopicCardUiState,
    private val reliefSocietyLessonTopicState: ReliefSocietyLessonTopicCardUiState,
    private val callingsState: CallingsCardUiState,
    private val studyPlansState: StudyPlansCardUiState,
    private val studyToolsState: StudyToolsCardUiState,
    private val patriarchalBlessingState: PatriarchalBlessingCardUiState,
    private val dailyStudyState: DailyStudyCardUiState,
    private val helpTipOfTheWeekState: HelpTipOfTheWeekCardUiState,
    private val imageOfTheWeekState: ImageOfTheWeekCardUiState,
    private val quoteOfTheDayState: QuoteOfTheDayCardUiState,
    private val verseOfTheDayState: VerseOfTheDayCardUiState,
    private val onEditHomeClick: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * This adds row definitions to the scope rather than drawing anything. The lazy list composes
     * each row only when that row is laid out.
     */
    override fun invoke(scope: LazyListScope) {
        // No key argument is given, so each row's identity is its index in items. Every row
        // receives the same state objects; only item differs between rows.
        scope.items(items) { item ->
            HomeScreenGridItem(
                item = item,
                bannerState = bannerState,
                accountState = accountState,
                sacramentMeetingState = sacramentMeetingState,
                continueReadingState = continueReadingState,
                comeFollowMeState = comeFollowMeState,
                quickLinksState = quickLinksState,
                playlistsState = playlistsState,
                eldersQuorumLessonTopicState = eldersQuorumLessonTopicState,
                reliefSocietyLessonTopicState = reliefSocietyLessonTopicState,
                callingsState = callingsState,
                studyPlansState = studyPlansState,
                studyToolsState = studyToolsState,
                patriarchalBlessingState = patriarchalBlessingState,
                dailyStudyState = dailyStudyState,
                helpTipOfTheWeekState = helpTipOfTheWeekState,
                imageOfTheWeekState = imageOfTheWeekState,
                quoteOfTheDayState = quoteOfTheDayState,
                verseOfTheDayState = verseOfTheDayState,
            )
        }

        // This is registered after the items, so the edit button is always the last row, whatever
        // the list holds.
        scope.item {
            // classId 0 selects the branch that draws the centered EditHomeButton. A new holder is
            // created each time this row composes, and it holds only the id and the click handler.
            HomeScreenItemLambda(0, onEditHomeClick).invoke()
        }
    }
}
