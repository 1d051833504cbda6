package org.valnoria.ldssa.shared.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.AudioFilterItem
import org.valnoria.ldssa.shared.model.repository.SettingsRepository

class GetFilteredAudioVoiceTypesUseCase(val settingsRepository: SettingsRepository, private val defaultDispatcher: CoroutineDispatcher) {
    /**
     * Runs the filtering on the injected dispatcher, so callers never do this work on their own
     * thread.
     */
    suspend operator fun <T : AudioFilterItem> invoke(list: List<T>, contentType: ContentType?) = withContext(defaultDispatcher) {
        filterAudioVoiceTypes(list, contentType, settingsRepository)
    }
}

/**
 * Keeps one item per subitem, in the order of each subitem's first item: the one in the voice type
 * saved for the content type (music or, for any other or no type, text), else the one with the
 * lowest fallback selection order. Of items that share an audio id only the first is kept.
 */
private suspend fun <T : AudioFilterItem> filterAudioVoiceTypes(
    list: List<T>,
    contentType: ContentType?,
    settingsRepository: SettingsRepository,
): List<T> {
    val preferredVoiceType = when (contentType) {
        ContentType.MUSIC -> settingsRepository.getAudioMusicVoiceType()
        else -> settingsRepository.getAudioVoiceType()
    }

    val selectedItems = mutableListOf<T>()
    val handledSubitemIds = mutableSetOf<Any>()
    for (item in list) {
        if (item.subitemId in handledSubitemIds) continue
        val sameSubitemItems = list.filter { it.subitemId == item.subitemId }
        val selectedItem = if (sameSubitemItems.size == 1) {
            item
        } else {
            sameSubitemItems.firstOrNull { it.audioVoiceType == preferredVoiceType }
                ?: sameSubitemItems.minByOrNull { it.audioVoiceType.fallbackSelectionOrder }
        }
        if (selectedItem != null) {
            selectedItems.add(selectedItem)
            handledSubitemIds.add(selectedItem.subitemId)
        }
    }
    return selectedItems.distinctBy { it.audioId }
}
