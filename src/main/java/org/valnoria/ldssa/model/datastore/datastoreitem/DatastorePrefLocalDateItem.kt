/*
 * Stores a LocalDate under a string preference key as ISO text (year-month-day) and exposes it as
 * a flow of nullable dates.
 */
package org.valnoria.ldssa.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DatastorePrefLocalDateItem(
    val dataStore: DataStore<Preferences>,
    val preferenceKey: Preferences.Key<String>,
) {
    val flow: Flow<LocalDate?>
        get() = dataStore.data.map {
            // An absent key skips the let, so the map yields null; text that fails to parse,
            // including the empty string written for null, also yields null.
            it[preferenceKey]?.let { value ->
                val date = try {
                    LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
                } catch (e: Exception) {
                    null
                }
                return@map date
            }
        }

    suspend fun setValue(date: LocalDate?) {
        dataStore.edit {
            it.set(
                preferenceKey,
                date?.let {
                    DateTimeFormatter.ISO_LOCAL_DATE.format(it)
                } ?: ""
            )
        }
    }
}
