/*
 * Keeps the media library's sleep timer settings in a preferences DataStore file named
 * mediaLibrary. The timer type and the duration are exposed as typed preference items. Both items
 * read and write through the same DataStore delegate, one under a string key and one under a long
 * key.
 */
package org.valnoria.media.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import org.valnoria.media.model.datastore.datastoreitem.DatastorePrefEnumItem
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType

class MediaLibraryPreferenceDataSource(application: Application) {

    /**
     * A corrupt file is replaced with empty preferences, so reads don't fail.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "mediaLibrary",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
    )

    /**
     * These key names are what is persisted, so renaming one leaves its earlier stored value
     * unread.
     */
    object Keys {
        val SLEEP_TIMER_TYPE = stringPreferencesKey("sleepTimerType")
        val SLEEP_TIMER_MS = longPreferencesKey("sleepTimerMs")
    }

    /**
     * The stored string is matched against enum entry names, and an unmatched name maps to NONE.
     */
    val sleepTimeTypePref: DatastorePrefEnumItem<MediaLibrarySleepTimerType> =
        DatastorePrefEnumItem(
            dataStore = application.dataStore,
            preferenceKey = Keys.SLEEP_TIMER_TYPE,
            preferenceKeyToEnum = { name -> MediaLibrarySleepTimerType.entries.firstOrNull { it.name == name } ?: MediaLibrarySleepTimerType.NONE },
        )

    /**
     * Holds the timer length in milliseconds under the long key.
     */
    val sleepTimeMsPref: DatastorePrefLong = DatastorePrefLong(
        dataStore = application.dataStore,
        preferenceKey = Keys.SLEEP_TIMER_MS,
    )
}
