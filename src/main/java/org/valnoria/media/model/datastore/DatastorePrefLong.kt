/*
 * Wraps one Long key of a Preferences DataStore as a flow plus a suspending setter.
 */
package org.valnoria.media.model.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A Long preference; reads [defaultValue] while the key is absent.
 */
class DatastorePrefLong(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<Long>,
    val defaultValue: Long = 0L,
) {
    /**
     * distinctUntilChanged drops repeats caused by changes to other keys: stored values 5, 5, 7
     * emit 5 then 7.
     */
    val flow: Flow<Long> = dataStore.data
        .map { preferences -> preferences[preferenceKey] ?: defaultValue }
        .distinctUntilChanged()

    suspend fun setValue(value: Long) {
        dataStore.edit { settings ->
            settings[preferenceKey] = value
        }
    }
}
