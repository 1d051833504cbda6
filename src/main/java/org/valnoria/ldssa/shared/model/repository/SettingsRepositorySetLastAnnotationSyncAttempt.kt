package org.valnoria.ldssa.shared.model.repository

import kotlin.time.Instant

/** Stores when an annotation sync was last started, whether or not it then succeeded. */
suspend fun SettingsRepository.setLastAnnotationSyncAttemptDateTimeAsync(dateTime: Instant) =
    userPreferenceDataSource
        .lastAnnotationSyncAttemptDateTimePref
        .setValue(dateTime)
