/*
 * Renders one playlist row and works out its live state. It collects the item's download status
 * flow, compares the player's current media item with this item to decide whether the row is
 * current, and derives the subtitle, the icon flag and whether the content can be opened. Row
 * actions are wrapped in argument-free lambdas that pass the whole UI data, the domain item, its
 * id or its asset id to the caller's handlers.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.shared.model.domain.AssetId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

@Composable
internal fun LazyItemScope.PlaylistItemsListItemContent(
    data: PlaylistItemUiData,
    mediaPlayerInfo: MediaPlayerInfo?,
    playlistScreenUiData: PlaylistScreenUiData,
    onPlaylistItemClick: (PlaylistItemUiData) -> Unit,
    onPlayNextClick: (PlaylistItemUiData) -> Unit,
    onAddToQueueClick: (PlaylistItemUiData) -> Unit,
    onAddItemToPlaylistClick: ((PlaylistItem) -> Unit)?,
    onRemoveFromPlaylistClick: ((PlaylistItemId) -> Unit)?,
    onDownloadSongClick: ((PlaylistItem) -> Unit)?,
    onRemoveDownloadClick: ((AssetId) -> Unit)?,
    onGoToContentClick: ((PlaylistItem) -> Unit)?,
) {
    // The row recomposes whenever the flow emits; collection pauses while the lifecycle is below
    // STARTED.
    val downloadStatus by data.downloadStatusFlow.collectAsStateWithLifecycle()
    val item = data.item
    // The media item being played carries its playlist item id in the metadata extras
    val currentPlaylistItemId = mediaPlayerInfo?.currentMediaItem?.mediaMetadata?.extras?.getString("playlistItemId")?.let { PlaylistItemId(it) }
    // The match is made by id alone; without player info or without the extra, the current id is
    // null.
    val showAsPlaying = currentPlaylistItemId == item.id
    // The item's media type serves as the voice type, which picks the subtitle text and decides
    // whether an icon is shown.
    val audioPlaybackVoiceType = item.mediaType
    // The same flag is passed as hasShareUrl, so a row without a share URL cannot open its
    // content.
    val canGoToContent = item.shareUrl != null

    // isPlaying reflects the player as a whole, not this item, so a paused current row has
    // isCurrent true and isPlaying false. Actions whose handler is null do nothing when tapped,
    // and the DEFAULT voice type shows no icon.
    PlaylistListItem(
        shareType = playlistScreenUiData.shareType,
        title = item.title,
        subtitle = audioPlaybackVoiceType.toUiString(LocalContext.current, item),
        showIcon = audioPlaybackVoiceType != AudioPlaybackVoiceType.DEFAULT,
        hasShareUrl = canGoToContent,
        imageAssetId = item.imageAssetId,
        downloadStatus = downloadStatus,
        onPlay = { onPlaylistItemClick(data) },
        onPlayNext = { onPlayNextClick(data) },
        onAddToQueue = { onAddToQueueClick(data) },
        onAddToPlaylist = { onAddItemToPlaylistClick?.invoke(data.item) },
        onRemoveFromPlaylist = { onRemoveFromPlaylistClick?.invoke(data.item.id) },
        onDownload = { onDownloadSongClick?.invoke(data.item) },
        onRemoveDownload = { onRemoveDownloadClick?.invoke(data.item.assetId) },
        onGoToContent = { onGoToContentClick?.invoke(data.item) },
        isPlaying = (mediaPlayerInfo?.isPlaying ?: false),
        isCurrent = showAsPlaying,
    )
}
