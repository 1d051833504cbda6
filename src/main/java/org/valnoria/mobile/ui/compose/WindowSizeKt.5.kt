/*
 * Shows a media player's "playing next" queue as a drag-reorderable list with per-row menus, and
 * draws a Glance home-screen widget showing a quote. PlayingNextContent collects the current item,
 * the queue and the playing flag from AnchoredMediaPlayerUiState. It scrolls to the current item
 * and turns drags, removals, move-to-front and play taps into index-based calls back on that
 * state. PlayingNextListItem draws one row and picks a menu, closing it whenever the shared drag
 * state clears expandedMenu. QuoteOfTheDayWidgetScreen decodes a JSON quote from the widget
 * preferences, builds a view intent, loads artwork sized to the widget and shows the text.
 */
package org.valnoria.mobile.ui.compose

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.currentState
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.ux.widget.quoteoftheday.QuoteOfTheDayWidget
import org.valnoria.ldssa.ux.widget.quoteoftheday.QuoteOfTheDayWidgetItem
import org.valnoria.ldssa.ux.widget.quoteoftheday.QuoteOfTheDayWidgetReceiver
import org.valnoria.media.ui.compose.draggable.DraggableListItem
import org.valnoria.media.ui.compose.draggable.ListDragDropState
import org.valnoria.media.ui.compose.draggable.rememberListDragDropState
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.ext.PlayerMiniContent

@Composable
fun PlayingNextContent(anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState, modifier: Modifier = Modifier, isMini: Boolean = false) {
    val currentMediaItem by anchoredMediaPlayerUiState.currentMediaItemFlow.collectAsStateWithLifecycle()
    val mediaItems by anchoredMediaPlayerUiState.currentMediaItemsFlow.collectAsStateWithLifecycle()
    val isPlaying by anchoredMediaPlayerUiState.isPlayingFlow.collectAsStateWithLifecycle()
    // Holds the mediaId last scrolled to; being saveable, recreating the screen for the same item
    // does not scroll again.
    val lastScrolledMediaItem = rememberSaveable { mutableStateOf<String?>(null) }
    // A value of -1 in fromIndex or toIndex means no pending move; the drag callback records both
    // and onDragEnd commits them once.
    var fromIndex by rememberSaveable { mutableIntStateOf(-1) }
    var toIndex by rememberSaveable { mutableIntStateOf(-1) }
    val lazyListState = rememberLazyListState()
    val dragDropListState = rememberListDragDropState(lazyListState) { from: Int, to: Int ->
        fromIndex = from
        // Clamps the drop target into the list, so with 5 items a reported target of 7 becomes 4.
        toIndex = to.coerceIn(0, mediaItems.size - 1)
    }

    // Bring the current media item into view whenever it changes
    LaunchedEffect(currentMediaItem) {
        // indexOf gives -1 when the item is null or not in the queue, and then no scroll happens.
        val currentIndex = mediaItems.indexOf(currentMediaItem)
        // Comparing mediaIds stops a re-emission of the same item from animating the scroll again.
        if (currentIndex >= 0 && lastScrolledMediaItem.value != currentMediaItem?.mediaId) {
            lazyListState.animateScrollToItem(currentIndex)
            lastScrolledMediaItem.value = currentMediaItem?.mediaId
        }
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
        if (isMini) {
            PlayerMiniContent(
                mediaPlayerUiState = anchoredMediaPlayerUiState,
                modifier = Modifier.padding(horizontal = 16.dp),
                isCurrentlyPlaying = false,
                showPlayingNext = false
            )
            HorizontalDivider()
        }
        LazyColumn(
            state = lazyListState,
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(1.dp),
        ) {
            // Rows are keyed by mediaId so row state follows an item when it is reordered;
            // LazyColumn needs unique keys, so each mediaId must appear once.
            itemsIndexed(mediaItems, key = { _, it -> it.mediaId }) { index, mediaItem ->
                val onRemove = {
                    val removeIndex = mediaItems.indexOf(mediaItem)
                    if (removeIndex >= 0) {
                        // The index is looked up when the tap happens, not taken from the row
                        // index, so it matches the queue at that moment; -1 means the item has
                        // already gone and nothing is removed.
                        anchoredMediaPlayerUiState.removeMediaItemAt(removeIndex)
                    }
                }
                // While playing, the item goes to slot 1, behind slot 0; otherwise to slot 0. With
                // [A, B, C] playing, moving C gives [A, C, B].
                val onMoveToFront = {
                    val addIndex = if (isPlaying) 1 else 0
                    anchoredMediaPlayerUiState.moveMediaItem(mediaItems.indexOf(mediaItem), addIndex)
                }
                DraggableListItem(
                    item = mediaItem,
                    dragDropListState = dragDropListState,
                    index = index,
                    onDragEnd = {
                        if (fromIndex >= 0 && toIndex >= 0 && fromIndex != toIndex) {
                            // A move is committed only when both ends are set and differ, so
                            // dropping an item where it started does nothing; the reset after it
                            // keeps a later drag with no moves from replaying this one.
                            anchoredMediaPlayerUiState.moveMediaItem(fromIndex, toIndex)
                        }
                        fromIndex = -1
                        toIndex = -1
                    },
                ) { isDragging ->
                    PlayingNextListItem(isDragging, dragDropListState, isPlaying, currentMediaItem, mediaItem, onRemove, onMoveToFront, {
                        // Plays by looking up the item's current position in the queue.
                        anchoredMediaPlayerUiState.playMediaItemAt(mediaItems.indexOf(mediaItem))
                    })
                }
            }
        }
    }
}

