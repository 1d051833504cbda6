/*
 * Wraps a Preferences DataStore around caller-supplied read and write lambdas for one value of any
 * type.
 */
package org.valnoria.ldssa.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.map

class DatastorePrefCustomItem(
    val dataStore: DataStore<Preferences>,
    val read: (pref: Preferences) -> Any?,
    val write: (MutablePreferences, value: Any?) -> Unit,
) {
    val flow = dataStore.data
        .map { read(it) }

    suspend fun setValue(value: Any?) {
        // write runs inside one edit transaction, and its changes are committed together after it
        // returns.
        dataStore.edit {
            write(it, value)
        }
    }
}
