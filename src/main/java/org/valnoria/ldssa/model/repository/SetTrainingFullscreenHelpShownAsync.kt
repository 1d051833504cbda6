package org.valnoria.ldssa.model.repository

/**
 * Only ever writes true, so nothing here can clear this flag.
 */
suspend fun SettingsRepository.setTrainingFullscreenHelpShownAsync() {
    devicePreferenceDataSource.trainingFullscreenHelpShownPref.setValue(true)
}
