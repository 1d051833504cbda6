/*
 * Builds the reading screen for a content item in Jetpack Compose: its pages, side panel, floating
 * buttons and display options. ContentScreen picks one of three layouts by orientation and a dev
 * setting. Each layout wraps ContentScreenContent around ContentScreenMainContent, and
 * ContentScreen then attaches handlers for dialogs, fullscreen, printing, navigation and screen
 * capture. State comes in from ContentUiState and MainUiState flows collected with lifecycle
 * awareness, and user actions go back as calls on ContentUiState. The pager and the selected
 * subitem id are kept in step both ways, and media playback can move the pager forward.
 */
package org.valnoria.ldssa.ux.content.item

import android.content.res.Configuration
import android.view.View
import android.view.Window
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.SupportingPaneScaffold
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue
import androidx.compose.material3.adaptive.layout.rememberPaneExpansionState
import androidx.compose.material3.adaptive.navigation.rememberSupportingPaneScaffoldNavigator
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.media.getSubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentPagerData
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.SubitemDisplayData
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.ui.compose.DraggableDivider
import org.valnoria.ldssa.ui.compose.HandleKeepScreenOn
import org.valnoria.ldssa.ui.compose.HandlePrintPdf
import org.valnoria.ldssa.ui.compose.SearchAssistantFabWithTooltip
import org.valnoria.ldssa.ui.compose.SmallFAB
import org.valnoria.ldssa.ui.compose.dialog.HandleGLDialogUiState
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.content.item.pdf.PdfDisplayOptions
import org.valnoria.ldssa.ux.main.MainUiState
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.media.ui.compose.draggable.DisplayOptionsTitle
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Collects the pager data and the vertical related-content dev setting, then chooses the layout.
 * Portrait with the setting off uses the drawer, portrait with it on uses the pinned split, and
 * landscape uses the supporting pane whatever the setting. The orientation is read from the
 * current configuration on each recomposition, so turning a phone sideways switches from the
 * drawer to the pane layout. The handlers after the layout branches are composed in every layout,
 * so their effects apply to all three.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ContentScreen(
    controller: NavController,
    model: MainViewModel,
    viewModel: ContentViewModel = hiltViewModel(),
) {
    val contentUiState = viewModel.contentUiState
    val mainUiState = model.mainUiState
    // Null until the view model publishes pager data; the layouts pass it down and
    // ContentScreenMainContent draws nothing while it is null.
    val contentPagerData by contentUiState.contentPagerDataFlow.collectAsStateWithLifecycle()
    val verticalRelatedContentEnabled by contentUiState.verticalRelatedContentEnabledDevSettingFlow.collectAsStateWithLifecycle()

    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    LaunchedEffect(isLandscape) {
        viewModel.contentSidebarUiState
    }

    if (isLandscape.not() && verticalRelatedContentEnabled.not()) {
        ContentScreenPortrait(
            controller = controller,
            mainUiState = mainUiState,
            contentUiState = contentUiState,
            contentPagerData = contentPagerData,
            contentSidebarUiState = viewModel.contentSidebarUiState,
        )
    } else if (isLandscape.not() && verticalRelatedContentEnabled) {
        ContentScreenPortraitBottomSheetRelatedContentPinned(
            controller = controller,
            mainUiState = mainUiState,
            contentUiState = contentUiState,
            contentPagerData = contentPagerData,
            contentSidebarUiState = viewModel.contentSidebarUiState,
        )
    } else {
        ContentScreenLandscape(
            controller = controller,
            mainUiState = mainUiState,
            contentUiState = contentUiState,
            contentPagerData = contentPagerData,
            contentSidebarUiState = viewModel.contentSidebarUiState,
        )
    }

    // Composed outside the layout branches, so the display options sheet can appear over whichever
    // layout is active.
    DisplayOptionsBottomSheet(contentUiState)
    HandleGLDialogUiState(controller, contentUiState.dialogUiStateFlow)
    // requireActivity resolves the hosting activity from the context, and its window is the one
    // whose system bars are hidden or shown.
    val window = LocalContext.current.requireActivity().window
    HandleFullScreenMode(
        window = window,
        currentView = LocalView.current,
        flow = contentUiState.isFullscreenFlow,
        mainViewModel = model,
    )
    HandlePrintPdf(
        printPdfFileFlow = contentUiState.printPdfFileFlow,
    )
    HandleNavigation(viewModel, controller)
    HandleCaptureScreenState { captureScreenState ->
        contentUiState.saveScreenState(captureScreenState)
    }
    HandleKeepScreenOn()
}

