/*
 * Renders the media player in its mini and full forms with Jetpack Compose and holds the player
 * state they share. AnchoredMediaPlayer, PlayerFull and PlayerMini tie the player to an
 * AnchoredDraggableState with two anchors. The first moves the player by the drag offset and swaps
 * mini and full content once a drag settles; the other two fade both forms by drag progress and
 * animate between anchors on taps and back presses. The full form picks a compact or expanded,
 * portrait or landscape layout from window size and orientation, and each layout assembles cover
 * art, PlayerInfo, PlayerControls and the PlayingNextContent queue. Nearly every composable reads
 * one AnchoredMediaPlayerUiState and collects its StateFlows with lifecycle awareness, so button
 * models, the current item and progress recompose on change. That class extends
 * AnchoredMediaPlayerController, feeds player callbacks into a buffering state machine and exposes
 * a current-item flow deduplicated by metadata.
 */
package org.valnoria.media.ux.mediaplayer

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.media.ui.compose.MeasureViewHeight
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.IconButton
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.RadioButton
import androidx.compose.material3.minimumInteractiveComponentSize
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import android.content.res.Configuration
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import org.tukaani.xz.common.MediaItemExtras
import org.valnoria.media.ui.mediaplayer.MediaButton
import org.valnoria.mobile.navigation.getPlayerStyleType
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity
import android.content.Context
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Message
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material3.Badge
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlin.math.max
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalLayoutDirection
import org.valnoria.media.common.MediaLibraryDragAnchor
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalHapticFeedback
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType as SleepTimerTypeOption
import org.valnoria.media.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.R as LibR
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.material3.Slider
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.Tab
import androidx.compose.ui.platform.LocalFocusManager
import org.valnoria.media.data.MediaLibraryPlayerTabType

/**
 * Places the player on a vertical anchored drag, with MAXIMIZED at offset 0 and MINIMIZED further
 * down, and moves it by the live offset. The full player appears only once the state has settled
 * on MAXIMIZED; otherwise the mini player is shown, translated by the drag. onMinimize hears the
 * target anchor, state-driven minimize requests animate down, and each settled anchor is tracked
 * as an open or close event.
 */
@Composable
fun AnchoredMediaPlayer(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    playerHeight: Dp,
    enabled: Boolean = true,
    onMinimize: (Boolean) -> Unit,
) {
    // When false, the minimized anchor sits at the full player height, which pushes the whole
    // player below the visible area instead of leaving the mini bar showing.
    val mediaPlayerVisible by anchoredMediaPlayerUiState.mediaPlayerVisibleFlow.collectAsStateWithLifecycle()
    // Watched by the first effect below, which relaunches only when this value changes, so a value
    // that stays true does not trigger a second minimize.
    val requestMinimizePlayer by anchoredMediaPlayerUiState.requestMinimizePlayerFlow.collectAsStateWithLifecycle()

    val density = LocalDensity.current
    // A slow release settles on the next anchor once it has moved more than half the distance
    // between anchors. With anchors at 0 and 1412 px the midpoint is 706 px: letting go at 720 px
    // while dragging down settles on MINIMIZED, and letting go at 700 px returns to MAXIMIZED.
    val positionalThreshold = { distance: Float -> distance * 0.5f }
    // A fling faster than this moves to the next anchor whatever the position. 125 dp becomes 375
    // px per second at density 3, and the lambda recomputes it from the captured density each time
    // it is asked.
    val velocityThreshold = { with(density) { 125.dp.toPx() } }
    // Both animation specs go to the constructor and to the Saver, so a restored state snaps and
    // flings the same way as a fresh one.
    val maxOffsetAnimationSpec = tween<Float>()
    val maxOffsetDecay = exponentialDecay<Float>()
    // rememberSaveable with the library Saver keeps the settled anchor across configuration
    // changes and process recreation. The thresholds and specs are not part of the saved value,
    // which is why the Saver receives them again.
    val anchoredDraggableState = rememberSaveable(
        saver = AnchoredDraggableState.Saver(
            snapAnimationSpec = maxOffsetAnimationSpec,
            decayAnimationSpec = maxOffsetDecay,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
        ),
    ) {
        // Starts at MINIMIZED with no anchors. The SideEffect inside MeasureViewHeight supplies
        // the anchors, and the offset lambda below needs them in place by the time placement reads
        // requireOffset.
        AnchoredDraggableState(
            initialValue = Constants.ANCHOR_MINIMIZED,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            snapAnimationSpec = maxOffsetAnimationSpec,
            decayAnimationSpec = maxOffsetDecay,
        )
    }

    // Minimizes on request only when already settled at MAXIMIZED, so a request is ignored while
    // minimized or while a drag has not yet settled on MAXIMIZED. The MINIMIZED event is tracked
    // before the animation starts.
    LaunchedEffect(requestMinimizePlayer) {
        if (requestMinimizePlayer && anchoredDraggableState.currentValue == Constants.ANCHOR_MAXIMIZED) {
            anchoredMediaPlayerUiState.mediaPlayerControlsUiState.trackEvent(PigeonEventType.MINIMIZED)
            anchoredDraggableState.animateTo(Constants.ANCHOR_MINIMIZED)
        }
    }
    // Also runs on first composition, so the initial MINIMIZED value tracks a CLOSE event straight
    // away. After that, each settled change tracks OPEN for MAXIMIZED and CLOSE for MINIMIZED.
    LaunchedEffect(anchoredDraggableState.currentValue) {
        if (anchoredDraggableState.currentValue == Constants.ANCHOR_MAXIMIZED) {
            anchoredMediaPlayerUiState.trackEvent(PigeonEventType.SELF, ActivationType.OPEN)
        } else {
            anchoredMediaPlayerUiState.trackEvent(PigeonEventType.SELF, ActivationType.CLOSE)
        }
    }
    // targetValue switches as soon as a drag passes the positional threshold, before the drag
    // settles, so onMinimize hears of it earlier than the open and close tracking above. It also
    // fires with true on first composition.
    LaunchedEffect(anchoredDraggableState.targetValue) {
        onMinimize(anchoredDraggableState.targetValue == Constants.ANCHOR_MINIMIZED)
    }

    // Bottom navigation bar inset in pixels
    val navigationBarBottomPx = with(density) {
        // Only the bottom navigation-bar inset counts, converted to pixels with the same density
        // as the other offsets.
        WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues().calculateBottomPadding().toPx()
    }

    // Manually calculate the height of the MiniMediaPlayer
    MeasureViewHeight(
        viewToMeasure = {
            PrimaryMiniMediaPlayer(
                anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
                onMaximize = {},
                onPlayCompleted = {},
                onStop = {},
            )
        },
    ) { maxOffsetPx ->
        val coroutineScope = rememberCoroutineScope()
        // The hidden anchor equals the whole player height in pixels, so an offset this large
        // moves the player's top edge to the bottom of its container.
        val hiddenOffsetPx = with(density) { playerHeight.toPx() }
        // Worked example: playerHeight 800 dp at density 2 gives 1600 px. With a measured mini
        // player of 140 px and a 48 px navigation bar, the minimized anchor is 1600 − 140 − 48 =
        // 1412 px, leaving the mini bar visible just above the navigation bar.
        val minimizedOffsetPx = if (mediaPlayerVisible) hiddenOffsetPx - maxOffsetPx - navigationBarBottomPx else hiddenOffsetPx

        // Runs after every successful recomposition of this block, so the anchors follow changes
        // in playerHeight, the measured mini height, visibility and the inset without extra keys.
        SideEffect {
            anchoredDraggableState.updateAnchors(
                DraggableAnchors {
                    Constants.ANCHOR_MAXIMIZED at 0f
                    Constants.ANCHOR_MINIMIZED at minimizedOffsetPx
                },
            )
        }

        // The offset is rounded to whole pixels. Because offset comes before anchoredDraggable,
        // the touch area moves together with the drawn player.
        val gestureModifier = Modifier
            .offset { IntOffset(0, anchoredDraggableState.requireOffset().roundToInt()) }
            .anchoredDraggable(state = anchoredDraggableState, orientation = Orientation.Vertical)

        // Both branches sit inside the same dragged Box, so either form can be dragged.
        Box(modifier = gestureModifier) {
            // currentValue changes only once a drag or animation has settled, so during a drag up
            // from minimized the mini player is still the one drawn.
            if (anchoredDraggableState.currentValue == Constants.ANCHOR_MAXIMIZED) {
                // topPadding is empty here, so this caller adds no extra padding to the full
                // player's top bar.
                FullMediaPlayer(
                    anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
                    topPadding = PaddingValues(),
                    onMinimize = {
                        anchoredMediaPlayerUiState.mediaPlayerControlsUiState.trackEvent(PigeonEventType.MINIMIZED)
                        coroutineScope.launch { anchoredDraggableState.animateTo(Constants.ANCHOR_MINIMIZED) }
                    },
                )
            } else {
                // Tapping to maximize tracks MAXIMIZED and then animates in the remembered scope,
                // which is cancelled if this composition leaves. Stop calls stopClicked(false)
                // without moving the anchor.
                PrimaryMiniMediaPlayer(
                    anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
                    onMaximize = {
                        anchoredMediaPlayerUiState.mediaPlayerControlsUiState.trackEvent(PigeonEventType.MAXIMIZED)
                        coroutineScope.launch { anchoredDraggableState.animateTo(Constants.ANCHOR_MAXIMIZED) }
                    },
                    onPlayCompleted = {},
                    onStop = {
                        anchoredMediaPlayerUiState.mediaPlayerControlsUiState.stopClicked(false)
                    },
                )
            }
        }
    }

    // Placed outside the dragged Box, so whatever it shows is not moved by the drag offset.
    HandleDialogUiState(dialogUiStateFlow = anchoredMediaPlayerUiState.dialogUiStateFlow)
}

