/*
 * Stores the given annotation sync summary text unchanged in its user preference.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setAnnotationSyncSummaryInfoAsync(info: String) {
    userPreferenceDataSource.annotationSyncSummaryInfoPref.setValue(info)
}
