/*
 * Saves when an annotation sync was last attempted into user-level preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import java.time.OffsetDateTime
import kotlin.time.toKotlinInstant
import javax.inject.Inject

class SetLastAnnotationSyncAttemptDateTimeAction @Inject constructor(
    private val repository: SettingsRepository
) {
    suspend fun execute(dateTime: OffsetDateTime) {
        // Converting to an instant drops the offset, so the same moment given in different zones
        // stores an equal value.
        repository.userPreferenceDataSource.lastAnnotationSyncAttemptDateTimePref.setValue(dateTime.toInstant().toKotlinInstant())
    }
}
