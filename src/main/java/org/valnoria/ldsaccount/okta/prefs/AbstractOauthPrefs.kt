/*
 * Defines the contract for stored OAuth sign-in data: tokens, user profile fields, the state and
 * nonce values, and the expiration time of each token. Subclasses supply the storage. The
 * expiration fields stay protected and are written only through the set…Expiration and
 * set…Lifespan methods. The validity checks and checkSignInState compare the current time against
 * those stored expirations.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import java.util.UUID
import org.valnoria.ldsaccount.okta.SignInState

abstract class AbstractOauthPrefs {

    protected abstract var prefsVersion: Int

    protected abstract var accessTokenExpiration: OffsetDateTime
    protected abstract var idTokenExpiration: OffsetDateTime
    protected abstract var refreshTokenExpiration: OffsetDateTime
    protected abstract var refreshTokenInactiveExpiration: OffsetDateTime
    protected abstract var clientTokenExpiration: OffsetDateTime

    abstract var accessToken: String
    abstract var idToken: String
    abstract var clientToken: String
    abstract var refreshToken: String

    abstract var displayName: String

    abstract var username: String
    abstract var userEmail: String
    abstract var churchAccountId: String

    @Deprecated("Remove when WAM migration is no longer supported")
    abstract var wamOktaAuthFailureCount: Int

    /**
     * The setter is protected, so outside code can obtain a new value only through genState, and
     * the same applies to nonce through genNonce.
     */
    abstract var state: String
        protected set
    abstract var nonce: String
        protected set

    /**
     * Each call stores a fresh random UUID string, replacing the previous nonce. Only the most
     * recently generated value will match a later comparison against nonce.
     */
    open fun genNonce(): String {
        nonce = UUID.randomUUID().toString()
        return nonce
    }

    open fun genState(): String {
        state = UUID.randomUUID().toString()
        return state
    }

    abstract fun signOut()

    /**
     * A blank refresh token gives SIGNED_OUT whatever the dates are. Otherwise both the inactivity
     * and the absolute refresh expirations must still be in the future. For example, if the
     * absolute expiry is 30 days away but the inactivity expiry passed yesterday, the result is
     * EXPIRED.
     */
    open fun checkSignInState(): SignInState {
        val now = OffsetDateTime.now()
        return if (refreshToken.isBlank()) {
            SignInState.SIGNED_OUT
        } else if (now.isBefore(refreshTokenInactiveExpiration) && now.isBefore(refreshTokenExpiration)) {
            SignInState.SIGNED_IN
        } else {
            SignInState.EXPIRED
        }
    }

    /**
     * isBefore is strict, so at the exact expiration instant the token already counts as invalid.
     */
    open fun isAccessTokenValid(): Boolean =
        OffsetDateTime.now().isBefore(accessTokenExpiration)

    open fun isIdTokenValid(): Boolean =
        OffsetDateTime.now().isBefore(idTokenExpiration)

    open fun isClientTokenValid(): Boolean =
        OffsetDateTime.now().isBefore(clientTokenExpiration)

    open fun isRefreshTokenValid(): Boolean =
        OffsetDateTime.now().isBefore(refreshTokenExpiration)

    open fun isRefreshTokenActive(): Boolean =
        OffsetDateTime.now().isBefore(refreshTokenInactiveExpiration)

    abstract fun setRefreshTokenLifespanSeconds(expirationSeconds: Long)

    abstract fun setRefreshTokenInactiveLifespanSeconds(expirationSeconds: Long)

    abstract fun setAccessTokenExpiration(expiresIn: Long)

    abstract fun setIdTokenExpiration(expiresIn: Long)

    abstract fun setClientTokenExpiration(expiresIn: Long)
}
