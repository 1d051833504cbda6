/*
 * Marks initial content as downloaded by setting a device preference to true.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setInitialContentDownloadedAsync() =
    devicePreferenceDataSource.initialContentDownloadedPref.setValue(true)
