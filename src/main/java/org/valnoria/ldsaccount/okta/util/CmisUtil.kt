/*
 * Reports whether the signed-in account's stored access token carries the "cmisid" scope. It reads
 * the current account id, fetches that account's token, Base64-decodes the JWT payload and checks
 * the "scp" list; a missing account, blank token or absent payload gives false.
 */
package org.valnoria.ldsaccount.okta.util

import co.touchlab.kermit.Logger
import kotlin.text.Charsets
import kotlinx.coroutines.flow.first
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.util.JwtUtil

object CmisUtil {

    /**
     * Only the "scp" claim is mapped; the decoder below ignores other payload fields.
     */
    @Serializable
    data class ScopeDto(
        @SerialName("scp")
        val scopes: List<String>
    )

    suspend fun signedInTokenContainsCmisId(oauthPrefs: OauthPrefs): Boolean {
        /**
         * first() takes the flow's current value, so this suspends only until one is emitted.
         */
        val nonNullSignedInAccount = oauthPrefs.getCurrentChurchAccountIdFlow().first()
            ?: return false
        return signedInTokenContainsCmisId(churchAccountId = nonNullSignedInAccount, oauthPrefs = oauthPrefs)
    }

    suspend fun signedInTokenContainsCmisId(churchAccountId: ChurchAccountId, oauthPrefs: OauthPrefs): Boolean {
        val accessToken = oauthPrefs.getAccessTokenFlow(churchAccountId).first()?.value

        if (accessToken.isNullOrBlank()) {
            return false
        }
        // The JWT payload is the second dot-separated part of the token, Base64 encoded
        val tokenParts = accessToken.split(".")
        // A token without dots, such as "abc", splits into one part, leaving payloadJson null and
        // ending on the warning path.
        val payloadJson = if (tokenParts.size > 1) {
            String(JwtUtil.base64.decode(tokenParts[1]), Charsets.UTF_8)
        } else {
            null
        }
        val json = Json { ignoreUnknownKeys = true }
        return payloadJson?.takeIf { it.isNotBlank() }?.let {
            // Requires an exact match of the whole "cmisid" entry.
            json.decodeFromString<ScopeDto>(it).scopes.contains("cmisid")
        } ?: kotlin.run {
            Logger.w("Failed to get scope info from token")
            false
        }
    }
}
