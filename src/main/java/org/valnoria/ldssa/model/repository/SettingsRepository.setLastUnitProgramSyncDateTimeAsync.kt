package org.valnoria.ldssa.model.repository

import java.time.OffsetDateTime

/**
 * Written to the user preferences, not the device preferences.
 */
suspend fun SettingsRepository.setLastUnitProgramSyncDateTimeAsync(dateTime: OffsetDateTime) {
    userPreferenceDataSource.lastUnitProgramSyncDateTimePref.setValue(dateTime)
}
