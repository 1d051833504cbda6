/*
 * Always stores the constant 2 as the device work scheduler version.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setWorkSchedulerVersionAsync() {
    devicePreferenceDataSource.workSchedulerVersionPref.setValue(2)
}
