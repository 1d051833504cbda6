/*
 * Exposes one typed DataStore preference as a flow that emits defaultValue when the key is unset,
 * and writes new values under the same key.
 */
package org.valnoria.media.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DefaultDatastorePrefItem<T>(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<T>,
    val defaultValue: T,
) {
    /**
     * An unset key and a stored value equal to the default both emit defaultValue, so
     * distinctUntilChanged treats them as one value and suppresses the repeat.
     */
    val flow: Flow<T> = dataStore.data
        .map { preferences -> preferences[preferenceKey] ?: defaultValue }
        .distinctUntilChanged()

    suspend fun setValue(value: T) {
        dataStore.edit { settings ->
            settings[preferenceKey] = value
        }
    }
}
