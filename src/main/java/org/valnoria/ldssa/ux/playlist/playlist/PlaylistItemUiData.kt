/*
 * Bundles a playlist item, its optional ItemId and a StateFlow holding its current download status
 * for display.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem

data class PlaylistItemUiData(
    val item: PlaylistItem,
    val itemId: ItemId?,
    val downloadStatusFlow: StateFlow<DownloadStatusUiModel?>
)
