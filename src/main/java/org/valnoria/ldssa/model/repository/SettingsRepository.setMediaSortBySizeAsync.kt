package org.valnoria.ldssa.model.repository

/**
 * Passing true selects sort by size; it is kept in the device preferences.
 */
suspend fun SettingsRepository.setMediaSortBySizeAsync(mediaSortBySize: Boolean) {
    devicePreferenceDataSource.mediaSortBySizePref.setValue(mediaSortBySize)
}
