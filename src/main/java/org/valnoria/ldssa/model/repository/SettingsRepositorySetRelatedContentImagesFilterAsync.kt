package org.valnoria.ldssa.model.repository

/**
 * Device-level preference; true enables the images filter for related content.
 */
suspend fun SettingsRepository.setRelatedContentImagesFilterAsync(value: Boolean) =
    devicePreferenceDataSource.relatedContentImagesFilterEnabledPref.setValue(value)
