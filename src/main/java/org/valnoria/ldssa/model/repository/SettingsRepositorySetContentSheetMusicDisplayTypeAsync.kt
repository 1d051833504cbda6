/*
 * Stores the selected sheet music display type in the device-level preferences through that
 * preference's suspending setter.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

suspend fun SettingsRepository.setContentSheetMusicDisplayTypeAsync(value: SheetMusicDisplayType) =
    devicePreferenceDataSource.contentSheetMusicDisplayTypePref.setValue(value)
