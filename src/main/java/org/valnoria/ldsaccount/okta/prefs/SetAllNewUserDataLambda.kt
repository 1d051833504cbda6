/*
 * Writes a signed-in user's tokens and their expiration instants as strings into the preferences
 * being edited, then makes that user the current church account. The known account id list is read
 * from the data store's stored data, not from the edited preferences; if the id is missing, the
 * list is re-encoded as JSON with the id appended and written into the edited preferences. Only
 * after that write does it check the id against the list held in the edited preferences and set
 * the current id.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.MutablePreferences

import kotlin.time.Instant

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

import org.valnoria.ldsaccount.model.domain.ChurchAccountId

// Stores the tokens of a newly signed-in user and makes that user the current church account
internal suspend fun setAllNewUserData(
    impl: OauthPrefsImpl,
    keys: OauthPrefsImpl.ChurchAccountKeys,
    accessToken: String,
    accessTokenExpiration: Instant,
    idToken: String,
    idTokenExpiration: Instant,
    refreshToken: String,
    refreshTokenInactiveExpiration: Instant,
    refreshTokenExpiration: Instant,
    churchAccountId: String,
    preferences: MutablePreferences
) {
    val churchAccountId = ChurchAccountId(churchAccountId)
    impl.setString(preferences, keys.accessToken, accessToken)
    // Expiration instants are stored in their ISO-8601 text form.
    impl.setString(preferences, keys.accessTokenExpiration, accessTokenExpiration.toString())
    impl.setString(preferences, keys.idToken, idToken)
    impl.setString(preferences, keys.idTokenExpiration, idTokenExpiration.toString())
    impl.setString(preferences, keys.refreshToken, refreshToken)
    impl.setString(
        preferences,
        keys.refreshTokenInactiveExpiration,
        refreshTokenInactiveExpiration.toString()
    )
    impl.setString(preferences, keys.refreshTokenExpiration, refreshTokenExpiration.toString())

    // Update church account list
    val clientTokens =
        with(impl) { impl.application.dataStore }.data
            .map { impl.getChurchAccountIds(it) }
            .distinctUntilChanged()
            .first()
    // A null stored list is treated as empty, so the first user starts a one-element list.
    val churchAccountIds = clientTokens?.toMutableList() ?: mutableListOf()
    // Skipping ids already present keeps the list free of duplicates on repeated sign-in.
    if (!churchAccountIds.contains(churchAccountId)) {
        // Append the new churchAccountId to the list
        val newChurchAccountIdList = churchAccountIds
            .apply { add(churchAccountId) }
            .map { it.value }
            .let { impl.json.encodeToString(ListSerializer(String.serializer()), it) }
        impl.setString(preferences, impl.authManagerKeys.churchAccountIdList, newChurchAccountIdList)
    }

    // Reads from the edited preferences, so it sees the list written just above.
    val availableChurchAccountIds = impl.getChurchAccountIds(preferences)
    // Throws IllegalStateException when the id is absent from that list.
    check(availableChurchAccountIds.contains(churchAccountId)) {
        "Cannot set currentChurchAccountId to [${churchAccountId.value}]... the user does not exist in the churchAccountId list (not sign-in user)"
    }
    impl.setString(preferences, impl.authManagerKeys.currentChurchAccountId, churchAccountId.value)
}
