/*
 * Stores a LocalTime under a string preference key as ISO text and exposes it as a flow of
 * nullable times; null is saved as empty text.
 */
package org.valnoria.ldssa.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DatastorePrefLocalTimeItem(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<String>,
) {
    val flow: Flow<LocalTime?>
        get() = dataStore.data.map {
            it[preferenceKey]?.let { value ->
                val time = try {
                    // Blank text, which setValue writes for null, maps to null before parsing;
                    // unparseable text is caught and also gives null, as does an absent key.
                    if (value.isBlank()) null
                    else LocalTime.parse(value, DateTimeFormatter.ISO_LOCAL_TIME)
                } catch (e: Exception) {
                    null
                }
                return@map time
            }
        }

    suspend fun setValue(time: LocalTime?) {
        dataStore.edit {
            it.set(
                preferenceKey,
                time?.let {
                    DateTimeFormatter.ISO_LOCAL_TIME.format(it)
                } ?: ""
            )
        }
    }
}
