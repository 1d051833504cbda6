/*
 * Holds a settings repository and a coroutine dispatcher as public properties and declares no
 * behaviour.
 */
package org.valnoria.ldssa.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import org.valnoria.ldssa.model.repository.SettingsRepository

class GetFilteredAudioVoiceTypesUseCase(
    val settingsRepository: SettingsRepository,
    val defaultDispatcher: CoroutineDispatcher,
)
