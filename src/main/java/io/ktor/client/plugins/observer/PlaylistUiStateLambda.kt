/*
 * Builds a playlist screen's UI data from a caller-supplied title and item list, adding the share
 * type and stored items looked up for the playlist id fixed at construction.
 */
package io.ktor.client.plugins.observer

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope

import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.ux.playlist.playlist.GetPlaylistUiStateUseCase
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistScreenUiData

/**
 * Builds the [PlaylistScreenUiData] of a playlist from its title and items.
 */
internal class PlaylistUiStateLambda(
    private val useCase: GetPlaylistUiStateUseCase,
    private val scope: CloseableCoroutineScope,
    private val playlistId: PlaylistId,
) {

    suspend operator fun invoke(title: String, items: List<*>): PlaylistScreenUiData {
        val playlistRepository = useCase.playlistRepository
        // Elements that are not PlaylistItem are dropped before the item use case runs, so a list
        // holding none passes an empty list.
        val itemUiDataList = useCase.getPlaylistItemUiDataUseCase(scope, items.filterIsInstance<PlaylistItem>())
        val shareType = playlistRepository.getPlaylistSharedType(playlistId)
        // These rows are read by id, independently of the items argument.
        val playlistItems = playlistRepository.userDataDatabase.playlistItemDao().findAllByPlaylistId(playlistId)
        return PlaylistScreenUiData(title, shareType, playlistItems, itemUiDataList)
    }
}
