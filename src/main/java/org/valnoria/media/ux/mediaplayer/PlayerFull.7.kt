package org.valnoria.media.ux.mediaplayer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType
import org.valnoria.media.ui.compose.draggable.ListDragDropState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.media.R as LibR

@Composable
fun PlayingNextContent(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
) {
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    val currentMediaItems by state.currentMediaItemsFlow.collectAsStateWithLifecycle()
    val isPlaying by state.isPlayingFlow.collectAsStateWithLifecycle()
    val hasScrolledToCurrentItem = rememberSaveable { mutableStateOf(false) }
    // -1 means no drag is pending. Both indices are saveable, so a pending move survives a
    // configuration change.
    var dragStartIndex by rememberSaveable { mutableIntStateOf(-1) }
    var dragCurrentIndex by rememberSaveable { mutableIntStateOf(-1) }
    val lazyListState = rememberLazyListState()
    // Only records the pending move; the queue is reordered once the drag ends
    val move: (Int, Int) -> Unit = { startIdx, endIdx ->
        if (endIdx in currentMediaItems.indices) {
            // Only the first step of a drag sets the start, so a drag from 2 to 3 and then to 4
            // records start 2 and current 4. The later commit is one move from 2 to 4.
            if (dragStartIndex == -1) {
                dragStartIndex = startIdx
            }
            dragCurrentIndex = endIdx
        }
    }
    // No-op, remembered so the same instance is passed each time.
    val onDragStarted = remember<(Int) -> Unit> { {} }
    val coroutineScope = rememberCoroutineScope()
    // Built once per list state, so it keeps the first move lambda. That lambda still sees current
    // values because the list and the indices it reads are state-backed delegates.
    val dragState = remember(lazyListState) {
        ListDragDropState(lazyListState, coroutineScope, move, onDragStarted)
    }
    // Scrolls the list while an item is dragged past its edges
    LaunchedEffect(dragState) {
        // Runs until the effect leaves composition or the drag state changes. Each value received
        // is applied as a pixel scroll.
        for (diff in dragState.scrollChannel) {
            lazyListState.scrollBy(diff)
        }
    }
    // The first scroll jumps straight to the playing item. Later changes of the current item
    // animate to it.
    LaunchedEffect(currentMediaItem) {
        // Gives -1 when the current item is null or not in the queue, and then nothing is
        // scrolled.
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
            // With the divider shown, the mini player sits above the queue.
            PlayerMiniContent(
                state,
                Modifier.padding(horizontal = 16.dp),
                false,
                false,
            )
            HorizontalDivider()
        }

        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(1.dp),
        ) {
            // Keys are media IDs, so each ID may appear only once in the queue. LazyColumn throws
            // on duplicate keys.
            itemsIndexed(currentMediaItems, key = { _, mediaItem -> mediaItem.mediaId }) { index, mediaItem ->
                val itemsState = rememberUpdatedState(currentMediaItems)
                // Clicks are disabled on every row while any row is being dragged.
                PlayingNextListItem(
                    isDragging = index == dragState.draggingItemIndex,
                    state = dragState,
                    isSelected = mediaItem == currentMediaItem,
                    item = mediaItem,
                    dragHandleLabel = mediaItem.mediaMetadata.title?.toString().orEmpty(),
                    enabled = dragState.draggingItemIndex == null,
                    onClick = {
                        if (mediaItem == currentMediaItem) {
                            // Tapping the item that is already current toggles playback instead of
                            // reselecting it.
                            if (isPlaying) {
                                state.onPausePlay()
                            } else {
                                state.onResumePlay()
                            }
                        } else {
                            // Looks up the position in the latest list rather than using the
                            // composed index, which can be stale if the queue changed after this
                            // row was composed.
                            state.onSelectPlayingNext(itemsState.value.indexOf(mediaItem))
                        }
                    },
                    onDragEnd = {
                        if (dragStartIndex != -1 && dragCurrentIndex != -1) {
                            // The queue changes only here, after the drag. During the drag the
                            // list stays in its original order, so both indices refer to that
                            // order.
                            state.moveQueueItem(currentMediaItems, dragStartIndex, dragCurrentIndex)
                        }
                        dragStartIndex = -1
                        dragCurrentIndex = -1
                    },
                    onRemove = {
                        state.removeMedaItem(mediaItem)
                    },
                )
            }
        }
    }
}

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
    // Whenever the shared flag is false, this row's menu is forced closed on recomposition.
    if (!state.expandedMenu) {
        dropdownOpen.value = false
    }
    val haptic = LocalHapticFeedback.current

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

            Image(
                imageVector = ImageVector.vectorResource(LibR.drawable.lds_icon_drag_handle),
                contentDescription = stringResource(LibR.string.button_description_drag, dragHandleLabel),
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .pointerInput(state) {
                        // Dragging starts only from the handle. End and cancel both commit
                        // whatever move was recorded and reset the drag state.
                        detectDragGestures(
                            onDragStart = {
                                val offsetY = it.y.toInt()
                                state.onDragStart(offsetY)
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            },
                            onDrag = { change, _ ->
                                change.consume()
                                state.onDrag(change.positionChange())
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
        // An option without an icon gets an empty leading slot.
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
