/*
 * Saves the on or off state of the footnotes filter for related content in device preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setRelatedContentFootnotesFilterAsync(value: Boolean) =
    devicePreferenceDataSource.relatedContentFootnotesFilterEnabledPref.setValue(value)
