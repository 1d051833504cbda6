/*
 * Builds the home screen in Compose. HomeScreen reads the home and main view-model state, waits
 * for startup to finish, and wires up dialogs, navigation, screen capture and sign-in events.
 * HomeScreenContent then shows either an empty state or a pull-to-refresh grid. HomeScreenGrid
 * picks padding, spacing and column count from the available width, then lays out one card per
 * HomeScreenListItem, in list order, through the custom StaggeredVerticalGrid layout.
 * HomeScreenGridItem maps each item type to its card composable and the matching slice of
 * HomeUiState, which passes down unchanged through each layer. The title-row, scrim and card-shell
 * helpers are shared building blocks for the cards.
 */
package org.valnoria.ldssa.ux.home

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import co.touchlab.kermit.Logger
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldsaccount.ux.okta.contract.ChurchSignInResultContract
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType.*
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import io.ktor.util.HandleSignInEvents
import org.valnoria.ldssa.ui.compose.ClickableIcon
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.home.cards.EldersQuorumReliefSocietyLessonCard
import org.valnoria.ldssa.ux.home.cards.account.AccountCard
import org.valnoria.ldssa.ux.home.cards.account.AccountCardUiState
import org.valnoria.ldssa.ux.home.cards.banner.BannerCard
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardUiState
import org.valnoria.ldssa.ux.home.cards.callings.CallingsCard
import org.valnoria.ldssa.ux.home.cards.callings.CallingsCardUiState
import io.ktor.util.ComeFollowMeCard
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardUiState
import org.valnoria.ldssa.ux.home.cards.continuereading.ContinueReadingCard
import org.valnoria.ldssa.ux.home.cards.continuereading.ContinueReadingCardUiState
import org.valnoria.ldssa.ux.home.cards.dailystudy.DailyStudyCard
import org.valnoria.ldssa.ux.home.cards.dailystudy.DailyStudyCardUiState
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.HelpTipOfTheWeekCard
import org.valnoria.ldssa.ux.home.cards.helptipoftheweek.HelpTipOfTheWeekCardUiState
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.ImageOfTheWeekCard
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.ImageOfTheWeekCardUiState
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.PatriarchalBlessingCard
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.PatriarchalBlessingCardUiState
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCard
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardUiState
import org.valnoria.ldssa.ux.home.cards.quicklinks.QuickLinksCard
import org.valnoria.ldssa.ux.home.cards.quicklinks.QuickLinksUiState
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.QuoteOfTheDayCard
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.QuoteOfTheDayCardUiState
import org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic.ReliefSocietyLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCard
import org.valnoria.ldssa.ux.home.cards.sacramentmeeting.SacramentMeetingCardUiState
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCard
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardUiState
import org.valnoria.ldssa.ux.home.cards.studytools.StudyToolsCard
import org.valnoria.ldssa.ux.home.cards.studytools.StudyToolsCardUiState
import org.valnoria.ldssa.ux.home.cards.verseoftheday.VerseOfTheDayCard
import org.valnoria.ldssa.ux.home.cards.verseoftheday.VerseOfTheDayCardUiState
import org.valnoria.ldssa.ux.main.MainUiState
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Entry composable for the home route. The main view model is requested with the activity as its
 * owner, so the same instance serves other screens under that activity. HomeViewModel uses the
 * default owner supplied by the composition.
 */
