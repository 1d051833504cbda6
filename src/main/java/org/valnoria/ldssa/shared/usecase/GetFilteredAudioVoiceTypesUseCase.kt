package org.valnoria.ldssa.shared.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository

class GetFilteredAudioVoiceTypesUseCase(private val settingsRepository: SettingsRepository, private val defaultDispatcher: CoroutineDispatcher) {
    /**
     * Runs the filtering on the injected dispatcher, so callers never do this work on their own
     * thread.
     */
    suspend operator fun invoke(list: List<FilterableAudioVoiceType>, contentType: ContentType?) = withContext(defaultDispatcher) {
        filterAudioVoiceTypes(list, contentType, settingsRepository)
    }
}
