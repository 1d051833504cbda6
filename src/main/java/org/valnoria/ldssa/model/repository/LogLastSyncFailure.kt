/*
 * Records the result of the last annotation sync: a non-blank message is logged, and every message
 * is stored with a matching timestamp.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import co.touchlab.kermit.Logger

import java.time.OffsetDateTime
import kotlin.time.toKotlinInstant

internal suspend fun SettingsRepository.logLastSyncFailure(
    message: String,
    logToCrashlytics: Boolean,
) {
    if (message.isNotBlank()) {
        // logToCrashlytics selects error level; otherwise the message is logged as a warning.
        if (logToCrashlytics) {
            Logger.e(message)
        } else {
            Logger.w(message)
        }
    }
    userPreferenceDataSource.lastAnnotationSyncResultPref.setValue(message)
    // A blank message gets a null time; any other gets the current instant converted to a Kotlin
    // Instant.
    userPreferenceDataSource.lastAnnotationSyncResultDateTimePref.setValue(if (message.isBlank()) null else OffsetDateTime.now().toInstant().toKotlinInstant())
}
