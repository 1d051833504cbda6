package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.ux.content.item.musicxml.SheetMusicDisplayType

/**
 * The display type is saved in device preferences.
 */
internal suspend fun SettingsRepository.setAccompanistSheetMusicDisplayType(value: SheetMusicDisplayType) {
    devicePreferenceDataSource.accompanistSheetMusicDisplayTypePref.setValue(value)
}
