/*
 * Click handler that calls the UI state's onViewAllPlaylistsClick when classId is 0 or 1. For any
 * other classId it does nothing.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

class PlaylistsCardKtExternalSyntheticLambda2(val playlistsCardUiState: PlaylistsCardUiState, val classId: Int) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0 -> {
                playlistsCardUiState.onViewAllPlaylistsClick.invoke()
            }
            1 -> {
                playlistsCardUiState.onViewAllPlaylistsClick.invoke()
            }
            else -> {
                // This variant performs no action.
            }
        }
    }
}
