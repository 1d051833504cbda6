package org.valnoria.ldssa.model.repository

/**
 * Stores the summary text in user preferences exactly as passed, without validation.
 */
suspend fun SettingsRepository.setAnnotationSyncSummaryInfoAsync(info: String) {
    userPreferenceDataSource.annotationSyncSummaryInfoPref.setValue(info)
}
