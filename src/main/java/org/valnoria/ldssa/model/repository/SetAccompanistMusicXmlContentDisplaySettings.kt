/*
 * Saves accompanist MusicXML display options in the device preference store, not the user one, by
 * setting that pref directly.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings

internal suspend fun SettingsRepository.setAccompanistMusicXmlContentDisplaySettings(value: MusicXmlDisplayOptionsSettings) {
    devicePreferenceDataSource.displayOptionsAccompanistMusicXmlSettingsPref.setValue(value)
}
