/*
 * Turns one-argument UI events into calls on PlaylistsUiState. Each instance holds the state and
 * an action code, and invoke casts the incoming value to the type that code's callback expects.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import org.valnoria.ldsaccount.ux.okta.contract.SignInActivityResult
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType

// Forwards the argument to the PlaylistsUiState callback selected by [action]
class PlaylistsScreenKtExternalSyntheticLambda0(private val state: PlaylistsUiState, private val action: Int) : (Any?) -> Unit {
    /**
     * A value of the wrong type for the code throws ClassCastException. A null value throws too,
     * since every cast is to a non-null type.
     */
    override fun invoke(value: Any?) {
      // Any code outside 0 to 17, negatives included, falls to the else branch and saves the
      // screen state.
      when (action) {
        0 -> {
          val signInResult = value as SignInActivityResult
          // Only a successful sign-in result reaches the state; a failed one is dropped without
          // any call.
          if (signInResult.successful) {
            state.onSignInSuccessful()
          }
        }
        // The pairs 1 and 8, 2 and 9, 3 and 12, 4 and 14, 5 and 15, 6 and 16, 7 and 17, and 10 and
        // 13 each reach the same callback.
        1 -> state.onDownloadAudioClick(
          value as PlaylistId,
        )
        2 -> state.onRemoveAudioClick(
          value as PlaylistId,
        )
        3 -> state.onPlaylistClick(
          value as PlaylistId,
        )
        4 -> state.onPlayClick(
          value as PlaylistId,
        )
        5 -> state.onRenameClick(
          value as PlaylistId,
        )
        6 -> state.onDuplicateClick(
          value as PlaylistId,
        )
        7 -> state.onShareClick(
          value as PlaylistId,
        )
        8 -> state.onDownloadAudioClick(
          value as PlaylistId,
        )
        9 -> state.onRemoveAudioClick(
          value as PlaylistId,
        )
        10 -> state.onDeletePlaylistClick(
          value as PlaylistId,
        )
        // The only code that takes a sort type rather than a playlist id.
        11 -> state.onSetSortType(
          value as PlaylistsSortType,
        )
        12 -> state.onPlaylistClick(
          value as PlaylistId,
        )
        13 -> state.onDeletePlaylistClick(
          value as PlaylistId,
        )
        14 -> state.onPlayClick(
          value as PlaylistId,
        )
        15 -> state.onRenameClick(
          value as PlaylistId,
        )
        16 -> state.onDuplicateClick(
          value as PlaylistId,
        )
        17 -> state.onShareClick(
          value as PlaylistId,
        )
        else -> state.saveScreenState(
          value as ScreenId,
        )
      }
    }
}
