/*
 * Forwards every argument of a playlist item's overflow menu unchanged to OverFlowMenu, so which
 * options appear and what each one does are decided entirely by the caller.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import androidx.compose.runtime.Composable
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType

@Composable
private fun PlaylistItemOverflowMenu(
    shareType: ShareType,
    canAddToPlaylist: Boolean,
    canGoToContent: Boolean,
    downloadStatus: DownloadStatusUiModel,
    onAddItemToPlaylistClick: () -> Unit,
    onRemoveFromPlaylistClick: () -> Unit,
    onPlayNextClick: () -> Unit,
    onAddToQueueClick: () -> Unit,
    onDownloadSongClick: () -> Unit,
    onRemoveDownloadClick: () -> Unit,
    onGoToContentClick: () -> Unit,
) {
    // Parameters keep the same names on both sides, so adding a menu option means threading a new
    // flag or callback through both signatures.
    OverFlowMenu(
        shareType = shareType,
        canAddToPlaylist = canAddToPlaylist,
        canGoToContent = canGoToContent,
        downloadStatus = downloadStatus,
        onAddItemToPlaylistClick = onAddItemToPlaylistClick,
        onRemoveFromPlaylistClick = onRemoveFromPlaylistClick,
        onPlayNextClick = onPlayNextClick,
        onAddToQueueClick = onAddToQueueClick,
        onDownloadSongClick = onDownloadSongClick,
        onRemoveDownloadClick = onRemoveDownloadClick,
        onGoToContentClick = onGoToContentClick,
    )
}
