/*
 * Runs after items are added to a playlist and, depending on classId, either shows a long toast
 * naming the playlist or starts downloading the playlist's items.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import android.content.Context

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.mobile.ui.ext.toastLong

class AddToPlaylistNotifier(
    private val useCase: GetPlaylistsUiStateUseCase,
    private val playlistId: PlaylistId,
    private val classId: Int,
) {
    suspend fun invoke() {
        when (classId) {
            // Values 0 and 1 only announce the addition, using the title looked up from the
            // repository.
            0, 1 -> {
                val playlistTitle = useCase.playlistRepository.getPlaylistTitle(playlistId)
                val application: Context = useCase.application
                application.toastLong(application.getString(R.string.playlist_added_to, playlistTitle))
            }

            else -> {
                // Any other classId downloads every item now in the playlist except those whose
                // media type is text-to-speech.
                val playlistItems = useCase.playlistRepository.getAllPlaylistItemsByPlaylistId(playlistId)
                    .filter { it.mediaType != AudioPlaybackVoiceType.TEXT_TO_SPEECH }
                useCase.downloadManager.downloadAllPlaylistItems(playlistItems)
            }
        }
    }
}
