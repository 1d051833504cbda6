/*
 * Writes one Boolean, fixed at construction, to the watch event live-stream dev preference each
 * time set is called.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class WatchBannerLiveStreamSetter(private val repository: DevSettingsRepository, private val value: Boolean) {
    suspend fun set() {
        repository.devPreferenceDataSource.watchEventLiveStreamPref.setValue(value)
    }
}
