/*
 * Saves the last unit program sync time in user preferences, not device ones, as an offset-free
 * Kotlin Instant.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import java.time.OffsetDateTime
import kotlin.time.toKotlinInstant

suspend fun SettingsRepository.setLastUnitProgramSyncDateTimeAsync(dateTime: OffsetDateTime) {
    userPreferenceDataSource.lastUnitProgramSyncDateTimePref.setValue(dateTime.toInstant().toKotlinInstant())
}
