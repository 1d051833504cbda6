/*
 * Exposes one string-valued DataStore preference as an enum. Reads pass the stored string, or null
 * when the key is unset, through preferenceKeyToEnum. Writes store value.toString(), so the
 * converter must parse that exact form back.
 */
package org.valnoria.media.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DatastorePrefEnumItem<T : Enum<T>>(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<String>,
    val preferenceKeyToEnum: (String?) -> T,
) {
    /**
     * distinctUntilChanged drops the re-emissions that edits to other keys cause while this enum
     * stays the same.
     */
    val flow: Flow<T> = dataStore.data
        .map { preferences -> preferenceKeyToEnum(preferences[preferenceKey]) }
        .distinctUntilChanged()

    suspend fun setValue(value: T) {
        dataStore.edit { settings ->
            settings[preferenceKey] = value.toString()
        }
    }
}