/**
 * Wraps the pager in the app scaffold with the content title, back action, app bar actions and
 * floating buttons. findOnPageRequested is only tested against null here, so any non-null subitem
 * id makes the bar immersive, just as fullscreen does.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContentScreenContent(
    controller: NavController,
    mainUiState: MainUiState,
    contentUiState: ContentUiState,
    findOnPageRequested: SubitemId?,
    contentPagerData: ContentPagerData?,
) {
    val isFullscreen by contentUiState.isFullscreenFlow.collectAsStateWithLifecycle()
    // The top bar gives way to fullscreen and to the find-on-page bar.
    MainAppScaffoldWithNavBar(
        title = { ContentTitle(contentUiState, controller) },
        onNavigationClick = { contentUiState.onNavigateBack() },
        isImmersive = isFullscreen || findOnPageRequested != null,
        actions = { ContentAppBarActions(contentUiState) },
        floatingActionButton = { HandleFloatingActionButtons(mainUiState, contentUiState) },
    ) {
        ContentScreenMainContent(
            contentUiState = contentUiState,
            mainUiState = mainUiState,
            contentPagerData = contentPagerData,
            controller = controller,
        )
    }
}

/**
 * Wide layout: the content is the main pane and the sidebar the supporting pane of a
 * SupportingPaneScaffold. The pane value is computed here from the collected flows rather than
 * taken from the navigator, which supplies only the directive, so the sidebar follows the flows
 * directly.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun ContentScreenLandscape(
    controller: NavController,
    mainUiState: MainUiState,
    contentUiState: ContentUiState,
    contentPagerData: ContentPagerData?,
    contentSidebarUiState: ContentSidebarUiState,
) {
    val sidebarOpenCloseStatus by contentUiState.sidebarOpenCloseStatusFlow.collectAsStateWithLifecycle()
    val findOnPageRequested by contentUiState.findOnPageRequestedFlow.collectAsStateWithLifecycle()
    val sidebarOpenWhenPinned by contentUiState.sidebarOpenWhenPinnedFlow.collectAsStateWithLifecycle()
    val sidebarScreenEvent by contentUiState.sidebarScreenEventFlow.collectAsStateWithLifecycle()
    val navigator = rememberSupportingPaneScaffoldNavigator<Any>()
    LaunchedEffect(sidebarOpenCloseStatus, sidebarOpenWhenPinned, sidebarScreenEvent) {
        contentUiState.sidebarOpenCloseStatusFlow
    }

    // The supporting pane (sidebar) is shown only while it is open or pinned and has something to show
    val scaffoldValue = if ((!sidebarOpenCloseStatus && !sidebarOpenWhenPinned) || sidebarScreenEvent == null) {
        // Hidden case, for example status false with pinned-open false, or any state with a null
        // event: only the main pane is expanded. Pinned-open true with a non-null event skips this
        // branch even while the status is false. The third pane is hidden in both values, and
        // extraPane is empty.
        ThreePaneScaffoldValue(PaneAdaptedValue.Expanded, PaneAdaptedValue.Hidden, PaneAdaptedValue.Hidden)
    } else {
        ThreePaneScaffoldValue(PaneAdaptedValue.Expanded, PaneAdaptedValue.Expanded, PaneAdaptedValue.Hidden)
    }
    // The same value drives both the expansion state and the scaffold, so the two agree on which
    // panes are expanded.
    val paneExpansionState = rememberPaneExpansionState(scaffoldValue)

    SupportingPaneScaffold(
        directive = navigator.scaffoldDirective,
        value = scaffoldValue,
        mainPane = {
            ContentScreenContent(
                controller = controller,
                mainUiState = mainUiState,
                contentUiState = contentUiState,
                findOnPageRequested = findOnPageRequested,
                contentPagerData = contentPagerData,
            )
        },
        supportingPane = {
            SidebarScreen(
                sidebarScreenEvent = contentUiState.sidebarScreenEventFlow,
                contentSidebarUiState = contentSidebarUiState,
                pinned = true,
            )
        },
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceContainer),
        extraPane = {},
        paneExpansionState = paneExpansionState,
    )
}

/**
 * Draws the pages of the content as a horizontal pager, with music tabs above it for music
 * content. It returns without drawing anything until contentPagerData is non-null. The two effects
 * below sync the pager's page and the ui state's selected subitem id in both directions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContentScreenMainContent(
    contentUiState: ContentUiState,
    mainUiState: MainUiState,
    contentPagerData: ContentPagerData?,
    controller: NavController,
) {
    val id = contentPagerData ?: return
    val subitemDisplayDataList = id.subitemDisplayDataList
    val selectedSubitemId by contentUiState.selectedSubitemIdFlow.collectAsStateWithLifecycle()
    val currentMediaItem by contentUiState.currentMediaItemFlow.collectAsStateWithLifecycle()
    val pagingEnabled by contentUiState.pagingEnabledFlow.collectAsStateWithLifecycle()

    // The page count is the list size; the initial position is used only when the state is first
    // created, and later moves come from the selection effect.
    val pagerState = rememberPagerState(id.initialPagerPosition) { subitemDisplayDataList.size }
    // The collector below is launched once per pager state, so it reads the list through this
    // updated state to see the latest list without being restarted.
    val currentSubitemDisplayDataList by rememberUpdatedState(subitemDisplayDataList)

    // Pager to selection: every change of currentPage is pushed as the selected subitem id, and a
    // page index past the end of the current list is ignored by getOrNull.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                currentSubitemDisplayDataList.getOrNull(page)?.let { contentUiState.setSelectedSubitemId(it.subitemId) }
            }
    }

    HandlePagerAutoAdvance(pagerState, currentMediaItem, pagingEnabled, subitemDisplayDataList)

    // keep the pager on the selected subitem
    LaunchedEffect(subitemDisplayDataList, selectedSubitemId) {
        // Selection to pager: if the selected id sits at index 3 while page 1 is shown, the pager
        // jumps to page 3 without animation. That page change then sets the same id again, and the
        // index check stops a second scroll. An id not in the list gives -1 and leaves the pager
        // where it is.
        val index = subitemDisplayDataList.indexOfFirst { it.subitemId == selectedSubitemId }
        if (index >= 0 && index != pagerState.currentPage) {
            pagerState.scrollToPage(index)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
    ) {
        // Only MUSIC content gets the sheet music and lyrics tabs above the pages.
        if (id.contentType == ContentType.MUSIC) {
            MusicTabs(
                showSheetMusicTabFlow = contentUiState.showSheetMusicTabFlow,
                isFullscreenFlow = contentUiState.isFullscreenFlow,
                onSheetMusicSelected = { contentUiState.onSheetMusicTabSelected() },
                onLyricsSelected = { contentUiState.onLyricsTabSelected() },
            )
        }

        // One flag is shared by all pages: any page can turn horizontal swiping off or on through
        // onUserScrollEnabledChange, and the flag stays as last set.
        var userScrollEnabled by remember { mutableStateOf(true) }
        // beyondViewportPageCount = 1 keeps one page on each side of the visible one composed, so
        // a swipe reveals an already built neighbour.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1,
            userScrollEnabled = userScrollEnabled,
        ) { page ->
            ContentItem(
                subitemDisplayData = subitemDisplayDataList[page],
                controller = controller,
                contentUiState = contentUiState,
                contentPagerData = id,
                mainUiState = mainUiState,
                onUserScrollEnabledChange = { userScrollEnabled = it },
            )
        }
    }
}

/**
 * Narrow layout with the sidebar in a modal navigation drawer. The drawer and the sidebar flag are
 * kept in step both ways: the flag opens and closes the drawer, and a drawer closed by the user
 * reports back through onSidebarClosed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContentScreenPortrait(
    controller: NavController,
    mainUiState: MainUiState,
    contentUiState: ContentUiState,
    contentPagerData: ContentPagerData?,
    contentSidebarUiState: ContentSidebarUiState,
) {
    val sidebarOpenCloseStatus by contentUiState.sidebarOpenCloseStatusFlow.collectAsStateWithLifecycle()
    val findOnPageRequested by contentUiState.findOnPageRequestedFlow.collectAsStateWithLifecycle()

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Relaunched on each change of the flag; open and close suspend while the drawer animates.
    LaunchedEffect(sidebarOpenCloseStatus) {
        if (sidebarOpenCloseStatus) drawerState.open() else drawerState.close()
    }
    // A close asked for by the flag leaves the flag false, so only a close the flag did not ask
    // for, such as a swipe or a scrim tap, calls onSidebarClosed.
    LaunchedEffect(drawerState.currentValue) {
        if (drawerState.isClosed && sidebarOpenCloseStatus) {
            contentUiState.onSidebarClosed()
        }
    }

    // Rtl places the drawer on the right side; the content restores Ltr
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    SidebarScreen(
                        sidebarScreenEvent = contentUiState.sidebarScreenEventFlow,
                        contentSidebarUiState = contentSidebarUiState,
                        pinned = false,
                    )
                }
            },
        ) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                ContentScreenContent(
                    controller = controller,
                    mainUiState = mainUiState,
                    contentUiState = contentUiState,
                    findOnPageRequested = findOnPageRequested,
                    contentPagerData = contentPagerData,
                )
            }
        }
    }
}

/**
 * Narrow layout with the sidebar in a modal bottom sheet, shown only while the sidebar flag is
 * true. Both the dismiss request and the sheet becoming hidden call onSidebarClosed, so the flag
 * is set back to false however the sheet goes away.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ContentScreenPortraitBottomSheetRelatedContent(
    controller: NavController,
    mainUiState: MainUiState,
    contentUiState: ContentUiState,
    contentPagerData: ContentPagerData?,
    contentSidebarUiState: ContentSidebarUiState,
) {
    val sidebarOpenCloseStatus by contentUiState.sidebarOpenCloseStatusFlow.collectAsStateWithLifecycle()
    val findOnPageRequested by contentUiState.findOnPageRequestedFlow.collectAsStateWithLifecycle()

    val sheetState = rememberModalBottomSheetState()
    // Keyed on visibility, so the check runs each time the sheet turns visible or hidden; the flag
    // test keeps it from calling onSidebarClosed once the flag is already false.
    LaunchedEffect(sheetState.isVisible) {
        if (!sheetState.isVisible && sidebarOpenCloseStatus) {
            contentUiState.onSidebarClosed()
        }
    }

    ContentScreenContent(
        controller = controller,
        mainUiState = mainUiState,
        contentUiState = contentUiState,
        findOnPageRequested = findOnPageRequested,
        contentPagerData = contentPagerData,
    )

    if (sidebarOpenCloseStatus) {
        ModalBottomSheet(
            { contentUiState.onSidebarClosed() },
            sheetState = sheetState,
            scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f),
        ) {
            SidebarScreen(
                sidebarScreenEvent = contentUiState.sidebarScreenEventFlow,
                contentSidebarUiState = contentSidebarUiState,
                pinned = false,
            )
        }
    }
}

/**
 * Narrow split layout: content on top, a draggable divider, and below it the pinned sidebar while
 * the sidebar flag is true. expandedFraction is the share of the screen height given to the
 * content, starting at 0.6. The two boxes take that share and the rest, each less half of
 * dividerHeight.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContentScreenPortraitBottomSheetRelatedContentPinned(
    controller: NavController,
    mainUiState: MainUiState,
    contentUiState: ContentUiState,
    contentPagerData: ContentPagerData?,
    contentSidebarUiState: ContentSidebarUiState,
) {
    val sidebarOpenCloseStatus by contentUiState.sidebarOpenCloseStatusFlow.collectAsStateWithLifecycle()
    val findOnPageRequested by contentUiState.findOnPageRequestedFlow.collectAsStateWithLifecycle()
    // Held in a plain remember, so the split goes back to 0.6 after the composable leaves and
    // re-enters composition.
    val expandedFraction = remember { mutableFloatStateOf(0.6f) }
    val configuration = LocalConfiguration.current

    // screenHeightDp is already in dp, so the heights below are fractions of it turned back into
    // dp. At an 800 dp height and fraction 0.6, the content box is 480 - 4 = 476 dp and the
    // sidebar box 320 - 4 = 316 dp.
    val screenHeight = configuration.screenHeightDp.toFloat()
    val density = LocalContext.current.resources.displayMetrics.density
    val dividerHeight = 8.dp

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((expandedFraction.floatValue * screenHeight).dp - dividerHeight / 2),
            ) {
                ContentScreenContent(
                    controller = controller,
                    mainUiState = mainUiState,
                    contentUiState = contentUiState,
                    findOnPageRequested = findOnPageRequested,
                    contentPagerData = contentPagerData,
                )
            }

            // The drag delta is divided by density and then by the screen height to give a change
            // in fraction. An 80 px drag at density 2 is 40 dp, which on an 800 dp screen adds
            // 0.05 and moves 0.6 to 0.65. The second callback puts the split back to 0.6.
            DraggableDivider(
                16.dp,
                { delta -> expandedFraction.floatValue += delta / density / screenHeight },
                { expandedFraction.floatValue = 0.6f },
            )

            // When the sidebar is closed its box is left out entirely, and the space below the
            // divider stays empty because the content box keeps its fractional height.
            if (sidebarOpenCloseStatus) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(((1f - expandedFraction.floatValue) * screenHeight).dp - dividerHeight / 2),
                ) {
                    SidebarScreen(
                        sidebarScreenEvent = contentUiState.sidebarScreenEventFlow,
                        contentSidebarUiState = contentSidebarUiState,
                        pinned = true,
                    )
                }
            }
        }
    }
}

/**
 * Shows the display options sheet while the collected state is visible. Dismissing only calls
 * closeDisplayOptions, and the sheet stays composed until the flow reports it not visible. The
 * transparent scrim leaves the content behind the sheet undimmed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayOptionsBottomSheet(contentUiState: ContentUiState) {
    val openDisplayOptions by contentUiState.openDisplayOptionsFlow.collectAsStateWithLifecycle()
    if (openDisplayOptions.visible) {

        ModalBottomSheet(
            onDismissRequest = {
                contentUiState.closeDisplayOptions()
            },
            scrimColor = Color.Transparent,
        ) {
            DisplayOptionsContent(contentUiState, openDisplayOptions)
        }
    }
}

/**
 * Stacks the floating buttons at the end edge, inset from horizontal system bars and cutouts and
 * lifted above the mini player while that is visible. Nothing is drawn in simple reader mode.
 */
