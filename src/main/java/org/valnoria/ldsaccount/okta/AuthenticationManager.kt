/*
 * Handles OAuth sign-in and the token lifecycle for church accounts, keeping all state in
 * OauthPrefs under each ChurchAccountId. Primary authentication runs in helper classes;
 * signInSessionToken then trades the session token for an authorization code
 * (requestAuthorization) and the code for tokens (requestToken). validateAndStoreUserToken decodes
 * the JWT payload, saves the tokens with early expirations and makes the account current.
 * getUserToken returns the stored token and otherwise calls refresh, which posts a refresh_token
 * grant once the well-known endpoints are up to date. Validity checks compare stored expiration
 * instants with the clock, and a sign-in that stores a refresh token is announced on signInFlow.
 */
package org.valnoria.ldsaccount.okta

import android.app.Application
import android.net.ConnectivityManager
import android.os.Build
import co.touchlab.kermit.Logger
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.AccountDisplayName
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ChurchCmisId
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.UserToken
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.dto.TokenResponseDto
import org.valnoria.ldsaccount.okta.dto.UserInfoDto
import org.valnoria.ldsaccount.model.domain.OktaFactorId
import java.net.URLDecoder
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.io.LdsStandardCharset
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil
import kotlin.text.Charsets
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.util.LegalUtil

/**
 * Needs an Application to reach the connectivity service and string resources. Token and account
 * state lives in oauthPrefs, so several instances sharing the same prefs see the same accounts.
 */
