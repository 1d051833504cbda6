/*
 * Holds one account's token strings, their expirations and profile fields as read during
 * preference migration; only churchAccountId and username are required, and the client-token
 * fields default to null.
 */
package org.valnoria.ldsaccount.okta.prefs.migration

data class MigrationOauthData(
    val churchAccountId: String,
    val username: String,
    val accessTokenExpiration: String?,
    val idTokenExpiration: String?,
    val refreshTokenInactiveExpiration: String?,
    val refreshTokenExpiration: String?,
    val clientTokenExpiration: String? = null,
    val accessToken: String?,
    val idToken: String?,
    val clientToken: String? = null,
    val refreshToken: String?,
    // Profile Data
    val displayName: String?,
    val userEmail: String?,
    val churchCmisId: String?,
    val churchCmisUuid: String?,
)
