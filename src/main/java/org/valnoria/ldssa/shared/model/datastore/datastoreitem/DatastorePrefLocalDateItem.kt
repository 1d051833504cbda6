/*
 * Stores an optional kotlinx LocalDate as text under one String preferences key. Reads map every
 * DataStore snapshot to a parsed date. Writes go through an edit transaction. distinctUntilChanged
 * stops edits to other keys in the same store from re-emitting an unchanged date.
 */
package org.valnoria.ldssa.shared.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate

class DatastorePrefLocalDateItem(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<String>,
) {
    /**
     * A missing key reads as null, and so does text that is no ISO yyyy-MM-dd date.
     */
    val flow: Flow<LocalDate?> = dataStore.data
        .map { preferences ->
            preferences[preferenceKey]?.let { value ->
                try {
                    LocalDate.parse(value)
                } catch (e: IllegalArgumentException) {
                    // Only IllegalArgumentException is caught. It turns into null here instead of
                    // ending the flow for all collectors.
                    null
                }
            }
        }
        .distinctUntilChanged()

    suspend fun setValue(value: LocalDate?) {
        dataStore.edit { preferences ->
            if (value == null) {
                // Null removes the key instead of storing text, so flow emits null afterwards.
                preferences.remove(preferenceKey)
            } else {
                // toString writes the ISO text that LocalDate.parse accepts, so a written date
                // reads back equal through flow.
                preferences[preferenceKey] = value.toString()
            }
        }
    }
}