class AuthenticationManager(
    private val application: Application,
    val oauthConfiguration: OauthConfiguration,
    val oauthPrefs: OauthPrefs
) {

    companion object {
        /**
         * Used both to URL-decode the authorization redirect's query and as the Accept-Charset
         * header of token requests.
         */
        val CHARSET: String = LdsStandardCharset.UTF_8.name()
        val MEDIA_TYPE_JSON = "application/json;charset=$CHARSET".toMediaType()

        private const val LEGAL_RESOURCES_URL = "https://www.maker.example/services/platform/v4/resources"
    }

    /**
     * Built once from the system ConnectivityManager and handed to OauthWellKnowns.
     */
    val networkUtil = run {
        val cm = application.getSystemService(Application.CONNECTIVITY_SERVICE) as ConnectivityManager
        NetworkUtil(cm)
    }

    /**
     * Supplies the authorizationUrl and tokenUrl read in requestAuthorization and
     * postTokenRequest. When either stored value is empty or not a URL, that request returns null
     * without touching the network.
     */
    val wellKnowns = OauthWellKnowns(application, networkUtil)

    /**
     * One interceptor is added to every client built here, so setting its level once applies to
     * all requests made by this class.
     */
    val loggingInterceptor = HttpLoggingInterceptor()

    /**
     * The outcome of a completed sign-in, for screens that wait for it.
     */
    sealed class SignInResult {
        // Carries the account that became current, taken from the ID or access token's payload.
        data class Success(val churchAccountId: ChurchAccountId) : SignInResult()
    }

    // Buffered, so a sign-in that completes while nobody collects does not suspend the sign-in.
    private val _signInFlow = MutableSharedFlow<SignInResult>(extraBufferCapacity = 1)
    /**
     * Read-only view; only signInSessionToken emits into it.
     */
    val signInFlow: SharedFlow<SignInResult> = _signInFlow.asSharedFlow()

    /**
     * Returns a new builder on each call, so a caller can change settings (requestAuthorization
     * turns off redirects) without affecting the others.
     */
    internal fun createHttpClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .addInterceptor(loggingInterceptor)

    suspend fun getUsername(churchAccountId: ChurchAccountId) =
        oauthPrefs.getUsername(churchAccountId)

    suspend fun getChurchCmisUuid(churchAccountId: ChurchAccountId): String? =
        oauthPrefs.getChurchCmisUuid(churchAccountId)

    suspend fun getChurchCmisId(churchAccountId: ChurchAccountId): String? =
        oauthPrefs.getChurchCmisId(churchAccountId)

    /**
     * Null when there is no current account or no CMIS id is stored for it.
     */
    suspend fun getChurchCmisId(): ChurchCmisId? =
        getCurrentChurchAccountId()?.let { getChurchCmisId(it) }?.let(::ChurchCmisId)

    suspend fun getUserDisplayName(): AccountDisplayName? =
        oauthPrefs.getCurrentChurchAccountIdFlow().first()?.let { getUserDisplayName(it) }?.let(::AccountDisplayName)

    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun getUserDisplayName(churchAccountId: ChurchAccountId) =
        oauthPrefs.getDisplayName(churchAccountId)

    suspend fun getUserEmail(): String? =
        oauthPrefs.getCurrentChurchAccountIdFlow().first()?.let { getUserEmail(it) }

    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun getUserEmail(churchAccountId: ChurchAccountId) =
        oauthPrefs.getUserEmail(churchAccountId)

    /**
     * Uses firstOrNull, so a flow that completes without a value gives null here, whereas first()
     * in the sibling getters would throw NoSuchElementException.
     */
    suspend fun getCurrentUsername(): Username? =
        oauthPrefs.getCurrentChurchAccountIdFlow().firstOrNull()?.let { getUsername(it) }?.let(::Username)

    suspend fun getSignInState(): SignInState = oauthPrefs.getSignInState()

    suspend fun getCurrentChurchAccountId(): ChurchAccountId? =
        oauthPrefs.getCurrentChurchAccountIdFlow().first()

    /**
     * The type of the current account, re-read whenever the current account changes: Loading first,
     * then None, Member, or Unknown when its membership record could not be read.
     */
    val currentChurchAccountTypeFlow: Flow<ChurchAccountType> =
        oauthPrefs.getCurrentChurchAccountIdFlow()
            .map { churchAccountId ->
                if (churchAccountId == null) {
                    // No current account maps to None, not Unknown.
                    ChurchAccountType.None
                } else {
                    // A failed read becomes Unknown, while a null or blank CMIS id counts as a
                    // non-member (None).
                    runCatching { getChurchCmisId(churchAccountId) }.fold(
                        onSuccess = { if (it.isNullOrBlank()) ChurchAccountType.None else ChurchAccountType.Member },
                        onFailure = { ChurchAccountType.Unknown },
                    )
                }
            }
            .onStart { emit(ChurchAccountType.Loading) }

    /**
     * Both checks must hold: a non-blank stored client token and an unexpired client expiration;
     * missing either gives false.
     */
    suspend fun isAppSignedIn(): Boolean =
        !oauthPrefs.getClientTokenFlow().first()?.value.isNullOrBlank() && isClientTokenValid()

    /**
     * A missing expiration counts as expired. The stored instant is already five minutes early:
     * with expiresIn 3600 the token counts as valid for 3300 s after it was saved.
     */
    suspend fun isClientTokenValid(): Boolean {
        return oauthPrefs.getClientTokenExpiration()
            ?.let { Clock.System.now() < it } ?: false
    }

    /**
     * The session counts as expired when no refresh token is stored or its lifetime expiration has
     * passed or is missing. The inactivity expiration is not consulted here.
     */
    suspend fun isSignInSessionExpired(churchAccountId: ChurchAccountId): Boolean {
        val refreshToken = oauthPrefs.getRefreshTokenFlow(churchAccountId).first()?.value
        return refreshToken.isNullOrBlank() || isRefreshTokenValid(churchAccountId).not()
    }

    /**
     * The inactivity window is reset each time validateAndStoreUserToken stores tokens, refreshes
     * included.
     */
    suspend fun isRefreshTokenActive(churchAccountId: ChurchAccountId): Boolean =
        oauthPrefs.getRefreshTokenInactiveExpirationFlow(churchAccountId).first()?.value
            ?.let { Clock.System.now() < it } ?: false

    /**
     * The lifetime expiration is written only when tokens are stored with setCurrent true, so a
     * refresh does not extend it.
     */
    suspend fun isRefreshTokenValid(churchAccountId: ChurchAccountId): Boolean =
        oauthPrefs.getRefreshTokenExpirationFlow(churchAccountId).first()?.value
            ?.let { Clock.System.now() < it } ?: false

    /**
     * Returns an empty string when no account is current.
     */
    suspend fun getTokenExpireInfo(): String {
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first() ?: return ""
        return getTokenExpireInfo(churchAccountId)
    }

    /**
     * Diagnostic text; every interpolation performs its own prefs read, so the values may come
     * from slightly different moments.
     */
    suspend fun getTokenExpireInfo(churchAccountId: ChurchAccountId) = """
Is Signed In: ${oauthPrefs.isSignedIn(churchAccountId)}
SignIn State: ${oauthPrefs.getSignInState(churchAccountId)}

Access Token valid: ${isAccessTokenValid(churchAccountId)}
Id Token valid: ${isIdTokenValid(churchAccountId)}
Client Token valid: ${isClientTokenValid()}
Refresh Token Active: ${isRefreshTokenActive(churchAccountId)}
Refresh Lifetime valid: ${isRefreshTokenValid(churchAccountId)}

isSignInSessionExpired: ${isSignInSessionExpired(churchAccountId)}
    """.trimIndent()

    suspend fun isAccessTokenValid(churchAccountId: ChurchAccountId): Boolean =
        oauthPrefs.getAccessTokenExpiration(churchAccountId)
            ?.let { Clock.System.now() < it } ?: false

    suspend fun isIdTokenValid(churchAccountId: ChurchAccountId): Boolean =
        oauthPrefs.getIdTokenExpiration(churchAccountId)
            ?.let { Clock.System.now() < it } ?: false

    suspend fun getUserInfo(): String {
        // Returns a fixed message instead of null when nobody is signed in.
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first() ?: return "No users signed in"
        return getUserInfo(churchAccountId)
    }

    suspend fun getUserInfo(churchAccountId: ChurchAccountId): String {
        val userInfo = """
            Church AccountId: $churchAccountId
            Username: ${getUsername(churchAccountId)}
            Display Name: ${getUserDisplayName(churchAccountId)}
            Cmis Id: ${getChurchCmisId(churchAccountId)}
            Cmis Uuid: ${getChurchCmisUuid(churchAccountId)}
            Email Address: ${getUserEmail(churchAccountId)}
        """.trimIndent()
        // Profile fields first, then the token report, separated by a blank line.
        return userInfo + "\n\n" + getTokenExpireInfo(churchAccountId)
    }

    suspend fun getClientToken(): ClientToken? =
        oauthPrefs.getClientTokenFlow().first()

    /**
     * SIGNED_IN for the current account; with [includeExpired], an expired session counts too.
     */
    suspend fun isSignedIn(includeExpired: Boolean = false): Boolean {
        // Uses the prefs' own notion of the current account, not an account passed in.
        val signInState = getSignInState()
        return signInState == SignInState.SIGNED_IN || (includeExpired && signInState == SignInState.EXPIRED)
    }

    /**
     * The token to send for the account, refreshed first when none is stored.
     */
    suspend fun getAccessToken(churchAccountId: ChurchAccountId): UserToken? = getUserToken(churchAccountId)

    /**
     * Primary authentication (Okta AuthN). A blank password asks only for the user's factors.
     */
    suspend fun signIn(username: String, password: String): OktaSignInResult = withContext(Dispatchers.IO) {
        // The helper performs blocking network calls, so it runs on the IO dispatcher.
        AuthenticationManagerSignIn2(this@AuthenticationManager, username, password)()
    }

    /**
     * Only the presence of a non-blank token is checked, not its expiration. When it is missing,
     * one refresh is tried and the store is read again; if that refresh fails, the result is null.
     */
    suspend fun getUserToken(churchAccountId: ChurchAccountId): UserToken? {
        val userToken = getUserTokenAccessOrIdToken(churchAccountId)
        return if (!userToken?.value.isNullOrBlank()) {
            userToken
        } else if (refresh(churchAccountId)) {
            getUserTokenAccessOrIdToken(churchAccountId)
        } else null
    }

    suspend fun getUserTokenAccessOrIdToken(churchAccountId: ChurchAccountId): UserToken? =
        if (oauthConfiguration.requireIdToken) {
            oauthPrefs.getIdTokenFlow(churchAccountId).first()
        } else {
            oauthPrefs.getAccessTokenFlow(churchAccountId).first()
        }

    suspend fun sendOrVerifyFactor(
        factorId: OktaFactorId,
        stateToken: String,
        passcode: String?
    ): OktaSignInResult = withContext(Dispatchers.IO) {
        // Runs the blocking factor request on the IO dispatcher, like signIn.
        AuthenticationManagerSendOrVerifyFactor2(passcode, stateToken, this@AuthenticationManager, factorId.value)()
    }

    /**
     * Asks the authorization endpoint for a code with the AuthN session token. The service answers
     * with a redirect to the redirect URI, which carries the code and state in its query.
     */
    private suspend fun requestAuthorization(
        state: String,
        stateToken: String?,
    ): AuthorizeResponseData? = withContext(Dispatchers.IO) {
        // The empty default makes toHttpUrlOrNull return null, so missing configuration ends the
        // request with null.
        val authorizationUrl = wellKnowns.getOauthSharePref("authorizationUrl", "").toHttpUrlOrNull()
            ?: return@withContext null
        // prompt=none asks the service to answer without an interactive page. The nonce is new on
        // every call and is not compared later in this class.
        val urlBuilder = authorizationUrl.newBuilder()
            .addQueryParameter("client_id", oauthConfiguration.clientId)
            .addQueryParameter("response_type", "code")
            .addQueryParameter("response_mode", "query")
            .addQueryParameter("scope", oauthConfiguration.scope)
            .addQueryParameter("redirect_uri", oauthConfiguration.redirectUri)
            .addQueryParameter("state", state)
            .addQueryParameter("nonce", UUID.randomUUID().toString())
            .addQueryParameter("prompt", "none")
        // The session token is added only when one is given; without it the request carries no
        // credentials of its own.
        stateToken?.let { urlBuilder.addQueryParameter("sessionToken", it) }
        val request = Request.Builder()
            .url(urlBuilder.build())
            .addHeader("User-Agent", oauthConfiguration.userAgent)
            .get()
            .build()
        try {
            // Redirects are disabled so the Location header of the redirect can be read here
            // instead of being followed to the redirect URI.
            createHttpClientBuilder().followRedirects(false).followSslRedirects(false).build()
                .newCall(request).execute().use { response ->
                    val location = response.header("Location")
                    if (!response.isRedirect || location == null) {
                        Logger.e(CrashLogException()) { "Failed to requestAuthorization. Code ${response.code}: ${response.message}" }
                        null
                    } else {
                        // Parses the Location query by hand. For example,
                        // "app:/cb?code=abc&state=x%20y#f" gives {code=abc, state="x y"}. A pair
                        // without '=' gets an empty value, and for duplicate keys associate keeps
                        // the last one.
                        val params = location.substringAfter('?', "").substringBefore('#')
                            .split('&')
                            .filter { it.isNotEmpty() }
                            .associate { URLDecoder.decode(it.substringBefore('='), CHARSET) to URLDecoder.decode(it.substringAfter('=', ""), CHARSET) }
                        // An error in the redirect query yields null from use, so the caller sees
                        // the same null as for a failed HTTP call.
                        params["error"]?.let { error ->
                            Logger.e(CrashLogException()) { "Failed to requestAuthorization: $error: ${params["error_description"]}" }
                            return@use null
                        }
                        // Either field may be null; signInSessionToken checks both.
                        AuthorizeResponseData(params["code"], params["state"])
                    }
                }
        } catch (e: Exception) {
            // Network and decoding exceptions both end in null rather than propagating.
            Logger.e(e) { "Failed to requestAuthorization" }
            null
        }
    }

    private suspend fun requestToken(
        code: String
    ): TokenResponseDto? = withContext(Dispatchers.IO) {
        // Authorization-code grant, with the client credentials sent in the form body.
        postTokenRequest(
            FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("code", code)
                .add("redirect_uri", oauthConfiguration.redirectUri)
                .add("client_id", oauthConfiguration.clientId)
                .add("client_secret", oauthConfiguration.clientSecret)
                .build()
        )
    }

    private suspend fun refreshToken(
        churchAccountId: ChurchAccountId,
    ): TokenResponseDto? = withContext(Dispatchers.IO) {
        // Without a stored refresh token, null is returned before any network call.
        val refreshToken = oauthPrefs.getRefreshTokenFlow(churchAccountId).first()?.value ?: return@withContext null
        // The endpoints are brought up to date before postTokenRequest reads tokenUrl.
        val updateStatus = wellKnowns.updateIfNeeded(oauthConfiguration)
        if (updateStatus != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
            Logger.e(CrashLogException()) { "Cannot refresh because wellKnows is not up-to-date" }
            return@withContext null
        }
        postTokenRequest(
            FormBody.Builder()
                .add("grant_type", "refresh_token")
                .add("refresh_token", refreshToken)
                .add("scope", oauthConfiguration.scope)
                .add("client_id", oauthConfiguration.clientId)
                .add("client_secret", oauthConfiguration.clientSecret)
                .build()
        )
    }

    /**
     * Posts to the token endpoint. An error answer that decodes is returned too: the caller checks
     * its error field.
     */
    private fun postTokenRequest(formBody: FormBody): TokenResponseDto? {
        // As in requestAuthorization, an empty or invalid tokenUrl returns null.
        val tokenUrl = wellKnowns.getOauthSharePref("tokenUrl", "").toHttpUrlOrNull() ?: return null
        val request = Request.Builder()
            .url(tokenUrl)
            .addHeader("Accept", "application/json")
            .addHeader("Accept-Charset", CHARSET)
            .addHeader("User-Agent", oauthConfiguration.userAgent)
            .post(formBody)
            .build()
        return try {
            // The body is read before the status is checked, so an error answer whose JSON decodes
            // still reaches the caller. A body that does not decode throws, and the catch below
            // turns that into null.
            createHttpClientBuilder().build().newCall(request).execute().use { response ->
                val body = response.body?.string()
                if (!response.isSuccessful) {
                    Logger.e(CrashLogException()) { "Failed token request. Code ${response.code}: ${response.message}" }
                }
                body?.let { AccountJson.json.decodeFromString(TokenResponseDto.serializer(), it) }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed token request" }
            null
        }
    }

    /**
     * Returns true only when new tokens are stored. Failures before storing return false, but a
     * missing username throws instead.
     */
    suspend fun refresh(
        churchAccountId: ChurchAccountId,
    ): Boolean {
        // Fail fast
        when (oauthPrefs.getSignInState(churchAccountId)) {
            // Only SIGNED_IN continues; the other states return false without any network call.
            SignInState.SIGNED_OUT -> {
                Logger.e(CrashLogException()) { ("Cannot refresh... signed out") }
                return false
            }

            SignInState.EXPIRED -> {
                Logger.e(CrashLogException()) { ("Cannot refresh... refresh token expired") }
                return false
            }

            SignInState.SIGNED_IN -> { /* Continue execution */ }
        }

        // A null response (bad URL, network failure, stale endpoints, no refresh token) ends with
        // false.
        val tokenResponseDto = refreshToken(
            churchAccountId = churchAccountId,
        ) ?: return false
        // An error answer decodes into a DTO, so its error field must be checked here.
        if (!tokenResponseDto.error.isNullOrBlank()) {
            Logger.e(CrashLogException()) { "Cannot refresh... ${tokenResponseDto.error}: ${tokenResponseDto.errorDescription}" }
            return false
        }
        // Throws IllegalStateException instead of returning false when no username is stored for
        // the account.
        val username = checkNotNull(getUsername(churchAccountId)) { "Cannot refresh because username does not exist for churchAccountId" }

        // Store refreshed token
        return validateAndStoreUserToken(
            username = username,
            tokenResponseDto = tokenResponseDto,
            setCurrent = false
        ).success
    }

    /**
     * Only the stored expiration changes, to five minutes from now; the token value is kept, so
     * getUserToken still returns it.
     */
    suspend fun expireAccessToken() {
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first() ?: return
        oauthPrefs.saveAccessTokenExpiration(churchAccountId, Clock.System.now() + (60 * 5).seconds)
    }

    /**
     * Setting the instant to now makes isRefreshTokenActive false from this point on.
     */
    suspend fun expireRefreshActiveToken() {
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first() ?: return
        oauthPrefs.saveRefreshTokenInactiveExpiration(churchAccountId, Clock.System.now())
    }

    /**
     * Setting the instant to now makes isRefreshTokenValid false and so isSignInSessionExpired
     * true.
     */
    suspend fun expireRefreshLifetimeToken() {
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first() ?: return
        oauthPrefs.saveRefreshTokenExpiration(churchAccountId, Clock.System.now())
    }

    /**
     * Signs in with the credentials an older app version stored. This succeeds only for accounts
     * that need no second factor; otherwise the user signs in again in the app.
     */
    suspend fun migrateWamToOauth(username: String, password: String): Boolean {
        // Runs the same primary authentication as an interactive sign-in.
        val result = signIn(username, password)
        val sessionToken = result.resultData?.sessionToken
        // Any result other than OK, such as a factor challenge, or a missing session token ends
        // the migration with false.
        if (result.requestResult != OktaRequestResult.OK || sessionToken.isNullOrBlank()) {
            Logger.w { "WAM migration needs a new sign-in (${result.requestResult})" }
            return false
        }
        return signInSessionToken(username, sessionToken)
    }

    internal suspend fun signInSessionToken(
        username: String,
        stateTokenString: String?
    ): Boolean {
        // Check if well-knowns config should be refreshed
        val updateStatus = wellKnowns.updateIfNeeded(oauthConfiguration)
        // Any status other than UP_TO_DATE stops sign-in before the authorization request is made.
        if (updateStatus != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
            // Handle error
            Logger.e(CrashLogException()) { "Cannot signInSessionToken because wellKnows is not up-to-date" }
            return false
        }

        // Authenticate
        val authorizeState = UUID.randomUUID().toString()
        // A fresh random state on each attempt, compared below with the one returned in the
        // redirect.
        val authorizeResponseData = requestAuthorization(authorizeState, stateTokenString)
        if (authorizeResponseData == null) {
            Logger.e(CrashLogException()) { "Failed to requestAuthorization... authorizeResponseData == null" }
            return false
        }
        val authorizeToken = authorizeResponseData.code
        // check throws IllegalStateException rather than returning false, so the caller must
        // handle the exception.
        check(authorizeToken != null) {
            "auth response code cannot be null"
        }
        val responseState = authorizeResponseData.state
        // The returned state must be non-blank and equal to the one sent; otherwise this throws.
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

        // setCurrent true sets the lifetime expiration and adds the account and makes it current.
        val result = validateAndStoreUserToken(username, tokenResponseDto, true)

        // Success is judged by the refresh token now in prefs for that account, not by
        // result.success.
        val sessionToken = oauthPrefs.getRefreshTokenFlow(result.churchAccountId).first()?.value
        if (!sessionToken.isNullOrBlank()) {
            // tryEmit does not suspend; its Boolean result is ignored.
            _signInFlow.tryEmit(SignInResult.Success(result.churchAccountId))
        }
        return !sessionToken.isNullOrBlank()
    }

    /**
     * Both fields are nullable because the redirect query may lack either one.
     */
    data class AuthorizeResponseData(val code: String?, val state: String?)

    /**
     * success is true when the stored refresh token is non-blank.
     */
    data class ValidateAndStoreUserTokenResult(val success: Boolean, val churchAccountId: ChurchAccountId)

    /**
     * Stores the app-level client token. Invalid input throws (IllegalArgumentException from
     * require, IllegalStateException from check) instead of returning false; the return value is
     * always true.
     */
    internal suspend fun validateAndStoreAppToken(tokenResponseDto: TokenResponseDto): Boolean {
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
        /**
         * expiresIn must be positive. With expiresIn 3600 the saved expiration is now + 3300 s;
         * with expiresIn of 300 or less it is at or before now, so isClientTokenValid is false at
         * once.
         */
        check(expiresIn != null && expiresIn > 0) {
            "Error: Client token Expires In cannot be null or 0"
        }

        // Save client token, expiring 5 minutes early
        oauthPrefs.saveClientToken(ClientToken(accessToken))
        oauthPrefs.saveClientTokenExpiration(Clock.System.now() + (expiresIn - 60 * 5).seconds)
        return true
    }

    /**
     * Throws on invalid input rather than reporting failure. The null checks for expiresIn and
     * refreshToken run before the error check, so an error answer lacking them throws with a
     * "Missing" message instead of the error text.
     */
    suspend fun validateAndStoreUserToken(
        username: String,
        tokenResponseDto: TokenResponseDto,
        setCurrent: Boolean,
    ): ValidateAndStoreUserTokenResult {

        // Handle potential errors
        val error = tokenResponseDto.error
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
        val churchAccountId: ChurchAccountId
        // The flag decides whether the ID token or the access token is stored, and which one the
        // account id is read from.
        if (oauthConfiguration.requireIdToken) {
            val idToken = checkNotNull(tokenResponseDto.idToken) {
                "ERROR: Missing ID token"
            }

            // Save user info to prefs
            churchAccountId = saveUserInfoFromToken(username, IdToken(idToken))

            // Save id token, expiring 5 minutes early
            oauthPrefs.saveIdToken(churchAccountId, IdToken(idToken))
            // Same five-minute margin as the client token: expiresIn 1800 gives an expiration 1500
            // s from now.
            oauthPrefs.saveIdTokenExpiration(churchAccountId, Clock.System.now() + (expiresIn - 60 * 5).seconds)
        } else {
            val accessToken = checkNotNull(tokenResponseDto.accessToken) {
                "ERROR: Missing Access token"
            }

            // Save user info to prefs
            churchAccountId = saveUserInfoFromToken(username, AccessToken(accessToken))

            // Save access token, expiring 5 minutes early
            oauthPrefs.saveAccessToken(churchAccountId, AccessToken(accessToken))
            oauthPrefs.saveAccessTokenExpiration(churchAccountId, Clock.System.now() + (expiresIn - 60 * 5).seconds)
        }

        // Save Refresh Token
        oauthPrefs.saveRefreshToken(churchAccountId, RefreshToken(refreshToken))
        // The inactivity window restarts on every store, whether from sign-in or from refresh.
        oauthPrefs.saveRefreshTokenInactiveExpiration(churchAccountId, Clock.System.now() + (oauthConfiguration.refreshTokenInactiveExpirationSeconds).seconds)

        // Sign In
        if (setCurrent) {
            // Only a sign-in sets the lifetime expiration and the current account; a refresh
            // leaves both unchanged.
            oauthPrefs.saveRefreshTokenExpiration(churchAccountId, Clock.System.now() + (oauthConfiguration.refreshTokenExpirationSeconds).seconds)
            oauthPrefs.addChurchAccountId(churchAccountId)
            oauthPrefs.setCurrentChurchAccountId(churchAccountId)
        }
        // A blank refresh token is still saved above but reported as failure.
        return ValidateAndStoreUserTokenResult(refreshToken.isNotBlank(), churchAccountId)
    }

    // Save user info to prefs
    suspend fun saveUserInfoFromToken(originalUsername: String, token: UserToken): ChurchAccountId {
        // Decode the JWT payload
        val parts = token.value.split(".")
        var payload: String? = null
        // A JWT has the form header.payload.signature; only the second segment is decoded here,
        // and the header and signature are not read.
        if (parts.size > 1) {
            val partStr = parts[1]
            // java.util.Base64 exists from API 26; older devices use the Android decoder in
            // URL-safe mode. A malformed segment makes either decoder throw
            // IllegalArgumentException.
            val bytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getUrlDecoder().decode(partStr)
            } else {
                android.util.Base64.decode(partStr, android.util.Base64.URL_SAFE)
            }
            payload = String(bytes, Charsets.UTF_8)
        }
        // The payload is null when the token has no '.' and blank when the segment decodes to
        // nothing; both throw.
        if (payload.isNullOrBlank()) {
            throw IllegalStateException("Failed to get user info from token")
        }

        // A payload that is not valid JSON for UserInfoDto throws a serialization exception.
        val userInfoDto = AccountJson.json.decodeFromString(UserInfoDto.serializer(), payload)
        // The account id from the token becomes the key for every later prefs write.
        val newChurchAccountId = userInfoDto.churchAccountId?.let(::ChurchAccountId) ?: throw IllegalStateException("churchAccountId cannot be null")

        // Save user info to prefs
        oauthPrefs.setJwtUserInfo(originalUsername, newChurchAccountId, userInfoDto)
        return newChurchAccountId
    }

    /**
     * The sign-in screens' legal line: a link to the terms of use and to the privacy notice, each
     * with the date of its current version. Null when the dates cannot be fetched.
     */
    fun getLegalTextAsync(): Deferred<String?> = CoroutineScope(Dispatchers.IO).async {
        try {
            // Three-letter ISO 639-2 code, for example "eng" for English, passed in both the dates
            // request and the links.
            val lang = Locale.getDefault().isO3Language
            val request = Request.Builder().url("$LEGAL_RESOURCES_URL/legal-dates?lang=$lang").build()
            val legalData = LegalUtil.requestLegalData(createHttpClientBuilder().build(), request)
            // Null only when both dates are blank; if just one is blank, the text is still built
            // with an empty date.
            if (legalData.terms.isBlank() && legalData.privacy.isBlank()) {
                null
            } else {
                // Link labels come from the app's string resources, so they follow the device
                // language.
                val terms = application.getString(R.string.ldsaccount_terms_of_use)
                val privacy = application.getString(R.string.ldsaccount_privacy_policy)
                "<a href=\"$LEGAL_RESOURCES_URL/terms-of-use?lang=$lang\">$terms</a> ${legalData.terms}" +
                    " | <a href=\"$LEGAL_RESOURCES_URL/privacy-policy?lang=$lang\">$privacy</a> ${legalData.privacy}"
            }
        } catch (e: Exception) {
            // Any failure, network or parsing, is logged as a warning and gives null.
            Logger.w(e) { "Failed to get the legal dates" }
            null
        }
    }

    /**
     * Does nothing when no account is current; no request is sent to the server.
     */
    suspend fun signOut() {
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first() ?: return
        Logger.d { "oauth Sign out [$churchAccountId] requested" }
        // Clears the stored data for this account through clearAllUserPrefs; other accounts'
        // entries are not passed in here.
        oauthPrefs.clearAllUserPrefs(churchAccountId)
    }
}
