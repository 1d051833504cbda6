/*
 * Stores the accompanist SheetMusicDisplayType in device preferences, separately from the PDF and
 * MusicXML display option settings there.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

internal suspend fun SettingsRepository.setAccompanistSheetMusicDisplayType(value: SheetMusicDisplayType) {
    devicePreferenceDataSource.accompanistSheetMusicDisplayTypePref.setValue(value)
}