@Composable
fun HomeScreen(
    controller: NavController,
    mainViewModel: MainViewModel = hiltViewModel<MainViewModel>(LocalContext.current.requireActivity()),
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // Read as a plain property, not collected; its flows, such as mediaPlayerInfoFlow, are
    // collected further down where they are used.
    val mainUiState: MainUiState = mainViewModel.mainUiState
    // Until the view model publishes a non-null HomeUiState the function returns here, so nothing
    // below runs: no scaffold, dialog handling, navigation handling or sign-in event collection.
    val homeUiState = viewModel.uiStateFlow.collectAsStateWithLifecycle().value
        ?: return
    // Compared with true below, so only true shows the body; false, or a null value, keeps it
    // hidden.
    val initialStartupComplete by homeUiState.initialStartupCompleteFlow.collectAsStateWithLifecycle()

    // Registered on every composition so the launcher exists before any sign-in event can start
    // it. Only a result whose successful flag is true reaches onSignInSuccessful; any other result
    // is dropped here.
    val signInLauncher = rememberLauncherForActivityResult(ChurchSignInResultContract()) { signInContractResult ->
        if (signInContractResult.successful) {
            homeUiState.onSignInSuccessful()
        }
    }

    // The scaffold and its title are drawn before startup completes; only the body inside waits
    // for initialStartupComplete.
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.home),
    ) {
        if (initialStartupComplete == true) {
            HomeScreenContent(controller, mainUiState, homeUiState)
        }
    }

    // These handlers sit outside the scaffold body, so they keep collecting while the body is
    // still hidden during startup.
    HandleDialogUiState(homeUiState.dialogUiStateFlow)
    HandleNavigation(viewModel, controller)
    // Whatever value the capture handler hands back is passed to the view model's saveScreenState.
    HandleCaptureScreenState { viewModel.saveScreenState(it) }
    // The launcher created above is handed over together with the three event flows from
    // HomeUiState, so those events can start it.
    HandleSignInEvents(
        signInLauncher,
        homeUiState.showSignInEventFlow,
        homeUiState.showSignInAgainEventFlow,
        homeUiState.restartAppEventFlow,
    )
}

/**
 * Chooses between the empty state and the refreshable grid once the item list has loaded, and
 * forwards each card's state from HomeUiState to the grid.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreenContent(
    controller: NavController,
    mainUiState: MainUiState,
    homeUiState: HomeUiState,
) {
    // A null list means the items are not known yet. An empty list means there are no cards to
    // show, which selects the empty state below.
    val homeScreenList by homeUiState.homeScreenItemsFlow.collectAsStateWithLifecycle()

    // Fades the whole body in over 400 ms once the list becomes non-null; while it is null nothing
    // is shown.
    AnimatedVisibility(
        visible = homeScreenList != null,
        enter = fadeIn(animationSpec = tween(durationMillis = 400)),
    ) {
        // AnimatedVisibility can keep its content composed while animating out, so the list may be
        // null here; orEmpty treats that as an empty list.
        val homeList = homeScreenList.orEmpty()
        if (homeList.isEmpty()) {
            HomeEmptyState(homeUiState)
        } else {
            // The pull-refresh box around the grid, as the first commit's homeGridContent holds it.
            val refreshing by homeUiState.refreshingFlow.collectAsStateWithLifecycle()
            // Pulling past the threshold calls refresh on HomeUiState. The indicator shows for as
            // long as refreshingFlow reports true, so whatever refresh starts must set it back to
            // false.
            val pullRefreshState = rememberPullRefreshState(refreshing, { homeUiState.refresh() })
            Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
            // ysspLessonTopicCardUiState receives the elders quorum state; the relief society
            // state is passed separately and adapted in HomeScreenGridItem.
            HomeScreenGrid(
                controller = controller,
                mainUiState = mainUiState,
                homeList = homeList,
                bannerCardUiState = homeUiState.bannerCardUiState,
                accountCardUiState = homeUiState.accountCardUiState,
                sacramentMeetingCardUiState = homeUiState.sacramentMeetingCardUiState,
                continueReadingCardUiState = homeUiState.continueReadingCardUiState,
                comeFollowMeCardUiState = homeUiState.comeFollowMeCardUiState,
                quickLinksUiState = homeUiState.quickLinksUiState,
                playlistsCardUiState = homeUiState.playlistsCardUiState,
                ysspLessonTopicCardUiState = homeUiState.eldersQuorumLessonTopicCardUiState,
                reliefSocietyLessonTopicCardUiState = homeUiState.reliefSocietyLessonTopicCardUiState,
                callingsCardUiState = homeUiState.callingsCardUiState,
                studyPlansCardUiState = homeUiState.studyPlansCardUiState,
                studyToolsCardUiState = homeUiState.studyToolsCardUiState,
                patriarchalBlessingCardUiState = homeUiState.patriarchalBlessingCardUiState,
                dailyStudyCardUiState = homeUiState.dailyStudyCardUiState,
                helpTipOfTheWeekCardUiState = homeUiState.helpTipOfTheWeekCardUiState,
                imageOfTheWeekCardUiState = homeUiState.imageOfTheWeekCardUiState,
                quoteOfTheDayCardUiState = homeUiState.quoteOfTheDayCardUiState,
                verseOfTheDayCardUiState = homeUiState.verseOfTheDayCardUiState,
                onEditClick = homeUiState.onEditHomeClick,
            )
            // Drawn after the grid in the same Box, so it sits on top of the cards, centred on the
            // top edge.
            PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * Lays out the cards in a vertically scrolling column with the edit-home button after them, sizing
 * everything from the width it is given.
 */
