package io.ktor.websocket

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.flow.first
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldsaccount.okta.signInApplication

/*
 * The program's Okta sign-in for its ktor clients, which R8 merged into Frame (see
 * Frame.installOktaAuthPlugin; its request interceptor became a lambda class of ktor's logging
 * plugin). It does for a ktor client what AuthenticationInterceptor does for an OkHttp client.
 */

/**
 * Adds the Okta bearer token to every request [client] sends. With a signed-in account, the
 * account's access token is sent. Otherwise, when [allowClientCredentials], the app's client
 * credentials token is sent, and when not, the request goes out without a token. The client must
 * have HttpSend installed (every HttpClient has); the interceptor runs after those already added.
 */
fun installOktaAuthPlugin(
    client: HttpClient?,
    authenticationManager: AuthenticationManager,
    allowClientCredentials: Boolean = true,
) {
    requireNotNull(client).plugin(HttpSend).intercept { request ->
        val token = oktaBearerToken(authenticationManager, allowClientCredentials)
        if (!token.isNullOrBlank()) {
            request.headers.append(HttpHeaders.Authorization, "Bearer $token")
        }
        execute(request)
    }
}

/**
 * The token for the next request: the signed-in account's access token, else (when
 * [allowClientCredentials]) the client credentials token, else null.
 */
private suspend fun oktaBearerToken(authenticationManager: AuthenticationManager, allowClientCredentials: Boolean): String? {
    val churchAccountId = authenticationManager.oauthPrefs.getCurrentChurchAccountIdFlow().first()
    val signInState = churchAccountId?.let { authenticationManager.oauthPrefs.getSignInState(it) }
    return if (churchAccountId != null && signInState == SignInState.SIGNED_IN) {
        authenticationManager.getAccessToken(churchAccountId)?.value
    } else if (allowClientCredentials) {
        getClientToken(authenticationManager)
    } else {
        null
    }
}

/**
 * The client credentials token, the application signed in first when it is not (Frame.getClientToken, kept
 * out with Frame); null when that sign-in fails.
 */
suspend fun getClientToken(authenticationManager: AuthenticationManager): String? {
    if (!authenticationManager.isAppSignedIn()) {
        if (!authenticationManager.signInApplication()) {
            return null
        }
    }
    return authenticationManager.getClientToken()?.value
}
