/*
 * Persists the given SystemThemeType in the device preference source, beside the other
 * device-scoped display settings its sibling functions write.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.domain.type.SystemThemeType

suspend fun SettingsRepository.setSystemThemeTypeAsync(
    systemTheme: SystemThemeType,
) {
    devicePreferenceDataSource.systemThemeTypePref.setValue(systemTheme)
}