@Composable
fun HomeScreenGrid(
    controller: NavController,
    mainUiState: MainUiState,
    homeList: List<HomeScreenListItem>,
    bannerCardUiState: BannerCardUiState,
    accountCardUiState: AccountCardUiState,
    sacramentMeetingCardUiState: SacramentMeetingCardUiState,
    continueReadingCardUiState: ContinueReadingCardUiState,
    comeFollowMeCardUiState: ComeFollowMeCardUiState,
    quickLinksUiState: QuickLinksUiState,
    playlistsCardUiState: PlaylistsCardUiState,
    ysspLessonTopicCardUiState: EldersQuorumLessonTopicCardUiState,
    reliefSocietyLessonTopicCardUiState: ReliefSocietyLessonTopicCardUiState,
    callingsCardUiState: CallingsCardUiState,
    studyPlansCardUiState: StudyPlansCardUiState,
    studyToolsCardUiState: StudyToolsCardUiState,
    patriarchalBlessingCardUiState: PatriarchalBlessingCardUiState,
    dailyStudyCardUiState: DailyStudyCardUiState,
    helpTipOfTheWeekCardUiState: HelpTipOfTheWeekCardUiState,
    imageOfTheWeekCardUiState: ImageOfTheWeekCardUiState,
    quoteOfTheDayCardUiState: QuoteOfTheDayCardUiState,
    verseOfTheDayCardUiState: VerseOfTheDayCardUiState,
    onEditClick: () -> Unit,
) {
    val mediaPlayerInfo by mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // Extra bottom space equal to the mini player height, but only while the player reports itself
    // visible. A null info or a hidden player gives 0.dp. The value is added to the grid's bottom
    // padding below.
    val conditionalPadding = mediaPlayerInfo?.takeIf { it.mediaPlayerVisible }?.playerMiniHeight
        ?: 0.dp
    BoxWithConstraints {
        val maxWidthDp = this.maxWidth

        // Breakpoints are checked from widest down and every comparison is strict, so exactly
        // 600.dp falls to the 540 branch and gets 20.dp. A 700.dp width gives 24.dp padding, 16.dp
        // horizontal spacing and 2 columns; 400.dp gives 16.dp, 12.dp and 1 column.
        val parentPadding = when {
            maxWidthDp > 1200.dp -> 40.dp
            maxWidthDp > 840.dp -> 32.dp
            maxWidthDp > 600.dp -> 24.dp
            maxWidthDp > 540.dp -> 20.dp
            else -> 16.dp
        }
        val horizontalGridSpacing = when {
            maxWidthDp > 540.dp -> 16.dp
            else -> 12.dp
        }
        val verticalGridSpacing = 18.dp
        // More than 840.dp gives three columns, more than 540.dp two, otherwise one. The 540.dp
        // point is shared with the spacing rule above.
        val gridColumns = when {
            maxWidthDp > 840.dp -> 3
            maxWidthDp > 540.dp -> 2
            else -> 1
        }

        // Remembered across recompositions, so the scroll position survives list and state updates
        // while this composable stays in the tree.
        val scrollState = rememberScrollState()

        // Padding comes before verticalScroll, so it stays fixed while content scrolls inside it.
        // The grid therefore measures against the width minus twice parentPadding.
        Column(
            modifier = Modifier
                .padding(horizontal = parentPadding)
                .verticalScroll(scrollState)
        ) {
            // Top padding equals the vertical gap, and bottom padding adds the mini-player
            // allowance. The dp spacings reach the grid as whole numbers through roundToInt.
            StaggeredVerticalGrid(
                modifier = Modifier.padding(top = verticalGridSpacing, bottom = parentPadding + conditionalPadding),
                columns = gridColumns,
                horizontalSpacing = horizontalGridSpacing.value.roundToInt(),
                verticalSpacing = verticalGridSpacing.value.roundToInt(),
            ) {
                // Cards are emitted in homeList order, and the grid assigns each one in turn to a
                // column, so reordering the list reorders the layout.
                for (item in homeList) {
                    HomeScreenGridItem(
                        item = item,
                        bannerCardUiState = bannerCardUiState,
                        accountCardUiState = accountCardUiState,
                        sacramentMeetingCardUiState = sacramentMeetingCardUiState,
                        continueReadingCardUiState = continueReadingCardUiState,
                        comeFollowMeCardUiState = comeFollowMeCardUiState,
                        quickLinksUiState = quickLinksUiState,
                        playlistsCardUiState = playlistsCardUiState,
                        ysspLessonTopicCardUiState = ysspLessonTopicCardUiState,
                        reliefSocietyLessonTopicCardUiState = reliefSocietyLessonTopicCardUiState,
                        callingsCardUiState = callingsCardUiState,
                        studyPlansCardUiState = studyPlansCardUiState,
                        studyToolsCardUiState = studyToolsCardUiState,
                        patriarchalBlessingCardUiState = patriarchalBlessingCardUiState,
                        dailyStudyCardUiState = dailyStudyCardUiState,
                        helpTipOfTheWeekCardUiState = helpTipOfTheWeekCardUiState,
                        imageOfTheWeekCardUiState = imageOfTheWeekCardUiState,
                        quoteOfTheDayCardUiState = quoteOfTheDayCardUiState,
                        verseOfTheDayCardUiState = verseOfTheDayCardUiState,
                    )
                }
            }
            // Placed after the grid inside the scrolling column, so the button is reached by
            // scrolling past the last card.
            EditHomeButton(Modifier, onEditClick)
        }
    }
}

