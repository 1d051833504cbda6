/*
 * Writes accompanist PDF display options to the device preference store, matching the MusicXML
 * settings setter.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.datastore.PdfDisplayOptionsSettings

internal suspend fun SettingsRepository.setAccompanistPdfContentDisplaySettings(value: PdfDisplayOptionsSettings) {
    devicePreferenceDataSource.displayOptionsAccompanistPdfSettingsPref.setValue(value)
}
