package org.valnoria.ldssa.ux.playlist.playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Variant 0 plays in order, and any other value shuffles.
 */
internal class PlayShuffleAction(
    private val useCase: GetPlaylistUiStateUseCase,
    private val scope: CoroutineScope,
    private val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    private val playlistId: PlaylistId,
    private val playlistScreenUiDataFlow: Flow<PlaylistScreenUiData>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // runBlocking holds the calling thread until the flow emits once. A flow that never emits
        // keeps the caller blocked.
        val result = runBlocking { playlistScreenUiDataFlow.first() }
        scope.launch {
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