/**
 * Draws one queue row with artwork, title and subtitle, raising its shadow while dragged. A tap
 * opens the row's menu. The menu is the current-item menu, offering only play, when this row
 * equals the current item, and otherwise the queue menu with remove and move-to-front.
 */
@Composable
fun PlayingNextListItem(
    isDragging: Boolean,
    dragDropListState: ListDragDropState,
    isCurrentlyPlaying: Boolean,
    currentMediaItem: MediaItem?,
    mediaItem: MediaItem,
    onRemove: () -> Unit,
    onMoveToFront: () -> Unit,
    onPlay: () -> Unit,
) {
    // Each row owns its own expanded flag, and the menus below receive it and can change it.
    val menuExpanded = remember { mutableStateOf(false) }

    // On every recomposition, a cleared expandedMenu on the shared drag state forces this row's
    // menu shut, so the drag state can close the menus of all rows.
    if (!dragDropListState.expandedMenu) {
        menuExpanded.value = false
    }

    val hapticFeedback = LocalHapticFeedback.current
    Surface(
        shadowElevation = if (isDragging) 4.dp else 0.dp,
    ) {
        Row(
            modifier = Modifier
                .clickable {
                    // A plain tap opens the menu, with long-press haptic feedback as a cue.
                    menuExpanded.value = true
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                }
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AlbumArtwork(controller = null, albumArtSources = mediaItem.albumArtSources(), modifier = Modifier.padding(horizontal = 12.dp).size(40.dp))
            Column(modifier = Modifier.weight(1f)) {
                MediaItemTitle(item = mediaItem)
                MediaItemSubTitle(item = mediaItem)
            }
            // MediaItem equality picks the menu, so only the row matching the current item gets
            // the current-item menu.
            if (currentMediaItem == mediaItem) {
                CurrentMediaItemMenu(
                    dragDropListState = dragDropListState,
                    menuExpanded = menuExpanded,
                    onPlay = onPlay,
                )
            } else {
                PlayingNextMediaItemMenu(
                    dragDropListState = dragDropListState,
                    isCurrentlyPlaying = isCurrentlyPlaying,
                    menuExpanded = menuExpanded,
                    onPlay = onPlay,
                    onRemove = onRemove,
                    onMoveToFront = onMoveToFront,
                )
            }
        }
    }
}
/**
 * Renders the quote widget from its stored preference state. A missing or blank quote gives empty
 * text, no launch intent and no artwork. Artwork is reloaded whenever the widget size or image
 * asset changes.
 */
@Composable
fun QuoteOfTheDayWidgetScreen() {
    val context = LocalContext.current
    val localSize = LocalSize.current
    val localPrefs = currentState<Preferences>()

    // A blank stored string counts as no quote; a malformed non-blank value makes decodeFromString
    // throw.
    val widgetItem = localPrefs[QuoteOfTheDayWidgetReceiver.QUOTE_KEY]?.ifBlank { null }?.let {
        Json.decodeFromString<QuoteOfTheDayWidgetItem>(it)
    }

    val widgetLaunchIntent = widgetItem?.let {
        Intent(Intent.ACTION_VIEW, Uri.parse(it.uri)).apply {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    val contentItemMetadata = remember { mutableStateOf<ContentItemMetadata?>(null) }
    val artworkBitmap = remember { mutableStateOf<Bitmap?>(null) }

    val imageAssetId = widgetItem?.imageAssetId?.let { ImageAssetId(it) }

    // Keyed on size and asset id, so a resize fetches the image again at the new widget width and
    // height.
    LaunchedEffect(localSize, imageAssetId) {
        if (widgetItem != null && imageAssetId != null) {
            val img = context.appContainer.contentRepository.loadImageAsset(imageAssetId, localSize.width, localSize.height)
            artworkBitmap.value = img?.imageBitmap
            contentItemMetadata.value = context.appContainer.metadataManager.createContentItemMetadata(
                title = null,
                subtitle = widgetItem.author,
                imageAssetId = imageAssetId
            )
        }
    }

    // The title bar appears only when the widget is at least MEDIUM_SIZE tall and no wider than
    // tall; a widget wider than tall gets none at any height.
    Scaffold(
        modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
        titleBar = if (localSize.height >= QuoteOfTheDayWidget.MEDIUM_SIZE.height && localSize.width <= localSize.height) {
            {
                BaseWidgetScreenTitle(
                    widgetLaunchIntent = widgetLaunchIntent,
                    size = localSize,
                    imageBitmap = artworkBitmap.value,
                )
            }
        } else null,
        backgroundColor = ColorProvider(ChurchColor.Red40),
    ) {
        LazyColumn(
            modifier = GlanceModifier.padding(8.dp).fillMaxWidth().fillMaxHeight().let {
                // The list is clickable only when a quote gave a launch intent.
                if (widgetLaunchIntent != null) it.clickable(actionStartActivity(widgetLaunchIntent)) else it
            },
            horizontalAlignment = androidx.glance.layout.Alignment.CenterHorizontally
        ) {
            item {
                // With no quote an empty string is shown, so the widget still renders its
                // background.
                Text(
                    text = widgetItem?.text ?: "",
                    style = TextStyle(
                        color = ColorProvider(ChurchColor.Red90),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}
