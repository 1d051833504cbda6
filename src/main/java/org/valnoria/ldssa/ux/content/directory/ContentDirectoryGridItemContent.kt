/*
 * Turns one directory item and the current player state into the arguments for
 * ContentDirectoryGridItem. Along the way it works out whether this item is the one playing and
 * wraps the click handler.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.media.getSubitemId

@Composable
internal fun ContentDirectoryGridItemContent(
    listItem: ContentDirectoryItem,
    mediaPlayerInfo: MediaPlayerInfo?,
    isMusicContentType: Boolean,
    onItemClick: (Any) -> Unit,
) {
    // Matches by subitem id, and the first check stops two null ids from counting as a match.
    val isListItemSubitemPlaying =
        listItem.subitemId != null && listItem.subitemId == mediaPlayerInfo?.currentMediaItem?.getSubitemId()
    // Also matches when the player's itemUri extra contains this item's uri as a substring. A
    // missing player, media item, metadata, extras bundle or key all give false.
    val isListItemMediaPlaying =
        mediaPlayerInfo?.currentMediaItem?.mediaMetadata?.extras?.getString("itemUri")
            ?.contains(listItem.uri) == true
    // only music shows the playing state, and only while the player is visible
    val isListItemPlaying =
        isMusicContentType && mediaPlayerInfo != null && mediaPlayerInfo.mediaPlayerVisible &&
            (isListItemSubitemPlaying || isListItemMediaPlaying)
    // Kind 0 makes the click pass the whole item, and remember keeps one handler object until
    // onItemClick or the item changes.
    val onClick = remember(onItemClick, listItem) { ContentDirectoryGridItemClick(onItemClick, listItem, 0) }
    // Without a player, the playing flag passed on is false.
    ContentDirectoryGridItem(
        listItem.title,
        listItem.imageRenditions,
        listItem.imageAssetId,
        listItem.superTitle,
        listItem.number,
        listItem.subtitle,
        isListItemPlaying,
        mediaPlayerInfo?.isPlaying ?: false,
        onClick,
    )
}
