/*
 * Writes the given PDF display options to the device preference data source and suspends until
 * that preference's setValue call returns.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.datastore.PdfDisplayOptionsSettings

suspend fun SettingsRepository.setPdfContentDisplaySettingsAsync(value: PdfDisplayOptionsSettings) =
    devicePreferenceDataSource.displayOptionsPdfSettingsPref.setValue(value)
