/*
 * Stores the given annotation sync data token string unchanged in its user preference.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setAnnotationsSyncDataTokenAsync(dataToken: String) {
    userPreferenceDataSource.annotationsSyncDataTokenPref.setValue(dataToken)
}
