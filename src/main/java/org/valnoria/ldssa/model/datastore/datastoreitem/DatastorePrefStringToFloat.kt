/*
 * Persists a float as text under a string preference key and reads it back as a flow, falling back
 * to 1.0 when nothing usable is stored.
 */
package org.valnoria.ldssa.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.map

class DatastorePrefStringToFloat(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<String>,
) {
    /////////////////////////////////////////////////////////////////
    // Default Values
    /////////////////////////////////////////////////////////////////

    val default_ = 1.0f

    /////////////////////////////////////////////////////////////////
    // Read/Write
    /////////////////////////////////////////////////////////////////

    val flow get() = dataStore.data
        .map {
            it[preferenceKey]?.toFloatOrNull() ?: default_
        }

    suspend fun setValue(value: Any) {
        // Any Number is accepted and converted, so Int 3 is stored as "3.0"; a non-Number argument
        // throws ClassCastException here before any edit.
        val savingValue = (value as Number).toFloat()
        dataStore.edit {
            it.set(preferenceKey, savingValue.toString())
        }
    }
}
