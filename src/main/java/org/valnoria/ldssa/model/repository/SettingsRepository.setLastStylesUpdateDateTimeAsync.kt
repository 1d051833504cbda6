package org.valnoria.ldssa.model.repository

import java.time.OffsetDateTime

/**
 * The caller supplies the time; nothing is computed or adjusted here.
 */
suspend fun SettingsRepository.setLastStylesUpdateDateTimeAsync(dateTime: OffsetDateTime) {
    devicePreferenceDataSource.lastStylesUpdateDateTimePref.setValue(dateTime)
}