/**
 * Full player with a notes mode: a top bar, a title pager over the media segments, and below it
 * either the playback control panel or, while notes are open, a notes screen over the pager plus a
 * bar that closes it. notesCollapsed is saved across configuration changes. It drives the back
 * behavior, decides whether the notes keep following playback, and chooses the bottom content.
 */
@Composable
private fun FullMediaPlayer(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    topPadding: PaddingValues,
    onMinimize: () -> Unit,
) {
    val mediaPlayerUiState = anchoredMediaPlayerUiState.mediaPlayerUiState
    val mediaPlayerNotesUiState = anchoredMediaPlayerUiState.mediaPlayerNotesUiState
    // Every value derived here is null when there is no UI state or model, and the later branches
    // check for that.
    val mediaPlayerUiModel = mediaPlayerUiState?.mediaPlayerUiModel
    val title = mediaPlayerUiModel?.title
    val segments = mediaPlayerUiModel?.segments

    // true means notes are closed and the control panel is visible. The scope below runs the pager
    // scrolls started from button handlers.
    var notesCollapsed by rememberSaveable { mutableStateOf(true) }
    val scope = rememberCoroutineScope()

    // Back minimizes only when a title exists and notes are closed. With notes open it closes
    // them. With no title it only re-sets notesCollapsed, and the player stays maximized.
    BackHandler {
        if (title != null && notesCollapsed) {
            onMinimize()
        } else {
            notesCollapsed = true
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        DetailTopAppBar(
            title = title,
            modifier = Modifier.padding(topPadding),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface,
                titleContentColor = MaterialTheme.colorScheme.onSurface,
                navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
                actionIconContentColor = MaterialTheme.colorScheme.onSurface,
            ),
            navIcon = ImageVector.vectorResource(Res.drawable.expand_more),
            navContentDescription = stringResource(Res.string.close),
            subTitleActionItem = mediaSubtitleActionItem(mediaPlayerUiState),
            onNav = onMinimize,
            actionContent = {
                if (!mediaPlayerNotesUiState?.currentNoteUiState?.content.isNullOrBlank()) {
                    val updatePageTitle = stringResource(Res.string.update_page)
                    val remoteUiState = remoteUiState
                    if (remoteUiState != null) {
                        TooltipItemIcon(
                            tooltip = updatePageTitle,
                            icon = ImageVector.vectorResource(Res.drawable.refresh),
                            showTooltipOnFocus = remoteUiState.showTooltipOnFocus,
                            onClick = { anchoredMediaPlayerUiState.showUpdatePageAlert() },
                        )
                    }
                }
            },
        )

        val mediaPlayerControlsUiState = anchoredMediaPlayerUiState.mediaPlayerControlsUiState

        // Without a player UI state, only the top bar is drawn.
        if (mediaPlayerUiState != null) {
            // While the intermission spinner shows, everything below leaves composition, which
            // also cancels the segment-tracking collection started inside.
            AnimatedVisibility(visible = !anchoredMediaPlayerUiState.showIntermissionSpinner) {
                val tabsSliderViewModel = hiltViewModel<TabsSliderViewModel, TabsSliderViewModelImpl, TabsSliderUiState>()
                val tabsSliderUiState = tabsSliderViewModel.createUiStateAndInit()
                // Keyed on the view model instance, so onLaunch runs once per instance rather than
                // on every recomposition.
                LaunchedEffect(tabsSliderViewModel) {
                    tabsSliderViewModel.onLaunch()
                }

                // Reset to null whenever the segments list changes, until the collection below
                // picks a segment again.
                var selectedSegment by remember(segments) { mutableStateOf<MediaSegmentUiModel?>(null) }

                // Restarts when any listed key changes. The chain maps each emitted model to the
                // segment playing at its current position and stores that segment.
                SingleEffect(anchoredMediaPlayerUiState, mediaPlayerControlsUiState, segments, notesCollapsed) {
                    mediaPlayerUiState.mediaPlayerUiModelFlow
                        .map {
                            // Each segment covers the half-open range [start, end). The end is the
                            // segment's own endTimeMillis, else the next segment's start, else
                            // Long.MAX_VALUE for the last segment. Worked example: starts of 0,
                            // 60000 and 120000 with no ends and a position of 75000 pick the
                            // second segment, since 60000 ≤ 75000 < 120000.
                            segments?.firstOrNull { s ->
                                val start = s.mediaItemUiModel.mediaItemUri.startTimeMillis
                                val end = s.mediaItemUiModel.mediaItemUri.endTimeMillis ?: run {
                                    // indexOf compares by equality, so when two segments are
                                    // equal, both use the successor of the first one.
                                    val index = segments.indexOf(s)
                                    if (index < segments.lastIndex) segments[index + 1].mediaItemUiModel.mediaItemUri.startTimeMillis else Long.MAX_VALUE
                                }

                                // A position before the first start, or inside a gap after an
                                // explicit end, matches nothing and falls through to the last
                                // segment. Null segments give null.
                                start <= it.currentPositionMillis && end > it.currentPositionMillis
                        }
                            ?: segments?.lastOrNull()
                    }
                        .onEach {
                            // Updates only while notes are closed, so an open notes screen keeps
                            // its segment while playback moves on. Repeated equal values are
                            // skipped.
                            if (selectedSegment != it && notesCollapsed) {
                                selectedSegment = it
                            }
                        }
                        .launchIn(this)
                }

                // Loading, error and unfinished results draw nothing in this area; only Success
                // builds the pager and controls.
                when (val s = tabsSliderUiState.currentScreenResult) {
                    is TabScreenResult.Loading,
                    is TabScreenResult.Error,
                    is TabScreenResult.NotFinished,
                    -> Unit
                    is TabScreenResult.Success -> {
                        TabScreenContent(
                                tabScreenUiState = s.data,
                            ) { tabScreenUiState ->
                            val pagerState = rememberHorizontalMediaPagerState(
                                mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                segments = segments,
                            )

                            val tabs = tabScreenUiState.tabsUiState.tabs
                            // Null when no tab carries the selected key. This tab's media keys
                            // also bound the forward page scroll below.
                            val selectedTab = tabs.find { it.tabKey == tabScreenUiState.tabsUiState.selectedTabKey }

                            Box(
                                modifier = Modifier
                                    .weight(1f),
                            ) {
                                // The pager is drawn first and the notes screen after it in the
                                // same Box, so open notes cover the pager.
                                if (title != null) {
                                    MediaTitlePager(
                                        title = title,
                                        pagerState = pagerState,
                                        seekTo = mediaPlayerControlsUiState::seekMediaTo,
                                        onMinimize = onMinimize,
                                        mediaSegments = segments,
                                        modifier = Modifier.fillMaxSize(),
                                    )
                                }

                                if (!notesCollapsed) {
                                    // Notes appear only once a segment has been picked. With notes
                                    // open and no selected segment, the Box shows only the pager.
                                    selectedSegment?.let {
                                        MediaNoteScreenHost(
                                            mediaSegmentUiModel = it,
                                            mediaPlayerNotesUiState = mediaPlayerNotesUiState,
                                            currentNoteUiState = mediaPlayerNotesUiState?.currentNoteUiState,
                                            currentNoteComplete = mediaPlayerNotesUiState?.currentNoteComplete,
                                            annotationsCollapsed = false,
                                            bottomSheetState = null,
                                            annotationsUiState = mediaPlayerNotesUiState?.currentNoteUiState?.annotationsUiState,
                                            showTooltipOnFocus = remoteUiState?.showTooltipOnFocus ?: false,
                                            selectedItem = anchoredMediaPlayerUiState.mediaPlayerUiState?.mediaUri,
                                            mediaUri = anchoredMediaPlayerUiState.mediaPlayerUiState?.mediaUri,
                                            mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                            onToggleCollapsed = { notesCollapsed = !notesCollapsed },
                                            onToggleAnnotationsCollapsed = {},
                                            onToggleBookmark = anchoredMediaPlayerUiState::onToggleBookmark,
                                            onErrorDismiss = anchoredMediaPlayerUiState::onErrorDismiss,
                                            onParagraphAction = anchoredMediaPlayerUiState::onParagraphAction,
                                            onParagraphNoteAction = anchoredMediaPlayerUiState::onParagraphNoteAction,
                                            onExportPrintAction = anchoredMediaPlayerUiState::onExportPrintAction,
                                            onPrintRangeAction = anchoredMediaPlayerUiState::onPrintRangeAction,
                                            onFootnoteAction = anchoredMediaPlayerUiState::onFootnoteAction,
                                            onNoteViewScrolled = anchoredMediaPlayerUiState::onNoteViewScrolled,
                                            onPagerScrolled = {},
                                            onAnnotationClick = anchoredMediaPlayerUiState::onAnnotationClick,
                                            onScrollToAnchor = anchoredMediaPlayerUiState::onScrollToAnchor,
                                            onLaunchQuizUseCase = anchoredMediaPlayerUiState::onLaunchQuizUseCase,
                                            onDismissQuizUseCase = {},
                                            onMarkJotsViewed = anchoredMediaPlayerUiState::onMarkJotsViewed,
                                            isJotsViewed = anchoredMediaPlayerUiState::isJotsViewed,
                                            modifier = Modifier.fillMaxSize(),
                                        )
                                    }
                                }
                            }


                            // Swaps the bottom area between the control panel while notes are
                            // closed and a collapse bar while they are open; truePredicate also
                            // checks that a tab is selected.
                            AnimatedContent(
                                ifTrue = !notesCollapsed,
                                truePredicate = { selectedTab != null },
                                falseContent = {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp)
                                            .padding(top = 4.dp, bottom = 8.dp),
                                        verticalArrangement = Arrangement.spacedBy(4.dp),
                                    ) {
                                        // The time bar comes first, then the navigation row with
                                        // the tab slider, then the play and stop row, then the
                                        // bottom-sheet controls.
                                        MediaPlayerTimeBar(
                                            mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                        )

                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            // Forward calls nextClicked and then scrolls the pager
                                            // one page on, but only while the current page is
                                            // below the last index of the selected tab's media
                                            // keys. Backward calls prevClicked and scrolls one
                                            // page back unless already on page 0. With three keys
                                            // and page 2, forward still calls nextClicked but does
                                            // not scroll.
                                            MediaPlayerNextButton(
                                                mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                                onClick = { forward: Boolean ->
                                                    if (forward) {
                                                        mediaPlayerControlsUiState.nextClicked(false)
                                                        val currentIndex = pagerState.currentPage
                                                        // The limit comes from the selected tab's key count,
                                                        // not from the number of segments the pager shows.
                                                        if (currentIndex < selectedTab!!.mediaChecksum.mediaItemKeys.size - 1) {
                                                            scope.launch {
                                                                pagerState.animateScrollToPage(currentIndex + 1)
                                                            }
                                                        }
                                                    } else {
                                                        mediaPlayerControlsUiState.prevClicked(false)
                                                        val currentIndex = pagerState.currentPage
                                                        if (currentIndex > 0) {
                                                            scope.launch {
                                                                pagerState.animateScrollToPage(currentIndex - 1)
                                                            }
                                                        }
                                                    }
                                                },
                                            )

                                            Row(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(horizontal = 24.dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                // Uses the measured height of the pinned tab-row
                                                // indicator when it exists, else 0 dp; the slider
                                                // below takes at least 40 dp either way.
                                                val tabsRowHeight = LocalDensity.current.run {
                                                    fixedTabRowPinnedIndicatorPlaceable?.height?.toDp() ?: 0.dp
                                                }
                                                InteractiveEditAndFilterTabsSlider(
                                                    tabScreenUiState = tabScreenUiState,
                                                    lowContrastSelectContainer = true,
                                                    onTabSelected = { tabIndex ->
                                                        val tab = tabScreenUiState.tabsUiState.tabs[tabIndex]
                                                        val newMediaIndex = segments?.indexOfFirst {
                                                            // Each tab is matched to a segment through the
                                                            // mediaIndex of its first action item, so every tab
                                                            // reaching this handler needs at least one action
                                                            // item. No matching segment yields -1.
                                                            it.mediaIndex == tab.tabActionItemList.first().mediaIndex.silentDefault()
                                                        } ?: -1
                                                        val oldMediaIndex = segments?.indexOfFirst {
                                                            // Same lookup for the tab currently selected, giving
                                                            // the segment position the selection is moving away
                                                            // from.
                                                            it.mediaIndex == selectedTab!!.tabActionItemList.first().mediaIndex.silentDefault()
                                                        } ?: -1
                                                        if (newMediaIndex >= 0 && (oldMediaIndex == -1 || (newMediaIndex > oldMediaIndex && newMediaIndex > pagerState.targetPage) || (newMediaIndex < oldMediaIndex && newMediaIndex < pagerState.targetPage))) {
                                                            // Reached only if the new tab maps to a segment and
                                                            // the old tab maps to none, or the move is forward
                                                            // past the pager's target page, or backward before
                                                            // it. Worked example: old 2, new 5 and target page 3
                                                            // seek and scroll to 5. With target page 6, the
                                                            // forward move to 5 does nothing, since the pager is
                                                            // already beyond it.
                                                            scope.launch {
                                                                // The seek completes before the page scroll in this
                                                                // one coroutine. The tab-selected event below is
                                                                // sent whether or not a seek happened.
                                                                mediaPlayerControlsUiState.seekMediaTo(newMediaIndex.toLong())
                                                                pagerState.scrollToPage(newMediaIndex)
                                                            }
                                                        }
                                                        tabScreenUiState.eventSink.invoke(TabScreenUiState.Event.OnTabSelected(tabIndex))
                                                    },
                                                    onTabMediaRequested = { _: Int, _: MediaUri? ->
                                                        // Do nothing
                                                    },
                                                    onTabLongClick = { tabIndex: Int ->
                                                        tabScreenUiState.eventSink(TabScreenUiState.Event.OnTabLongClick(tabIndex))
                                                    },
                                                    onTabFilterClick = {
                                                        tabScreenUiState.eventSink(TabScreenUiState.Event.OnTabFilterClick(it))
                                                    },
                                                    onTabMove = { _: Int, _: Int ->
                                                        // Do nothing
                                                    },
                                                    modifier = Modifier.weight(1f),
                                                    contentPadding = PaddingValues(vertical = 4.dp),
                                                    tabHeight = maxOf(40.dp, tabsRowHeight),
                                                )
                                            }

                                            // Carries the same forward and backward handler as the
                                            // next button above, so both buttons move playback and
                                            // the pager alike.
                                            MediaPlayerPrevButton(
                                                mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                                onClick = { forward: Boolean ->
                                                    if (forward) {
                                                        mediaPlayerControlsUiState.nextClicked(false)
                                                        val currentIndex = pagerState.currentPage
                                                        if (currentIndex < selectedTab!!.mediaChecksum.mediaItemKeys.size - 1) {
                                                            scope.launch {
                                                                pagerState.animateScrollToPage(currentIndex + 1)
                                                            }
                                                        }
                                                    } else {
                                                        mediaPlayerControlsUiState.prevClicked(false)
                                                        val currentIndex = pagerState.currentPage
                                                        if (currentIndex > 0) {
                                                            scope.launch {
                                                                pagerState.animateScrollToPage(currentIndex - 1)
                                                            }
                                                        }
                                                    }
                                                },
                                            )
                                        }

                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            // Play/pause sits on the left, the notes-aware
                                            // controls row in the middle and stop on the right.
                                            MediaPlayerPlayPauseButtonClickable(
                                                mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                                fill = false,
                                            )

                                            BoxWithConstraints(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .fillMaxSize()
                                                    .padding(horizontal = 24.dp),
                                            ) {
                                                // The icon size comes from the space this box
                                                // actually gets, after the 24 dp padding and the
                                                // weight.
                                                val iconSize = calculateIconSize(maxWidth, maxHeight)

                                                // hasNotesUri is true only when the current note has
                                                // a non-blank URI. Tapping notes asks the state to
                                                // show the note screen instead of flipping
                                                // notesCollapsed here.
                                                MediaPlayerControlsRow(
                                                    mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                                    iconSize = iconSize,
                                                    hasNotesUri = !mediaPlayerNotesUiState?.currentNoteUiState?.noteUri?.value.isNullOrBlank(),
                                                    notesCollapsed = notesCollapsed,
                                                    onNotesLongClick = anchoredMediaPlayerUiState::showSpritzSettings,
                                                    toggleNotesCollapsed = anchoredMediaPlayerUiState::showNoteScreen,
                                                    showEqualizer = false,
                                                    modifier = Modifier.fillMaxSize(),
                                                )
                                            }

                                            // Stop minimizes the player first and then stops
                                            // playback.
                                            MediaPlayerStopButtonIcon(
                                                mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                                onStop = {
                                                    onMinimize()
                                                    mediaPlayerControlsUiState.stopClicked(false)
                                                },
                                                fill = false,
                                            )

                                        }

                                        // Gets the same long-click and toggle handlers as the
                                        // controls row above.
                                        BottomSheetControls(
                                            mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                            mediaPlayerUiState = mediaPlayerUiState,
                                            annotationsUiState = mediaPlayerNotesUiState?.currentNoteUiState?.annotationsUiState,
                                            showEqualizer = false,
                                            onNotesLongClick = anchoredMediaPlayerUiState::showSpritzSettings,
                                            toggleNotesCollapsed = anchoredMediaPlayerUiState::showNoteScreen,
                                        )

                                    }
                                },
                                trueContent = {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(48.dp)
                                            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                                        .clickable { notesCollapsed = true },
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        // The whole 48 dp bar, not only this icon, closes the
                                        // notes when tapped.
                                        Icon(
                                            imageVector = ImageVector.vectorResource(Res.drawable.expand_less),
                                            contentDescription = stringResource(Res.string.close),
                                            modifier = Modifier.size(32.dp),
                                        )
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A centered title of at most two lines, with the segment pager filling the remaining height
 * through weight(1f).
 */
@Composable
private fun MediaTitlePager(
    title: String,
    pagerState: PagerState,
    seekTo: suspend (Int) -> Unit,
    onMinimize: () -> Unit,
    mediaSegments: ImmutableList<MediaSegmentUiModel>?,
    modifier: Modifier = Modifier,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        Text(
            title,
            textAlign = TextAlign.Center,
            maxLines = 2,
            modifier = Modifier.padding(top = 24.dp, start = 24.dp, end = 24.dp),
        )

        // The weight comes from the surrounding Column, which gives the pager whatever height the
        // title leaves.
        HorizontalMediaPager(
            pagerState = pagerState,
            seekTo = seekTo,
            onMinimize = onMinimize,
            mediaSegments = mediaSegments,
            modifier = Modifier
                .padding(bottom = 8.dp, start = 12.dp, end = 12.dp)
                .weight(1f)
                .fillMaxSize(),
        )
    }
}

/**
 * One page per segment, indexed by page number into mediaSegments, so the pager's page count must
 * not exceed the list size; with a null list every page is empty. Tapping a page seeks to its
 * index and, below API level 31, then minimizes the player.
 */
@Composable
internal fun HorizontalMediaPager(
    pagerState: PagerState,
    seekTo: suspend (Int) -> Unit,
    onMinimize: () -> Unit,
    mediaSegments: ImmutableList<MediaSegmentUiModel>?,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
    ) { pageIndex ->
        val segment = mediaSegments?.get(pageIndex)
        // The artwork falls back from the segment's own image to the one on its mediaIndex, and
        // the icon comes from the content type.
        segment?.let { segment ->
            MediaThumbnail(
                drawable = UriIcon(segment.artwork ?: segment.mediaIndex.artwork),
                icon = ImageVector.vectorResource(segment.mediaIndex.contentType.icon),
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxSize()
                    .clickableNoRipple {
                        // Launched in the pager's remembered scope because seekTo suspends, so the
                        // minimize waits for the seek to return.
                        scope.launch {
                            seekTo(pageIndex)
                            // API level 31 is Android 12; on older versions a tap also collapses
                            // the player.
                            if (Build.VERSION.SDK_INT < 31) {
                                onMinimize()
                            }
                        }
                    },
            )
        }
    }
}

/**
 * Builds the top bar's subtitle item from the model's subtitle, with a click that does nothing.
 * remember keyed on the subtitle keeps the same ActionItem instance until the subtitle changes,
 * null included.
 */
@Composable
private fun mediaSubtitleActionItem(
    mediaPlayerUiState: MediaPlayerUiState?,
): ActionItem {
    val subtitle = mediaPlayerUiState?.mediaPlayerUiModel?.subtitle
    return remember(subtitle) {
        ActionItem(
            title = subtitle,
            onClick = {},
        )
    }
}

// Content of the icon button at the start of the compact tab row
val iconButtonIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = stringResource(R.string.minimize_player))
}

// Divider drawn below the tabs of the compact tab row: none
val tabRowDivider: @Composable () -> Unit = {}

/**
 * Top row of the compact portrait player: a minimize button, tabs that take the remaining width,
 * and an overflow menu. For RADIO style the tabs are left out, and SpaceBetween pushes the button
 * and menu to opposite ends.
 */
@Composable
fun CompactTabRow(
    playerStyle: MediaLibraryPlayerStyleType?,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    overflowMenuItems: List<OverflowMenuItem?>,
    onIconButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onIconButtonClick, content = iconButtonIcon)
        // Radio playback has no tabs
        if (playerStyle != MediaLibraryPlayerStyleType.RADIO) {
            // A null style still shows tabs.
            PrimaryTabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier
                    .weight(1f),
                divider = tabRowDivider,
                tabs = { PlayerFullTabs(selectedTabIndex, onTabSelected) },
            )
        }
        // Null entries are removed before the menu sees the list.
        OverflowMenu(
            overflowMenuItems.filterNotNull(),
            Modifier.minimumInteractiveComponentSize(),
            contentDescription = stringResource(R.string.more_options),
        )
    }
}

