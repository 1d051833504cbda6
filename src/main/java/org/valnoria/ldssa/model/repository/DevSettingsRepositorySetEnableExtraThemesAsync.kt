package org.valnoria.ldssa.model.repository

/**
 * Writes only this flag; no other dev preference changes alongside it.
 */
suspend fun DevSettingsRepository.setEnableExtraThemesAsync(value: Boolean) {
    devPreferenceDataSource.enableExtraThemesPref.setValue(value)
}
