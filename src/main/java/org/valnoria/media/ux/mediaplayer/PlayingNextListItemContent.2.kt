/*
 * Renders one row of the playing next list as a composable lambda that takes the row's selection
 * state. The row shows as active when its mediaId matches the current item's mediaId. Reading the
 * playing and currentMediaItem states here makes the row recompose when either one changes. Click
 * and delete both go to the shared AnchoredMediaPlayerUiState for this item. Drag end passes the
 * state and both index holders to LinkSelectContentLambda.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.media3.common.MediaItem
import org.valnoria.ldssa.ui.compose.dialog.LinkSelectContentLambda
import org.valnoria.media.ui.compose.draggable.ListDragDropState

/**
 * Content of one item in the playing next list.
 */
@Suppress("FunctionName", "ClassName")
class PlayingNextListItemContent(
    private val listDragDropState: ListDragDropState,
    private val mediaItem: MediaItem,
    private val anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    private val startIndex: ParcelableSnapshotMutableIntState,
    private val endIndex: ParcelableSnapshotMutableIntState,
    private val playing: State<Boolean>,
    private val currentMediaItem: MutableState<MediaItem?>,
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(
        isSelected: Boolean,
    ) {
        // If there is no current item, the mediaId comparison is false and the row is not active.
        PlayingNextListItem(
            isSelected = isSelected,
            listDragDropState = listDragDropState,
            playing = playing.value,
            mediaItem = mediaItem,
            key = mediaItem.mediaId,
            active = currentMediaItem.value?.mediaId == mediaItem.mediaId,
            onClick = remember(anchoredMediaPlayerUiState, mediaItem) {
                {
                    // Each callback is remembered with the UI state and the item as keys. The same
                    // lambda is kept across recompositions until one of those keys changes.
                    anchoredMediaPlayerUiState.onPlayingNextListItemClick(mediaItem)
                }
            },
            onDeleteClick = remember(anchoredMediaPlayerUiState, mediaItem) {
                {
                    anchoredMediaPlayerUiState.onPlayingNextListItemDeleteClick(mediaItem)
                }
            },
            onDragEnd = remember(anchoredMediaPlayerUiState, startIndex, endIndex) {
                // This is remembered with the state object and both index holders as keys. It is
                // rebuilt only when one of those objects is replaced, not when the index values
                // change.
                LinkSelectContentLambda(anchoredMediaPlayerUiState, startIndex, endIndex, 3)
            },
        )
    }
}
