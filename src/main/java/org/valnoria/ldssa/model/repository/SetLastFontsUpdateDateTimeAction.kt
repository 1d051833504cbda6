/*
 * Saves the time of the last fonts update into device-level preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import java.time.OffsetDateTime
import kotlin.time.toKotlinInstant
import javax.inject.Inject

class SetLastFontsUpdateDateTimeAction @Inject constructor(
    private val repository: SettingsRepository
) {
    suspend fun execute(dateTime: OffsetDateTime) {
        // The time is reduced to an instant before saving, so the zone offset passed in is
        // dropped.
        repository.devicePreferenceDataSource.lastFontsUpdateTimePref.setValue(dateTime.toInstant().toKotlinInstant())
    }
}
