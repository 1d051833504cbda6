/*
 * Stores the given MusicXML display options as one device preference value, written whole in a
 * single call.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings

suspend fun SettingsRepository.setMusicXmlContentDisplaySettingsAsync(value: MusicXmlDisplayOptionsSettings) {
    devicePreferenceDataSource.displayOptionsMusicXmlSettingsPref.setValue(value)
}