/**
 * Compact portrait player with a tab row. Index 0 shows the player, 1 shows the play queue, and
 * any other saved index shows nothing below the divider. The saved index survives configuration
 * changes.
 */
@Composable
public fun PlayerCompactPortrait(
    state: AnchoredMediaPlayerUiState,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Matches the index PlayerFullTabs reports, which is the entry's position in
    // MediaLibraryPlayerTabType.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    // A null list becomes empty, and entries that are not OverflowMenuItem are dropped before
    // reaching the tab row.
    val menuItems by state.playerMenuItemsFlow.collectAsStateWithLifecycle()
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.fillMaxSize().safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column {
            CompactTabRow(
                playerStyle = currentMediaItem?.getPlayerStyleType(),
                selectedTabIndex = selectedTab,
                onTabSelected = { selectedTab = it },
                overflowMenuItems = menuItems.orEmpty().filterIsInstance<OverflowMenuItem>(),
                onIconButtonClick = onBack,
            )
            HorizontalDivider()
        }
        when (selectedTab) {
            0 -> {
                PlayerCompactPortraitChildScreen(state = state, onBack = onBack)
            }

            1 -> {
                PlayingNextCompactPortraitChildScreen(state = state)
            }
        }
    }
}

/**
 * Compact landscape player. A top row holds minimize and the overflow menu. Below it, a left
 * column holds optional radio artwork, track info and controls, and the right half shows the play
 * queue unless the style is RADIO.
 */
