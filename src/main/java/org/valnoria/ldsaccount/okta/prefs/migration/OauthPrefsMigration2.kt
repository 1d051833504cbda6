/*
 * Rewrites stored OAuth preferences so each account's entries are keyed by its church account id
 * instead of its user id. migrate reads the JSON user id list from the unchanged input and builds
 * one MigrationOauthData for each user that has a church account id. It then writes the new
 * current-id key, the new id-list key and the per-account keys into a copy, removing each user's
 * old keys as it goes. The two old top-level keys are deleted even when no user list is stored,
 * and the copy is returned.
 */
package org.valnoria.ldsaccount.okta.prefs.migration

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import co.touchlab.kermit.Logger
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.valdaza.mobile.commons.datastore.PreferenceMigration
import org.valdaza.mobile.commons.datastore.showAllPrefKeyValues

/**
 * Migrates username to church account id
 */
internal class OauthPrefsMigration2(
    currentVersion: Int,
    nextVersion: Int,
) : PreferenceMigration(currentVersion, nextVersion) {
    override fun migrate(preferences: MutablePreferences): MutablePreferences {
        Logger.i("Migrating OauthPrefs (version 1 -> 2)")
        Logger.i("=========== BEFORE ============")
        preferences.showAllPrefKeyValues()
        // All reads come from the original preferences and all writes go to this copy, so removals
        // inside the loop never affect a value read for another user.
        val newPreferences = preferences.toMutablePreferences()

        val json = Json.Default

        // The first two keys are the old user-id form and the last two replace them; the old pair
        // is removed at the end of migrate.
        val CURRENT_USER_ID_KEY = stringPreferencesKey("CURRENT_USER_ID")
        val USER_ID_LIST_KEY = stringPreferencesKey("USER_ID_LIST")
        val CURRENT_CHURCH_ACCOUNT_ID_KEY = stringPreferencesKey("CURRENT_CHURCH_ACCOUNT_ID")
        val CHURCH_ACCOUNT_ID_LIST_KEY = stringPreferencesKey("CHURCH_ACCOUNT_ID_LIST")

        // Null when no user list is stored; the whole rewrite is then skipped and only the two old
        // top-level keys are removed.
        val userIdListJSON = preferences[USER_ID_LIST_KEY]

        userIdListJSON?.let {
            // The list is stored as a JSON array of strings such as ["user1","user2"]; text that
            // isn't such an array makes decodeFromString throw, and the exception leaves migrate.
            val userIdList: List<String> = json.decodeFromString(ListSerializer(String.serializer()), it)
            // Each record is built from keys suffixed with the user id. A user with no
            // CHURCH-ACCOUNT-ID-<userId> entry yields null and is dropped, so it appears neither
            // in the new id list nor in the loop below. The client token fields keep their null
            // defaults.
            val userDataList = userIdList.mapNotNull { userId ->
                val ACCESS_TOKEN_EXPIRATION_KEY = stringPreferencesKey("ACCESS-TOKEN-EXP-$userId")
                val ID_TOKEN_EXPIRATION_KEY = stringPreferencesKey("ID-TOKEN-EXP-$userId")
                val REFRESH_TOKEN_INACTIVE_EXPIRATION_KEY = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-$userId")
                val REFRESH_TOKEN_EXPIRATION_KEY = stringPreferencesKey("REFRESH-TOKEN-EXP-$userId")
                val ACCESS_TOKEN_KEY = stringPreferencesKey("ACCESS-TOKEN-$userId")
                val ID_TOKEN_KEY = stringPreferencesKey("ID-TOKEN-$userId")
                val REFRESH_TOKEN_KEY = stringPreferencesKey("REFRESH-TOKEN-$userId")
                val DISPLAY_NAME_KEY = stringPreferencesKey("DISPLAY-NAME-$userId")
                val CHURCH_ACCOUNT_ID_KEY = stringPreferencesKey("CHURCH-ACCOUNT-ID-$userId")
                val USER_EMAIL_KEY = stringPreferencesKey("USER-EMAIL-$userId")
                val CHURCH_CMIS_ID_KEY = stringPreferencesKey("CHURCH-CMIS-ID-$userId")
                val CHURCH_CMIS_UUID_KEY = stringPreferencesKey("CHURCH-CMIS-UUID-$userId")

                val churchAccountId = preferences[CHURCH_ACCOUNT_ID_KEY]
                churchAccountId?.let {
                    MigrationOauthData(
                        churchAccountId = churchAccountId,
                        username = userId,
                        accessTokenExpiration = preferences[ACCESS_TOKEN_EXPIRATION_KEY],
                        idTokenExpiration = preferences[ID_TOKEN_EXPIRATION_KEY],
                        refreshTokenInactiveExpiration = preferences[REFRESH_TOKEN_INACTIVE_EXPIRATION_KEY],
                        refreshTokenExpiration = preferences[REFRESH_TOKEN_EXPIRATION_KEY],
                        accessToken = preferences[ACCESS_TOKEN_KEY],
                        idToken = preferences[ID_TOKEN_KEY],
                        refreshToken = preferences[REFRESH_TOKEN_KEY],
                        // Profile Data
                        displayName = preferences[DISPLAY_NAME_KEY],
                        userEmail = preferences[USER_EMAIL_KEY],
                        churchCmisId = preferences[CHURCH_CMIS_ID_KEY],
                        churchCmisUuid = preferences[CHURCH_CMIS_UUID_KEY],
                    )
                }
            }

            // The current account is found by matching the old current user id against the
            // usernames of the kept records; if that user was dropped, or no current id is stored,
            // CURRENT_CHURCH_ACCOUNT_ID is left unset.
            val currentUsername = preferences[CURRENT_USER_ID_KEY]
            val currentUserData = userDataList.find { it.username == currentUsername }
            val currentChurchAccountId = currentUserData?.churchAccountId
            currentChurchAccountId?.also { newPreferences[CURRENT_CHURCH_ACCOUNT_ID_KEY] = it }

            // Order follows the old user list minus dropped users: for user1 (id 42) and user2 (no
            // id) this stores ["42"], and an empty result still stores [].
            val newChurchAccountIdList = userDataList.map { it.churchAccountId }
            newPreferences[CHURCH_ACCOUNT_ID_LIST_KEY] = json.encodeToString(ListSerializer(String.serializer()), newChurchAccountIdList)

            // For each kept account, copies every value from the user-id-suffixed keys to the same
            // key names suffixed with the church account id, so ACCESS-TOKEN-user1 becomes
            // ACCESS-TOKEN-42, and then deletes the old keys.
            userDataList.forEach { userData ->
                val newChurchAccountId = userData.churchAccountId

                val CHURCH_ACCOUNT_ID_KEY = stringPreferencesKey("CHURCH-ACCOUNT-ID-$newChurchAccountId")
                val USERNAME_KEY = stringPreferencesKey("USERNAME-$newChurchAccountId")
                val ACCESS_TOKEN_EXPIRATION_KEY = stringPreferencesKey("ACCESS-TOKEN-EXP-$newChurchAccountId")
                val ID_TOKEN_EXPIRATION_KEY = stringPreferencesKey("ID-TOKEN-EXP-$newChurchAccountId")
                val REFRESH_TOKEN_INACTIVE_EXPIRATION_KEY = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-$newChurchAccountId")
                val REFRESH_TOKEN_EXPIRATION_KEY = stringPreferencesKey("REFRESH-TOKEN-EXP-$newChurchAccountId")
                val ACCESS_TOKEN_KEY = stringPreferencesKey("ACCESS-TOKEN-$newChurchAccountId")
                val ID_TOKEN_KEY = stringPreferencesKey("ID-TOKEN-$newChurchAccountId")
                val REFRESH_TOKEN_KEY = stringPreferencesKey("REFRESH-TOKEN-$newChurchAccountId")
                val DISPLAY_NAME_KEY = stringPreferencesKey("DISPLAY-NAME-$newChurchAccountId")
                val USER_EMAIL_KEY = stringPreferencesKey("USER-EMAIL-$newChurchAccountId")
                val CHURCH_CMIS_ID_KEY = stringPreferencesKey("CHURCH-CMIS-ID-$newChurchAccountId")
                val CHURCH_CMIS_UUID_KEY = stringPreferencesKey("CHURCH-CMIS-UUID-$newChurchAccountId")

                newPreferences[CHURCH_ACCOUNT_ID_KEY] = userData.churchAccountId
                // USERNAME-<id> has no old counterpart; it keeps the user id, which no longer
                // appears in any key name.
                newPreferences[USERNAME_KEY] = userData.username
                // A missing old value removes the new key instead of leaving it alone, because
                // newPreferences started as a full copy and may already hold an entry under the
                // new name; this way each new key mirrors its old one exactly.
                userData.accessTokenExpiration
                    ?.also { newPreferences[ACCESS_TOKEN_EXPIRATION_KEY] = it }
                    ?: newPreferences.remove(ACCESS_TOKEN_EXPIRATION_KEY)
                userData.idTokenExpiration
                    ?.also { newPreferences[ID_TOKEN_EXPIRATION_KEY] = it }
                    ?: newPreferences.remove(ID_TOKEN_EXPIRATION_KEY)
                userData.refreshTokenInactiveExpiration
                    ?.also { newPreferences[REFRESH_TOKEN_INACTIVE_EXPIRATION_KEY] = it }
                    ?: newPreferences.remove(REFRESH_TOKEN_INACTIVE_EXPIRATION_KEY)
                userData.refreshTokenExpiration
                    ?.also { newPreferences[REFRESH_TOKEN_EXPIRATION_KEY] = it }
                    ?: newPreferences.remove(REFRESH_TOKEN_EXPIRATION_KEY)
                userData.accessToken
                    ?.also { newPreferences[ACCESS_TOKEN_KEY] = it }
                    ?: newPreferences.remove(ACCESS_TOKEN_KEY)
                userData.idToken
                    ?.also { newPreferences[ID_TOKEN_KEY] = it }
                    ?: newPreferences.remove(ID_TOKEN_KEY)
                userData.refreshToken
                    ?.also { newPreferences[REFRESH_TOKEN_KEY] = it }
                    ?: newPreferences.remove(REFRESH_TOKEN_KEY)
                // Profile Data
                userData.displayName
                    ?.also { newPreferences[DISPLAY_NAME_KEY] = it }
                    ?: newPreferences.remove(DISPLAY_NAME_KEY)
                userData.userEmail
                    ?.also { newPreferences[USER_EMAIL_KEY] = it }
                    ?: newPreferences.remove(USER_EMAIL_KEY)
                userData.churchCmisId
                    ?.also { newPreferences[CHURCH_CMIS_ID_KEY] = it }
                    ?: newPreferences.remove(CHURCH_CMIS_ID_KEY)
                userData.churchCmisUuid
                    ?.also { newPreferences[CHURCH_CMIS_UUID_KEY] = it }
                    ?: newPreferences.remove(CHURCH_CMIS_UUID_KEY)

                // Old keys are rebuilt from the username. The user-id-suffixed keys of dropped
                // users are not in userDataList, so they are not removed here.
                val username = userData.username
                val OLD_ACCESS_TOKEN_EXPIRATION_KEY = stringPreferencesKey("ACCESS-TOKEN-EXP-$username")
                val OLD_ID_TOKEN_EXPIRATION_KEY = stringPreferencesKey("ID-TOKEN-EXP-$username")
                val OLD_REFRESH_TOKEN_INACTIVE_EXPIRATION_KEY = stringPreferencesKey("REFRESH-TOKEN-INACTIVE-EXP-$username")
                val OLD_REFRESH_TOKEN_EXPIRATION_KEY = stringPreferencesKey("REFRESH-TOKEN-EXP-$username")
                val OLD_ACCESS_TOKEN_KEY = stringPreferencesKey("ACCESS-TOKEN-$username")
                val OLD_ID_TOKEN_KEY = stringPreferencesKey("ID-TOKEN-$username")
                val OLD_REFRESH_TOKEN_KEY = stringPreferencesKey("REFRESH-TOKEN-$username")
                val OLD_DISPLAY_NAME_KEY = stringPreferencesKey("DISPLAY-NAME-$username")
                val OLD_CHURCH_ACCOUNT_ID_KEY = stringPreferencesKey("CHURCH-ACCOUNT-ID-$username")
                val OLD_USER_EMAIL_KEY = stringPreferencesKey("USER-EMAIL-$username")
                val OLD_CHURCH_CMIS_ID_KEY = stringPreferencesKey("CHURCH-CMIS-ID-$username")
                val OLD_CHURCH_CMIS_UUID_KEY = stringPreferencesKey("CHURCH-CMIS-UUID-$username")

                // Twelve old keys are removed, the same twelve that were read for this user; the
                // client token fields are never read or written.
                newPreferences.remove(OLD_CHURCH_ACCOUNT_ID_KEY)
                newPreferences.remove(OLD_ACCESS_TOKEN_EXPIRATION_KEY)
                newPreferences.remove(OLD_ID_TOKEN_EXPIRATION_KEY)
                newPreferences.remove(OLD_REFRESH_TOKEN_INACTIVE_EXPIRATION_KEY)
                newPreferences.remove(OLD_REFRESH_TOKEN_EXPIRATION_KEY)
                newPreferences.remove(OLD_ACCESS_TOKEN_KEY)
                newPreferences.remove(OLD_ID_TOKEN_KEY)
                newPreferences.remove(OLD_REFRESH_TOKEN_KEY)
                newPreferences.remove(OLD_DISPLAY_NAME_KEY)
                newPreferences.remove(OLD_USER_EMAIL_KEY)
                newPreferences.remove(OLD_CHURCH_CMIS_ID_KEY)
                newPreferences.remove(OLD_CHURCH_CMIS_UUID_KEY)
            }
        }

        // These removals run outside the let, so the old current-user and user-list keys are gone
        // even when no list was stored.
        newPreferences.remove(CURRENT_USER_ID_KEY)
        newPreferences.remove(USER_ID_LIST_KEY)

        Logger.i("=========== AFTER ============")
        newPreferences.showAllPrefKeyValues()

        return newPreferences.toPreferences() as MutablePreferences
    }
}
