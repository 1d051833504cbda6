package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import co.touchlab.kermit.Logger

import kotlinx.coroutines.flow.first

/**
 * Moves the annotationsSyncDataToken from the device preferences to the
 * user preferences when only the device copy is set, and resets a blank
 * user token to "0".
 */
internal suspend fun SettingsRepository.migrateAnnotationsSyncDataToken() {
    // Both tokens are read before any write, so the checks below use the values from before
    // migration.
    val userSyncDataToken = userPreferenceDataSource.annotationsSyncDataTokenPref.flow.first()
    val deviceSyncDataToken = devicePreferenceDataSource.annotationsSyncDataTokenPref.flow.first()

    // "0" counts as unset: copy only when the device holds a token the user copy lacks, then clear
    // it from the device.
    if (userSyncDataToken == "0" && deviceSyncDataToken != "0") {
        Logger.e("Migrating annotationsSyncDataToken from device -> user prefs")
        userPreferenceDataSource.annotationsSyncDataTokenPref.setValue(deviceSyncDataToken)
        devicePreferenceDataSource.clearAnnotationsSyncDataToken()
    }

    // A blank token is never "0", so this reset cannot undo the copy above.
    if (userSyncDataToken.isBlank()) {
        userPreferenceDataSource.annotationsSyncDataTokenPref.setValue("0")
    }
}
