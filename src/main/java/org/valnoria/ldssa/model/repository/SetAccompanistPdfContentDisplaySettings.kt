package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.datastore.PdfDisplayOptionsSettings

/**
 * Saved in device preferences, alongside the MusicXml display settings.
 */
internal suspend fun SettingsRepository.setAccompanistPdfContentDisplaySettings(value: PdfDisplayOptionsSettings) {
    devicePreferenceDataSource.displayOptionsAccompanistPdfSettingsPref.setValue(value)
}
