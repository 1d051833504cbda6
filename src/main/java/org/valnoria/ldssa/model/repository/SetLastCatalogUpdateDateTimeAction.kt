/*
 * Saves the time of the last catalog update into device-level preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import java.time.OffsetDateTime
import kotlin.time.toKotlinInstant
import javax.inject.Inject

class SetLastCatalogUpdateDateTimeAction @Inject constructor(
    private val repository: SettingsRepository
) {
    suspend fun execute(dateTime: OffsetDateTime) {
        // The time is stored as an instant, so the caller's time zone offset is not kept.
        repository.devicePreferenceDataSource.lastCatalogUpdateDateTimePref.setValue(dateTime.toInstant().toKotlinInstant())
    }
}