@Composable
fun PlayerCompactLandscape(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    onMinimizeClicked: () -> Unit,
    modifier: Modifier,
) {
    val menuItems by anchoredMediaPlayerUiState.playerMenuItemsFlow.collectAsStateWithLifecycle()
    val currentMediaItem by anchoredMediaPlayerUiState.currentMediaItemFlow.collectAsStateWithLifecycle()
    // Null when there is no current item, in which case the non-radio layout is used.
    val styleType = currentMediaItem?.getPlayerStyleType()

    Column(
        modifier = modifier.fillMaxSize().imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Minimize button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onMinimizeClicked) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                )
            }
            OverflowMenu(menuItems.orEmpty().filterIsInstance<OverflowMenuItem>(), Modifier.minimumInteractiveComponentSize())
        }

        // Details
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Radio info is centered under its artwork; other styles align to the start.
                val infoHorizontalAlignment = if (styleType == MediaLibraryPlayerStyleType.RADIO) Alignment.CenterHorizontally else Alignment.Start
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f, fill = false),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = infoHorizontalAlignment,
                ) {
                    when (styleType) {
                        MediaLibraryPlayerStyleType.RADIO -> {
                            // The chain below keeps at most one of imageAssetId and
                            // imageRenditions non-null. Example: a null asset id and primary
                            // renditions holding two entries keep the renditions and clear the
                            // asset id. When no earlier source has content, the fallback
                            // renditions are used even if null or empty.
                            var imageAssetId = currentMediaItem?.let { MediaItemExtras.getImageAssetId(it) }
                            var imageRenditions = currentMediaItem?.let { MediaItemExtras.getImageRenditions(it) }
                            val fallbackImageAssetId = currentMediaItem?.let { MediaItemExtras.getImageAssetIdFallback(it) }
                            val fallbackImageRenditions = currentMediaItem?.let { MediaItemExtras.getImageRenditionsFallback(it) }
                            // Use the first available source: asset id, renditions, fallback asset id, fallback renditions
                            if (!imageAssetId?.value.isNullOrEmpty()) {
                                imageRenditions = null
                            } else if (!imageRenditions?.imageRenditions.isNullOrEmpty()) {
                                imageAssetId = null
                            } else if (!fallbackImageAssetId?.value.isNullOrEmpty()) {
                                imageAssetId = fallbackImageAssetId
                                imageRenditions = null
                            } else {
                                imageRenditions = fallbackImageRenditions
                                imageAssetId = null
                            }
                            // The request takes whichever source survived. With both null its data
                            // is null, while the square clip and surfaceVariant background still
                            // reserve the space.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(imageAssetId ?: imageRenditions)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = 48.dp)
                                    .weight(1f, fill = false)
                                    .aspectRatio(1f)
                                    .clip(MaterialTheme.shapes.small)
                                    .background(MaterialTheme.colorScheme.surfaceVariant),
                                contentScale = ContentScale.Crop,
                                alignment = Alignment.TopCenter
                            )
                        }

                        else -> {}
                    }

                    // Metadata
                    PlayerInfo(
                        anchoredMediaPlayerUiState,
                        onMinimizeClicked,
                        horizontalAlignment = if (styleType == MediaLibraryPlayerStyleType.RADIO) Alignment.CenterHorizontally else Alignment.Start
                    )
                }

                // Controls
                PlayerControls(anchoredMediaPlayerUiState)
            }

            // Playing next audio, if audio is not radio stream
            if (styleType != MediaLibraryPlayerStyleType.RADIO) {
                // Takes the same height and weight as the left column, splitting the row in half.
                PlayingNextContent(
                    anchoredMediaPlayerUiState,
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .align(Alignment.Top)
                )
            }
        }
    }
}

/**
 * Compact portrait player page: square cover art, track info and controls, centered vertically
 * with 32 dp between the art block and the controls. When height is short, the art block shrinks
 * first because of weight(1f, fill = false).
 */
@Composable
public fun PlayerCompactPortraitChildScreen(
    state: AnchoredMediaPlayerUiState,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // All four extras are null when there is no current item.
            val imageAssetId = currentMediaItem?.let { MediaItemExtras.getImageAssetId(it) }
            val imageRenditions = currentMediaItem?.let { MediaItemExtras.getImageRenditions(it) }
            val imageAssetIdFallback = currentMediaItem?.let { MediaItemExtras.getImageAssetIdFallback(it) }
            val imageRenditionsFallback = currentMediaItem?.let { MediaItemExtras.getImageRenditionsFallback(it) }

            // Prefer the asset id, then its renditions, then the fallback asset id, then the fallback renditions
            val (coverImageAssetId, coverImageRenditions) = when {
                // The primary asset id with content wins outright. If it is absent or empty,
                // non-empty primary renditions win, then the fallback asset id. The else branch
                // returns the fallback renditions even when they are null.
                imageAssetId != null && imageAssetId.value.isNotEmpty() -> imageAssetId to null
                !imageRenditions?.imageRenditions.isNullOrEmpty() -> null to imageRenditions
                imageAssetIdFallback != null && imageAssetIdFallback.value.isNotEmpty() -> imageAssetIdFallback to null
                else -> null to imageRenditionsFallback
            }

            // Rebuilt on every recomposition; crossfade fades the new image in.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(coverImageAssetId ?: coverImageRenditions)
                .crossfade(true)
                .build()

            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .weight(1f, fill = false)
                    .aspectRatio(1f)
                    .clip(MaterialTheme.shapes.small)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )

            // Passing onBack as onClick means that a title tap, when the state has a title
            // handler, also leaves the player.
            PlayerInfo(
                state = state,
                onClick = onBack,
            )
        }

        PlayerControls(
            state = state,
        )
    }
}


