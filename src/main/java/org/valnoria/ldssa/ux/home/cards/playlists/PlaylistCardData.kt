/*
 * Holds one playlist's card data, the possibly null image ids of its items, and a download-state
 * flow.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistCardUiData

data class PlaylistCardData(
    val viewListItem: PlaylistCardUiData,
    val imageAssetIds: List<ImageAssetId?>,
    val allItemsDownloadedFlow: StateFlow<*>,
)
