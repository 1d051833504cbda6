/*
 * Stores the fonts version number in device preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setFontsVersionAsync(version: Int) =
    devicePreferenceDataSource.fontsVersionPref.setValue(version)
