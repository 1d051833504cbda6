package org.valnoria.ldssa.model.repository

/**
 * Stores the flag exactly as given, with no checks or other side effects.
 */
suspend fun DevSettingsRepository.setDisableContentCssAsync(value: Boolean) {
    devPreferenceDataSource.disableContentCssPref.setValue(value)
}