/**
 * A row of five secondary buttons in fixed order: cast, playback speed, sleep timer, shuffle,
 * repeat. Each button's model comes from its own state flow.
 */
@Composable
public fun PlayerControlLowerButtons(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    val activity = LocalContext.current.requireActivity()
    val windowSize = rememberWindowSize(activity)
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Reading value directly still subscribes, so a change of current item recomposes this row.
    val playerStyleType = state.currentMediaItemFlow.collectAsStateWithLifecycle().value?.getPlayerStyleType()

    // RADIO centers the buttons with 16 dp gaps. Compact windows and any landscape spread them to
    // the edges. Larger portrait windows place them from the start with 56 dp gaps.
    val horizontalArrangement = if (playerStyleType == MediaLibraryPlayerStyleType.RADIO) {
        Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
    } else if (windowSize == WindowSize.COMPACT || isLandscape) {
        Arrangement.SpaceBetween
    } else {
        Arrangement.spacedBy(56.dp)
    }

    val castButtonInfo by state.castButtonInfoFlow.collectAsStateWithLifecycle()
    val speedPlaybackButtonInfo by state.speedPlaybackButtonInfoFlow.collectAsStateWithLifecycle()
    val sleepButtonInfo by state.sleepButtonInfoFlow.collectAsStateWithLifecycle()
    val shuffleButtonInfo by state.shuffleButtonInfoFlow.collectAsStateWithLifecycle()
    val repeatButtonInfo by state.repeatButtonInfoFlow.collectAsStateWithLifecycle()
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MediaButton(
            model = castButtonInfo,
        )

        MediaButton(
            model = speedPlaybackButtonInfo,
        )


        MediaButton(
            model = sleepButtonInfo,
        )

        MediaButton(
            model = shuffleButtonInfo,
        )

        MediaButton(
            model = repeatButtonInfo,
        )
    }
}

/**
 * Player state shared by the composables here. It wraps a MediaController, republishes its current
 * item as a StateFlow, tracks buffering through a small state machine and records playback errors.
 * Both overridden player callbacks call the superclass first, so the inherited handling runs
 * before the additions here.
 */
class AnchoredMediaPlayerUiState(
    controller: MediaController,
) : AnchoredMediaPlayerController(controller) {
    /**
     * Updated with every error reported through onPlayerError.
     */
    private val errorKind = MccMcPlayerErrorKind()

    /**
     * Emits only when the item's metadata differs from the last emitted metadata by equality, so a
     * new item with equal metadata emits nothing. Starts as null.
     */
    val currentMediaItemFlow = controller.currentMediaItemFlow()
        .distinctUntilChangedBy { it?.mediaMetadata }
        .stateInActive(controller.scope, null)

    /**
     * Starts true, so the player counts as loading before any playback state arrives. Each
     * OnStateChanged replaces the state with whether the new playback state is STATE_BUFFERING.
     * Example: BUFFERING gives true, while READY, IDLE or ENDED give false.
     */
    internal val isLoadingMachine: StateMachine<Boolean, AnchoredMediaPlayerEvent, Unit> =
        stateMachine(initialState = true) {
            state<Boolean> {
                on<AnchoredMediaPlayerEvent.OnStateChanged>(transitionTo = { it, _ -> it.playbackState == Player.STATE_BUFFERING })
            }
        }
    /**
     * The machine's current value: true before the first playback state and during buffering.
     */
    val isLoading
        get() = isLoadingMachine.state

    /**
     * Opens the media route chooser. It takes the shared cast context, gives the dialog that
     * context's merged route selector and shows it through the activity's fragment manager.
     */
    fun launchMediaRouteSelector(context: Context) {
        val castContext = CastContextCompat.getSharedInstance(context)
        val dialogFragment = MediaRouteChooserDialogFragment()
        dialogFragment.routeSelector = castContext.mergedSelector
        // Null when no activity can be resolved from the context, in which case the failure is
        // only logged.
        val fragmentActivity = context.getActivity()
        if (fragmentActivity != null) {
            try {
                // Fragment transactions throw IllegalStateException after the activity has saved
                // its state; that case is caught and logged here.
                dialogFragment.show(fragmentActivity.supportFragmentManager, "MediaRouteChooserDialogFragment")
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Cannot launch MediaRouteSelector without a FragmentActivity", e)
            }
        } else {
                Log.e(TAG, "Cannot launch MediaRouteSelector without a FragmentActivity")
        }
    }

    /**
     * Sends Close to the inherited isOpenedMachine.
     */
    fun closeToMiniPlayer() {
        isOpenedMachine.action(AnchoredMediaPlayerEvent.Close)
    }

    override fun onPlayerError(error: PlaybackException) {
        // super runs first, so the inherited error handling happens before the error kind is
        // recorded.
        super.onPlayerError(error)
        errorKind.update(error)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // The machine sees the new state only after the superclass has handled it.
        super.onPlaybackStateChanged(playbackState)
        isLoadingMachine.action(AnchoredMediaPlayerEvent.OnStateChanged(playbackState = playbackState))
    }

    /**
     * true unless the machine holds false, so back navigation is ignored during the initial
     * loading and while buffering.
     */
    val isIgnoringBackNavigation
        get() = !isLoadingMachine.isState(false)
}

/**
 * simpleName is null for anonymous classes, hence the literal fallback for the log tag.
 */
internal val TAG = AnchoredMediaPlayerUiState::class.simpleName ?: "AnchoredMediaPlayerUiState"

/**
 * Expanded landscape player: the left half holds cover art, track info and controls, and the right
 * half holds the play queue.
 */
@Composable
fun AnchoredMediaPlayerUiState.PlayerExpandedLandscape(
    onChangePlayerSize: () -> Unit,
    modifier: Modifier,
) {
    val currentMediaItem by currentMediaItemFlow.collectAsStateWithLifecycle()
    val coverImageAssetId = currentMediaItem?.let { MediaItemExtras.getImageAssetId(it) }
    val coverImageRenditions = currentMediaItem?.let { MediaItemExtras.getImageRenditions(it) }
    val coverImageAssetIdFallback = currentMediaItem?.let { MediaItemExtras.getImageAssetIdFallback(it) }
    val coverImageRenditionsFallback = currentMediaItem?.let { MediaItemExtras.getImageRenditionsFallback(it) }
    // Picks the image source in this order: primary asset id, primary renditions, fallback asset
    // id, fallback renditions. An asset id whose value is empty counts as absent. At most one of
    // fullImageAssetId and fullRenditions is non-null, so the request never gets both.
    val fullImageAssetId = when {
        coverImageAssetId?.value?.isNotEmpty() == true -> coverImageAssetId
        !coverImageRenditions?.imageRenditions.isNullOrEmpty() -> null
        coverImageAssetIdFallback?.value?.isNotEmpty() == true -> coverImageAssetIdFallback
        else -> null
    }
    val fullRenditions = when {
        coverImageAssetId?.value?.isNotEmpty() == true -> null
        !coverImageRenditions?.imageRenditions.isNullOrEmpty() -> coverImageRenditions
        coverImageAssetIdFallback?.value?.isNotEmpty() == true -> null
        else -> coverImageRenditionsFallback
    }

    // The left column takes half the width, and the queue gets the rest by weight.
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Image
        Column(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(IntrinsicSize.Min),
            verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The art takes the leftover height through weight and the info sits under it; the
            // controls follow outside this block.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val context = LocalContext.current
                // Rebuilt each recomposition from whichever source was chosen above.
                val imageRequest = ImageRequest.Builder(context = context).apply {
                    data(fullImageAssetId ?: fullRenditions)
                    crossfade(true)
                }.build()

                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .clip(MaterialTheme.shapes.small)
                        .background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )

                // onChangePlayerSize also serves as PlayerInfo's follow-up action for a title
                // click.
                PlayerInfo(this@PlayerExpandedLandscape, onChangePlayerSize)
            }
            PlayerControls(this@PlayerExpandedLandscape)
        }
        // Queue list
        PlayingNextContent(
            this@PlayerExpandedLandscape,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Static mock-up of the expanded landscape layout for previews: no current item, placeholder text,
 * click handlers that do nothing, and a help card capped at helpContentHeightMax.
 */
@Preview
@Composable
fun AnchoredMediaPlayerUiState.PlayerExpandedLandscape2(
    onChangePlayerSize: () -> Unit,
    modifier: Modifier,
    helpContentHeightMax: Dp = 500.dp,
) {
    // Explicitly null, so PlayerMetadata receives null metadata.
    val currentMediaItem: MediaItem? = null

    // AutoLinkText styling
    val autoLinkTextStyling = AutoLinkTextStyling(
        linkTextColor = MaterialTheme.colorScheme.primary,
    )

    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(PxMd, PxNone),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Controls
        Column(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(IntrinsicSize.Min),
            verticalArrangement = Arrangement.spacedBy(PxMd),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header row of the mock: a collapse button, the top controls, an error badge and
            // three action icons.
            Row(
                modifier = Modifier.padding(PxMd, PxNone),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                IconButton(
                    imageVector = Icons.Default.ExpandMore,
                    contentDescription = "expand",
                    onClick = onChangePlayerSize
                )
                PlayerTopControls(
                    setHideSlider = { },
                    hideSlider = false,
                    modifier = Modifier.weight(1f),
                )
                // An 18 dp badge with single-line text sized to fit.
                Badge(
                    modifier = Modifier.height(18.dp),
                ) {
                    Text(
                        modifier = Modifier.autoSize(),
                        text = "ERROR: Asset WMHB-00001",
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onError,
                        autoSize = true,
                        maxLines = 1,
                    )
                }
                IconButton(
                    imageVector = Icons.Default.Feedback,
                    contentDescription = "feedback",
                    onClick = {}
                )
                IconButton(
                    imageVector = Icons.Default.Message,
                    contentDescription = "help",
                    onClick = {}
                )
                IconButton(
                    imageVector = Icons.Default.OpenInBrowser,
                    contentDescription = "open in browser",
                    onClick = {}
                )
            }

            PlayerMetadata(
                mediaMetadata = currentMediaItem?.mediaMetadata,
                mediumTextStyle = MaterialTheme.typography.titleLarge,
                durationTextStyle = MaterialTheme.typography.labelMedium,
                modifier = Modifier.padding(PxXxl, PxNone),
                shouldUnderlineSelected = false,
            )
            PlayerControls(modifier = Modifier)
            // Help Content
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = helpContentHeightMax),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
                shape = RectangleShape,
                border = BorderStroke(borderWidth, MaterialTheme.colorScheme.outlineVariant),
            ) {
                Column(
                    modifier = Modifier.padding(PxMd),
                    verticalArrangement = Arrangement.spacedBy(PxSm),
                ) {
                    // The help text scrolls inside the card, whose height is capped by
                    // helpContentHeightMax.
                    AutoLinkText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        text = "helpContent",
                        style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
                        autoLinkTextStyling = autoLinkTextStyling
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // Close and Collapse buttons at opposite ends, both doing nothing here.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TextButton(
                            text = "Close",
                            onClick = {},
                        )
                        TextButton(
                            text = "Collapse",
                            onClick = { },
                        )
                    }
                }
            }
        }
        // Queue list
        PlayingNextContent(
            modifier = Modifier.fillMaxWidth().weight(1f),
            shouldUnderlineSelected = false,
        )
    }
}

