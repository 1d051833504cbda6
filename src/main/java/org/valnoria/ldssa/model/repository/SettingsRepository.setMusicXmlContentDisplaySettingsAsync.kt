package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.datastore.MusicXmlDisplayOptionsSettings

/**
 * The whole settings object is written at once; no fields are merged here.
 */
suspend fun SettingsRepository.setMusicXmlContentDisplaySettingsAsync(value: MusicXmlDisplayOptionsSettings) {
    devicePreferenceDataSource.displayOptionsMusicXmlSettingsPref.setValue(value)
}
