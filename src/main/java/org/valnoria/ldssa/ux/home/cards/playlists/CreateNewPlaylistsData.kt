/*
 * Carries the image, two texts, grid flag and click handler of the new-playlist tile.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import org.valdaza.mobile.commons.data.ImageAssetId

data class CreateNewPlaylistsData(
    val imageAssetId: ImageAssetId,
    val title: String,
    val subtitle: String,
    val showImageGrid: Boolean = false,
    val onClick: () -> Unit,
)
