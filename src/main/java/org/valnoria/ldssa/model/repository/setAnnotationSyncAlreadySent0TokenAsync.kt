package org.valnoria.ldssa.model.repository

/**
 * Only ever stores true in user preferences; this function never clears the flag.
 */
suspend fun SettingsRepository.setAnnotationSyncAlreadySent0TokenAsync() {
    userPreferenceDataSource.annotationSyncAlreadySent0TokenPref.setValue(true)
}
