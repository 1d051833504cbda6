package org.valnoria.ldssa.model.repository

/**
 * Stores the version exactly as given, with no range or ordering check.
 */
suspend fun SettingsRepository.setStylesVersionAsync(
    version: Int,
) {
    devicePreferenceDataSource.stylesVersionPref.setValue(version)
}
