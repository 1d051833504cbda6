package org.valnoria.ldssa.shared.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalTime

/**
 * A time of day stored as ISO HH:mm text. A missing key or text that fails to parse reads as
 * null; a null value removes the key.
 */
class DatastorePrefLocalTimeItem(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<String>,
) {
    val flow: Flow<LocalTime?> = dataStore.data
        .map { preferences ->
            preferences[preferenceKey]?.let { value ->
                try {
                    LocalTime.parse(value)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }
        .distinctUntilChanged()

    suspend fun setValue(value: LocalTime?) {
        dataStore.edit { preferences ->
            if (value == null) {
                preferences.remove(preferenceKey)
            } else {
                preferences[preferenceKey] = value.toString()
            }
        }
    }
}
