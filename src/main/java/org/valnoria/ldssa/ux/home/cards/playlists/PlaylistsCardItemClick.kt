/*
 * Adapts the UI state's onPlaylistItemClick into a function object that takes a PlaylistId and
 * forwards each call unchanged.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import org.valnoria.ldssa.shared.model.domain.PlaylistId

internal class PlaylistsCardItemClick(private val uiState: PlaylistsCardUiState) : Function1<PlaylistId, Unit> {
    override fun invoke(playlist: PlaylistId) {
        uiState.onPlaylistItemClick(playlist)
    }
}
