/*
 * Saves PDF display option settings to device preferences, with one suspending setter for the
 * standard key and one for the accompanist key, each returning the result of setValue unchanged.
 */
package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.shared.model.datastore.PdfDisplayOptionsSettings

suspend fun SettingsRepository.setPdfContentDisplaySettingsAsync(settings: PdfDisplayOptionsSettings) =
    devicePreferenceDataSource
        .displayOptionsPdfSettingsPref
        .setValue(settings)

suspend fun SettingsRepository.setAccompanistPdfContentDisplaySettingsAsync(settings: PdfDisplayOptionsSettings) =
    devicePreferenceDataSource
        .displayOptionsAccompanistPdfSettingsPref
        .setValue(settings)
