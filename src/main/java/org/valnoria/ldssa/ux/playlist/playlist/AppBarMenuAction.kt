/*
 * Click handler for the playlist download menu entries: in the given scope it downloads audio for
 * every item when variant is 0, and removes downloaded audio for any other variant.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.util.PlaylistUtil

internal class AppBarMenuAction(
    private val useCase: GetPlaylistUiStateUseCase,
    private val scope: CoroutineScope,
    private val playlistItems: List<PlaylistItem>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        if (variant == 0) {
            scope.launch {
                useCase.downloadManager.downloadAllPlaylistItems(playlistItems)
            }
        } else {
            // Any variant other than 0 lands here; appBarMenuItems passes 1 when every non
            // text-to-speech item already has audio.
            scope.launch {
                (useCase.playlistUtil as PlaylistUtil).removeDownloadedAudio(playlistItems)
            }
        }
    }
}
