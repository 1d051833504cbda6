/*
 * Replaces the stored extra content display settings with the given value, writing the whole
 * object to a device preference.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.model.datastore.ContentDisplayOptionsExtraSettings

suspend fun SettingsRepository.setContentDisplayExtraSettingsAsync(value: ContentDisplayOptionsExtraSettings) {
    devicePreferenceDataSource.displayOptionsExtraContentSettingsPref.setValue(value)
}
