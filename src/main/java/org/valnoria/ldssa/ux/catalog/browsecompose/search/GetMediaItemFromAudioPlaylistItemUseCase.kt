package org.valnoria.ldssa.ux.catalog.browsecompose.search

import androidx.media3.common.MediaItem
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.shared.model.db.content.subitem.AudioPlaylistItem
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.util.MediaUtil

/**
 * The media item that plays an audio playlist entry: text to speech reads the subitem aloud; any
 * other entry plays its audio, or the best downloaded audio of the subitem when the device cannot
 * stream it (null when there is none).
 */
class GetMediaItemFromAudioPlaylistItemUseCase(
    private val catalogRepository: CatalogRepository,
    private val mediaRepository: MediaRepository,
    private val mediaUtil: MediaUtil,
) {
    suspend operator fun invoke(audioPlaylistItem: AudioPlaylistItem): MediaItem? {
        if (audioPlaylistItem.audioVoiceType == AudioPlaybackVoiceType.TEXT_TO_SPEECH) {
            return mediaUtil.getMediaItemFromTextToSpeechAudioPlaylistItem(audioPlaylistItem)
        }
        val itemContentType = catalogRepository.itemDao(audioPlaylistItem.locale)?.findItemContentType(audioPlaylistItem.itemId)
            ?: ContentType.DEFAULT
        return mediaRepository.getMediaListItems(listOf(audioPlaylistItem), itemContentType, false).firstOrNull()
    }
}
