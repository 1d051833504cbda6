package org.valnoria.ldssa.shared.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A date and time preference stored as ISO-8601 text in UTC. A missing key, an empty string or
 * text that fails to parse all read as null; setting null stores an empty string.
 */
class DatastorePrefInstantItem(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<String>,
) {
    val flow: Flow<Instant?> = dataStore.data
        .map { preferences ->
            preferences[preferenceKey]?.let { value ->
                try {
                    Instant.parse(value)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }
        .distinctUntilChanged()

    suspend fun setValue(value: Instant?) {
        dataStore.edit { preferences ->
            preferences[preferenceKey] = value?.toString() ?: ""
        }
    }
}
