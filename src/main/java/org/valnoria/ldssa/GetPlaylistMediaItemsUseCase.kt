package org.valnoria.ldssa

import androidx.media3.common.MediaItem
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/**
 * The media items to queue for the items of a playlist, in the playlist's order: a text-to-speech
 * entry is read aloud, every other entry plays its audio asset (the downloaded file when there is
 * one).
 */
class GetPlaylistMediaItemsUseCase(
    private val mediaRepository: MediaRepository,
) {
    suspend operator fun invoke(playlistItems: List<PlaylistItem>): List<MediaItem> =
        playlistItems.map { playlistItem ->
            if (playlistItem.mediaType == AudioPlaybackVoiceType.TEXT_TO_SPEECH) {
                mediaRepository.mediaUtil.getMediaItemFromTextToSpeechPlaylistItem(playlistItem)
            } else {
                mediaRepository.mediaUtil.getMediaItemFromDbPlaylistItem(playlistItem)
            }
        }
}
