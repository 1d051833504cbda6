package org.valnoria.ldsaccount.okta.prefs

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import org.valdaza.mobile.commons.datastore.PreferenceMigrations
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.okta.prefs.migration.OauthPrefsMigration2

class OauthPrefsImpl : DynamicBasePreferenceDataSource(), AuthManagerOauthPreferenceDataSource {

    /**
     * The name matches production, so the production store uses the base "oauth" name while the
     * UAT stores get their own suffixed names.
     */
    override val name: String
        get() = "oauth"

    override val uatLold: String
        get() = "oauth_lold"

    override val uatQa: String
        get() = "oauth_qa"

    override val production: String
        get() = "oauth"

    override val uatMigrations: (Context) -> List<PreferenceMigrations> = {
        listOf(
            PreferenceMigrations(version, emptyList()),
        )
    }

    /**
     * Only production registers a migration step; OauthPrefsMigration2 takes stored data from
     * version 1 to 2, while UAT stores have none.
     */
    override val productionMigrations: (Context) -> List<PreferenceMigrations> = {
        listOf(
            PreferenceMigrations(version, listOf(OauthPrefsMigration2(1, 2))),
        )
    }

    /**
     * These keys have no account suffix, so they are shared across accounts, and clearAllUserPrefs
     * leaves them unchanged.
     */
    data class ClientKeys(
        val clientTokenExpiration: Preferences.Key<String> = stringPreferencesKey("CLIENT-TOKEN-EXP"),
        val clientToken: Preferences.Key<String> = stringPreferencesKey("CLIENT-TOKEN"),
    )

    /**
     * These keys are global, and clearAllUserPrefs does not touch them, so the current id and the
     * id list need updating separately.
     */
    data class AuthManagerKeys(
        val currentChurchAccountId: Preferences.Key<String> = stringPreferencesKey("CURRENT_CHURCH_ACCOUNT_ID"),
        val churchAccountIdList: Preferences.Key<String> = stringPreferencesKey("CHURCH_ACCOUNT_ID_LIST"),
    )

    // Keys for the values stored per church account
    data class ChurchAccountKeys(
        val id: ChurchAccountId,
        val churchAccountId: Preferences.Key<String> = stringPreferencesKey("CHURCH-ACCOUNT-ID-${id.value}"),
        val username: Preferences.Key<String> = stringPreferencesKey("USERNAME-${id.value}"),
        val accessTokenExpiration: Preferences.Key<String> = stringPreferencesKey("ACCESS-TOKEN-EXP-${id.value}"),
        val idTokenExpiration: Preferences.Key<String> = stringPreferencesKey("ID-TOKEN-EXP-${id.value}"),
        val refreshTokenInactiveExpiration: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-${id.value}"),
        val refreshTokenExpiration: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-EXP-${id.value}"),
        val accessToken: Preferences.Key<String> = stringPreferencesKey("ACCESS-TOKEN-${id.value}"),
        val idToken: Preferences.Key<String> = stringPreferencesKey("ID-TOKEN-${id.value}"),
        val refreshToken: Preferences.Key<String> = stringPreferencesKey("REFRESH-TOKEN-${id.value}"),
        val displayName: Preferences.Key<String> = stringPreferencesKey("DISPLAY-NAME-${id.value}"),
        val userEmail: Preferences.Key<String> = stringPreferencesKey("USER-EMAIL-${id.value}"),
        val churchCmisId: Preferences.Key<String> = stringPreferencesKey("CHURCH-CMIS-ID-${id.value}"),
        val churchCmisUuid: Preferences.Key<String> = stringPreferencesKey("CHURCH-CMIS-UUID-${id.value}"),
    )

    /**
     * All removals run in one edit, so they are written together.
     */
    override suspend fun clearAllUserPrefs(churchAccountId: ChurchAccountId) = dataStore.edit { pref ->
        val account = ChurchAccountKeys(churchAccountId)

        // This must list every key in ChurchAccountKeys, or that value outlives the clear. For id
        // value "123", it removes "ACCESS-TOKEN-123" but no other account's keys.
        listOf(
            account.churchAccountId,
            account.username,
            account.accessTokenExpiration,
            account.idTokenExpiration,
            account.refreshTokenInactiveExpiration,
            account.refreshTokenExpiration,
            account.accessToken,
            account.idToken,
            account.refreshToken,
            account.displayName,
            account.userEmail,
            account.churchCmisId,
            account.churchCmisUuid,
        ).forEach { key -> pref.remove(key) }
    }
}
