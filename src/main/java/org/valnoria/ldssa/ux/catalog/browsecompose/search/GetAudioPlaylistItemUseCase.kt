package org.valnoria.ldssa.ux.catalog.browsecompose.search

import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.shared.model.db.content.subitem.AudioPlaylistItem
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.usecase.GetFilteredAudioVoiceTypesUseCase

/**
 * The audio entry of one subitem to add to a playlist: the entry of [fallbackType] when the
 * subitem has it among the voice types the user allows, else the first allowed entry. Text to
 * speech is read from the subitem's text. Null when the subitem has no such audio.
 */
class GetAudioPlaylistItemUseCase(
    private val mediaRepository: MediaRepository,
    private val getFilteredAudioVoiceTypesUseCase: GetFilteredAudioVoiceTypesUseCase,
) {
    suspend operator fun invoke(
        localeIso3: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
        contentType: ContentType,
        fallbackType: AudioPlaybackVoiceType,
    ): AudioPlaylistItem? {
        if (fallbackType == AudioPlaybackVoiceType.TEXT_TO_SPEECH) {
            return mediaRepository.findTextToSpeechAudioPlaylistItemBySubitemId(localeIso3, itemId, subitemId, contentType)
        }
        val audioPlaylistItems = mediaRepository.findAudioPlaylistBySubitemId(localeIso3, itemId, subitemId, contentType)
        val allowedItems = getFilteredAudioVoiceTypesUseCase(audioPlaylistItems, contentType).filterIsInstance<AudioPlaylistItem>()
        return allowedItems.firstOrNull { it.audioVoiceType == fallbackType } ?: allowedItems.firstOrNull()
    }
}
