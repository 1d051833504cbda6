package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.ux.content.item.musicxml.SheetMusicDisplayType

/**
 * Writes to the device preference store, not the user preference store.
 */
suspend fun SettingsRepository.setContentSheetMusicDisplayTypeAsync(value: SheetMusicDisplayType) =
    devicePreferenceDataSource.contentSheetMusicDisplayTypePref.setValue(value)
