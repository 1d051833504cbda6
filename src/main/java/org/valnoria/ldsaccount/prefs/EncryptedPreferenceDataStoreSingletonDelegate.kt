/*
 * Lazily creates one encrypted PreferenceDataStore per delegate and returns that same store for
 * every Context it is read through. A volatile field with double-checked locking means at most one
 * store is built, even when threads race on first access. The store is a DataStoreImpl over
 * EncryptedFileStorage for the default preferences file in the app's files directory, with the
 * given migrations, corruption handler and scope.
 */
package org.valnoria.ldsaccount.prefs

import android.content.Context
import androidx.compose.ui.draw.DrawResult
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStore
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import org.dbtools.room.ext.`RoomDatabaseExtKt$tablesExists$2`

class EncryptedPreferenceDataStoreSingletonDelegate(
    private val corruptionHandler: DrawResult,
    private val produceMigrations: (Context) -> List<DataMigration<MutablePreferences>>,
    private val scope: CoroutineScope
) {
    private val lock = Any()

    @Volatile
    private var instance: PreferenceDataStore? = null

    operator fun getValue(thisRef: Context, property: KProperty<*>): PreferenceDataStore =
        instance ?: synchronized(lock) {
            if (instance == null) {
                // Both the file location and the migrations take the application context, so the
                // result does not depend on which Context first read the property.
                val applicationContext = thisRef.applicationContext
                val storage =
                    EncryptedFileStorage(applicationContext) {
                        applicationContext.filesDir
                            .resolve(defaultPreferencesFileName)
                            .encrypted(applicationContext)
                    }
                instance = PreferenceDataStore(
                    DataStoreImpl(
                        storage = storage,
                        initTasksList = listOf(
                            `RoomDatabaseExtKt$tablesExists$2`(produceMigrations(applicationContext), null, 1)
                        ),
                        corruptionHandler = corruptionHandler,
                        scope = scope
                    )
                )
            }
            // Non-null here, because either this thread assigned it just above or another thread
            // did so before releasing the lock.
            instance!!
        }
}
