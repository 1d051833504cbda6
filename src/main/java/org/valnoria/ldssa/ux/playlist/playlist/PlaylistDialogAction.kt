/*
 * Delete-playlist handler with two modes chosen by the constructor used: one shows a yes/no
 * dialog, the other deletes at once. The dialog mode builds a deleting instance from its own
 * fields and passes it as the confirm callback, so deletion runs only after the user confirms.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.util.PlaylistUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * Both constructors take the same parameter types in different orders; the position of scope and
 * useCase alone picks the mode, so swapping them changes behavior.
 */
internal class PlaylistDialogAction : () -> Unit {
    private val scope: CoroutineScope
    private val useCase: GetPlaylistUiStateUseCase
    private val playlistId: PlaylistId
    private val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>
    private val popBackStack: () -> Unit
    private val variant: Int

    // deletes the playlist
    constructor (
        scope: CoroutineScope,
        useCase: GetPlaylistUiStateUseCase,
        playlistId: PlaylistId,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        popBackStack: () -> Unit,
    ) {
        // variant 0 is the direct delete; PlaylistUtil receives the dialog flow and popBackStack
        // along with the id.
        this.variant = 0
        this.scope = scope
        this.useCase = useCase
        this.playlistId = playlistId
        this.dialogUiStateFlow = dialogUiStateFlow
        this.popBackStack = popBackStack
    }

    // asks for confirmation before deleting the playlist
    constructor (
        useCase: GetPlaylistUiStateUseCase,
        playlistId: PlaylistId,
        scope: CoroutineScope,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        popBackStack: () -> Unit,
    ) {
        this.variant = 1
        this.useCase = useCase
        this.playlistId = playlistId
        this.scope = scope
        this.dialogUiStateFlow = dialogUiStateFlow
        this.popBackStack = popBackStack
    }

    override fun invoke() {
        if (this.variant == 0) {
            scope.launch {
                (useCase.playlistUtil as PlaylistUtil).deletePlaylist(playlistId, dialogUiStateFlow, popBackStack)
            }
        } else {
            // Dismissing does nothing; confirming reuses the same scope, use case, id, dialog flow
            // and popBackStack, so the delete targets this playlist and pops this back stack.
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.playlist_delete) },
                confirmButtonText = { stringResource(R.string.yes) },
                dismissButtonText = { stringResource(R.string.no) },
                onConfirm = PlaylistDialogAction(scope, useCase, playlistId, dialogUiStateFlow, popBackStack),
                onDismiss = {},
            )
        }
    }
}
