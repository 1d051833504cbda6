package org.valnoria.ldssa.shared.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A preference that stores a value class through its raw value: getTransform wraps the stored
 * value, setTransform unwraps the value to store. An absent key reads as null, and setting null
 * removes the key.
 */
class DatastorePrefValueClassItem<T, A>(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<A>,
    val getTransform: (A) -> T?,
    val setTransform: (T) -> A,
) {
    val flow: Flow<T?> = dataStore.data
        .map { preferences -> preferences[preferenceKey]?.let { getTransform(it) } }
        .distinctUntilChanged()

    suspend fun setValue(value: T?) {
        dataStore.edit { preferences ->
            if (value == null) {
                preferences.remove(preferenceKey)
            } else {
                preferences[preferenceKey] = setTransform(value)
            }
        }
    }
}
