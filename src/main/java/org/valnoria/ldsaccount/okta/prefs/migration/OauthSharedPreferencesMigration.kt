/*
 * Moves legacy OAuth values from SharedPreferences into DataStore preferences. KEYS lists the old
 * entry names. Each helper reads one entry by name, either as plain text or through EncryptUtil
 * decryption, and writes it under the given typed key.
 */
package org.valnoria.ldsaccount.okta.prefs.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import org.valnoria.mobile.util.EncryptUtil

object OauthSharedPreferencesMigration {

    val KEYS = setOf(
        "accessTokenExpiration",
        "idTokenExpiration",
        "refreshTokenInactiveExpiration",
        "refreshTokenExpiration",
        "clientTokenExpiration",
        "accessToken",
        "idToken",
        "clientToken",
        "refreshToken",
        "username",
        "displayName",
        "churchAccountId",
        "userEmail",
        "churchCmisId",
        "churchCmisUuid",
    )

    fun migrateStringPref(
        name: String,
        key: Preferences.Key<String>,
        currentSharedPrefs: SharedPreferencesView,
        transformDataPrefs: MutablePreferences
    ) {
        val value = currentSharedPrefs.getString(name)
        // Null, empty or whitespace-only values are skipped, so the key stays absent in the new
        // store instead of holding a blank string.
        if (!value.isNullOrBlank()) {
            transformDataPrefs[key] = value
        }
    }

    fun migrateEncryptedStringPref(
        name: String,
        key: Preferences.Key<String>,
        currentSharedPrefs: SharedPreferencesView,
        transformDataPrefs: MutablePreferences
    ) {
        // The decrypted text goes through the same blank check as in migrateStringPref.
        val value = EncryptUtil().decrypt(currentSharedPrefs.getString(name))
        if (!value.isNullOrBlank()) {
            transformDataPrefs[key] = value
        }
    }
}
