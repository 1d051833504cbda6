/*
 * Keeps four string settings in a preferences DataStore file named "about". Each setting is read
 * through its own Flow: the first three keys are set once as the store's first load imports values
 * from two SharedPreferences files, and the fourth is written only by this class. Callers write
 * the feedback name and email from a coroutine scope they pass in, and write the end-of-life text
 * with a suspending call. If the file is corrupt, it is replaced with empty preferences rather
 * than failing reads.
 */
package org.valnoria.mobile.about.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AboutPreferenceDataSource(
    val application: Application
) {

    private object Keys {
        val APP_INSTANCE_ID = stringPreferencesKey("appInstanceId")
        val FEEDBACK_SENDER_NAME = stringPreferencesKey("feedbackSenderName")
        val FEEDBACK_SENDER_EMAIL = stringPreferencesKey("feedbackSenderEmail")
        val END_OF_LIFE_INFO = stringPreferencesKey("end_of_life_info")
    }

    /**
     * The delegate builds the DataStore on first access and then reuses it; the migrations below
     * run, in list order, before that first read or edit completes.
     */
    val Context.dataStore: DataStore<Preferences> by
        preferencesDataStore(
            name = "about",
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
            produceMigrations = { androidContext ->
                listOf(
                    // legacy keys are renamed to their new names
                    SharedPreferencesMigration(
                        androidContext,
                        "${androidContext.packageName}_preferences"
                    ) { sharedPrefs: SharedPreferencesView, currentPrefs: Preferences ->
                        currentPrefs.toMutablePreferences().apply {
                            // Only the three legacy keys are read here, and only when their value
                            // is a String; a value of any other type is skipped. A migrated value
                            // overwrites what the store already holds under the new name.
                            sharedPrefs.getAll().forEach { (key, value) ->
                                when (key) {
                                    "app_instance_id" -> if (value is String) this[Keys.APP_INSTANCE_ID] = value
                                    "feedback_sender_name" -> if (value is String) this[Keys.FEEDBACK_SENDER_NAME] = value
                                    "feedback_sender_email" -> if (value is String) this[Keys.FEEDBACK_SENDER_EMAIL] = value
                                }
                            }
                        }.toPreferences().also {
                            Logger.d("Finished migrating LEGACY shared preferences.")
                        }
                    },
                    // copies every value whose key is not yet present in the data store
                    SharedPreferencesMigration(
                        androidContext,
                        "about_sharedpreferences"
                    ) { sharedPrefs: SharedPreferencesView, currentPrefs: Preferences ->
                        val keySet =
                            currentPrefs.asMap().keys.map {
                                it.name
                            }

                        currentPrefs.toMutablePreferences().apply {
                            sharedPrefs.getAll()
                                .filter { it.key !in keySet }
                                .forEach { entry ->
                                    when (val value = entry.value) {
                                        is Boolean -> this[booleanPreferencesKey(entry.key)] = value
                                        is Float -> this[floatPreferencesKey(entry.key)] = value
                                        is Int -> this[intPreferencesKey(entry.key)] = value
                                        is Long -> this[longPreferencesKey(entry.key)] = value
                                        is String -> this[stringPreferencesKey(entry.key)] = value
                                        is Set<*> -> {
                                            // SharedPreferences holds only string sets, so a Set
                                            // value read from it is a set of strings; the cast
                                            // cannot be checked at runtime because of erasure.
                                            @Suppress("UNCHECKED_CAST")
                                            this[stringSetPreferencesKey(entry.key)] = value as Set<String>
                                        }
                                    }
                                }
                        }.toPreferences()
                    }
                )
            }
        )

    /**
     * Each flow maps the whole preferences snapshot to one key. distinctUntilChanged then stops it
     * from re-emitting when only another key changes. A flow emits null while its key is absent.
     */
    val appInstanceIdFlow: Flow<String?> = application.dataStore.data.map { it[Keys.APP_INSTANCE_ID] }.distinctUntilChanged()
    val feedbackNameFlow: Flow<String?> = application.dataStore.data.map { it[Keys.FEEDBACK_SENDER_NAME] }.distinctUntilChanged()
    val feedbackEmailFlow: Flow<String?> = application.dataStore.data.map { it[Keys.FEEDBACK_SENDER_EMAIL] }.distinctUntilChanged()
    val endOfLifeInfoFlow: Flow<String?> = application.dataStore.data.map { it[Keys.END_OF_LIFE_INFO] }.distinctUntilChanged()

    /**
     * Returns the launched Job at once; the write is cancelled along with the caller's scope if
     * that scope ends first.
     */
    fun setFeedbackNameAsync(coroutineScope: CoroutineScope, value: String) =
        coroutineScope.launch {
            application.dataStore.edit { it[Keys.FEEDBACK_SENDER_NAME] = value }
        }

    fun setFeedbackEmailAsync(coroutineScope: CoroutineScope, value: String) =
        coroutineScope.launch {
            application.dataStore.edit { it[Keys.FEEDBACK_SENDER_EMAIL] = value }
        }

    /**
     * Stores the end-of-life entry as JSON; endOfLifeInfoFlow gives it back as that text.
     */
    suspend fun setEndOfLifeInfo(value: String) {
        // Suspends until the edit has been written to disk; endOfLifeInfoFlow then emits the new
        // text if it differs from the old one.
        application.dataStore.edit { it[Keys.END_OF_LIFE_INFO] = value }
    }
}
