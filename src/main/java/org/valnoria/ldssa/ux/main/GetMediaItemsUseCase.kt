package org.valnoria.ldssa.ux.main

import androidx.media3.common.MediaItem
import javax.inject.Inject
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.util.MediaUtil

/**
 * The audio playlist of a content item, played from the given subitem: recorded audio where it can
 * be played, or text to speech for the whole item otherwise.
 */
class GetMediaItemsUseCase @Inject constructor(
    private val mediaRepository: MediaRepository,
    private val mediaUtil: MediaUtil,
) {
    suspend operator fun invoke(
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
    ): List<MediaItem> {
        // Text to speech reads the full playlist; recorded audio keeps the subitems of the same
        // content type.
        val shouldPlayTextToSpeech = mediaUtil.shouldPlayTextToSpeech(locale, itemId, subitemId)
        return mediaRepository.getAudioPlaylist(locale, itemId, subitemId, shouldPlayTextToSpeech)
    }
}
