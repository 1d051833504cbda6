/*
 * Single-argument handler whose variant decides what the untyped value must be: 0 saves a
 * ScreenId's screen state on the use case's io dispatcher, 1 deletes a PlaylistItem from its
 * playlist, and any other variant downloads an AudioAssetId.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem

internal class SaveScreenStateAction(
    private val useCase: GetPlaylistUiStateUseCase,
    private val scope: CoroutineScope,
    private val variant: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Each branch casts value to the type its variant expects; a value of another type throws
        // ClassCastException at invoke time, before any coroutine is launched.
        if (variant != 0) {
            if (variant != 1) {
                val audioAssetId = value as AudioAssetId
                scope.launch { (useCase.downloadManager as GLDownloadManager).downloadAudio(audioAssetId) }
                return
            } else {
                val playlistItem = value as PlaylistItem
                scope.launch { (useCase.playlistRepository as PlaylistRepository).deletePlaylistItem(playlistItem.playlistId, playlistItem.id) }
                return
            }
        }

        val screenId = value as ScreenId
        val ioDispatcher = useCase.ioDispatcher as CoroutineDispatcher

        // Only this branch switches to ioDispatcher; the delete and download launches run on the
        // scope's own dispatcher.
        scope.launch(ioDispatcher) { (useCase.screensRepository as ScreensRepository).saveScreenState(screenId) }
    }

}
