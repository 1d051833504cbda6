/*
 * Lays out the home screen inside a BoxWithConstraints, where the instance itself serves as the
 * content lambda. The caller builds it once with the card states, and Compose calls invoke with
 * the measured scope. invoke puts a scrolling list of home items in a Row. When the measured
 * maxWidth reaches 1200dp, it also adds a history column that takes 30% of that width. Every card
 * state and the onClick callback pass straight through to homeScreenItems, while navController
 * goes only to HistoryScreen.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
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
 * Holds the inputs for one layout. The spacing value only enlarges the list's bottom padding, and
 * the items and card states feed the list. Because the class implements the composable receiver
 * function type, an instance can be passed where a BoxWithConstraints content lambda is expected.
 */
internal class HomeScreenBoxWithConstraintsContent(
    private val spacing: Dp,
    private val items: List<HomeItem>,
    private val bannerState: BannerCardUiState,
    private val accountState: AccountCardUiState,
    private val sacramentMeetingState: SacramentMeetingCardUiState,
    private val continueReadingState: ContinueReadingCardUiState,
    private val comeFollowMeState: ComeFollowMeCardUiState,
    private val quickLinksState: QuickLinksUiState,
    private val playlistsState: PlaylistsCardUiState,
    private val eldersQuorumState: EldersQuorumLessonTopicCardUiState,
    private val reliefSocietyState: ReliefSocietyLessonTopicCardUiState,
    private val callingsState: CallingsCardUiState,
    private val studyPlansState: StudyPlansCardUiState,
    private val studyToolsState: StudyToolsCardUiState,
    private val patriarchalBlessingState: PatriarchalBlessingCardUiState,
    private val dailyStudyState: DailyStudyCardUiState,
    private val helpTipState: HelpTipOfTheWeekCardUiState,
    private val imageOfTheWeekState: ImageOfTheWeekCardUiState,
    private val quoteOfTheDayState: QuoteOfTheDayCardUiState,
    private val verseOfTheDayState: VerseOfTheDayCardUiState,
    private val onClick: () -> Unit,
    private val navController: NavController,
) : @Composable BoxWithConstraintsScope.() -> Unit {

    /**
     * Runs during the BoxWithConstraints measure pass. with(scope) brings maxWidth into reach, so
     * the width test and the 30% column size below use this pass's constraints and not a stored
     * value.
     */
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) = with(scope) {
        // The 16dp gap applies only between children, so when the Row holds just the list, no gap
        // is added.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the list whatever width the history column and the 16dp gap leave:
            // at maxWidth 1500dp the column takes 450dp and the list takes 1034dp, and below
            // 1200dp the list takes the full width. The bottom padding is spacing plus 16dp, so
            // with a spacing of 56dp the last card can scroll 72dp clear of the list's bottom
            // edge.
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                contentPadding = PaddingValues(top = 16.dp, bottom = spacing + 16.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp),
            ) {
                // Called in the LazyColumn content receiver, so it adds list items instead of
                // drawing them directly. All card states and onClick pass through unchanged.
                homeScreenItems(
                    items = items,
                    bannerState = bannerState,
                    accountState = accountState,
                    sacramentMeetingState = sacramentMeetingState,
                    continueReadingState = continueReadingState,
                    comeFollowMeState = comeFollowMeState,
                    quickLinksState = quickLinksState,
                    playlistsState = playlistsState,
                    eldersQuorumState = eldersQuorumState,
                    reliefSocietyState = reliefSocietyState,
                    callingsState = callingsState,
                    studyPlansState = studyPlansState,
                    studyToolsState = studyToolsState,
                    patriarchalBlessingState = patriarchalBlessingState,
                    dailyStudyState = dailyStudyState,
                    helpTipState = helpTipState,
                    imageOfTheWeekState = imageOfTheWeekState,
                    quoteOfTheDayState = quoteOfTheDayState,
                    verseOfTheDayState = verseOfTheDayState,
                    onClick = onClick,
                )
            }

            // Wide screens show the history panel beside the cards
            if (maxWidth >= 1200.dp) {
                // The width is 30% of maxWidth, so at exactly 1200dp, which passes the >= test,
                // the column is 360dp wide, and it grows with the window.
                Column(
                    modifier = Modifier.width(maxWidth * 0.3f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Receives the shared navController and two positional false flags, which stay
                    // the same at every width.
                    HistoryScreen(
                        navController,
                        false,
                        false,
                    )
                }
            }
        }
    }
}
