/*
 * Sets the annotation-sync already-sent flag by always writing true to its user preference.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setAnnotationSyncAlreadySent0TokenAsync() {
    userPreferenceDataSource.annotationSyncAlreadySent0TokenPref.setValue(true)
}
