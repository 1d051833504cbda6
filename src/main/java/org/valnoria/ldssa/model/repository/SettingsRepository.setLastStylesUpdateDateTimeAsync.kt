/*
 * Saves the last styles update time in device preferences as a Kotlin Instant, dropping the
 * original offset.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import java.time.OffsetDateTime
import kotlin.time.toKotlinInstant

suspend fun SettingsRepository.setLastStylesUpdateDateTimeAsync(dateTime: OffsetDateTime) {
    devicePreferenceDataSource.lastStylesUpdateDateTimePref.setValue(dateTime.toInstant().toKotlinInstant())
}
