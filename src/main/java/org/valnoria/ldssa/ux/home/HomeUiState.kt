package org.valnoria.ldssa.ux.home

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.model.domain.Username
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
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem

/**
 * Holds flows and callbacks rather than snapshot values, so one instance can serve the whole
 * screen while each flow is collected separately. Data class equality compares these flows and
 * lambdas by reference, so a changed flow value never makes a new HomeUiState.
 * initialStartupCompleteFlow is nullable, so null is a third state apart from true and false.
 */
data class HomeUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val appBarMenuItems: List<MenuItem>,
    val initialStartupCompleteFlow: StateFlow<Boolean?>,
    val refreshingFlow: StateFlow<Boolean>,
    val homeScreenItemsFlow: StateFlow<List<HomeScreenListItem>?>,
    val bannerCardUiState: BannerCardUiState,
    val accountCardUiState: AccountCardUiState,
    val sacramentMeetingCardUiState: SacramentMeetingCardUiState,
    val continueReadingCardUiState: ContinueReadingCardUiState,
    val comeFollowMeCardUiState: ComeFollowMeCardUiState,
    val quickLinksUiState: QuickLinksUiState,
    val playlistsCardUiState: PlaylistsCardUiState,
    val eldersQuorumLessonTopicCardUiState: EldersQuorumLessonTopicCardUiState,
    val reliefSocietyLessonTopicCardUiState: ReliefSocietyLessonTopicCardUiState,
    val callingsCardUiState: CallingsCardUiState,
    val studyPlansCardUiState: StudyPlansCardUiState,
    val studyToolsCardUiState: StudyToolsCardUiState,
    val patriarchalBlessingCardUiState: PatriarchalBlessingCardUiState,
    val dailyStudyCardUiState: DailyStudyCardUiState,
    val helpTipOfTheWeekCardUiState: HelpTipOfTheWeekCardUiState,
    val imageOfTheWeekCardUiState: ImageOfTheWeekCardUiState,
    val quoteOfTheDayCardUiState: QuoteOfTheDayCardUiState,
    val verseOfTheDayCardUiState: VerseOfTheDayCardUiState,
    val showSignInEventFlow: MutableEventStateFlow<Boolean>,
    val showSignInAgainEventFlow: MutableEventStateFlow<Username?>,
    val restartAppEventFlow: MutableEventStateFlow<Boolean>,
    val refresh: () -> Unit,
    val onEditHomeClick: () -> Unit,
    val onSignInSuccessful: () -> Unit,
)
