/*
 * Attaches a bearer token to each outgoing OkHttp request. intercept reads the current account id
 * and its sign-in state from the manager's preferences. A signed-in account uses its access token;
 * otherwise a client token is requested. processOauthRequest then rebuilds the request with the
 * Authorization header and proceeds down the chain. When no usable token is found, errorResponse
 * returns a locally built response and the request is never sent.
 */
package org.valnoria.ldsaccount.interceptor

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState

internal class AuthenticationInterceptor(
    private val authenticationManager: AuthenticationManager
) : Interceptor {

    companion object {
        private val TEXT: MediaType? = "text/plain".toMediaTypeOrNull()
    }

    /**
     * Builds a response without any network call. The message serves as both the status message
     * and a plain-text body, so callers can read the reason.
     */
    private fun errorResponse(request: Request, message: String): Response {
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(481)
            .message(message)
            .body(message.toResponseBody(TEXT))
            .build()
    }

    private fun processOauthRequest(chain: Interceptor.Chain, oauthToken: String): Response {
        val newRequest = chain
            .request()
            .newBuilder()
        newRequest.addHeader(
            "Authorization",
            "Bearer $oauthToken"
        )
        return chain.proceed(newRequest.build())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // runBlocking lets OkHttp's synchronous interceptor call the suspending preference and
        // token lookups, blocking the calling thread until they finish.
        return runBlocking {
            val churchAccountId = authenticationManager.oauthPrefs.getCurrentChurchAccountIdFlow().first()
            val signInState = churchAccountId?.let { authenticationManager.oauthPrefs.getSignInState(churchAccountId) }
            // A null account id, or any state other than SIGNED_IN, goes to the else branch.
            if (churchAccountId != null && signInState == SignInState.SIGNED_IN) {
                val oauthToken = authenticationManager.getAccessToken(churchAccountId)?.value
                if (oauthToken != null && oauthToken.isNotBlank()) {
                    processOauthRequest(chain, oauthToken)
                } else {
                    errorResponse(request, "Unable add oauthToken to request (oauthToken is null or blank)")
                }
            } else {
                // fall back to client credentials when no account is signed in
                val oauthToken = runBlocking { io.ktor.websocket.getClientToken(authenticationManager) }
                if (oauthToken != null && oauthToken.isNotBlank()) {
                    processOauthRequest(chain, oauthToken)
                } else {
                    errorResponse(request, "Unable to sign-in and authenticate client credentials")
                }
            }
        }
    }

}
