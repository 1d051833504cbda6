/*
 * Performs primary sign-in by posting the username and password to the authn endpoint and mapping
 * the reply to an OktaSignInResult. Local checks run first, so a blank username or no connectivity
 * returns without sending any request. After that the JSON body and request are built and executed
 * synchronously on a client from the manager's builder, and the HTTP status code picks the result.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import okhttp3.CacheControl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.valnoria.ldsaccount.okta.dto.OktaAuthNResponseDto
import org.valnoria.ldsaccount.okta.dto.OktaPrimaryAuthDto
import org.valnoria.ldsaccount.util.AccountJson

/**
 * Authenticate a user with primary credentials (username and password)
 */
internal class AuthenticationManagerSignIn2(private val manager: AuthenticationManager, private val username: String, private val password: String) {

    operator fun invoke(): OktaSignInResult {

        // validate that a username is present
        if (username.isBlank()) {
            return OktaSignInResult(OktaRequestResult.NO_CREDENTIALS)
        }

        // validate that we have internet before we attempt the call
        if (!manager.networkUtil.isConnected(true)) {
            return OktaSignInResult(OktaRequestResult.NO_INTERNET)
        }

        val json = AccountJson.json.encodeToString(
            OktaPrimaryAuthDto.serializer(),
            OktaPrimaryAuthDto(username, password)
        )

        // The URL string is passed straight to the builder, so an invalid base URI makes url throw
        // here, outside the try, and the exception reaches the caller.
        val request =
            Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url("${manager.oauthConfiguration.baseUri}/api/v1/authn")
                .addHeader("Accept-Charset", AuthenticationManager.CHARSET)
                .addHeader(
                    "User-Agent",
                    manager.oauthConfiguration.userAgent
                )
                .method("POST", json.toRequestBody(AuthenticationManager.MEDIA_TYPE_JSON))
                .build()

        val httpClient = manager.createHttpClientBuilder().build()
        try {
            httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    // Any 2xx reply with a body yields OK whatever status the decoded response
                    // holds, and that status is left in factorResponse.
                    response.body?.run {
                        val oktaResponse = AccountJson.json.decodeFromString(OktaAuthNResponseDto.serializer(), string())
                        return OktaSignInResult(OktaRequestResult.OK, factorResponse = oktaResponse)
                    }
                    return OktaSignInResult(OktaRequestResult.UNKNOWN_FAILURE)
                } else if (response.code == 401) {
                    // The body is not read for 401 or 429 replies.
                    return OktaSignInResult(OktaRequestResult.INVALID_CREDENTIALS)
                } else if (response.code == 429) {
                    return OktaSignInResult(OktaRequestResult.AUTH_SERVICE_RETRY)
                } else {
                    // Other status codes are only logged, with no return here, so control leaves
                    // the use block, which closes the response, and reaches the final return.
                    Logger.e("Failed to OKTA AuthN signIn. Code ${response.code}: ${response.message}")
                }
            }
        } catch (e: Exception) {
            // Exceptions from the call or from decoding are logged and then fall through to the
            // fallback result.
            Logger.e("Failed to OKTA AuthN signIn", e)
        }

        return OktaSignInResult(OktaRequestResult.AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST)
    }
}
