/*
 * Everything the playlist screen shows: optional title and share type, image asset ids and one
 * entry per item.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import org.valnoria.ldssa.shared.model.domain.type.media.ShareType

data class PlaylistScreenUiData(
    val title: String?,
    val shareType: ShareType?,
    val imageAssetIds: List<Any>,
    val playlistItemUiData: List<PlaylistItemUiData>
)
