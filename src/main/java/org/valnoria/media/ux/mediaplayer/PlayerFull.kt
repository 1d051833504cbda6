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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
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
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.ui.compose.ListItemClickableIcon
import org.valnoria.media.ui.compose.MeasureViewHeight
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

@Composable
fun AnchoredMediaPlayer(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    playerHeight: Dp,
    enabled: Boolean = true,
    onMinimize: (Boolean) -> Unit,
) {
    val mediaPlayerVisible by anchoredMediaPlayerUiState.mediaPlayerVisibleFlow.collectAsStateWithLifecycle()
    val requestMinimizePlayer by anchoredMediaPlayerUiState.requestMinimizePlayerFlow.collectAsStateWithLifecycle()

    val density = LocalDensity.current
    // To settle on the other anchor, a release must pass half the distance between anchors. With
    // anchors at 0 and 1700px, a drag up from minimized must get below 850px.
    val positionalThreshold = { distance: Float -> distance * 0.5f }
    // A fling faster than 125dp/s switches anchors regardless of distance. At density 3 that is
    // 375px/s.
    val velocityThreshold = { with(density) { 125.dp.toPx() } }
    val maxOffsetAnimationSpec = tween<Float>()
    val maxOffsetDecay = exponentialDecay<Float>()
    // The Saver restores the settled anchor after recreation. Its specs and thresholds match the
    // constructor's, so a restored state behaves like a fresh one.
    val anchoredDraggableState = rememberSaveable(
        saver = AnchoredDraggableState.Saver(
            snapAnimationSpec = maxOffsetAnimationSpec,
            decayAnimationSpec = maxOffsetDecay,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
        ),
    ) {
        AnchoredDraggableState(
            initialValue = Constants.ANCHOR_MINIMIZED,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            snapAnimationSpec = maxOffsetAnimationSpec,
            decayAnimationSpec = maxOffsetDecay,
        )
    }

    // Keyed on the request value, so this runs only when the request changes. It animates, and
    // tracks MINIMIZED, only from the maximized anchor, so a request while already minimized does
    // nothing.
    LaunchedEffect(requestMinimizePlayer) {
        if (requestMinimizePlayer && anchoredDraggableState.currentValue == Constants.ANCHOR_MAXIMIZED) {
            anchoredMediaPlayerUiState.mediaPlayerControlsUiState.trackEvent(PigeonEventType.MINIMIZED)
            anchoredDraggableState.animateTo(Constants.ANCHOR_MINIMIZED)
        }
    }
    // This also runs on first composition. Because the initial anchor is minimized, a CLOSE event
    // is tracked when the player first appears.
    LaunchedEffect(anchoredDraggableState.currentValue) {
        if (anchoredDraggableState.currentValue == Constants.ANCHOR_MAXIMIZED) {
            anchoredMediaPlayerUiState.trackEvent(PigeonEventType.SELF, ActivationType.OPEN)
        } else {
            anchoredMediaPlayerUiState.trackEvent(PigeonEventType.SELF, ActivationType.CLOSE)
        }
    }
    // targetValue changes as soon as a drag passes the threshold or an animation starts, before
    // the state settles. Callers learn the destination early: true when heading to minimized.
    LaunchedEffect(anchoredDraggableState.targetValue) {
        onMinimize(anchoredDraggableState.targetValue == Constants.ANCHOR_MINIMIZED)
    }

    // Bottom navigation bar inset in pixels
    val navigationBarBottomPx = with(density) {
        // The bottom navigation inset in pixels, subtracted below so the mini player is not drawn
        // under the navigation bar.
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
        // At this offset the player's top edge is at the bottom of a container playerHeight tall,
        // so nothing shows.
        val hiddenOffsetPx = with(density) { playerHeight.toPx() }
        // The minimized anchor puts the mini player just above the navigation bar. For example,
        // playerHeight 2000px, mini height 200px and navigation bar 100px give 2000 - 200 - 100 =
        // 1700px. When the player is not visible, the minimized anchor equals the hidden offset,
        // so "minimized" is pushed fully below the container.
        val minimizedOffsetPx = if (mediaPlayerVisible) hiddenOffsetPx - maxOffsetPx - navigationBarBottomPx else hiddenOffsetPx

        // SideEffect runs after every successful composition and before layout reads the offset.
        // Anchors therefore follow changes to visibility, playerHeight or the measured mini
        // height, and requireOffset() below has anchors to resolve against on the first frame.
        SideEffect {
            anchoredDraggableState.updateAnchors(
                DraggableAnchors {
                    // Maximized sits at offset 0, with the full player starting at the container's
                    // top.
                    Constants.ANCHOR_MAXIMIZED at 0f
                    Constants.ANCHOR_MINIMIZED at minimizedOffsetPx
                },
            )
        }

        // offset comes before anchoredDraggable, so the touch area moves with the content. The
        // offset is read inside the lambda, so drag frames only re-place, without recomposing.
        val gestureModifier = Modifier
            .offset { IntOffset(0, anchoredDraggableState.requireOffset().roundToInt()) }
            .anchoredDraggable(state = anchoredDraggableState, orientation = Orientation.Vertical)

        Box(modifier = gestureModifier) {
            // currentValue swaps content only after the state settles. During a drag or animation,
            // the previous content moves with the offset.
            if (anchoredDraggableState.currentValue == Constants.ANCHOR_MAXIMIZED) {
                FullMediaPlayer(
                    anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
                    topPadding = PaddingValues(),
                    onMinimize = {
                        anchoredMediaPlayerUiState.mediaPlayerControlsUiState.trackEvent(PigeonEventType.MINIMIZED)
                        coroutineScope.launch { anchoredDraggableState.animateTo(Constants.ANCHOR_MINIMIZED) }
                    },
                )
            } else {
                // Unlike the copy used only for measuring, this mini player has working maximize
                // and stop actions.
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

    // Dialogs are collected whichever anchor the player is at.
    HandleDialogUiState(dialogUiStateFlow = anchoredMediaPlayerUiState.dialogUiStateFlow)
}

@Composable
private fun FullMediaPlayer(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    topPadding: PaddingValues,
    onMinimize: () -> Unit,
) {
    val mediaPlayerUiState = anchoredMediaPlayerUiState.mediaPlayerUiState
    val mediaPlayerNotesUiState = anchoredMediaPlayerUiState.mediaPlayerNotesUiState
    val mediaPlayerUiModel = mediaPlayerUiState?.mediaPlayerUiModel
    val title = mediaPlayerUiModel?.title
    val segments = mediaPlayerUiModel?.segments

    // Survives recreation. Notes start collapsed.
    var notesCollapsed by rememberSaveable { mutableStateOf(true) }
    val scope = rememberCoroutineScope()

    // Back first collapses open notes. It minimizes only when notes are collapsed and a title
    // exists, so with a null title Back only collapses notes. While this is composed, Back is
    // always intercepted here.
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
                    // The refresh action appears only when the current note has non-blank content
                    // and remoteUiState is present.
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

        if (mediaPlayerUiState != null) {
            // The controls and pager are hidden while the intermission spinner shows. Entering and
            // leaving are animated.
            AnimatedVisibility(visible = !anchoredMediaPlayerUiState.showIntermissionSpinner) {
                val tabsSliderViewModel = hiltViewModel<TabsSliderViewModel, TabsSliderViewModelImpl, TabsSliderUiState>()
                val tabsSliderUiState = tabsSliderViewModel.createUiStateAndInit()
                // Keyed on the view model instance, so onLaunch runs once per instance rather than
                // on every recomposition.
                LaunchedEffect(tabsSliderViewModel) {
                    tabsSliderViewModel.onLaunch()
                }

                // Keyed on segments, so a new segment list clears the selection until the flow
                // picks one again.
                var selectedSegment by remember(segments) { mutableStateOf<MediaSegmentUiModel?>(null) }

                // Maps each model update to the segment whose [start, end) range contains the
                // current position. If no segment matches, for example before the first start, it
                // falls back to the last segment. If segments is null it emits null.
                SingleEffect(anchoredMediaPlayerUiState, mediaPlayerControlsUiState, segments, notesCollapsed) {
                    mediaPlayerUiState.mediaPlayerUiModelFlow
                        .map {
                            segments?.firstOrNull { s ->
                                val start = s.mediaItemUiModel.mediaItemUri.startTimeMillis
                                // Without an explicit end, a segment runs until the next segment
                                // starts; the last one is open-ended. Example: starts at 0, 60000
                                // and 120000 with no ends put position 90000 in the second
                                // segment.
                                val end = s.mediaItemUiModel.mediaItemUri.endTimeMillis ?: run {
                                    val index = segments.indexOf(s)
                                    if (index < segments.lastIndex) segments[index + 1].mediaItemUiModel.mediaItemUri.startTimeMillis else Long.MAX_VALUE
                                }

                                // The range is half-open, so a position exactly on a boundary
                                // belongs to the later segment.
                                start <= it.currentPositionMillis && end > it.currentPositionMillis
                        }
                            ?: segments?.lastOrNull()
                    }
                        .onEach {
                            // While notes are open the selection is frozen, so the note being read
                            // does not change under the reader. notesCollapsed is an effect key,
                            // so closing the notes restarts the flow and the selection catches up.
                            if (selectedSegment != it && notesCollapsed) {
                                selectedSegment = it
                            }
                        }
                        .launchIn(this)
                }

                // Only a successful result draws the tab screen. Loading, error and unfinished
                // states draw nothing here.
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
                            // This is null when no tab matches the selected key.
                            val selectedTab = tabs.find { it.tabKey == tabScreenUiState.tabsUiState.selectedTabKey }

                            Box(
                                modifier = Modifier
                                    .weight(1f),
                            ) {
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

                                // Drawn after the pager in the same Box, so the notes host covers
                                // the pager while open. Nothing is shown until a segment has been
                                // selected.
                                if (!notesCollapsed) {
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
                                        MediaPlayerTimeBar(
                                            mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                        )

                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            MediaPlayerNextButton(
                                                mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                                onClick = { forward: Boolean ->
                                                    if (forward) {
                                                        mediaPlayerControlsUiState.nextClicked(false)
                                                        val currentIndex = pagerState.currentPage
                                                        // nextClicked is always sent. The pager advances
                                                        // only while the current page is below the last
                                                        // index of the selected tab's media keys: with 5
                                                        // keys it stops at page 4.
                                                        if (currentIndex < selectedTab!!.mediaChecksum.mediaItemKeys.size - 1) {
                                                            scope.launch {
                                                                pagerState.animateScrollToPage(currentIndex + 1)
                                                            }
                                                        }
                                                    } else {
                                                        mediaPlayerControlsUiState.prevClicked(false)
                                                        val currentIndex = pagerState.currentPage
                                                        // prevClicked is always sent. The pager moves back
                                                        // only while above page 0.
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
                                                // The height falls back to 0dp, and tabHeight below
                                                // is never less than 40dp.
                                                val tabsRowHeight = LocalDensity.current.run {
                                                    fixedTabRowPinnedIndicatorPlaceable?.height?.toDp() ?: 0.dp
                                                }
                                                InteractiveEditAndFilterTabsSlider(
                                                    tabScreenUiState = tabScreenUiState,
                                                    lowContrastSelectContainer = true,
                                                    onTabSelected = { tabIndex ->
                                                        val tab = tabScreenUiState.tabsUiState.tabs[tabIndex]
                                                        val newMediaIndex = segments?.indexOfFirst {
                                                            // This is the index in segments of the tab's first
                                                            // action item media, or -1 when it is not found or
                                                            // segments is null.
                                                            it.mediaIndex == tab.tabActionItemList.first().mediaIndex.silentDefault()
                                                        } ?: -1
                                                        val oldMediaIndex = segments?.indexOfFirst {
                                                            it.mediaIndex == selectedTab!!.tabActionItemList.first().mediaIndex.silentDefault()
                                                        } ?: -1
                                                        if (newMediaIndex >= 0 && (oldMediaIndex == -1 || (newMediaIndex > oldMediaIndex && newMediaIndex > pagerState.targetPage) || (newMediaIndex < oldMediaIndex && newMediaIndex < pagerState.targetPage))) {
                                                            scope.launch {
                                                                // Seeking and scrolling run in one coroutine, so the
                                                                // pager jumps only after seekMediaTo returns.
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

                                            MediaPlayerPrevButton(
                                                mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                                onClick = { forward: Boolean ->
                                                    if (forward) {
                                                        mediaPlayerControlsUiState.nextClicked(false)
                                                        val currentIndex = pagerState.currentPage
                                                        // Same paging rule as the next button above: forward
                                                        // stops at the last media key index and backward
                                                        // stops at page 0.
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
                                                val iconSize = calculateIconSize(maxWidth, maxHeight)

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

                                            // The player starts minimizing before playback is
                                            // stopped.
                                            MediaPlayerStopButtonIcon(
                                                mediaPlayerControlsUiState = mediaPlayerControlsUiState,
                                                onStop = {
                                                    onMinimize()
                                                    mediaPlayerControlsUiState.stopClicked(false)
                                                },
                                                fill = false,
                                            )

                                        }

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

        // Weighted so the pager takes all height left under the title, which is at most two lines.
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
        // The page count comes from pagerState. get() requires pageIndex to be within
        // mediaSegments; a null list draws empty pages.
        segment?.let { segment ->
            MediaThumbnail(
                drawable = UriIcon(segment.artwork ?: segment.mediaIndex.artwork),
                icon = ImageVector.vectorResource(segment.mediaIndex.contentType.icon),
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxSize()
                    .clickableNoRipple {
                        scope.launch {
                            seekTo(pageIndex)
                            // Below API level 31, tapping a thumbnail also minimizes the player
                            // after the seek completes. On 31 and above, the full player stays
                            // open.
                            if (Build.VERSION.SDK_INT < 31) {
                                onMinimize()
                            }
                        }
                    },
            )
        }
    }
}

@Composable
private fun mediaSubtitleActionItem(
    mediaPlayerUiState: MediaPlayerUiState?,
): ActionItem {
    val subtitle = mediaPlayerUiState?.mediaPlayerUiModel?.subtitle
    // Keeps one ActionItem instance until the subtitle changes, instead of a new one each
    // recomposition.
    return remember(subtitle) {
        ActionItem(
            title = subtitle,
            onClick = {},
        )
    }
}

/**
 * Selecting the row or its radio button only dismisses the sheet. The speed changes only through
 * the minus and plus icons.
 */
@Composable
internal fun BottomSheetCustomSpeedItem(
    speedItem: MediaLibraryAudioPlaybackSpeedType,
    selectedSpeedItem: MediaLibraryAudioPlaybackSpeedType?,
    audioPlaybackSpeedValueFlow: StateFlow<Float>,
    modifier: Modifier = Modifier,
    onSpeeSelect: (Float) -> Unit,
    onBottomSheetDismiss: () -> Unit,
) {
    val audioPlaybackSpeedValue by audioPlaybackSpeedValueFlow.collectAsStateWithLifecycle()
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickable { onBottomSheetDismiss() }
            .padding(horizontal = 19.dp),
    ) {
        RadioButton(
            selected = speedItem == selectedSpeedItem,
            onClick = { onBottomSheetDismiss() },
        )
        Text(
            stringResource(speedItem.stringResId),
            modifier = Modifier
                .weight(1f),
        )
        ListItemClickableIcon(
            vectorIcon = Icons.Default.Remove,
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                .padding(4.dp),
            onClick = { onSpeeSelect(audioPlaybackSpeedValue - 0.1f) },
        )
        Text(
            stringResource(R.string.speed_multiplication_factor, audioPlaybackSpeedValue),
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.onSurface, MaterialTheme.shapes.small)
                .padding(horizontal = 10.dp, vertical = 4.dp),
        )
        ListItemClickableIcon(
            vectorIcon = Icons.Default.Add,
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                .padding(4.dp),
            onClick = { onSpeeSelect(audioPlaybackSpeedValue + 0.1f) },
        )
    }
}
