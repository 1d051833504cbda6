/*
 * Replaces the stored content display options with the given shared settings value, writing the
 * whole object to a device preference.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings

suspend fun SettingsRepository.setContentDisplaySettingsAsync(value: ContentDisplayOptionsSettings) {
    devicePreferenceDataSource.displayOptionsContentSettingsPref.setValue(value)
}