/**
 * Shown when the loaded list has no items; its button calls the same onEditHomeClick action as the
 * button under the grid.
 */
@Composable
fun HomeEmptyState(homeUiState: HomeUiState) {
    EmptyState(
        title = stringResource(R.string.no_home_screen_cards),
        icon = Icons.Filled.Home,
        description = stringResource(R.string.no_home_screen_cards_description),
        buttonText = stringResource(R.string.edit_home),
        onClick = { homeUiState.onEditHomeClick() },
    )
}

/**
 * Dispatches one list item to its card. Each branch receives only its own state object; the item
 * is used only to choose the branch.
 */
@Composable
fun HomeScreenGridItem(
    item: HomeScreenListItem,
    bannerCardUiState: BannerCardUiState,
    accountCardUiState: AccountCardUiState,
    sacramentMeetingCardUiState: SacramentMeetingCardUiState,
    continueReadingCardUiState: ContinueReadingCardUiState,
    comeFollowMeCardUiState: ComeFollowMeCardUiState,
    quickLinksUiState: QuickLinksUiState,
    playlistsCardUiState: PlaylistsCardUiState,
    ysspLessonTopicCardUiState: EldersQuorumLessonTopicCardUiState,
    reliefSocietyLessonTopicCardUiState: ReliefSocietyLessonTopicCardUiState,
    callingsCardUiState: CallingsCardUiState,
    studyPlansCardUiState: StudyPlansCardUiState,
    studyToolsCardUiState: StudyToolsCardUiState,
    patriarchalBlessingCardUiState: PatriarchalBlessingCardUiState,
    dailyStudyCardUiState: DailyStudyCardUiState,
    helpTipOfTheWeekCardUiState: HelpTipOfTheWeekCardUiState,
    imageOfTheWeekCardUiState: ImageOfTheWeekCardUiState,
    quoteOfTheDayCardUiState: QuoteOfTheDayCardUiState,
    verseOfTheDayCardUiState: VerseOfTheDayCardUiState,
) {
    // A type with no branch here only logs a warning and emits no layout node, so that item takes
    // no slot in the grid.
    when (item.homeScreenItemType) {
        BANNER -> BannerCard(bannerCardUiState)
        ACCOUNT -> AccountCard(accountCardUiState)
        SACRAMENT_MEETING -> SacramentMeetingCard(sacramentMeetingCardUiState)
        CONTINUE_READING -> ContinueReadingCard(continueReadingCardUiState)
        COME_FOLLOW_ME -> ComeFollowMeCard(comeFollowMeCardUiState)
        QUICK_LINKS -> QuickLinksCard(quickLinksUiState)
        PLAYLISTS -> PlaylistsCard(playlistsCardUiState)
        // Elders quorum and relief society content share one card composable, which takes
        // EldersQuorumLessonTopicCardUiState.
        ELDERS_QUORUM_LESSON_CONTENT -> EldersQuorumReliefSocietyLessonCard(ysspLessonTopicCardUiState)
        // The relief society state is copied into the elders quorum state type and tagged with
        // UnitProgramSubOrgType.RELIEF_SOCIETY; lesson data and menu items come from its
        // relief-society flows. A new wrapper is built on each recomposition of this branch,
        // holding references to the same flows and callbacks.
        RELIEF_SOCIETY_LESSON_CONTENT -> EldersQuorumReliefSocietyLessonCard(
            EldersQuorumLessonTopicCardUiState(
                unitSubOrgInfo = UnitProgramSubOrgType.RELIEF_SOCIETY,
                generalConferenceInfoFlow = reliefSocietyLessonTopicCardUiState.generalConferenceInfoFlow,
                eldersQuorumLessonDataFlow = reliefSocietyLessonTopicCardUiState.reliefSocietyLessonDataFlow,
                editButtonDataFlow = reliefSocietyLessonTopicCardUiState.editButtonDataFlow,
                overflowMenuItemsFlow = reliefSocietyLessonTopicCardUiState.reliefSocietyLessonOverflowMenuItemsFlow,
                onLessonClick = reliefSocietyLessonTopicCardUiState.onLessonClick,
                onViewAllConferenceTalksClick = reliefSocietyLessonTopicCardUiState.onViewAllConferenceTalksClick,
            )
        )
        CALLINGS -> CallingsCard(callingsCardUiState)
        STUDY_PLANS -> StudyPlansCard(studyPlansCardUiState)
        STUDY_TOOLS -> StudyToolsCard(studyToolsCardUiState)
        PATRIARCHAL_BLESSING -> PatriarchalBlessingCard(patriarchalBlessingCardUiState)
        DAILY_STUDY -> DailyStudyCard(dailyStudyCardUiState)
        TIP_OF_THE_WEEK -> HelpTipOfTheWeekCard(helpTipOfTheWeekCardUiState)
        IMAGE_OF_THE_WEEK -> ImageOfTheWeekCard(imageOfTheWeekCardUiState)
        QUOTE_OF_THE_DAY -> QuoteOfTheDayCard(quoteOfTheDayCardUiState)
        VERSE_OF_THE_DAY -> VerseOfTheDayCard(verseOfTheDayCardUiState)
        else -> Logger.w { "Unsupported Home Screen type [${item.homeScreenItemType}" }
    }
}

