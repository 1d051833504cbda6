/*
 * Shows the media player over the screen's content. AnchoredMediaPlayer owns an
 * AnchoredDraggableState with an expanded anchor at offset 0 and a mini anchor near the bottom,
 * and draws PlayerFullScreen or PlayerMini depending on the settled anchor. Every piece reads its
 * data from AnchoredMediaPlayerUiState flows and reports taps, seeks and queue edits back through
 * that state's callbacks. PlayingNextContent lists the queue; while a row is dragged,
 * ListDragDropState tracks it, and the move is sent to the ui state once, when the drag ends. The
 * settled anchor is written back to the ui state, and the ui state can ask for a minimize through
 * a request flow that is reset after each use.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.vectorResource
import androidx.media3.common.MediaItem
import org.valnoria.media.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.R as LibR
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.valnoria.media.common.MediaLibraryDragAnchor
import org.valnoria.media.ui.mediaplayer.MediaButton
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * The media player anchored over the screen: a mini player resting [playerHeight] above the
 * bottom edge, which expands to the full player. [enabled] allows dragging between the two
 * anchors; the mini player's tap and the full player's collapse button always work.
 * [onMinimize] learns early whether the player is heading to the mini anchor.
 */
@Composable
fun AnchoredMediaPlayer(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    playerHeight: Dp,
    enabled: Boolean = true,
    onMinimize: (Boolean) -> Unit,
) {
    val state = anchoredMediaPlayerUiState
    val mediaPlayerVisible by state.mediaPlayerVisibleFlow.collectAsStateWithLifecycle()
    val requestMinimizePlayer by state.requestMinimizePlayerFlow.collectAsStateWithLifecycle()
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()

    // Remembered once and started at the anchor stored in the ui state, so a player composed again
    // reopens where it last settled. A release past half the distance between the anchors, or a
    // fling faster than 125 dp per second, settles on the other anchor. For example, with anchors
    // at 0 and 1600 px, letting go 900 px below the expanded anchor goes to mini. Its offset is
    // NaN until updateAnchors below has run.
    val anchoredDraggableState = remember {
        AnchoredDraggableState(
            initialValue = state.playerDragAnchorStateFlow.value,
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { with(density) { 125.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay(),
        )
    }

    // A request is handled once and then reset, so the next request can be sent.
    LaunchedEffect(requestMinimizePlayer) {
        // Only an expanded player is animated down. When the player is already mini, the request
        // is just cleared.
        if (requestMinimizePlayer) {
            if (anchoredDraggableState.currentValue == MediaLibraryDragAnchor.EXPANDED) {
                anchoredDraggableState.animateTo(MediaLibraryDragAnchor.MINI)
            }
            state.requestMinimizePlayerFlow.reset(true)
        }
    }
    // A player that goes away (closed, or its queue played out) goes back to its mini anchor, so the
    // bottom bar shows again and the next item opens in the mini player.
    LaunchedEffect(mediaPlayerVisible) {
        // Snaps without animation because the player is hidden by then.
        if (!mediaPlayerVisible) anchoredDraggableState.snapTo(MediaLibraryDragAnchor.MINI)
    }
    // currentValue changes only when a drag or animation settles, so the ui state stores settled
    // anchors. That stored value is the one used as initialValue the next time the state is
    // created.
    LaunchedEffect(anchoredDraggableState.currentValue) {
        state.setPlayerDragAnchorState(anchoredDraggableState.currentValue)
    }
    // targetValue changes as soon as a drag or animation heads for an anchor, before it settles,
    // so onMinimize hears the outcome early. The effect also runs once on first composition, with
    // the initial target.
    LaunchedEffect(anchoredDraggableState.targetValue) {
        onMinimize(anchoredDraggableState.targetValue == MediaLibraryDragAnchor.MINI)
    }

    // Height of the full-size Box below, written by onSizeChanged. It is 0 on the first pass, so
    // until the real size arrives the mini anchor is clamped to 0.
    var containerHeightPx by remember { mutableFloatStateOf(0f) }

    // The mini player is measured here only for its height; that copy is never placed, so its
    // empty onClick is never used.
    MeasureMiniPlayerHeight(
        miniPlayer = { PlayerMini(state = state, onClick = {}) },
    ) { miniHeightPx ->
        val miniHeight = with(density) { miniHeightPx.toDp() }
        // Sends the mini height to the ui state in dp, again each time it changes.
        LaunchedEffect(miniHeight) { state.setPlayerMiniHeight(miniHeight) }
        // Top offset that leaves the mini player's bottom playerHeight above the container's
        // bottom. For example, a 2000 px container, a 180 px mini player and playerHeight of 56 dp
        // at density 2.5 (140 px) give 2000 - 180 - 140 = 1680 px.
        val minimizedOffsetPx = containerHeightPx - miniHeightPx - with(density) { playerHeight.toPx() }

        // Keyed on the computed offset, so the anchors are rebuilt whenever the container height,
        // the mini height or playerHeight changes.
        LaunchedEffect(minimizedOffsetPx) {
            anchoredDraggableState.updateAnchors(
                DraggableAnchors {
                    MediaLibraryDragAnchor.EXPANDED at 0f
                    // Clamped so that a container not yet measured, or shorter than the mini
                    // player plus playerHeight, still gets a valid anchor. In that case both
                    // anchors sit at 0.
                    MediaLibraryDragAnchor.MINI at minimizedOffsetPx.coerceAtLeast(0f)
                },
                // Kept at its anchor as the anchors move (the nearest to the old offset may be the other one).
                anchoredDraggableState.targetValue,
            )
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { containerHeightPx = it.height.toFloat() },
        ) {
            AnimatedVisibility(
                visible = mediaPlayerVisible,
                modifier = Modifier.fillMaxWidth(),
                enter = fadeIn() + slideInVertically { it },
                exit = fadeOut() + slideOutVertically { it },
            ) {
                // The offset is read inside the lambda, so dragging moves the player during layout
                // without recomposing it. While the offset is still NaN, the player is placed at
                // the mini position.
                Box(
                    modifier = Modifier
                        .offset {
                            val offset = anchoredDraggableState.offset
                            IntOffset(0, if (offset.isNaN()) minimizedOffsetPx.roundToInt() else offset.roundToInt())
                        }
                        .anchoredDraggable(
                            state = anchoredDraggableState,
                            orientation = Orientation.Vertical,
                            enabled = enabled,
                        ),
                ) {
                    // Chosen by the settled anchor, so the content swaps only after a drag or
                    // animation finishes. While it is being dragged up from mini, it is still the
                    // mini player that moves.
                    if (anchoredDraggableState.currentValue == MediaLibraryDragAnchor.EXPANDED) {
                        PlayerFullScreen(
                            state = state,
                            onCollapse = {
                                coroutineScope.launch { anchoredDraggableState.animateTo(MediaLibraryDragAnchor.MINI) }
                            },
                        )
                    } else {
                        PlayerMini(
                            state = state,
                            onClick = {
                                coroutineScope.launch { anchoredDraggableState.animateTo(MediaLibraryDragAnchor.EXPANDED) }
                            },
                        )
                    }
                }
            }
        }
    }

    // Dialogs and the bottom sheet are composed outside the draggable Box, so they show whatever
    // the anchor and whether or not the player is visible.
    HandleDialogUiState(dialogUiStateFlow = state.dialogUiStateFlow)
    PlayerBottomSheet(state)
}

/**
 * Measures [miniPlayer] without drawing it and lays [content] out over the whole space with that
 * height.
 */
@Composable
private fun MeasureMiniPlayerHeight(
    miniPlayer: @Composable () -> Unit,
    content: @Composable (Int) -> Unit,
) {
    // The mini player is measured with minHeight 0, so a tall minimum cannot stretch it. The
    // tallest of its root nodes sets the height, and 0 is used if it has none. Content is then
    // subcomposed with that height in the same pass, and each of its placeables is put at the
    // top-left of a layout that fills the maximum size.
    SubcomposeLayout { constraints ->
        val miniHeight = subcompose("miniPlayer", miniPlayer)
            .maxOfOrNull { it.measure(constraints.copy(minHeight = 0)).height } ?: 0
        val placeables = subcompose("content") { content(miniHeight) }.map { it.measure(constraints) }
        layout(constraints.maxWidth, constraints.maxHeight) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}

/**
 * Title, album and progress of the current item beside the mini controls. A tap expands.
 */
@Composable
internal fun PlayerMini(
    state: AnchoredMediaPlayerUiState,
    onClick: () -> Unit,
) {
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    val progress by state.mediaLibraryMediaProgressFlow.collectAsStateWithLifecycle()
    val miniLeftButtonInfo by state.miniLeftButtonInfoFlow.collectAsStateWithLifecycle()
    val playPauseButtonInfo by state.playPauseButtonInfoFlow.collectAsStateWithLifecycle()
    val miniRightButtonInfo by state.miniRightButtonInfoFlow.collectAsStateWithLifecycle()

    // The whole surface is the tap target. The three buttons inside handle their own clicks.
    Surface(tonalElevation = 3.dp, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(start = 16.dp, end = 4.dp),
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = currentMediaItem?.mediaMetadata?.title?.toString() ?: "",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // With no album title the second line is left out, not left blank.
                    currentMediaItem?.mediaMetadata?.albumTitle?.let {
                        Text(
                            text = it.toString(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                MediaButton(miniLeftButtonInfo)
                MediaButton(playPauseButtonInfo)
                MediaButton(miniRightButtonInfo)
            }
            // A duration of 0 or less shows an empty bar instead of dividing by it. For example,
            // position 30000 with duration 120000 gives 0.25.
            LinearProgressIndicator(
                progress = { if (progress.duration > 0L) progress.position.toFloat() / progress.duration else 0f },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * The expanded player: the current item, a seek bar, the transport and option buttons, and the
 * queue. Back collapses it.
 */
@Composable
internal fun PlayerFullScreen(
    state: AnchoredMediaPlayerUiState,
    onCollapse: () -> Unit,
) {
    // Registered only while the full player is composed, so back collapses the player only in that
    // state.
    BackHandler(onBack = onCollapse)
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    val progress by state.mediaLibraryMediaProgressFlow.collectAsStateWithLifecycle()
    val fullLeftOuterButtonInfo by state.fullLeftOuterButtonInfoFlow.collectAsStateWithLifecycle()
    val fullLeftInnerButtonInfo by state.fullLeftInnerButtonInfoFlow.collectAsStateWithLifecycle()
    val playPauseButtonInfo by state.playPauseButtonInfoFlow.collectAsStateWithLifecycle()
    val fullRightInnerButtonInfo by state.fullRightInnerButtonInfoFlow.collectAsStateWithLifecycle()
    val fullRightOuterButtonInfo by state.fullRightOuterButtonInfoFlow.collectAsStateWithLifecycle()
    val castButtonInfo by state.castButtonInfoFlow.collectAsStateWithLifecycle()
    val speedPlaybackButtonInfo by state.speedPlaybackButtonInfoFlow.collectAsStateWithLifecycle()
    val sleepButtonInfo by state.sleepButtonInfoFlow.collectAsStateWithLifecycle()
    val shuffleButtonInfo by state.shuffleButtonInfoFlow.collectAsStateWithLifecycle()
    val repeatButtonInfo by state.repeatButtonInfoFlow.collectAsStateWithLifecycle()
    val menuItems by state.playerMenuItemsFlow.collectAsStateWithLifecycle()
    // While the user drags the seek bar, its position is local; it is sought on release.
    var seekPosition by remember { mutableStateOf<Float?>(null) }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onCollapse) {
                    Icon(Icons.Filled.ExpandMore, contentDescription = null)
                }
                Column(modifier = Modifier.weight(1f)) {
                    // When onTitleClick is set, a tap on the title runs it and then collapses the
                    // player. Without it the title is plain text.
                    Text(
                        text = currentMediaItem?.mediaMetadata?.title?.toString() ?: "",
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = state.onTitleClick?.let { Modifier.clickable { it(); onCollapse() } } ?: Modifier,
                    )
                    currentMediaItem?.mediaMetadata?.albumTitle?.let {
                        Text(text = it.toString(), maxLines = 1, style = MaterialTheme.typography.bodyMedium)
                    }
                }
                // Only entries that are OverflowMenuItem are passed to the menu, and a null list
                // is treated as empty.
                OverflowMenu(
                    menuItems.orEmpty().filterIsInstance<OverflowMenuItem>(),
                    Modifier.minimumInteractiveComponentSize(),
                    contentDescription = stringResource(LibR.string.more_options),
                )
                IconButton(onClick = state.onCloseClick) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            // The upper bound of the range is at least 1, so a zero or unknown duration still
            // gives a valid range. seekPosition is null only before the first change of a drag, so
            // onSeekStarted runs once per drag. On release the last value is cut to a Long and
            // sought, and the bar goes back to following the playback position.
            Slider(
                value = seekPosition ?: progress.position.toFloat(),
                valueRange = 0f..progress.duration.coerceAtLeast(1L).toFloat(),
                onValueChange = {
                    if (seekPosition == null) state.onSeekStarted()
                    seekPosition = it
                },
                onValueChangeFinished = {
                    seekPosition?.let { state.onSeekFinished(it.toLong()) }
                    seekPosition = null
                },
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            ) {
                // While seeking, the label shows the dragged position, so it follows the thumb
                // before the seek takes effect.
                Text(state.formatProgress(seekPosition?.toLong() ?: progress.position), style = MaterialTheme.typography.labelSmall)
                Text(state.formatProgress(progress.duration), style = MaterialTheme.typography.labelSmall)
            }
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                MediaButton(fullLeftOuterButtonInfo)
                MediaButton(fullLeftInnerButtonInfo)
                // Only play/pause gets the larger, resizable icon.
                MediaButton(playPauseButtonInfo, useResizableIcon = true)
                MediaButton(fullRightInnerButtonInfo)
                MediaButton(fullRightOuterButtonInfo)
            }
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                MediaButton(castButtonInfo)
                MediaButton(speedPlaybackButtonInfo)
                MediaButton(sleepButtonInfo)
                MediaButton(shuffleButtonInfo)
                MediaButton(repeatButtonInfo)
            }
            // Weighted so the queue takes whatever height the controls leave.
            PlayingNextContent(state, Modifier.weight(1f))
        }
    }
}

/**
 * Shows the sheet the player's buttons open (sleep timer, playback speed) until it is dismissed or
 * a choice clears it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PlayerBottomSheet(state: AnchoredMediaPlayerUiState) {
    // A non-null value shows the sheet. Dismissing it calls resetBottomSheetData.
    val bottomSheetData by state.bottomSheetDataFlow.collectAsStateWithLifecycle()
    bottomSheetData?.let { data ->
        ModalBottomSheet(onDismissRequest = state.resetBottomSheetData) {
            Text(
                text = stringResource(data.bottomSheetTitleBarText),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
            // Composes the sheet's content inside the ModalBottomSheet by passing the current
            // composer straight to it.
            data.bottomSheetContent.invoke(currentComposer, 0)
        }
    }
}

/**
 * The drag is tracked in two parts. ListDragDropState follows the dragged row during the gesture,
 * while dragStartIndex and dragCurrentIndex keep the first and latest positions so the queue
 * changes only once, on release. With showDivider, a mini player and a divider sit above the list.
 */
@Composable
fun PlayingNextContent(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
) {
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    val currentMediaItems by state.currentMediaItemsFlow.collectAsStateWithLifecycle()
    val isPlaying by state.isPlayingFlow.collectAsStateWithLifecycle()
    // Saveable, so only the first jump to the current item is instant and later jumps animate,
    // even after the screen is recreated.
    val hasScrolledToCurrentItem = rememberSaveable { mutableStateOf(false) }
    // -1 means no pending move. Both values go back to -1 after every drag.
    var dragStartIndex by rememberSaveable { mutableIntStateOf(-1) }
    var dragCurrentIndex by rememberSaveable { mutableIntStateOf(-1) }
    val lazyListState = rememberLazyListState()
    // Only records the pending move; the queue is reordered once the drag ends
    val move: (Int, Int) -> Unit = { startIdx, endIdx ->
        if (endIdx in currentMediaItems.indices) {
            // Only the first call of a drag sets the start, so a row passing several positions
            // keeps its original index. For example, moves 2→3 and then 3→4 leave start 2 and
            // current 4.
            if (dragStartIndex == -1) {
                dragStartIndex = startIdx
            }
            dragCurrentIndex = endIdx
        }
    }
    // Does nothing, because the start of a move is taken from the first call to move instead.
    val onDragStarted = remember<(Int) -> Unit> { {} }
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt only for a new list state. The move lambda captured here reads currentMediaItems and
    // the two indexes through their State objects, so it sees current values even though it is
    // remembered once.
    val dragState = remember(lazyListState) {
        ListDragDropState(lazyListState, coroutineScope, move, onDragStarted)
    }
    // Scrolls the list while an item is dragged past its edges
    LaunchedEffect(dragState) {
        // The loop waits on the channel for as long as the effect lives. Each overscroll distance
        // sent from onDrag is scrolled at once, positive toward the end of the list and negative
        // toward the start.
        for (diff in dragState.scrollChannel) {
            lazyListState.scrollBy(diff)
        }
    }
    // Keyed on the current item, so the list follows playback to each new item. An item missing
    // from the queue (index -1) leaves the scroll position alone.
    LaunchedEffect(currentMediaItem) {
        val index = currentMediaItems.indexOf(currentMediaItem)
        if (index != -1) {
            if (hasScrolledToCurrentItem.value) {
                lazyListState.animateScrollToItem(index)
            } else {
                lazyListState.scrollToItem(index)
                hasScrolledToCurrentItem.value = true
            }
        }
    }
    Column(modifier = modifier) {
        if (showDivider) {
            PlayerMini(state = state, onClick = {})
            HorizontalDivider()
        }

        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(1.dp),
        ) {
            // Keys are media ids, so each row keeps its own state, such as an open menu, when the
            // queue reorders. Media ids must be unique within the queue, since LazyColumn rejects
            // duplicate keys. Row clicks are turned off while any row is being dragged.
            itemsIndexed(currentMediaItems, key = { _, mediaItem -> mediaItem.mediaId }) { index, mediaItem ->
                PlayingNextListItem(
                    isDragging = index == dragState.draggingItemIndex,
                    state = dragState,
                    isSelected = mediaItem == currentMediaItem,
                    item = mediaItem,
                    dragHandleLabel = mediaItem.mediaMetadata.title?.toString().orEmpty(),
                    enabled = dragState.draggingItemIndex == null,
                    onClick = {
                        if (mediaItem == currentMediaItem) {
                            if (isPlaying) {
                                state.togglePlayPause()
                            } else {
                                state.togglePlayPause()
                            }
                        } else {
                            // Goes by media id, which the state looks up in the latest list, rather
                            // than by the composed index, which can be stale if the queue changed
                            // after this row was composed.
                            state.onPlayingNextListItemClick(mediaItem.mediaId)
                        }
                    },
                    onDragEnd = {
                        if (dragStartIndex != -1 && dragCurrentIndex != -1) {
                            // Hands the whole move, from the first start to the last target, to
                            // the ui state once. A drag that never crossed another row sends
                            // nothing.
                            state.onDragEnd(dragStartIndex, dragCurrentIndex)
                        }
                        dragStartIndex = -1
                        dragCurrentIndex = -1
                    },
                    onRemove = {
                        state.onPlayingNextListItemDeleteClick(mediaItem.mediaId)
                    },
                )
            }
        }
    }
}

/**
 * Each row keeps its own dropdownOpen flag, but expandedMenu is shared by all rows through
 * ListDragDropState.
 */
@Composable
fun PlayingNextListItem(
    isDragging: Boolean,
    state: ListDragDropState,
    isSelected: Boolean,
    item: MediaItem,
    dragHandleLabel: String,
    enabled: Boolean,
    onClick: () -> Unit,
    onDragEnd: () -> Unit,
    onRemove: () -> Unit,
) {
    val dropdownOpen = remember { mutableStateOf(false) }
    // Runs during composition. Once any drag step sets expandedMenu to false, an open menu in this
    // row closes on the next recomposition.
    if (!state.expandedMenu) {
        dropdownOpen.value = false
    }
    val haptic = LocalHapticFeedback.current

    // The row gets a shadow while it is being dragged, so it stands out from its neighbours.
    Surface(
        shadowElevation = if (isDragging) 4.dp else 0.dp,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val primaryTextDesc = item.mediaMetadata.title?.toString()
            val secondaryTextDesc = item.mediaMetadata.subtitle?.toString()

            Column(
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                primaryTextDesc?.let {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        text = it,
                        style = MaterialTheme.typography.bodyLarge,
                        color = if (isSelected) MaterialTheme.colorScheme.primary else LocalContentColor.current,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                secondaryTextDesc?.let {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        text = it,
                        style = MaterialTheme.typography.labelMedium,
                        color = LocalContentColor.current,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            // The gesture detector is keyed on the drag state, so it restarts when a different
            // ListDragDropState is passed. Both end and cancel clear the drag state and then call
            // onDragEnd, which commits any pending move.
            Image(
                imageVector = ImageVector.vectorResource(LibR.drawable.lds_icon_drag_handle),
                contentDescription = stringResource(LibR.string.button_description_drag, dragHandleLabel),
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .pointerInput(state) {
                        detectDragGestures(
                            onDragStart = {
                                // The handle's own offset is not a place in the list: the drag
                                // starts at this row, found by its list key.
                                state.onDragStart(item.mediaId)
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            },
                            onDrag = { change, dragAmount ->
                                change.consume()
                                // A consumed change reports no position change: the drag amount is
                                // the finger's move.
                                state.onDrag(dragAmount)
                            },
                            onDragEnd = {
                                state.onDragInterrupted()
                                onDragEnd()
                            },
                            onDragCancel = {
                                state.onDragInterrupted()
                                onDragEnd()
                            },
                        )
                    }
                    .size(48.dp)
                    .padding(8.dp),
                alignment = Alignment.CenterEnd,
                colorFilter = ColorFilter.tint(LocalContentColor.current),
            )

            Box {
                // Setting expandedMenu is needed as well as opening the dropdown, because while
                // expandedMenu is false, composing this row closes the dropdown again.
                IconButton(
                    onClick = {
                        state.expandedMenu = true
                        dropdownOpen.value = true
                    },
                ) {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = stringResource(LibR.string.media_button_options),
                    )
                }
                DropdownMenu(
                    expanded = dropdownOpen.value,
                    onDismissRequest = { dropdownOpen.value = false },
                ) {
                    // The menu is closed before onRemove runs, which removes the row's item by
                    // media id.
                    DropdownMenuItem(
                        text = { Text(text = stringResource(LibR.string.media_button_remove)) },
                        onClick = {
                            dropdownOpen.value = false
                            onRemove()
                        },
                    )
                }
            }
        }
    }
}

/**
 * Pauses or resumes through the play/pause button, whose action toggles playback.
 */
private fun AnchoredMediaPlayerUiState.togglePlayPause() {
    // Reads the flow's current value at the moment of the call. Any other model type, or null,
    // does nothing.
    when (val model = playPauseButtonInfoFlow.value) {
        is MediaButtonUiModel.MediaIconButtonInfo -> model.action()
        is MediaButtonUiModel.MediaIconToggleButtonInfo -> model.action()
        else -> {}
    }
}
