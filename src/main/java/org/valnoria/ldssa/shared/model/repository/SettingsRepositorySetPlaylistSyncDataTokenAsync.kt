/*
 * Writes sync tokens and related strings to the preference stores, mostly user prefs, with the
 * download error message going to device prefs. The migration routine reads the annotations token
 * from both stores before writing anything. When the user copy is "0", it moves the device copy
 * into user prefs, and it then replaces a blank user value with "0".
 */
package org.valnoria.ldssa.shared.model.repository

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.edit

suspend fun SettingsRepository.setPlaylistSyncDataTokenAsync(dataToken: String) =
    userPreferenceDataSource
        .playlistSyncDataTokenPref
        .setValue(dataToken)

// Moves an annotations sync token still kept in device prefs over to user prefs.
suspend fun SettingsRepository.migrateAnnotationsSyncDataToken() {
    // Both values are read once, up front, so the blank check below sees the user value as it was
    // on entry, not after migration.
    val annotationsUserPrefValue = userPreferenceDataSource
        .annotationsSyncDataTokenPref
        .flow
        .first()

    val annotationsDevicePrefValue = devicePreferenceDataSource
        .annotationsSyncDataTokenPref
        .flow
        .first()

    // Example: user "0" and device "42" copies "42" into user prefs and deletes the device entry,
    // while device "0" leaves both stores as they are.
    if (annotationsUserPrefValue == "0" && annotationsDevicePrefValue != "0") {
        Logger.e("Migrating annotationsSyncDataToken from device -> user prefs")

        userPreferenceDataSource
            .annotationsSyncDataTokenPref
            .setValue(annotationsDevicePrefValue)

        // The device key is removed rather than reset, so afterwards the token is held only in
        // user prefs.
        devicePreferenceDataSource.dataStore.edit { preferences ->
            preferences.remove(devicePreferenceDataSource.annotationsSyncDataTokenPref.preferenceKey)
        }
    }

    // A blank user value never takes the branch above, which needs "0", so it is set to "0" here.
    if (annotationsUserPrefValue.isBlank()) {
        userPreferenceDataSource
            .annotationsSyncDataTokenPref
            .setValue("0")
    }
}

suspend fun SettingsRepository.setAnnotationSyncSummaryInfoAsync(dataToken: String) =
    userPreferenceDataSource
        .annotationSyncSummaryInfoPref
        .setValue(dataToken)

suspend fun SettingsRepository.setAnnotationsSyncDataTokenAsync(dataToken: String) =
    userPreferenceDataSource
        .annotationsSyncDataTokenPref
        .setValue(dataToken)

suspend fun SettingsRepository.setLastDownloadFailedErrorMessageAsync(dataToken: String) =
    devicePreferenceDataSource
        .lastDownloadFailedErrorMessagePref
        .setValue(dataToken)

suspend fun SettingsRepository.setSharedWithMeSyncDataTokenAsync(dataToken: String) =
    userPreferenceDataSource
        .sharedWithMeSyncDataTokenPref
        .setValue(dataToken)
