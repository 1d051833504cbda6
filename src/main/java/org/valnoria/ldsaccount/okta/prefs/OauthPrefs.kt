/*
 * Defines the per-account OAuth store: current account id, user profile fields, a client token,
 * and access, ID and refresh tokens with their expirations, most of them keyed by ChurchAccountId.
 * Reads are exposed as Flows or suspend getters, and writes are suspend functions. Default methods
 * combine a refresh token with its absolute and inactivity deadlines into a SignInState, either
 * for a given account or through the no-argument refresh flows. The companion hands every caller
 * the same OauthPrefsImpl, built with an EncryptionUtil.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlin.time.Instant
import android.app.Application
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldsaccount.okta.dto.UserInfoDto

interface OauthPrefs {

    companion object {
        /**
         * Volatile makes a stored instance visible to threads that read it on the unlocked fast
         * path of double-checked locking.
         */
        @Volatile
        private var instance: OauthPrefsImpl? = null

        /**
         * One store per process: a second OauthPrefsImpl would open the same DataStore file again.
         */
        fun getInstance(application: Application): OauthPrefsImpl =
            instance ?: synchronized(this) {
                // This second null check is needed because another thread may have created and
                // stored the instance while this one waited for the lock.
                instance ?: OauthPrefsImpl(application, EncryptionUtil(application)).also { instance = it }
            }
    }

    /**
     * The nullable type allows the flow to emit null, so collectors must handle having no current
     * account.
     */
    fun getCurrentChurchAccountIdFlow(): Flow<ChurchAccountId?>

    suspend fun setCurrentChurchAccountId(churchAccountId: ChurchAccountId)

    suspend fun addChurchAccountId(churchAccountId: ChurchAccountId)

    suspend fun clearAllUserPrefs(churchAccountId: ChurchAccountId)

    suspend fun setJwtUserInfo(username: String, churchAccountId: ChurchAccountId, userInfoDto: UserInfoDto)

    suspend fun getUsername(churchAccountId: ChurchAccountId): String?

    suspend fun getDisplayName(churchAccountId: ChurchAccountId): String?

    suspend fun getUserEmail(churchAccountId: ChurchAccountId): String?

    suspend fun getChurchCmisId(churchAccountId: ChurchAccountId): String?

    suspend fun getChurchCmisUuid(churchAccountId: ChurchAccountId): String?

    fun getClientTokenFlow(): Flow<ClientToken?>

    suspend fun getClientTokenExpiration(): Instant?

    suspend fun saveClientToken(clientToken: ClientToken)

    suspend fun saveClientTokenExpiration(expiration: Instant)

    fun getAccessTokenFlow(churchAccountId: ChurchAccountId): Flow<AccessToken?>

    fun getIdTokenFlow(churchAccountId: ChurchAccountId): Flow<IdToken?>

    suspend fun getAccessTokenExpiration(churchAccountId: ChurchAccountId): Instant?

    suspend fun getIdTokenExpiration(churchAccountId: ChurchAccountId): Instant?

    suspend fun saveAccessToken(churchAccountId: ChurchAccountId, accessToken: AccessToken)

    suspend fun saveIdToken(churchAccountId: ChurchAccountId, idToken: IdToken)

    suspend fun saveRefreshToken(churchAccountId: ChurchAccountId, refreshToken: RefreshToken)

    suspend fun saveAccessTokenExpiration(churchAccountId: ChurchAccountId, expiration: Instant)

    suspend fun saveIdTokenExpiration(churchAccountId: ChurchAccountId, expiration: Instant)

    suspend fun saveRefreshTokenExpiration(churchAccountId: ChurchAccountId, expiration: Instant)

    suspend fun saveRefreshTokenInactiveExpiration(churchAccountId: ChurchAccountId, expiration: Instant)

    fun getRefreshTokenFlow(churchAccountId: ChurchAccountId): Flow<RefreshToken?>

    fun getRefreshTokenExpirationFlow(churchAccountId: ChurchAccountId): Flow<RefreshTokenExpiration?>

    fun getRefreshTokenInactiveExpirationFlow(churchAccountId: ChurchAccountId): Flow<RefreshTokenInactiveExpiration?>

    suspend fun logData()

    /**
     * The sign-in state of one account, from its refresh token and both refresh deadlines.
     */
    fun getSignInStateFlow(churchAccountId: ChurchAccountId): Flow<SignInState> =
        combine(
            getRefreshTokenFlow(churchAccountId),
            getRefreshTokenExpirationFlow(churchAccountId),
            getRefreshTokenInactiveExpirationFlow(churchAccountId)
        ) { refreshToken, refreshTokenExpiration, refreshTokenInactiveExpiration ->
            createSignInState(
                refreshToken = refreshToken,
                refreshTokenExpiration = refreshTokenExpiration,
                refreshTokenInactiveExpiration = refreshTokenInactiveExpiration
            )
        }

    /**
     * This is a one-shot snapshot. combine emits only after all three flows have emitted at least
     * once, so this suspends until then, and first() then cancels the collection.
     */
    suspend fun getSignInState(churchAccountId: ChurchAccountId): SignInState = getSignInStateFlow(churchAccountId).first()

    /**
     * EXPIRED and SIGNED_OUT both give false, so callers cannot tell them apart through this
     * method.
     */
    suspend fun isSignedIn(churchAccountId: ChurchAccountId): Boolean = getSignInState(churchAccountId) == SignInState.SIGNED_IN

    /**
     * These overloads take no account id; which account's values they carry is decided by the
     * implementation.
     */
    fun getRefreshTokenFlow(): Flow<RefreshToken?>

    fun getRefreshTokenExpirationFlow(): Flow<RefreshTokenExpiration?>

    fun getRefreshTokenInactiveExpirationFlow(): Flow<RefreshTokenInactiveExpiration?>

    /**
     * This uses the same rule as the per-account version. It emits a new SignInState whenever any
     * of the three underlying flows emits.
     */
    fun getSignInStateFlow(): Flow<SignInState> =
        combine(
            getRefreshTokenFlow(),
            getRefreshTokenExpirationFlow(),
            getRefreshTokenInactiveExpirationFlow()
        ) { refreshToken, refreshTokenExpiration, refreshTokenInactiveExpiration ->
            createSignInState(
                refreshToken = refreshToken,
                refreshTokenExpiration = refreshTokenExpiration,
                refreshTokenInactiveExpiration = refreshTokenInactiveExpiration
            )
        }

    suspend fun getSignInState(): SignInState = getSignInStateFlow().first()

    /**
     * As a private interface member, this cannot be overridden, so every implementation shares the
     * same sign-in rule.
     */
    private fun createSignInState(
        refreshToken: RefreshToken?,
        refreshTokenExpiration: RefreshTokenExpiration?,
        refreshTokenInactiveExpiration: RefreshTokenInactiveExpiration?
    ): SignInState {
        // Each of the three values is unwrapped from its wrapper, and a missing wrapper becomes
        // null.
        val t = refreshToken?.value
        val exp = refreshTokenExpiration?.value
        val iexp = refreshTokenInactiveExpiration?.value
        // Reading the clock once compares both deadlines against the same instant, with no grace
        // margin.
        val now = Clock.System.now()
        // Signed in only while both the absolute and the inactivity expiration are still ahead
        return if (t == null || exp == null || iexp == null || t.isBlank()) {
            // This is the branch for a missing token, either deadline missing, or a blank token
            // string, which counts the same as no token.
            SignInState.SIGNED_OUT
        } else {
            // The comparisons are strict. For example, with exp one hour ahead and iexp one minute
            // past, the state is EXPIRED. A deadline exactly equal to now still counts as not
            // expired.
            if (now > iexp || now > exp) {
                SignInState.EXPIRED
            } else {
                // This branch is reached only when the token is present and non-blank and neither
                // deadline has passed.
                SignInState.SIGNED_IN
            }
        }
    }
}