@Composable
fun HandleFloatingActionButtons(
    mainUiState: MainUiState,
    contentUiState: ContentUiState,
) {
    val mediaFab by contentUiState.mediaFabStateFlow.collectAsStateWithLifecycle()
    val searchAssistantFab by contentUiState.searchAssistantFabStateFlow.collectAsStateWithLifecycle()
    val selectedSubitemId by contentUiState.selectedSubitemIdFlow.collectAsStateWithLifecycle()
    val mediaPlayerInfo by mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    val currentMediaItem by contentUiState.currentMediaItemFlow.collectAsStateWithLifecycle()
    val accompanistFabVisible by contentUiState.accompanistFabVisibleFlow.collectAsStateWithLifecycle()
    val isScrollingUp by contentUiState.isScrollingUpFlow.collectAsStateWithLifecycle()

    val mediaPlayerVisible = mediaPlayerInfo?.mediaPlayerVisible ?: false
    val playerMiniHeight = mediaPlayerInfo?.playerMiniHeight ?: 0.dp

    // Saved across configuration changes and recomputed by the effect whenever one of its inputs
    // changes. With the media FAB visible, a subitem selected, the mini player showing and a media
    // item loaded, the result is false; with no current media item, it turns true again.
    var fabVisible by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(mediaFab.visible, selectedSubitemId, mediaPlayerVisible, currentMediaItem) {
        fabVisible = mediaFab.visible && selectedSubitemId != null && (!mediaPlayerVisible || currentMediaItem == null)
    }

    // Equals playerMiniHeight while the player is visible and 0 dp otherwise; it is handed to the
    // search assistant FAB.
    val visiblePlayerMiniHeight = if (mediaPlayerInfo?.mediaPlayerVisible == true) mediaPlayerInfo?.playerMiniHeight ?: 0.dp else 0.dp

    if (!GLConfig.simpleReaderMode) {
        Column(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
                .padding(bottom = if (mediaPlayerVisible) playerMiniHeight else 0.dp),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Branches are tried in order. With both the play FAB and the accompanist FAB visible,
            // the accompanist and play buttons show without animation, and the search assistant
            // FAB is not drawn whatever its state. Otherwise the play button animates in and out,
            // and the search assistant FAB is added below it only when its own state is visible.
            when {
                fabVisible && accompanistFabVisible -> {
                    SmallFAB(
                        onClick = {
                            contentUiState.onAccompanistModeClick()
                        },
                        modifier = Modifier.requiredSize(40.dp),
                    )
                    FloatingActionButton(onClick = { contentUiState.onMediaFabClick() }) {
                        Icon(Icons.Filled.PlayArrow, contentDescription = null)
                    }
                }

                !searchAssistantFab.visible -> {
                    AnimatedVisibility(
                        visible = fabVisible,
                        enter = scaleIn(spring()),
                        exit = fadeOut(spring()) + scaleOut(spring()),
                    ) {
                        FloatingActionButton(onClick = { contentUiState.onMediaFabClick() }) {
                            Icon(Icons.Filled.PlayArrow, contentDescription = null)
                        }
                    }
                }

                searchAssistantFab.visible -> {
                    AnimatedVisibility(
                        visible = fabVisible,
                        enter = scaleIn(spring()),
                        exit = fadeOut(spring()) + scaleOut(spring()),
                    ) {
                        FloatingActionButton(onClick = { contentUiState.onMediaFabClick() }) {
                            Icon(Icons.Filled.PlayArrow, contentDescription = null)
                        }
                    }
                    // Arguments are passed by position, so their order must match the parameters
                    // of SearchAssistantFabWithTooltip.
                    SearchAssistantFabWithTooltip(
                        visiblePlayerMiniHeight,
                        searchAssistantFab.showToolTip,
                        { contentUiState.onSearchAssistantFabClick() },
                        Modifier.padding(bottom = if (mediaPlayerVisible) playerMiniHeight else 0.dp),
                        isScrollingUp,
                    )
                }

                else -> {
                }
            }
        }
    }
}

