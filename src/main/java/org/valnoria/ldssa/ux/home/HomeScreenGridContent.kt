/*
 * Wraps the inputs for the home screen grid in an object that is itself a no-argument composable
 * function, so the caller can build it once and pass it wherever composable content is expected.
 * Calling it runs invoke. invoke passes the navigation controller, the main UI state, the item
 * list, every card state and the click callback unchanged to HomeScreenGrid. It reads, checks and
 * transforms none of them, so every layout decision rests with HomeScreenGrid.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.runtime.Composable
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
import org.valnoria.ldssa.ux.main.MainUiState

/**
 * Carries mainState and navController alongside the card states. Unlike the BoxWithConstraints
 * variant, it takes no spacing value and no layout scope. Each constructor value maps to the
 * HomeScreenGrid parameter of the same name.
 */
internal class HomeScreenGridContent(
    private val navController: NavController,
    private val mainState: MainUiState,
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
) : @Composable () -> Unit {

    /**
     * Takes no scope, so the grid has to size itself. Each call reads the values fixed at
     * construction, so showing new states requires building a new instance.
     */
    @Composable
    override fun invoke() {
        // Arguments are named, so their order here need not follow HomeScreenGrid's parameter
        // order. A card state added to HomeScreenGrid needs a matching field on this class before
        // it can be forwarded.
        HomeScreenGrid(
            navController = navController,
            mainState = mainState,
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
}
