/*
 * Keeps an enum in DataStore as text under a string key, and the caller's converter turns that
 * text back into a constant.
 */
package org.valnoria.ldssa.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DatastorePrefEnumItem<T : Enum<T>>(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<String>,
    val preferenceKeyToEnum: (String?) -> T,
) {
    /**
     * The converter gets null when the key is unset, and distinctUntilChanged drops emissions
     * caused by edits to other keys.
     */
    val flow = dataStore.data
        .map { preferences ->
            preferenceKeyToEnum(preferences[preferenceKey])
        }
        .distinctUntilChanged()

    suspend fun setValue(value: T) {
        dataStore.edit { preferences ->
            preferences[preferenceKey] = value.toString()
        }
    }
}
