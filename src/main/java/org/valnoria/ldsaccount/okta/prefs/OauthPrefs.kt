package org.valnoria.ldsaccount.okta.prefs

import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.okta.SignInState

internal interface OauthPrefs {
    fun getRefreshTokenFlow(): Flow<RefreshToken?>

    fun getRefreshTokenExpirationFlow(): Flow<RefreshTokenExpiration?>

    fun getRefreshTokenInactiveExpirationFlow(): Flow<RefreshTokenInactiveExpiration?>

    /**
     * combine emits nothing until all three flows have emitted once. It re-evaluates only when one
     * of them changes, so a token that expires later is not reported as EXPIRED until some value
     * changes.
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

    /**
     * Computes the state once, using the clock at the moment of the call.
     */
    suspend fun getSignInState(): SignInState = getSignInStateFlow().first()

    private fun createSignInState(
        refreshToken: RefreshToken?,
        refreshTokenExpiration: RefreshTokenExpiration?,
        refreshTokenInactiveExpiration: RefreshTokenInactiveExpiration?
    ): SignInState {
        val t = refreshToken?.value
        val exp = refreshTokenExpiration?.value
        val iexp = refreshTokenInactiveExpiration?.value
        val now = Clock.System.now()
        // Signed in only while both the absolute and the inactivity expiration are still ahead
        return if (t == null || exp == null || iexp == null || t.isBlank()) {
            SignInState.SIGNED_OUT
        } else {
            // The comparison is strict, so an expiration equal to now still counts as signed in.
            if (now > iexp || now > exp) {
                SignInState.EXPIRED
            } else {
                SignInState.SIGNED_IN
            }
        }
    }
}
