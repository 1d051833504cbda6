package org.valnoria.ldsaccount.okta

/**
 * Whether an account is signed in: SIGNED_IN while its refresh token is stored and both refresh
 * deadlines lie ahead, EXPIRED once either has passed, SIGNED_OUT with no refresh token.
 */
enum class SignInState {
    SIGNED_IN,
    EXPIRED,
    SIGNED_OUT,
}
