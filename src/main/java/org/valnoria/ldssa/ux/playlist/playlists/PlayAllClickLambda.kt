/*
 * Turns a plain click into a coroutine launch: invoking it starts a PlayAllClickSuspendLambda on
 * the given scope with the same items and use case, passing tag 0 when its own tag is 0 and tag 1
 * for any other tag.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem

class PlayAllClickLambda(
    private val scope: CloseableCoroutineScope,
    private val playlistItems: List<PlaylistItem>,
    private val useCase: GetPlaylistsUiStateUseCase,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (this.classId) {
            0 -> scope.launch(block = PlayAllClickSuspendLambda(playlistItems, useCase, 0))

            else -> scope.launch(block = PlayAllClickSuspendLambda(playlistItems, useCase, 1))
        }
    }
}
