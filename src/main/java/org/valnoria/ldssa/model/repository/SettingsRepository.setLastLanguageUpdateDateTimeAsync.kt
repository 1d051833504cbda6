/*
 * Saves the last language update time in device preferences as a Kotlin Instant, so only the
 * absolute moment is kept.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import java.time.OffsetDateTime
import kotlin.time.toKotlinInstant

suspend fun SettingsRepository.setLastLanguageUpdateDateTimeAsync(dateTime: OffsetDateTime) {
    devicePreferenceDataSource.lastLanguageUpdateDateTimePref.setValue(dateTime.toInstant().toKotlinInstant())
}
