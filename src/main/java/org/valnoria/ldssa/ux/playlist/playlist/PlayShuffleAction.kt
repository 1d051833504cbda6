/*
 * Play and shuffle button handler: on invoke it takes the first screen data the flow emits and
 * passes it to playShuffleClick, where variant 0 plays in list order and any other variant
 * shuffles.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class PlayShuffleAction(
    private val useCase: GetPlaylistUiStateUseCase,
    private val scope: CoroutineScope,
    private val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    private val playlistId: PlaylistId,
    private val playlistScreenUiDataFlow: Flow<PlaylistScreenUiData>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // The launched coroutine waits until the flow emits once. A flow that never emits
        // leaves the coroutine suspended without blocking the caller.
        scope.launch {
            val result = playlistScreenUiDataFlow.first()
            // Any nonzero variant shuffles, which both randomizes the item order and records
            // playback as SHUFFLE instead of PLAY.
            useCase.playShuffleClick(
                screenPlayResult = result,
                shuffle = variant != 0,
                scope = scope,
                dialogUiStateFlow = dialogUiStateFlow,
                playlistId = playlistId
            )
        }
    }
}
