package org.valnoria.ldssa.model.repository

/**
 * Writes the value fixed at construction; calling set() again writes the same value.
 */
class WatchBannerLiveStreamSetter(private val repository: DevSettingsRepository, private val value: Boolean) {
    suspend fun set() {
        repository.devPreferenceDataSource.watchEventLiveStreamPref.setValue(value)
    }
}
