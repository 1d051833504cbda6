/*
 * Bundles the observable playlist data and click callbacks for a playlists card, so the UI reads
 * state from flows and reports taps through lambdas.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId

data class PlaylistsCardUiState(
    val playlistCardListFlow: StateFlow<List<PlaylistCardData>>,
    val createNewPlaylistImageAssetIdsFlow: StateFlow<List<ImageAssetId>>,
    val createNewPlaylistsFlow: StateFlow<CreateNewPlaylistsData>,
    val onPlaylistItemClick: (Any?) -> Unit,
    val onViewAllPlaylistsClick: () -> Unit,
    val onHideClick: () -> Unit
)