/**
 * Common card shell with 20.dp rounded corners that fills the width it is given; inside
 * StaggeredVerticalGrid that width is at most one column.
 */
@Composable
fun HomeScreenCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
    ) {
        content()
    }
}

/**
 * Title row for the top of a card: the title and an optional one-line subtitle on the left, then
 * an optional edit icon and overflow menu. The default editButtonDataFlow is a fresh flow holding
 * null, so by default no edit icon is shown.
 */
@Composable
fun CardTitleAndOverflowMenu(
    title: String,
    modifier: Modifier = Modifier,
    titleColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    subtitle: String? = null,
    subtitleColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    editButtonDataFlow: StateFlow<EditButtonData?> = MutableStateFlow(null),
    overflowMenuItems: List<MenuItem>? = null,
    overflowMenuColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
) {
    val editButtonData by editButtonDataFlow.collectAsStateWithLifecycle()

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all the width left after the icons, so long titles wrap
        // and the icons keep their size at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = titleColor,
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold),
            )
            // A null, empty or whitespace-only subtitle is not drawn; a shown one is cut to a
            // single line with an ellipsis.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    color = subtitleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Light),
                )
            }
        }

        // Inside with, this is the collected EditButtonData, so onEditClick below resolves to its
        // member. The icon appears only while the flow holds a non-null value.
        with(editButtonData) {
            if (this != null) {
                // When subtitle is non-null the icon aligns to the top of the row, level with the
                // title; otherwise it is centred vertically.
                Box(
                    modifier = Modifier
                        .align(if (subtitle != null) Alignment.Top else Alignment.CenterVertically)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ClickableIcon(
                        vector = Icons.Filled.Edit,
                        contentDescription = stringResource(R.string.edit),
                        modifier = Modifier,
                        onClick = onEditClick,
                        tint = overflowMenuColor,
                    )
                }
            }
        }

        // The menu box is emitted whenever a list is passed, even an empty one; only null leaves
        // it out. It follows the same top-or-centre rule as the edit icon.
        overflowMenuItems?.let { menuItems ->
            Box(
                modifier = Modifier.align(if (subtitle != null) Alignment.Top else Alignment.CenterVertically)
            ) {
                org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu(
                    menuItems = menuItems,
                    tint = overflowMenuColor,
                )
            }
        }
    }
}

