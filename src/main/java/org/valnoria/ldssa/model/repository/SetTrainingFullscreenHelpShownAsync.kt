package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

/**
 * Takes no argument and writes true to the training fullscreen help device flag.
 */
suspend fun SettingsRepository.setTrainingFullscreenHelpShownAsync() {
    devicePreferenceDataSource.trainingFullscreenHelpShownPref.setValue(true)
}
