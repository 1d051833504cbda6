/*
 * Saves the on or off state of the images filter for related content in device preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setRelatedContentImagesFilterAsync(value: Boolean) =
    devicePreferenceDataSource.relatedContentImagesFilterEnabledPref.setValue(value)
