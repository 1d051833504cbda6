/*
 * Turns no-argument UI events into calls on PlaylistsUiState, choosing the callback by action
 * code. Codes 0 and 1 both create a playlist, and any code other than 0 to 2 opens audio types.
 */
package org.valnoria.ldssa.ux.playlist.playlists

// Invokes the PlaylistsUiState callback selected by [action]
class PlaylistsScreenKtExternalSyntheticLambda7(private val state: PlaylistsUiState, private val action: Int) : () -> Unit {
    override fun invoke() {
      when (action) {
        0 -> state.onCreatePlaylistClick()
        1 -> state.onCreatePlaylistClick()
        2 -> state.refresh()
        else -> state.onAudioTypesClick()
      }
    }
}
