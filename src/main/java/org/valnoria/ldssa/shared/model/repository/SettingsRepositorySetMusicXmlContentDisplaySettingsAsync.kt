/*
 * Saves MusicXML display option settings to device preferences, returning the result of setValue
 * unchanged.
 */
package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings

suspend fun SettingsRepository.setMusicXmlContentDisplaySettingsAsync(settings: MusicXmlDisplayOptionsSettings) =
    devicePreferenceDataSource
        .displayOptionsMusicXmlSettingsPref
        .setValue(settings)

/**
 * Same write, but to the separate accompanist key, so the two setting sets never overwrite each
 * other.
 */
suspend fun SettingsRepository.setAccompanistMusicXmlContentDisplaySettingsAsync(settings: MusicXmlDisplayOptionsSettings) =
    devicePreferenceDataSource
        .displayOptionsAccompanistMusicXmlSettingsPref
        .setValue(settings)
