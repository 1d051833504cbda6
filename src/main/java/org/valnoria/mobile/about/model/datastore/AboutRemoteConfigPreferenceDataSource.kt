package org.valnoria.mobile.about.model.datastore

import android.app.Application
import android.content.Context

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class AboutRemoteConfigPreferenceDataSource(private val context: Application) {
    // a corrupted store is replaced with empty preferences
    private val Context.dataStore by preferencesDataStore(
        name = "about-remote-config",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
    )

    /**
     * Key names are the identifiers stored on disk. Renaming one orphans the value already saved
     * under the old name, and its flow reads null until the next write.
     */
    object Keys {
        val FEEDBACK_SYNC_ETAG = stringPreferencesKey("feedbackSyncEtag")
        val FEEDBACK_BASE_URL = stringPreferencesKey("feedbackBaseUrl")
        val FEEDBACK_USERNAME = stringPreferencesKey("feedbackUsername")
        val FEEDBACK_PASSWORD = stringPreferencesKey("feedbackPassword")

        val LEGAL_SYNC_ETAG = stringPreferencesKey("legalSyncEtag")
        val PRIVACY_POLICY_URL = stringPreferencesKey("privacyPolicyUrl")
        val TERMS_USE_URL = stringPreferencesKey("termsUseUrl")
        val PRIVACY_UPDATED = stringPreferencesKey("privacyUpdated")
        val TERMS_UPDATED = stringPreferencesKey("termsUpdated")
        val COPYRIGHT_YEAR = intPreferencesKey("copyrightYear")
        val ACCESSIBILITY_SUPPORT_URL = stringPreferencesKey("accessibilitySupportUrl")
    }

    /**
     * Each flow maps every DataStore snapshot to one key. distinctUntilChanged drops snapshots
     * where that key's value is unchanged, so an edit touching only PRIVACY_UPDATED re-emits on
     * privacyUpdatedFlow but not on feedbackUrlFlow.
     */
    val feedbackEtagFlow = context.dataStore.data.map { it[Keys.FEEDBACK_SYNC_ETAG] }
        .distinctUntilChanged()
    val feedbackUrlFlow = context.dataStore.data.map { it[Keys.FEEDBACK_BASE_URL] }
        .distinctUntilChanged()
    val feedbackUsernameFlow = context.dataStore.data.map { it[Keys.FEEDBACK_USERNAME] }
        .distinctUntilChanged()
    val feedbackPasswordFlow = context.dataStore.data.map { it[Keys.FEEDBACK_PASSWORD] }
        .distinctUntilChanged()

    val legalEtagFlow = context.dataStore.data.map { it[Keys.LEGAL_SYNC_ETAG] }
        .distinctUntilChanged()
    val privacyUrlFlow = context.dataStore.data.map { it[Keys.PRIVACY_POLICY_URL] }
        .distinctUntilChanged()
    val termsUrlFlow = context.dataStore.data.map { it[Keys.TERMS_USE_URL] }
        .distinctUntilChanged()
    val privacyUpdatedFlow = context.dataStore.data.map { it[Keys.PRIVACY_UPDATED] }
        .distinctUntilChanged()
    val termsUpdatedFlow = context.dataStore.data.map { it[Keys.TERMS_UPDATED] }
        .distinctUntilChanged()
    val copyrightYearFlow = context.dataStore.data.map { it[Keys.COPYRIGHT_YEAR] }
        .distinctUntilChanged()
    val accessibilitySupportUrlFlow = context.dataStore.data.map { it[Keys.ACCESSIBILITY_SUPPORT_URL] }
        .distinctUntilChanged()

    /**
     * Changes the stored values in one transaction (the remote config syncs store what they fetched).
     */
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit) {
        // transform works on one snapshot and is committed as a whole. If it throws, nothing is
        // written and the exception reaches the caller.
        context.dataStore.edit(transform)
    }
}
