/*
 * Saves the on or off state of the publications filter for related content in device preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setRelatedContentPublicationsFilterAsync(value: Boolean) =
    devicePreferenceDataSource.relatedContentPublicationsFilterEnabledPref.setValue(value)
