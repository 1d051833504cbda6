/*
 * Saves the on or off state of the videos filter for related content in device preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setRelatedContentVideosFilterAsync(value: Boolean) =
    devicePreferenceDataSource.relatedContentVideosFilterEnabledPref.setValue(value)
