package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.prefs.type.SystemThemeType

/**
 * Stores the enum in device preferences and does nothing else here.
 */
suspend fun SettingsRepository.setSystemThemeTypeAsync(
    systemTheme: SystemThemeType,
) {
    devicePreferenceDataSource.systemThemeTypePref.setValue(systemTheme)
}