/**
 * Expanded portrait player: a top row with cover art on the left and info plus controls on the
 * right, with the play queue below. The image source is chosen in the same order as in the
 * landscape layout.
 */
@Composable
fun AnchoredMediaPlayerUiState.PlayerExpandedPortrait(
    onChangePlayerSize: () -> Unit,
    modifier: Modifier,
) {
    val currentMediaItem by currentMediaItemFlow.collectAsStateWithLifecycle()
    val coverImageAssetId = currentMediaItem?.let { MediaItemExtras.getImageAssetId(it) }
    val coverImageRenditions = currentMediaItem?.let { MediaItemExtras.getImageRenditions(it) }
    val coverImageAssetIdFallback = currentMediaItem?.let { MediaItemExtras.getImageAssetIdFallback(it) }
    val coverImageRenditionsFallback = currentMediaItem?.let { MediaItemExtras.getImageRenditionsFallback(it) }
    // The order is a non-empty primary asset id, then non-empty primary renditions, then a
    // non-empty fallback asset id, then the fallback renditions.
    val fullImageAssetId = when {
        coverImageAssetId?.value?.isNotEmpty() == true -> coverImageAssetId
        !coverImageRenditions?.imageRenditions.isNullOrEmpty() -> null
        coverImageAssetIdFallback?.value?.isNotEmpty() == true -> coverImageAssetIdFallback
        else -> null
    }
    val fullRenditions = when {
        coverImageAssetId?.value?.isNotEmpty() == true -> null
        !coverImageRenditions?.imageRenditions.isNullOrEmpty() -> coverImageRenditions
        coverImageAssetIdFallback?.value?.isNotEmpty() == true -> null
        else -> coverImageRenditionsFallback
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // height(IntrinsicSize.Min) sizes the row from its children's minimum intrinsic heights,
        // and the 8 dp bottom padding separates it from the queue.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val context = LocalContext.current
                val imageRequest = ImageRequest.Builder(context = context).apply {
                    data(fullImageAssetId ?: fullRenditions)
                    crossfade(true)
                }.build()

                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .clip(MaterialTheme.shapes.small)
                        .background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PlayerInfo(this@PlayerExpandedPortrait, onChangePlayerSize)
                // Intrinsic minimum width keeps the controls from stretching across the column.
                PlayerControls(
                    this@PlayerExpandedPortrait,
                    modifier = Modifier.width(IntrinsicSize.Min)
                )
            }
        }

        PlayingNextContent(this@PlayerExpandedPortrait)
    }
}

/**
 * Static preview mock-up of the expanded portrait layout: a fixed sample image, no current item,
 * two rows of placeholder icons, metadata and controls, and the queue below.
 */
@Preview
@Composable
fun AnchoredMediaPlayerUiState.PlayerExpandedPortrait2(
    onChangePlayerSize: () -> Unit,
    modifier: Modifier,
) {
    val currentMediaItem: MediaItem? = null

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(PxMd, PxNone),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Image
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val context = LocalContext.current
            val imageRequest = ImageRequest.Builder(context = context).apply {
                // Loads a fixed sample image instead of item artwork.
                data("https://media.example/gallery/sample.jpg")
                crossfade(true)
            }.build()

            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(0.5f)
                    .height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                AsyncImage(
                    modifier = Modifier
                        .weight(1f)
                        .height(IntrinsicSize.Max)
                        .clip(MaterialTheme.shapes.small)
                        .background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape),
                    model = imageRequest,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center
                )
            }
        }

        // Bottom row of the mock: a left column with icons and metadata, and a right column with
        // icons and controls aligned to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(PxNone, PxNone, PxNone, PxNone),
            horizontalArrangement = Arrangement.spacedBy(PxMd, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(IntrinsicSize.Min),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .widthIn(max = 100.dp)
                        .padding(PxMd, PxNone, PxNone, PxNone),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    IconButton(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.Default.ExpandLess,
                        contentDescription = "feedback",
                        onClick = {  }
                    )
                    IconButton(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.Default.Chat,
                        contentDescription = "feedback",
                        onClick = {  }
                    )
                    IconButton(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.Default.OpenInBrowser,
                        contentDescription = "open in browser",
                        onClick = {  }
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(PxMd, PxNone, PxNone, PxNone),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    PlayerMetadata(
                        mediaMetadata = currentMediaItem?.mediaMetadata,
                        mediumTextStyle = MaterialTheme.typography.labelLarge,
                        durationTextStyle = MaterialTheme.typography.labelSmall,
                        modifier = Modifier,
                        shouldUnderlineSelected = false,
                    )
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                Row(
                    modifier = Modifier
                        .widthIn(max = 100.dp)
                        .padding(PxNone, PxNone, PxMd, PxNone),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    IconButton(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.Default.ExpandLess,
                        contentDescription = "feedback",
                        onClick = {  }
                    )
                    IconButton(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.Default.Chat,
                        contentDescription = "feedback",
                        onClick = {  }
                    )
                    IconButton(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.Default.OpenInBrowser,
                        contentDescription = "open in browser",
                        onClick = {  }
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                ) {
                    PlayerControls(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(IntrinsicSize.Min)
                    )
                }
            }
        }

        // Takes the remaining height through weight(1f).
        PlayingNextContent(
            modifier = Modifier.weight(1f),
            shouldUnderlineSelected = false,
        )
    }
}

/**
 * Scrollable play queue built from the controller's items, with the current row bordered. Row keys
 * are built from mediaId, so mediaIds in the queue must be unique.
 */
@Composable
internal fun AnchoredMediaPlayerUiState.PlayingNextContent(
    modifier: Modifier = Modifier,
    shouldUnderlineSelected: Boolean = false,
) {
    val mediaItems = controller.mediaItems
    val lazyListState = rememberLazyListState()
    // Read once here for the initial scroll; each row rereads the index itself to decide its
    // border.
    val currentMediaIndex = controller.currentMediaItemIndex

    // scroll to current media item on first render
    LaunchedEffect(Unit) {
        // Runs only on first composition, so later track changes do not scroll the list. Scrolling
        // to one item before the current one keeps the previous entry visible above it: current
        // index 5 scrolls to 4, and index 0 or a negative unset index scrolls to 0.
        val targetIndex = max(0, currentMediaIndex - 1)
        lazyListState.scrollToItem(index = targetIndex)
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth()
            .clip(RectangleShape)
            .border(width = borderWidth, color = MaterialTheme.colorScheme.outlineVariant, shape = RectangleShape),
        state = lazyListState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        itemsIndexed(
            items = mediaItems,
            key = { _, mediaItem -> "play-next-content-${mediaItem.mediaId}" }
        ) { index, mediaItem ->
            val isSelectedRow = controller.currentMediaItemIndex == index

            // Every row gets the same surface colors; only the current row gets an
            // onSurfaceVariant border.
            Tile(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    contentColor = MaterialTheme.colorScheme.inverseSurface,
                ),
                border = if (isSelectedRow)
                    BorderStroke(width = borderWidth, color = MaterialTheme.colorScheme.onSurfaceVariant)
                else null,
                verticalArrangement = Arrangement.spacedBy(PxXxs),
            ) {
                PlayerMetadata(
                    mediaMetadata = mediaItem.mediaMetadata,
                    durationTextStyle = MaterialTheme.typography.labelMedium,
                    mediumTextStyle = MaterialTheme.typography.bodyMedium,
                    shouldUnderlineSelected = shouldUnderlineSelected,
                    modifier = Modifier,
                )
            }
        }
    }
}

/**
 * Stacks the mini player and the full player in one Box and cross-fades them by drag progress
 * between FULL and MINI. Both stay composed whatever the anchor. Back animates to MINI while the
 * state is not settled there, and the bottom sheet is added outside the Box.
 */
