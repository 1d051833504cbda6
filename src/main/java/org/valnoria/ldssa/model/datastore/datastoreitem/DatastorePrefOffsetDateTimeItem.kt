/*
 * Stores an OffsetDateTime under a string preference key as ISO text and exposes it as a flow of
 * nullable values, with null written as empty text.
 */
package org.valnoria.ldssa.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DatastorePrefOffsetDateTimeItem(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<String>,
) {
    val flow: Flow<OffsetDateTime?>
        get() = dataStore.data.map {
            it[preferenceKey]?.let { value ->
                val time = try {
                    OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                } catch (e: Exception) {
                    null
                }
                return@map time
            }
        }

    suspend fun setValue(time: OffsetDateTime?) {
        dataStore.edit {
            it.set(
                preferenceKey,
                time?.let {
                    // ISO_INSTANT normalises to UTC, so 10:00+02:00 is saved as 08:00Z and reads
                    // back as that same instant with a zero offset.
                    DateTimeFormatter.ISO_INSTANT.format(it)
                } ?: ""
            )
        }
    }
}
