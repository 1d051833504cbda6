/*
 * Saves when an annotation sync last completed into user-level preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import java.time.OffsetDateTime
import kotlin.time.toKotlinInstant
import javax.inject.Inject

class SetLastAnnotationSyncDateTimeAction @Inject constructor(
    private val repository: SettingsRepository
) {
    suspend fun execute(dateTime: OffsetDateTime) {
        // Only the instant is kept; for example 12:00+02:00 and 10:00Z store the same value.
        repository.userPreferenceDataSource.lastAnnotationSyncDateTimePref.setValue(dateTime.toInstant().toKotlinInstant())
    }
}
