/*
 * Wraps one typed DataStore preference. flow yields the stored value, or defaultValue when the key
 * is unset, and setValue writes or clears the key inside one edit transaction.
 */
package org.valnoria.ldssa.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DefaultDatastorePrefItem<T>(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<T>,
    val defaultValue: T,
) {
    // Defaults to 0L when no default value is given
    @Suppress("UNCHECKED_CAST")
    constructor(dataStore: DataStore<Preferences>, preferenceKey: Preferences.Key<T>) :
        this(dataStore, preferenceKey, 0L as T)

    /**
     * Edits to other keys re-run this map, so distinctUntilChanged keeps collectors from seeing
     * repeats.
     */
    val flow = dataStore.data
        .map { preferences ->
            preferences[preferenceKey] ?: defaultValue
        }
        .distinctUntilChanged()

    /**
     * A null value removes the key, so the item reads defaultValue again.
     */
    suspend fun setValue(value: T?) {
        // edit applies the change atomically and suspends until it is persisted.
        dataStore.edit { preferences ->
            if (value == null) {
                preferences.remove(preferenceKey)
            } else {
                preferences[preferenceKey] = value
            }
        }
    }
}
