/*
 * Saves whether media is sorted by size as a device preference flag.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setMediaSortBySizeAsync(mediaSortBySize: Boolean) {
    devicePreferenceDataSource.mediaSortBySizePref.setValue(mediaSortBySize)
}
