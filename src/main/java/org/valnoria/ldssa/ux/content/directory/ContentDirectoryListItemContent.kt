/*
 * Renders the row at one index of a section. From the media player state, it works out whether the
 * row's item is the one currently playing, and whether the item is in the playlist. It then passes
 * those flags, the item's fields and callbacks bound to that item on to ContentDirectoryListItem.
 * ContentDirectoryLazyListContent creates one instance per section and invokes it once per index
 * inside the lazy item scope.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.valnoria.ldssa.media.getSubitemId
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

internal class ContentDirectoryListItemContent(
    private val items: List<ContentDirectoryItem>,
    private val mediaPlayerInfo: MediaPlayerInfo?,
    private val isMusicContentType: Boolean,
    private val contentDirectoryItemsInPlaylist: List<ContentDirectoryItem>,
    private val catalogBrowserModeType: CatalogBrowserModeType,
    private val onItemClick: (ContentDirectoryItem) -> Unit,
    private val onPlayContentDirectoryItemClick: (ContentDirectoryItem) -> Unit,
    private val onPauseClick: () -> Unit,
    private val onAudioTypesClick: (ContentDirectoryItem) -> Unit,
    private val onAddItemToPlaylistClick: (ContentDirectoryItem) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]

        // This is null when there is no player info or no current media item.
        val currentMediaSubitemId = mediaPlayerInfo?.currentMediaItem?.getSubitemId()
        val subitemId = item.subitemId
        val isCurrentMediaSubitem = subitemId == currentMediaSubitemId
        // The match is by substring, so an "itemUri" extra of /x/1/2 matches an item whose uri is
        // /x/1. If the player info, current item, metadata, extras or key is missing, the result
        // is false.
        val isCurrentMediaWorkUri = mediaPlayerInfo?.currentMediaItem?.mediaMetadata?.extras?.getString("itemUri")?.contains(item.uri) ?: false
        // The playing animation needs music content, a visible player, and either a subitem or a
        // uri match. The play/pause flag needs only the subitem match, a visible player and active
        // playback. Playlist membership is checked by equality against each playlist item.
        ContentDirectoryListItem(
            title = item.title,
            isMusicContentType = isMusicContentType,
            showMediaPlayingAnimation = isMusicContentType && mediaPlayerInfo != null && mediaPlayerInfo.mediaPlayerVisible && (isCurrentMediaSubitem || isCurrentMediaWorkUri),
            showAddedToPlaylist = contentDirectoryItemsInPlaylist.any { it == item },
            tocIndentLevel = item.sectionIndentLevel,
            imageRenditions = item.imageRenditions,
            imageAssetId = item.imageAssetId,
            superTitle = item.superTitle,
            number = item.number,
            subTitle = item.subtitle,

            isItemType = item.type == ContentDirectoryItemType.ITEM,
            showPlayPause = subitemId == currentMediaSubitemId && mediaPlayerInfo != null && mediaPlayerInfo.mediaPlayerVisible && mediaPlayerInfo.isPlaying,
            catalogBrowserModeType = catalogBrowserModeType,
            mediaPlayerIsPlaying = mediaPlayerInfo?.isPlaying ?: false,
            onClick = { onItemClick(item) },
            onPlayContentDirectoryItemClick = { onPlayContentDirectoryItemClick(item) },
            onPauseClick = { onPauseClick() },
            onAudioTypesClick = { onAudioTypesClick(item) },
            onAddItemClick = { onAddItemToPlaylistClick(item) },
        )
    }
}
