/*
 * Splits a playlist by media type and plays one part. The use case converts the chosen items to
 * media items, and its media manager then plays them from position zero, unshuffled, starting at
 * once.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/**
 * Variant 0 plays every item that is not text-to-speech, variant 1 plays only the text-to-speech items.
 */
class PlayAllClickSuspendLambda(
    private val playlistItems: List<PlaylistItem>,
    private val useCase: GetPlaylistsUiStateUseCase,
    private val classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (this.classId) {
            0 -> {
                // The filter keeps the playlist's order. If no item matches, an empty list is
                // still converted and passed to playItems.
                val items = playlistItems.filter { it.mediaType != AudioPlaybackVoiceType.TEXT_TO_SPEECH }
                val mediaItems = useCase.getPlaylistMediaItemsUseCase(items)
                useCase.mediaManager.playItems(mediaItems, currentPosition = 0L, shuffled = false, playWhenReady = true)
            }

            else -> {
                // This filter is the exact complement of the tag-0 filter, so between them the two
                // variants cover every item exactly once.
                val items = playlistItems.filter { it.mediaType == AudioPlaybackVoiceType.TEXT_TO_SPEECH }
                val mediaItems = useCase.getPlaylistMediaItemsUseCase(items)
                useCase.mediaManager.playItems(mediaItems, currentPosition = 0L, shuffled = false, playWhenReady = true)
            }
        }
    }
}
