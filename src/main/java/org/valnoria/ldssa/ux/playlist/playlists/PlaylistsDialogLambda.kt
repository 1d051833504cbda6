/*
 * Acts on a PlaylistId in one of two ways chosen by classId: 0 opens a delete confirmation in
 * dialogState, and any other value launches StartupSetupScreenAction variant 24 in scope.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import io.ktor.util.date.`GMTDate$$ExternalSyntheticLambda0`
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlin.Function1
import kotlin.Unit
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.ux.main.StartupSetupScreenAction
import org.valnoria.media.ux.mediaplayer.ConfirmDeletePlaylistLambda
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

public class PlaylistsDialogLambda(
    private val useCase: GetPlaylistsUiStateUseCase,
    private val scope: CloseableCoroutineScope,
    private val dialogState: MutableStateFlow<*>,
    private val classId: Int,
) : Function1<PlaylistId, Unit> {
  public override fun invoke(playlistId: PlaylistId) {
    when (classId) {
        0 -> {
            // Title, message and button come from PlaylistsComposeLambda ids 21, 22 and 23, that
            // is delete_playlist_title, delete_playlist_message and playlist_delete;
            // ConfirmDeletePlaylistLambda variant 1 receives what it needs to act on confirm.
            showMessageDialog(dialogState, PlaylistsComposeLambda(21), PlaylistsComposeLambda(22),
                    PlaylistsComposeLambda(23), null, ConfirmDeletePlaylistLambda(scope,
                    useCase, playlistId, dialogState, 1), `GMTDate$$ExternalSyntheticLambda0`(7), null)
        }

        else -> {
            scope.launch(block = StartupSetupScreenAction(useCase, playlistId, dialogState, scope, null, 24))
        }
      }
  }
}
