package org.valnoria.ldssa.ux.home.cards.playlists

import kotlinx.coroutines.flow.StateFlow

/**
 * Equality covers the flows and callbacks, so recreating any lambda makes states unequal.
 */
data class PlaylistsCardUiState(
    val playlistCardListFlow: StateFlow<*>,
    val createNewPlaylistImageAssetIdsFlow: StateFlow<*>,
    val createNewPlaylistsFlow: StateFlow<*>,
    val onPlaylistItemClick: (Any?) -> Unit,
    val onViewAllPlaylistsClick: () -> Unit,
    val onHideClick: () -> Unit
)
