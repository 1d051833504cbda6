/*
 * Saves the on or off state of the annotations filter for related content in device preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setRelatedContentAnnotationsFilterAsync(value: Boolean) =
    devicePreferenceDataSource.relatedContentAnnotationsFilterEnabledPref.setValue(value)
