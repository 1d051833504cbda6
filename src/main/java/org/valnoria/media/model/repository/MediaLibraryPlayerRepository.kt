/*
 * Gives the sleep timer type and duration preferences as flows and suspend setters. Every call is
 * forwarded unchanged to the data source's preference items.
 */
package org.valnoria.media.model.repository

import org.valnoria.media.model.datastore.MediaLibraryPreferenceDataSource
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType

class MediaLibraryPlayerRepository(
    val mediaLibraryPreferenceDataSource: MediaLibraryPreferenceDataSource,
) {
    /**
     * Type and duration are separate flows, so a reader that needs both must combine them.
     */
    val mediaLibrarySleepTimerTypeFlow = mediaLibraryPreferenceDataSource.sleepTimeTypePref.flow
    val sleepTimerMsFlow = mediaLibraryPreferenceDataSource.sleepTimeMsPref.flow

    suspend fun setSleepTimerMs(value: Long) = mediaLibraryPreferenceDataSource.sleepTimeMsPref.setValue(value)
    suspend fun setSleepTimerType(value: MediaLibrarySleepTimerType) = mediaLibraryPreferenceDataSource.sleepTimeTypePref.setValue(value)
}
