/*
 * Writes the given flag unchanged to the dev preference data source's enableExtraThemesPref
 * through setValue.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

suspend fun DevSettingsRepository.setEnableExtraThemesAsync(value: Boolean) {
    devPreferenceDataSource.enableExtraThemesPref.setValue(value)
}
