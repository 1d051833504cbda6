package org.valnoria.ldssa.model.repository

import java.time.OffsetDateTime

/**
 * Written to the device preferences, not the user preferences.
 */
suspend fun SettingsRepository.setLastLanguageUpdateDateTimeAsync(dateTime: OffsetDateTime) {
    devicePreferenceDataSource.lastLanguageUpdateDateTimePref.setValue(dateTime)
}