@ExperimentalMaterial3Api
@Composable
fun PlayerFull(
    state: AnchoredDraggableState<MediaLibraryDragAnchor>,
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
) {
    val coroutineScope = rememberCoroutineScope()
    // Both alphas start at 0, so both layers stay invisible until the first effect run sets them.
    // They are saved, so they survive recreation.
    var mediaPlayerExpandedAlpha by rememberSaveable { mutableFloatStateOf(0f) }
    var mediaPlayerMiniAlpha by rememberSaveable { mutableFloatStateOf(0f) }
    var mediaPlayerHidden by rememberSaveable { mutableStateOf(true) }
    // updating the state with current progress over time
    val progress = state.progress(MediaLibraryDragAnchor.FULL, MediaLibraryDragAnchor.MINI)
    val target = state.targetValue
    // progress is 0 at FULL and 1 at MINI, so a fraction of 0.25 gives the full layer alpha 0.75
    // and the mini layer 0.25. Reading progress in composition makes each drag frame recompose and
    // relaunch this effect.
    LaunchedEffect(progress, target) {
        val fraction = state.progress(MediaLibraryDragAnchor.FULL, MediaLibraryDragAnchor.MINI)
        // Uses currentValue, so back stays enabled until the sheet has actually settled on MINI.
        mediaPlayerHidden = state.currentValue == MediaLibraryDragAnchor.MINI
        mediaPlayerExpandedAlpha = 1f - fraction
        mediaPlayerMiniAlpha = fraction
    }
    // back collapses the full player to the mini player
    BackHandler(enabled = !mediaPlayerHidden) {
        coroutineScope.launch { state.animateTo(MediaLibraryDragAnchor.MINI) }
    }

    Box(Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(mediaPlayerMiniAlpha)
                    .background(
                        color = MaterialTheme.colorScheme.surface,
                        RectangleShape
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PlayerMiniContent(
                    anchoredMediaPlayerUiState
                )
            }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .alpha(mediaPlayerExpandedAlpha)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    RectangleShape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Minimize animates to MINI in the remembered scope.
            PlayerFullContent(
                anchoredMediaPlayerUiState,
                onMinimizeClick = { coroutineScope.launch { state.animateTo(MediaLibraryDragAnchor.MINI)} }
            )
        }
    }

    // Outside the Box, so the sheet is not faded with either layer.
    PlayerFullBottomSheet(
        anchoredMediaPlayerUiState
    )
}

/**
 * A modal sheet shown for as long as the state holds bottom sheet data. It opens fully because
 * partial expansion is skipped.
 */
@ExperimentalMaterial3Api
@Composable
fun PlayerFullBottomSheet(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    val bottomSheetData by anchoredMediaPlayerUiState.bottomSheetDataFlow.collectAsStateWithLifecycle()

    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet exists only while there is data; resetBottomSheetData on dismiss is what removes it.
    if (bottomSheetData != null) {
        ModalBottomSheet(
            onDismissRequest = { anchoredMediaPlayerUiState.resetBottomSheetData() },
            sheetState = bottomSheetState,
            modifier = modifier,
        ) {
            // A delegated property can't be smart-cast, so the value is checked again here rather
            // than relying on the outer null check.
            bottomSheetData?.let { data ->
                MediaLibraryBottomSheetContent(data)
            }
        }
    }
}

/**
 * The sheet's title, then the content it carries.
 */
@Composable
fun MediaLibraryBottomSheetContent(data: MediaLibraryBottomSheetUiData) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(data.bottomSheetTitleBarText),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // Passes the current composer and 0, so the stored content composes in place under the
        // title inside this Column.
        data.bottomSheetContent.invoke(currentComposer, 0)
    }
}

/**
 * Chooses the compact layout: portrait only when the window is compact and not in landscape,
 * otherwise landscape. An undefined orientation counts as portrait here.
 */
@Composable
fun PlayerFullCompact(
    playerViewModel: AnchoredMediaPlayerUiState,
    onMinimizeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    val context = LocalContext.current
    val activity = context.requireActivity()
    val windowSize = activity.rememberWindowSize()
    if (windowSize == WindowSize.COMPACT && orientation != Configuration.ORIENTATION_LANDSCAPE) {
        PlayerCompactPortrait(playerViewModel, onMinimizeClick, Modifier)
    } else {
        PlayerCompactLandscape(playerViewModel, onMinimizeClick, Modifier)
    }
}

/**
 * Applies the safe-drawing start and end insets, resolved for the current layout direction so that
 * right-to-left layouts swap sides. It then picks the compact or expanded player by window size.
 */
@Composable
fun PlayerFullContent(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    onMinimizeClick: () -> Unit,
) {
    val activity = LocalContext.current.requireActivity()
    val windowSize = activity.rememberWindowSize()
    val layoutDirection = LocalLayoutDirection.current
    val safePadding = WindowInsets.safeDrawing.asPaddingValues()
    val startPadding = safePadding.calculateStartPadding(layoutDirection)
    val endPadding = safePadding.calculateEndPadding(layoutDirection)
    Surface {
        Box(Modifier.padding(start = startPadding, end = endPadding)) {
            if (windowSize == WindowSize.COMPACT) {
                PlayerFullCompact(anchoredMediaPlayerUiState, onMinimizeClick)
            } else {
                PlayerFullExpanded(anchoredMediaPlayerUiState, onMinimizeClick)
            }
        }
    }
}

/**
 * Expanded player: a top bar with close and menu, then the portrait layout unless in landscape,
 * padded for the keyboard and the navigation bar.
 */
@Composable
fun PlayerFullExpanded(
    playerViewModel: AnchoredMediaPlayerUiState,
    onMinimizeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    val menuItems by playerViewModel.playerMenuItemsFlow.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        TopBar(onMinimizeClick, menuItems.orEmpty().filterIsInstance<OverflowMenuItem>())
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            playerViewModel.PlayerExpandedPortrait(onMinimizeClick, Modifier)
        } else {
            playerViewModel.PlayerExpandedLandscape(onMinimizeClick, Modifier)
        }
    }
}

/**
 * Mini player body: track info taking the free width, then the mini controls, inset by the
 * safe-drawing start and end padding.
 */
@Composable
fun PlayerMiniContent(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
    useSurfaceColor: Boolean = true,
    includeProgress: Boolean = true,
) {
    val statusInfo by state.statusInfoFlow.collectAsStateWithLifecycle()
    val cmi by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    val layoutDirection = LocalLayoutDirection.current
    val windowInsets = WindowInsets.safeDrawing.asPaddingValues()
    val startPadding = windowInsets.calculateStartPadding(layoutDirection)
    val endPadding = windowInsets.calculateEndPadding(layoutDirection)

    Surface {
        Column(
            modifier = modifier.padding(start = startPadding, end = endPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                PlayerMiniInfo(
                    state = state,
                )

                PlayerMiniControls(
                    state = state,
                )
            }
        }
    }
}

/**
 * Three buttons in fixed order: the mini left button, play/pause, then the mini right button, each
 * model coming from its own state flow.
 */
@Composable
fun PlayerMiniControls(
    state: AnchoredMediaPlayerUiState,
) {
    val miniLeftButtonInfo by state.miniLeftButtonInfoFlow.collectAsStateWithLifecycle()
    val playPauseButtonInfo by state.playPauseButtonInfoFlow.collectAsStateWithLifecycle()
    val miniRightButtonInfo by state.miniRightButtonInfoFlow.collectAsStateWithLifecycle()

    Row(verticalAlignment = Alignment.CenterVertically) {
        MediaButton(miniLeftButtonInfo)
        MediaButton(playPauseButtonInfo)
        MediaButton(miniRightButtonInfo)
    }
}

/**
 * Title and subtitle with marquee scrolling, plus a thin progress bar except for RADIO. RowScope
 * lets weight(1f) give this column the width the controls leave.
 */
@Composable
fun RowScope.PlayerMiniInfo(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    val cmi by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    val mediaProgress by state.mediaLibraryMediaProgressFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier
            .weight(1f)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = cmi?.mediaMetadata?.title?.toString() ?: "",
                modifier = Modifier.basicMarquee(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )

            val context = LocalContext.current
            // The subtitle row is dropped when the formatter returns null. A missing album title
            // is passed as an empty string, while a missing artist stays null.
            context.formatSubtitleForSystemMediaPlayer(
                cmi?.mediaMetadata?.albumTitle?.toString() ?: "",
                cmi?.mediaMetadata?.albumArtist?.toString(),
                cmi?.getPlayerStyleType(),
            )?.let {
                Text(
                    text = it,
                    modifier = Modifier.basicMarquee(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }

        // Radio playback shows no progress bar
        if (cmi?.getPlayerStyleType() != MediaLibraryPlayerStyleType.RADIO) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Example: position 30000 of duration 120000 shows 0.25. A zero duration shows 0
                // instead of dividing by zero.
                LinearProgressIndicator(
                    progress = { if (mediaProgress.duration > 0L) mediaProgress.position.toFloat() / mediaProgress.duration else 0f },
                    modifier = Modifier
                        .weight(1f)
                        .height(2.dp),
                    strokeCap = StrokeCap.Round,
                )
            }
        }
    }
}

/**
 * The same queue as in the expanded layouts, with shouldUnderlineSelected passed as true.
 */
@Composable
fun PlayingNextCompactPortraitChildScreen(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    PlayingNextContent(
        state,
        modifier,
        true,
    )
}

/**
 * One menu row per option, in list order, each with its title and an icon when iconResId is set; a
 * tap passes the option back. SleepTimerTypeOption is an import alias of
 * MediaLibrarySleepTimerType, so both parameter types name the same class.
 */
