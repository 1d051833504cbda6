package org.valnoria.ldsaccount.okta

import android.app.Application
import android.net.ConnectivityManager
import android.os.Build
import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.UserToken
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.dto.TokenResponseDto
import org.valnoria.ldsaccount.okta.dto.UserInfoDto
import org.valnoria.ldsaccount.okta.dto.VerifyPasswordResponseDto
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.io.LdsStandardCharset
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil
import kotlin.text.Charsets

class AuthenticationManager(
    application: Application,
    val oauthConfiguration: OauthConfiguration,
    val oauthPrefs: OauthPrefs
) {

    companion object {
        val CHARSET: String = LdsStandardCharset.UTF_8.name()
        /**
         * The charset name is built into the Content-Type value for JSON bodies.
         */
        val MEDIA_TYPE_JSON = "application/json;charset=$CHARSET".toMediaType()
    }

    val networkUtil = run {
        val cm = application.getSystemService(Application.CONNECTIVITY_SERVICE) as ConnectivityManager
        NetworkUtil(cm)
    }

    val wellKnowns = OauthWellKnowns(application, networkUtil)

    val loggingInterceptor = HttpLoggingInterceptor()

    /**
     * A new builder on each call. All clients share the same logging interceptor and 3-minute
     * connect, read and write timeouts.
     */
    private fun createHttpClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .addInterceptor(loggingInterceptor)

    suspend fun getUsername(churchAccountId: String) =
        oauthPrefs.getUsername(churchAccountId)

    suspend fun getChurchCmisUuid(churchAccountId: String): String? =
        oauthPrefs.getChurchCmisUuid(churchAccountId)

    suspend fun getChurchCmisId(churchAccountId: String): String? =
        oauthPrefs.getChurchCmisId(churchAccountId)

    suspend fun getUserDisplayName(): String? =
        oauthPrefs.getCurrentChurchAccountIdFlow().first()?.value?.let { getUserDisplayName(it) }

    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun getUserDisplayName(churchAccountId: String) =
        oauthPrefs.getDisplayName(churchAccountId)

    suspend fun getUserEmail(): String? =
        oauthPrefs.getCurrentChurchAccountIdFlow().first()?.value?.let { getUserEmail(it) }

    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun getUserEmail(churchAccountId: String) =
        oauthPrefs.getUserEmail(churchAccountId)

    suspend fun getCurrentUsername(): String? =
        oauthPrefs.getCurrentChurchAccountIdFlow().firstOrNull()?.value?.let { getUsername(it) }

    suspend fun getSignInState(): SignInState = oauthPrefs.getSignInState()

    suspend fun getCurrentChurchAccountId(): String? =
        oauthPrefs.getCurrentChurchAccountIdFlow().first()?.value

    /**
     * Needs both a non-blank client token and an unexpired client token expiration.
     */
    suspend fun isAppSignedIn(): Boolean =
        !oauthPrefs.getClientTokenFlow().first()?.value.isNullOrBlank() && isClientTokenValid()

    suspend fun isClientTokenValid(): Boolean {
        // A missing expiration counts as invalid.
        return oauthPrefs.getClientTokenExpiration()
            ?.let { OffsetDateTime.now().isBefore(it) } ?: false
    }

    suspend fun isSignInSessionExpired(churchAccountId: String): Boolean {
        val refreshToken = oauthPrefs.getRefreshTokenFlow(churchAccountId).first()?.value
        // Only the refresh lifetime deadline is checked here, not the inactivity deadline.
        return refreshToken.isNullOrBlank() || isRefreshTokenValid(churchAccountId).not()
    }

    suspend fun isRefreshTokenActive(churchAccountId: String): Boolean =
        oauthPrefs.getRefreshTokenInactiveExpirationFlow(churchAccountId).first()?.value
            ?.let { OffsetDateTime.now().isBefore(it) } ?: false

    suspend fun isRefreshTokenValid(churchAccountId: String): Boolean =
        oauthPrefs.getRefreshTokenExpirationFlow(churchAccountId).first()?.value
            ?.let { OffsetDateTime.now().isBefore(it) } ?: false

    suspend fun getTokenExpireInfo(): String {
        // Returns an empty string when no account is current.
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first()?.value ?: return ""
        return """${getTokenExpireInfo(churchAccountId)}"""
    }

    suspend fun getTokenExpireInfo(churchAccountId: String) = """
Is Signed In: ${oauthPrefs.isSignedIn(churchAccountId)}
SignIn State: ${oauthPrefs.getSignInState(churchAccountId)}

Access Token valid: ${isAccessTokenValid(churchAccountId)}
Id Token valid: ${isIdTokenValid(churchAccountId)}
Client Token valid: ${isClientTokenValid()}
Refresh Token Active: ${isRefreshTokenActive(churchAccountId)}
Refresh Lifetime valid: ${isRefreshTokenValid(churchAccountId)}

isSignInSessionExpired: ${isSignInSessionExpired(churchAccountId)}
    """.trimIndent()

    suspend fun isAccessTokenValid(churchAccountId: String): Boolean =
        oauthPrefs.getAccessTokenExpiration(churchAccountId)
            ?.let { OffsetDateTime.now().isBefore(it) } ?: false

    suspend fun isIdTokenValid(churchAccountId: String): Boolean =
        oauthPrefs.getIdTokenExpiration(churchAccountId)
            ?.let { OffsetDateTime.now().isBefore(it) } ?: false

    suspend fun getUserInfo(): String {
        // With no current account, this message is returned instead of user info.
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first()?.value ?: return "No users signed in"
        return getUserInfo(churchAccountId)
    }

    suspend fun getUserInfo(churchAccountId: String): String {
        val userInfo = """
            Church AccountId: $churchAccountId
            Username: ${getUsername(churchAccountId)}
            Display Name: ${getUserDisplayName(churchAccountId)}
            Cmis Id: ${getChurchCmisId(churchAccountId)}
            Cmis Uuid: ${getChurchCmisUuid(churchAccountId)}
            Email Address: ${getUserEmail(churchAccountId)}
        """.trimIndent()
        // User info and token status are separated by one blank line.
        return userInfo + "\n\n" + getTokenExpireInfo(churchAccountId)
    }

    suspend fun getClientToken(): String? =
        oauthPrefs.getClientTokenFlow().first()?.value

    suspend fun getUserToken(churchAccountId: String): UserToken? {
        val userToken = getUserTokenAccessOrIdToken(churchAccountId)
        // A missing or blank stored token triggers one refresh and one re-read. The re-read may
        // still be blank.
        return if (!userToken?.value.isNullOrBlank()) {
            userToken
        } else if (refresh(churchAccountId)) {
            getUserTokenAccessOrIdToken(churchAccountId)
        } else null
    }

    suspend fun getUserTokenAccessOrIdToken(churchAccountId: String): UserToken? =
        if (oauthConfiguration.requireIdToken) {
            oauthPrefs.getIdTokenFlow(churchAccountId).first()
        } else {
            oauthPrefs.getAccessTokenFlow(churchAccountId).first()
        }

    suspend fun sendOrVerifyFactor(
        factorId: String,
        stateToken: String,
        passcode: String?
    ): VerifyPasswordResponseDto.Embedded2? = withContext(Dispatchers.IO) {
        null
    }

    private suspend fun requestAuthorization(
        state: String,
        stateToken: String?,
    ): AuthorizeResponseData? = withContext(Dispatchers.IO) {
        null
    }

    private suspend fun requestToken(
        code: String
    ): TokenResponseDto? = withContext(Dispatchers.IO) {
        null
    }

    private suspend fun refreshToken(
        churchAccountId: String,
    ): TokenResponseDto? = withContext(Dispatchers.IO) {
        null
    }

    suspend fun refresh(
        churchAccountId: String,
    ): Boolean {
        // Fail fast
        when (oauthPrefs.getSignInState(churchAccountId)) {
            SignInState.SIGNED_OUT -> {
                Logger.e(CrashLogException()) { ("Cannot refresh... signed out") }
                return false
            }

            SignInState.SESSION_EXPIRED -> {
                Logger.e(CrashLogException()) { ("Cannot refresh... refresh token expired") }
                return false
            }

            SignInState.SIGNED_IN -> { /* Continue execution */ }
        }

        val tokenResponseDto = refreshToken(
            churchAccountId = churchAccountId,
        ) ?: return false
        // Thrown only after a token response was received, so a missing username loses that
        // response.
        val username = checkNotNull(getUsername(churchAccountId)) { "Cannot refresh because username does not exist for churchAccountId" }

        // Store refreshed token
        return validateAndStoreUserToken(
            username = username,
            tokenResponseDto = tokenResponseDto,
            setCurrent = false
        ).success
    }

    suspend fun expireAccessToken() {
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first()?.value ?: return
        // Sets the access token expiration to 5 minutes from now, not to now.
        oauthPrefs.saveAccessTokenExpiration(churchAccountId, OffsetDateTime.now().plusSeconds(60 * 5))
    }

    suspend fun expireRefreshActiveToken() {
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first()?.value ?: return
        // Saving now makes isRefreshTokenActive false at once, since now is not before itself.
        oauthPrefs.saveRefreshTokenInactiveExpiration(churchAccountId, OffsetDateTime.now())
    }

    suspend fun expireRefreshLifetimeToken() {
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first()?.value ?: return
        oauthPrefs.saveRefreshTokenExpiration(churchAccountId, OffsetDateTime.now())
    }

    internal suspend fun signInSessionToken(
        username: String,
        stateTokenString: String?
    ): Boolean {
        // Check if well-knowns config should be refreshed
        val updateStatus = wellKnowns.updateIfNeeded(oauthConfiguration)
        // Any status other than UP_TO_DATE stops sign-in before any network request.
        if (updateStatus != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
            // Handle error
            Logger.e(CrashLogException()) { "Cannot signInSessionToken because wellKnows is not up-to-date" }
            return false
        }

        // Authenticate
        val authorizeState = UUID.randomUUID().toString()
        val authorizeResponseData = requestAuthorization(authorizeState, stateTokenString)
        if (authorizeResponseData == null) {
            Logger.e(CrashLogException()) { "Failed to requestAuthorization... authorizeResponseData == null" }
            return false
        }
        val authorizeToken = authorizeResponseData.code
        // A null code throws, while a null response only returns false.
        check(authorizeToken != null) {
            "auth response code cannot be null"
        }
        val responseState = authorizeResponseData.state
        // A blank or mismatched state throws IllegalStateException instead of returning false.
        check(
            !(responseState.isNullOrBlank() || authorizeState != responseState)
        ) {
            "auth response state does not match"
        }

        val tokenResponseDto = requestToken(authorizeToken)
        if (tokenResponseDto == null) {
            Logger.e(CrashLogException()) { "Failed to requestToken... tokenResponseDto == null" }
            return false
        }

        val result = validateAndStoreUserToken(username, tokenResponseDto, true)

        // Sign-in counts as successful only if a non-blank refresh token is now stored for the
        // account the token named.
        val sessionToken = oauthPrefs.getRefreshTokenFlow(result.churchAccountId).first()?.value
        return !sessionToken.isNullOrBlank()
    }

    data class AuthorizeResponseData(val code: String?, val state: String?)

    data class ValidateAndStoreUserTokenResult(val success: Boolean, val churchAccountId: String)

    private suspend fun validateAndStoreAppToken(tokenResponseDto: TokenResponseDto): Boolean {
        // Handle potential errors
        val error = tokenResponseDto.error
        require(error.isNullOrBlank()) {
            "Error: " + tokenResponseDto.error + ": " + tokenResponseDto.errorDescription
        }
        val accessToken = tokenResponseDto.accessToken
        require(!accessToken.isNullOrBlank()) {
            "ERROR: Missing Access token"
        }
        check(accessToken.isNotBlank()) {
            "Error: Client token cannot be null"
        }
        val expiresIn = tokenResponseDto.expiresIn
        check(expiresIn != null && expiresIn > 0) {
            "Error: Client token Expires In cannot be null or 0"
        }

        // Save client token, expiring 5 minutes early
        oauthPrefs.saveClientToken(ClientToken(accessToken))
        /**
         * Stores an expiration 5 minutes before the server's. For example, expiresIn 3600 stores
         * now + 3300 s. An expiresIn of 300 or less stores a time at or before now, so
         * isClientTokenValid reads false at once.
         */
        oauthPrefs.saveClientTokenExpiration(OffsetDateTime.now().plusSeconds(expiresIn - 60 * 5))
        return true
    }

    suspend fun validateAndStoreUserToken(
        username: String,
        tokenResponseDto: TokenResponseDto,
        setCurrent: Boolean,
    ): ValidateAndStoreUserTokenResult {

        // Handle potential errors
        val error = tokenResponseDto.error
        // These checkNotNull calls run before the error check. A response missing expiresIn or
        // refreshToken throws IllegalStateException before any IllegalArgumentException for its
        // error field.
        val expiresIn = checkNotNull(tokenResponseDto.expiresIn) {
            "ERROR: Missing Expires In token"
        }
        val refreshToken = checkNotNull(tokenResponseDto.refreshToken) {
            "ERROR: Missing Refresh token"
        }
        require(error.isNullOrBlank()) {
            "Error: " + tokenResponseDto.error + ": " + tokenResponseDto.errorDescription
        }

        // Save Active Token
        val churchAccountId: String
        if (oauthConfiguration.requireIdToken) {
            val idToken = checkNotNull(tokenResponseDto.idToken) {
                "ERROR: Missing ID token"
            }

            // Save user info to prefs
            churchAccountId = saveUserInfoFromToken(username, IdToken(idToken))

            // Save id token, expiring 5 minutes early
            oauthPrefs.saveIdToken(churchAccountId, IdToken(idToken))
            // Same 5-minute early margin as the client token. For example, expiresIn 600 marks the
            // ID token invalid after 300 s.
            oauthPrefs.saveIdTokenExpiration(churchAccountId, OffsetDateTime.now().plusSeconds(expiresIn - 60 * 5))
        } else {
            val accessToken = checkNotNull(tokenResponseDto.accessToken) {
                "ERROR: Missing Access token"
            }

            // Save user info to prefs
            churchAccountId = saveUserInfoFromToken(username, AccessToken(accessToken))

            // Save access token, expiring 5 minutes early
            oauthPrefs.saveAccessToken(churchAccountId, AccessToken(accessToken))
            // Same 5-minute early margin. Which token gets stored here or above must match what
            // getUserTokenAccessOrIdToken reads.
            oauthPrefs.saveAccessTokenExpiration(churchAccountId, OffsetDateTime.now().plusSeconds(expiresIn - 60 * 5))
        }

        // Save Refresh Token
        oauthPrefs.saveRefreshToken(churchAccountId, RefreshToken(refreshToken))
        oauthPrefs.saveRefreshTokenInactiveExpiration(churchAccountId, OffsetDateTime.now().plusSeconds(oauthConfiguration.refreshTokenInactiveExpirationSeconds))

        // Sign In
        if (setCurrent) {
            // The refresh lifetime deadline is set only on sign-in (setCurrent). A refresh moves
            // the inactivity deadline forward but keeps the original lifetime deadline.
            oauthPrefs.saveRefreshTokenExpiration(churchAccountId, OffsetDateTime.now().plusSeconds(oauthConfiguration.refreshTokenExpirationSeconds))
            oauthPrefs.addChurchAccountId(churchAccountId)
            oauthPrefs.setCurrentChurchAccountId(churchAccountId)
        }
        // Success only if the refresh token saved above is non-blank. The tokens are already
        // stored either way.
        return ValidateAndStoreUserTokenResult(refreshToken.isNotBlank(), churchAccountId)
    }

    // Save user info to prefs
    suspend fun saveUserInfoFromToken(originalUsername: String, token: UserToken): String {
        // Decode the JWT payload
        val parts = token.value.split(".")
        var payload: String? = null
        // The JWT payload is the second dot-separated segment. A token with no dot, or an empty
        // payload, throws below.
        if (parts.size > 1) {
            val partStr = parts[1]
            // java.util.Base64 exists only on API 26+. Older devices use the Android URL-safe
            // decoder instead.
            val bytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getUrlDecoder().decode(partStr)
            } else {
                android.util.Base64.decode(partStr, android.util.Base64.URL_SAFE)
            }
            payload = String(bytes, Charsets.UTF_8)
        }
        if (payload.isNullOrBlank()) {
            throw IllegalStateException("Failed to get user info from token")
        }

        val userInfoDto = AccountJson.json.decodeFromString(UserInfoDto.serializer(), payload)
        // The account id comes from the token payload, not the caller. All prefs keys below use
        // it, and originalUsername is only stored with it.
        val newChurchAccountId = userInfoDto.churchAccountId ?: throw IllegalStateException("churchAccountId cannot be null")

        // Save user info to prefs
        oauthPrefs.setJwtUserInfo(originalUsername, newChurchAccountId, userInfoDto)
        return newChurchAccountId
    }

    suspend fun signOut() {
        // Only the current account's prefs are cleared. Other added account ids are left as they
        // are.
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first()?.value ?: return
        Logger.d { "oauth Sign out [${ChurchAccountId(churchAccountId)}] requested" }
        // Clears every pref stored for this account id.
        oauthPrefs.clearAllUserPrefs(churchAccountId)
    }
}
