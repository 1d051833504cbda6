package org.valnoria.ldssa.model.repository

/**
 * Replaces the stored sync data token in user preferences with the given one.
 */
suspend fun SettingsRepository.setAnnotationsSyncDataTokenAsync(dataToken: String) {
    userPreferenceDataSource.annotationsSyncDataTokenPref.setValue(dataToken)
}
