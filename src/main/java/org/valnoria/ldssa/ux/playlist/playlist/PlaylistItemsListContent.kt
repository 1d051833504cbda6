/*
 * Adds a playlist screen's entries to a lazy list scope: first a header item built from the screen
 * data, then one row for each playlist item. Every row gets the same screen data and player info.
 * Click handlers are passed through unchanged, and the nullable ones let a screen leave an action
 * out.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import org.valnoria.ldssa.shared.model.domain.AssetId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

private fun LazyListScope.PlaylistItemsListContent(
    items: List<PlaylistItemUiData>,
    data: PlaylistScreenUiData,
    onAddQueueClick: () -> Unit,
    onShuffleClick: () -> Unit,
    mediaPlayerInfo: MediaPlayerInfo?,
    onPlaylistItemClick: (PlaylistItemUiData) -> Unit,
    onPlayNextClick: (PlaylistItemUiData) -> Unit,
    onAddToQueueClick: (PlaylistItemUiData) -> Unit,
    onAddItemToPlaylistClick: ((PlaylistItem) -> Unit)?,
    onRemoveFromPlaylistClick: ((PlaylistItemId) -> Unit)?,
    onDownloadSongClick: ((PlaylistItem) -> Unit)?,
    onRemoveDownloadClick: ((AssetId) -> Unit)?,
    onGoToContentClick: ((PlaylistItem) -> Unit)?,
) {
    // The header is emitted before the rows, so it is always the first entry and scrolls with
    // them, even when items is empty.
    item {
        // These arguments are positional, so their order must match the order of PlaylistHeader's
        // parameters.
        PlaylistHeader(
            data,
            onAddQueueClick,
            onShuffleClick,
        )
    }

    // No key lambda is passed, so the lazy list identifies each row by its index.
    items(items = items) { playlistItemUiData ->
        PlaylistItemsListItemContent(
            data = playlistItemUiData,
            mediaPlayerInfo = mediaPlayerInfo,
            playlistScreenUiData = data,
            onPlaylistItemClick = onPlaylistItemClick,
            onPlayNextClick = onPlayNextClick,
            onAddToQueueClick = onAddToQueueClick,
            onAddItemToPlaylistClick = onAddItemToPlaylistClick,
            onRemoveFromPlaylistClick = onRemoveFromPlaylistClick,
            onDownloadSongClick = onDownloadSongClick,
            onRemoveDownloadClick = onRemoveDownloadClick,
            onGoToContentClick = onGoToContentClick,
        )
    }
}