@Composable
fun SleepTimerBottomSheetContent(
    mediaLibrarySleepTimerType: MediaLibrarySleepTimerType,
    sleepTimerTypes: ArrayList<SleepTimerTypeOption>,
    onSleepTimeTypeSelected: (SleepTimerTypeOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.navigationBarsPadding(),
    ) {
        items(sleepTimerTypes) { timerType ->
            FullScreenMenuItem(
                text = {
                    Text(
                        text = stringResource(timerType.stringResId),
                        style = MaterialTheme.typography.titleLarge,
                    )
                },
                leadingIcon = if (timerType.iconResId == null) {
                    {}
                } else {
                    {
                        // Shown only for options that have an icon; other rows get an empty
                        // leading lambda rather than null.
                        Icon(
                            imageVector = ImageVector.vectorResource(timerType.iconResId),
                            contentDescription = null,
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .size(24.dp),
                        )
                    }
                },
            ) {
                onSleepTimeTypeSelected(timerType)
            }
        }
    }
}

/**
 * A close button at one end and the overflow menu at the other.
 */
@Composable
fun TopBar(
    onNavigationClick: () -> Unit,
    options: List<OverflowMenuItem>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onNavigationClick) {
            Icon(
                imageVector = ImageVector.vectorResource(LibR.drawable.lds_icon_chevron_double_right),
                contentDescription = stringResource(LibR.string.media_button_close),
                modifier = Modifier.size(48.dp),
            )
        }

        OverflowMenu(options, modifier = Modifier.minimumInteractiveComponentSize())
    }
}

/**
 * A full-width menu row: the leading icon, then the text. A tap runs [onClick].
 */
@Composable
private fun FullScreenMenuItem(
    text: @Composable () -> Unit,
    leadingIcon: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    DropdownMenuItem(
        text = text,
        onClick = onClick,
        leadingIcon = leadingIcon,
    )
}

/**
 * Seek slider with elapsed and remaining time, left out entirely for RADIO. While the user drags,
 * the slider and both texts show the dragged value instead of live progress; on release the state
 * seeks there and the slider follows progress again.
 */
@Composable
fun PlayerControlProgress(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    val formatProgress = state.formatProgress
    val progress by state.mediaLibraryMediaProgressFlow.collectAsStateWithLifecycle()
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()

    // No progress bar for radio
    val styleType = currentMediaItem?.getPlayerStyleType()
    // The flows above are collected before this return, so they stay subscribed for radio too.
    if (styleType == MediaLibraryPlayerStyleType.RADIO) return

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Follows each progress update, except while a drag is in progress, when the dragged value
        // is shown instead.
        val seekPosition = remember { mutableStateOf<Float?>(null) }
        // Example: duration 200000 and a drag to 50000 show 50000 elapsed and 150000 remaining,
        // both passed through formatProgress.
        val sliderPosition = seekPosition.value ?: progress.position.toFloat()
        // Keyed on the duration, so it is recreated with the new value whenever progress reports a
        // different duration.
        val duration = remember(progress.duration) { mutableLongStateOf(progress.duration) }
        // The range runs from 0 to the current duration, and the remembered lambdas keep the same
        // callback instances across recompositions.
        Slider(
            value = sliderPosition,
            onValueChange = remember(seekPosition, state) {
                { newPosition: Float ->
                    seekPosition.value = newPosition
                }
            },
            modifier = Modifier
                .fillMaxWidth(),
            onValueChangeFinished = remember(state, seekPosition) {
                {
                    // Seeks only if a drag value exists, then clears it so the slider returns to
                    // live progress.
                    seekPosition.value?.let { state.onSeekFinished(it.toLong()) }
                    seekPosition.value = null
                }
            },
            enabled = true,
            valueRange = 0f..progress.duration.toFloat(),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = formatProgress.invoke(sliderPosition.toLong()),
                style = MaterialTheme.typography.bodySmall,
            )
            // Remaining time
            Text(
                text = formatProgress.invoke(duration.longValue - sliderPosition.toLong()),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Main transport row in fixed order: outer left, inner left, play/pause, inner right, outer right,
 * with play/pause getting true as its second argument. RADIO centers the group. Wider landscape
 * windows and compact windows spread it to the edges, and wider portrait windows use 56 dp gaps.
 */
@Composable
fun PlayerControlUpperButtons(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    val activity = LocalContext.current.requireActivity()
    val windowSize = rememberWindowSize(activity)

    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation

        val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()

        val styleType = currentMediaItem?.getPlayerStyleType()
        val arrangement = if (styleType == MediaLibraryPlayerStyleType.RADIO) {
            Arrangement.Center
        } else if (windowSize != WindowSize.COMPACT && orientation == ORIENTATION_LANDSCAPE) {
            Arrangement.SpaceBetween
        } else if (windowSize != WindowSize.COMPACT) {
            Arrangement.spacedBy(56.dp)
        } else {
            Arrangement.SpaceBetween
        }

        val fullLeftOuterButtonInfo by state.fullLeftOuterButtonInfoFlow.collectAsStateWithLifecycle()
        val fullLeftInnerButtonInfo by state.fullLeftInnerButtonInfoFlow.collectAsStateWithLifecycle()
        val fullPlayPauseButtonInfo by state.playPauseButtonInfoFlow.collectAsStateWithLifecycle()
        val fullRightInnerButtonInfo by state.fullRightInnerButtonInfoFlow.collectAsStateWithLifecycle()
        val fullRightOuterButtonInfo by state.fullRightOuterButtonInfoFlow.collectAsStateWithLifecycle()

        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MediaButton(fullLeftOuterButtonInfo)
            MediaButton(fullLeftInnerButtonInfo)
            MediaButton(fullPlayPauseButtonInfo, true)
            MediaButton(fullRightInnerButtonInfo)
            MediaButton(fullRightOuterButtonInfo)
        }
}

/**
 * Upper buttons, progress and lower buttons stacked in that order; SpaceBetween spreads them when
 * the column is taller than they need.
 */
@Composable
fun PlayerControls(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlayerControlUpperButtons(state)

        PlayerControlProgress(state)

        PlayerControlLowerButtons(state)
    }
}

/**
 * One tab per MediaLibraryPlayerTabType entry in declaration order, so a tab's index is the
 * entry's position. Focus is cleared before the index is reported, so a focused field loses focus
 * on each tab change.
 */
@Composable
fun PlayerFullTabs(
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    MediaLibraryPlayerTabType.entries.forEachIndexed { index, tabType ->
        Tab(
            selected = selectedTabIndex == index,
            onClick = {
                focusManager.clearFocus()
                onTabSelected(index)
            },
            text = {
                Text(stringResource(tabType.titleResId))
            }
        )
    }
}

/**
 * Track details. In a compact landscape window with a non-radio item, only the title shows;
 * otherwise artist, title and album appear, each missing field shown as empty text. The title is
 * clickable only while the state has onTitleClick, and a click runs that handler and then onClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PlayerInfo(
    state: AnchoredMediaPlayerUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    val playerStyleType = currentMediaItem?.getPlayerStyleType()

    // basicMarquee scrolls text that does not fit. clickable is added only when a handler exists,
    // so without one the title takes no taps.
    val titleModifier = Modifier
        .basicMarquee()
        .then(
            if (state.onTitleClick != null) Modifier.clickable {
                state.onTitleClick?.invoke()
                onClick.invoke()
            } else Modifier
        )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        if (windowSize == WindowSize.COMPACT && isLandscape && playerStyleType != MediaLibraryPlayerStyleType.RADIO) {
            Text(
                text = currentMediaItem?.mediaMetadata?.title?.toString() ?: "",
                modifier = titleModifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
        } else {
            Text(
                text = currentMediaItem?.mediaMetadata?.albumArtist?.toString() ?: "",
                modifier = Modifier.basicMarquee(),
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = currentMediaItem?.mediaMetadata?.title?.toString() ?: "",
                modifier = titleModifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = currentMediaItem?.mediaMetadata?.albumTitle?.toString() ?: "",
                modifier = Modifier.basicMarquee(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Layers the full and mini players and cross-fades them by drag progress from MINI to FULL. The
 * full layer collapses to zero height while fully transparent, so it takes no space, and tapping
 * the mini layer animates to FULL.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PlayerMini(
    anchoredDraggableState: AnchoredDraggableState<MediaLibraryDragAnchor>,
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
) {
    val scope = rememberCoroutineScope()
    // Both alphas start at 0 until the effect runs, so neither layer shows before it first sets
    // them.
    var playerFullAlpha by rememberSaveable { mutableFloatStateOf(0f) }
    var playerMiniAlpha by rememberSaveable { mutableFloatStateOf(0f) }
    var isOnFullScreen by rememberSaveable { mutableStateOf(false) }

    val targetValue = anchoredDraggableState.targetValue
    val progress = anchoredDraggableState.progress(MediaLibraryDragAnchor.MINI, MediaLibraryDragAnchor.FULL)
    // Cross-fade the full and mini players while the sheet is dragged between its anchors
    LaunchedEffect(progress, targetValue) {
        isOnFullScreen = targetValue == MediaLibraryDragAnchor.FULL
        // progress is 0 at MINI and 1 at FULL, so 0.4 gives the full layer alpha 0.4 and the mini
        // layer 0.6.
        playerFullAlpha = progress
        playerMiniAlpha = 1f - progress
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(playerFullAlpha)
            .then(if (playerFullAlpha == 0f) Modifier.height(0.dp) else Modifier)
            .background(MaterialTheme.colorScheme.surface, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PlayerFullContent(
            anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
            onMinimizeClick = { scope.launch { anchoredDraggableState.animateTo(MediaLibraryDragAnchor.MINI) } },
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(playerMiniAlpha)
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .clickable {
                // A tap anywhere on the mini layer expands the player in the remembered scope.
                scope.launch { anchoredDraggableState.animateTo(MediaLibraryDragAnchor.FULL) }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PlayerMiniContent(
            state = anchoredMediaPlayerUiState,
        )
    }
}
