/*
 * Picks one audio item per subitem, then drops items whose audio id was already picked. The
 * preferred voice type comes from the constructor or, when that is null, from settings chosen by
 * content type, which is why select suspends. For each unhandled subitem, all items sharing its id
 * are gathered. A lone item is kept; otherwise the first item with the preferred type wins, else
 * the one with the lowest fallbackSelectionOrder. The output follows the order in which subitems
 * first appear.
 */
package org.valnoria.ldssa.domain.usecase

import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.mobile.data.AudioAssetId

class FilteredAudioVoiceTypeSelector(
    private val settingsRepository: SettingsRepository,
    private val preferredAudioPlaybackVoiceType: AudioPlaybackVoiceType?,
    private val forContentType: ContentType,
    private val allAudioItems: List<AudioFilterItem>,
) {
    suspend fun select(): List<AudioFilterItem> {
        val preferredAudioPlaybackVoiceType = preferredAudioPlaybackVoiceType ?: when (forContentType) {
            ContentType.DEFAULT -> settingsRepository.getAudioVoiceType()
            ContentType.MUSIC -> settingsRepository.getAudioMusicVoiceType()
        }

        val selectedAudioItems = mutableListOf<AudioFilterItem>()
        val processedSubitemIds = mutableSetOf<SubitemId>()

        for (audioItem in allAudioItems) {
            if (audioItem.subitemId !in processedSubitemIds) {
                val audioItems = allAudioItems
                    .filter { audioItem.subitemId == it.subitemId }
                val selectedAudioItem = when {
                    // No need to sort
                    audioItems.size == 1 -> audioItem
                    // Grab the preferred source
                    audioItems.any { it.audioVoiceType == preferredAudioPlaybackVoiceType } -> audioItems
                        .first { it.audioVoiceType == preferredAudioPlaybackVoiceType }
                    // Sort by fallback order
                    else -> audioItems.minByOrNull { it.audioVoiceType.fallbackSelectionOrder }
                }
                if (selectedAudioItem != null) {
                    selectedAudioItems.add(selectedAudioItem)
                    processedSubitemIds.add(selectedAudioItem.subitemId)
                }
            }
        }

        val audioAssetIds = mutableSetOf<AudioAssetId>()
        // Set.add returns false for an id already seen, so only the first item for each audio id
        // survives.
        return selectedAudioItems.filter { audioItem ->
            audioAssetIds.add(audioItem.audioId)
        }
    }
}