/**
 * Same title row laid over a vertical gradient, by default 70% black at the top fading to
 * transparent, so light text stays readable over whatever is drawn beneath.
 */
@Composable
fun CardTitleAndOverflowMenuWithScrim(
    title: String,
    modifier: Modifier = Modifier,
    titleColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    subtitle: String? = null,
    subtitleColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    editButtonDataFlow: StateFlow<EditButtonData?> = MutableStateFlow(null),
    overflowMenuItems: List<MenuItem>? = null,
    overflowMenuColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    gradientColors: Pair<Color, Color> = Pair(
        Color.Black.copy(alpha = .7f), Color.Transparent
    ),
) {
    // The gradient comes before the caller's modifier, which is added with then, so any padding
    // the caller adds sits inside the painted area. The caller's modifier goes only to this Box;
    // the inner row always gets 16.dp padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(gradientColors.first, gradientColors.second)
                )
            )
            .then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        CardTitleAndOverflowMenu(
            title = title,
            modifier = Modifier.padding(16.dp),
            titleColor = titleColor,
            subtitle = subtitle,
            subtitleColor = subtitleColor,
            editButtonDataFlow = editButtonDataFlow,
            overflowMenuItems = overflowMenuItems,
            overflowMenuColor = overflowMenuColor,
        )
    }
}

/**
 * Masonry layout: children share equal-width columns and each goes into whichever column is
 * currently shortest. Cards of different heights therefore pack without row gaps. Spacings are
 * whole layout units.
 */
@Suppress("NewApi")
@Composable
fun StaggeredVerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    horizontalSpacing: Int,
    verticalSpacing: Int,
    content: @Composable () -> Unit,
) {
    // Keyed on the three parameters, so the measure policy is rebuilt only when spacing or the
    // column count changes, not on every recomposition.
    val measurePolicy = remember(verticalSpacing, columns, horizontalSpacing) {
        // Column width is the width left after the gaps, split with integer division. For example,
        // maxWidth 1000 with 3 columns and spacing 16 gives (1000 - 32) / 3 = 322, and the
        // remaining 2 go unused at the end.
        MeasurePolicy { measurables, constraints ->
            val columnWidth = (constraints.maxWidth - horizontalSpacing * (columns - 1)) / columns
            // Each child may take at most one column width and may be narrower; height limits pass
            // through from the parent unchanged.
            val itemConstraints = constraints.copy(minWidth = 0, maxWidth = columnWidth)
            val columnHeights = IntArray(columns)
            // each item goes into the currently shortest column
            val placements = measurables.map { measurable ->
                val column = columnHeights.indices.minBy { columnHeights[it] }
                // Children are measured once each, in order. With spacing 18 and three columns,
                // heights 100, 50 and 80 go to columns 0, 1 and 2 at y 0, giving totals 118, 68
                // and 98. A fourth child of height 60 then goes to column 1 at y 68, raising it to
                // 146. On ties minBy picks the lowest index, so the first children fill the
                // columns left to right.
                val placeable = measurable.measure(itemConstraints)
                val y = columnHeights[column]
                columnHeights[column] += placeable.height + verticalSpacing
                Triple(placeable, column, y)
            }
            // The tallest column carries one trailing gap, which is removed: 146 - 18 = 128 in the
            // example. The result is clamped to the parent's limits, so with no children the value
            // -18 is raised to at least minHeight.
            val height = ((columnHeights.maxOrNull() ?: 0) - verticalSpacing)
                .coerceIn(constraints.minHeight, constraints.maxHeight)
            // The layout always takes the full maxWidth. x is the column index times column width
            // plus gap, so column 2 sits at 2 * (322 + 16) = 676. placeRelative mirrors that
            // position in right-to-left layouts.
            layout(constraints.maxWidth, height) {
                placements.forEach { (placeable, column, y) ->
                    placeable.placeRelative(column * (columnWidth + horizontalSpacing), y)
                }
            }
        }
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * Tonal button with an edit icon and a bold label; the caller supplies both the modifier and the
 * click action.
 */
@Composable
fun EditHomeButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The text beside the icon labels the button.
            Icon(Icons.Filled.Edit, contentDescription = null)
            Text(text = stringResource(R.string.edit_home), style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold))
        }
    }
}
