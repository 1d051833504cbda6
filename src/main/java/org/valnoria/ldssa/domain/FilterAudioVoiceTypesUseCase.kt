/*
 * Picks one audio entry per subitem from a list of candidates, then drops entries that share an
 * audio asset id. The preferred voice type comes from the caller or else from settings for the
 * content type, and the work runs on the injected dispatcher. The output follows the order in
 * which subitems first appear in the input.
 */
package org.valnoria.ldssa.domain

import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.mobile.data.AudioAssetId

class FilterAudioVoiceTypesUseCase(
    val settingsRepository: SettingsRepository,
    val defaultDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        audioVoiceTypes: List<AudioFilterItem>,
        forContentType: ContentType,
        preferredAudioPlaybackVoiceType: AudioPlaybackVoiceType? = null
    ) = withContext(defaultDispatcher) {
        // The explicit argument wins, and settings are read only when it is null.
        val preferredType = preferredAudioPlaybackVoiceType ?: when (forContentType) {
            ContentType.DEFAULT -> settingsRepository.getAudioVoiceType()
            ContentType.MUSIC -> settingsRepository.getAudioMusicVoiceType()
        }

        val allFiltered = mutableListOf<AudioFilterItem>()
        val subitemIdsUsed = mutableSetOf<SubitemId>()
        // Each subitem is resolved once, at its first occurrence, and later items with the same id
        // are skipped through subitemIdsUsed.
        audioVoiceTypes.forEach { audioVoiceType ->
            // if a matching item has already been processed, go to next
            if (audioVoiceType.subitemId in subitemIdsUsed) return@forEach

            // if there are more than one available, select the preferred voice type first
            // if the preferred voice type isn't available select the one with the lowest fallback selection order
            val filtered = audioVoiceTypes.filter { it.subitemId == audioVoiceType.subitemId }
            // Example: candidates with voice types A (order 2) and B (order 1) and preferred type
            // C give B, and with preferred type A they give A.
            val result = when {
                filtered.size == 1 -> filtered.first()
                else -> filtered.firstOrNull { it.audioVoiceType == preferredType } ?: filtered.minByOrNull { it.audioVoiceType.fallbackSelectionOrder }
            }

            if (result != null) {
                allFiltered.add(result)
                subitemIdsUsed.add(result.subitemId)
            }
        }

        // Deduplication
        val allFilteredUnique = mutableListOf<AudioFilterItem>()
        // In a second pass, when two subitems resolved to the same audio id, only the earlier one
        // is kept.
        val audioAssetIdsUsed = mutableSetOf<AudioAssetId>()
        allFiltered.forEach {
            if (it.audioId !in audioAssetIdsUsed) {
                allFilteredUnique.add(it)
                audioAssetIdsUsed.add(it.audioId)
            }
        }
        allFilteredUnique
    }
}