/**
 * Applies the fullscreen flag to the window directly in composition, so the calls repeat on each
 * recomposition of this function. True hides the status and navigation bars and lets a swipe
 * reveal them for a moment; false shows them again. Each branch also tells the main view model, so
 * the app-wide state matches the window.
 */
@Composable
fun HandleFullScreenMode(
    window: Window,
    currentView: View,
    flow: StateFlow<Boolean>,
    mainViewModel: MainViewModel,
) {
    val fullscreen by flow.collectAsStateWithLifecycle()
    if (fullscreen) {
        WindowInsetsControllerCompat(window, currentView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
        mainViewModel.setFullScreenModeEnabled(true)
    } else {
        WindowInsetsControllerCompat(window, currentView).show(WindowInsetsCompat.Type.systemBars())
        mainViewModel.setFullScreenModeEnabled(false)
    }
}

/**
 * Moves the pager one page forward when playback passes to the next page's media item. The effect
 * restarts only when the media item changes, so autoAdvance and the list are taken as they stand
 * when that change arrives, and currentPage is read live from the pager state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HandlePagerAutoAdvance(
    pagerState: PagerState,
    currentMediaItem: MediaItem?,
    autoAdvance: Boolean,
    subitemDisplayDataList: List<SubitemDisplayData>,
) {
    var previousMediaItem by remember { mutableStateOf<MediaItem?>(null) }
    // previousMediaItem starts null, so the first item seen never advances the pager.
    // previousMediaItem is updated even when autoAdvance is off, so turning it on later does not
    // react to an earlier change. Only a change to the next page's media counts: not a change to
    // null (playback closed) nor to another media of this page, such as its video. No scroll
    // happens from the last page.
    LaunchedEffect(currentMediaItem) {
        // advance to the next page when playback moves on to the next page's media item
        if (autoAdvance &&
            previousMediaItem != null &&
            currentMediaItem != previousMediaItem &&
            pagerState.currentPage < subitemDisplayDataList.lastIndex &&
            currentMediaItem?.getSubitemId() == subitemDisplayDataList[pagerState.currentPage + 1].subitemId
        ) {
            // On page 0 of pages A, B and C, a switch from A's media to a media item whose subitem
            // id is B's animates to page 1; a switch straight to C's media does not move the
            // pager.
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
        previousMediaItem = currentMediaItem
    }
}

/**
 * Tab row choosing between sheet music (index 0) and lyrics (index 1), hidden in fullscreen. The
 * selection is local state reset from the flow: each change of showSheetMusicTab re-keys remember
 * and sets the index to 0 for true or 1 for false. A click sets the index at once and then calls
 * its callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicTabs(
    showSheetMusicTabFlow: StateFlow<Boolean>,
    isFullscreenFlow: StateFlow<Boolean>,
    onSheetMusicSelected: () -> Unit,
    onLyricsSelected: () -> Unit,
) {
    val isFullscreen by isFullscreenFlow.collectAsStateWithLifecycle()
    if (isFullscreen) return

    val showSheetMusicTab by showSheetMusicTabFlow.collectAsStateWithLifecycle()
    val initialTabIndex = if (showSheetMusicTab) 0 else 1
    var selectedTabIndex by remember(showSheetMusicTab) {
        mutableIntStateOf(initialTabIndex)
    }
    PrimaryTabRow(
        selectedTabIndex = selectedTabIndex,
    ) {
        Tab(
            selected = selectedTabIndex == 0,
            onClick = {
                selectedTabIndex = 0
                onSheetMusicSelected()
            },
        ) {
        }
        Tab(
            selected = selectedTabIndex == 1,
            onClick = {
                selectedTabIndex = 1
                onLyricsSelected()
            },
        ) {
        }
    }
}

/**
 * Builds the sheet music section of the display options: a title, the display type buttons for
 * licensed sheet music, then the option controls for the chosen type. Nothing is drawn unless both
 * option data objects are non-null, even when only one of them would be used.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetMusicContentDisplayOptions(
    modifier: Modifier = Modifier,
    sheetMusicDisplayType: SheetMusicDisplayType?,
    isLicensedSheetMusic: Boolean,
    availableSheetMusicDisplayTypes: List<SheetMusicDisplayType>,
    musicXmlDisplayOptionsData: ContentMusicXmlDisplayOptionsData?,
    pdfDisplayOptionsData: ContentPdfDisplayOptionsData?,
    onSheetMusicDisplayTypeClick: (SheetMusicDisplayType) -> Unit,
    onMusicXmlDisplayOptionsChange: (ContentMusicXmlDisplayOptionsData) -> Unit,
    onPdfDisplayOptionsChange: (ContentPdfDisplayOptionsData) -> Unit,
) {
    if (musicXmlDisplayOptionsData == null || pdfDisplayOptionsData == null) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        DisplayOptionsTitle(stringResource(id = R.string.uikit_sheet_music))
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            if (isLicensedSheetMusic) {
                // The buttons list every SheetMusicDisplayType entry;
                // availableSheetMusicDisplayTypes is passed only to the MusicXML options.
                SheetMusicDisplayTypeSegmentedButtons(
                    sheetMusicDisplayType = SheetMusicDisplayType.entries,
                    selectedSheetMusicDisplayType = sheetMusicDisplayType,
                    onSelected = { onSheetMusicDisplayTypeClick(it) },
                )
            }

            when (sheetMusicDisplayType) {
                SheetMusicDisplayType.MUSIC_XML -> {
                    MusicXmlDisplayOptions(
                        musicXmlDisplayOptionsData,
                        onMusicXmlDisplayOptionsChange,
                        availableSheetMusicDisplayTypes,
                    )
                }

                // Both PDF types share the same PDF option controls.
                SheetMusicDisplayType.PDF, SheetMusicDisplayType.PDF_MULTI_PAGE -> {
                    PdfDisplayOptions(
                        pdfDisplayOptionsData,
                        onPdfDisplayOptionsChange,
                    )
                }

                // With no display type or another type, only the title and any buttons are shown.
                else -> {}
            }
        }
    }
}

/**
 * One segmented button per entry, in the given order. A button is selected when its type equals
 * the selected one, so a null selection leaves none selected. itemShape takes the index and count
 * so the first and last buttons get the outer rounded corners.
 */
@Composable
@ExperimentalMaterial3Api
internal fun SheetMusicDisplayTypeSegmentedButtons(
    sheetMusicDisplayType: List<SheetMusicDisplayType>,
    selectedSheetMusicDisplayType: SheetMusicDisplayType?,
    onSelected: (SheetMusicDisplayType) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            sheetMusicDisplayType.forEachIndexed { index, displayType ->
                SegmentedButton(
                    selected = displayType == selectedSheetMusicDisplayType,
                    onClick = { onSelected(displayType) },
                    shape = SegmentedButtonDefaults.itemShape(index = index, count = sheetMusicDisplayType.size),
                ) {
                    // The label is the enum constant name as written, not a string resource.
                    Text(text = displayType.name)
                }
            }
        }
    }
}
