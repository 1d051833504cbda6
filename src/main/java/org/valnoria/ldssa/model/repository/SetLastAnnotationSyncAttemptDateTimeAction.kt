package org.valnoria.ldssa.model.repository

import java.time.OffsetDateTime
import javax.inject.Inject

class SetLastAnnotationSyncAttemptDateTimeAction @Inject constructor(
    private val repository: SettingsRepository
) {
    /**
     * Writes lastAnnotationSyncAttemptDateTimePref, separate from lastAnnotationSyncDateTimePref,
     * so the two can differ.
     */
    suspend fun execute(dateTime: OffsetDateTime) {
        repository.userPreferenceDataSource.lastAnnotationSyncAttemptDateTimePref.setValue(dateTime)
    }
}
