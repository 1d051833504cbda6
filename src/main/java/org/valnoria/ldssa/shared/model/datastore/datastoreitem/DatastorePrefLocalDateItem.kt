package org.valnoria.ldssa.shared.model.datastore.datastoreitem

import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import kotlinx.datetime.LocalDate

class DatastorePrefLocalDateItem(
    val dataStore: PreferenceDataStore,
    val preferenceKey: Preferences.Key<String>,
) {
    /**
     * A null value removes the key rather than storing a marker, so the preference reads as
     * absent.
     */
    suspend fun setValue(value: LocalDate?) {
        dataStore.edit { preferences ->
            if (value == null) {
                preferences.remove(preferenceKey)
            } else {
                // LocalDate.toString gives ISO yyyy-MM-dd text.
                preferences[preferenceKey] = value.toString()
            }
        }
    }
}
