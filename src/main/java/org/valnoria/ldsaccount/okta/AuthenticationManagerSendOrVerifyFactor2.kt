/*
 * Sends one POST to the factor verify endpoint, either to trigger a challenge or to check a
 * passcode, and maps the reply to an OktaSignInResult. The AuthenticationManager supplies the base
 * URI, user agent and HTTP client builder. invoke builds the JSON body, URL and request, then runs
 * the call synchronously and translates the reply. Failures during the call are logged and turned
 * into a result, while a URL that cannot be parsed throws before the call starts.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.valnoria.ldsaccount.okta.dto.OktaAuthNResponseDto
import org.valnoria.ldsaccount.okta.dto.OktaChallengeFactorDto
import org.valnoria.ldsaccount.okta.dto.OktaVerifyErrorDto
import org.valnoria.ldsaccount.okta.dto.OktaVerifyFactorDto
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusType
import org.valnoria.ldsaccount.util.AccountJson
import org.valdaza.mobile.commons.log.CrashLogException

/**
 * Challenge a factor or verify a passcode when supplied to a factor
 */
internal class AuthenticationManagerSendOrVerifyFactor2(

    private val passCode: String?,
    private val stateToken: String,
    private val manager: AuthenticationManager,
    private val factorId: String
) {
    operator fun invoke(): OktaSignInResult {

        // A null or blank passcode selects the challenge body, which carries only the state token;
        // any other passcode is sent together with the state token for verification.
        val json = if (passCode.isNullOrBlank()) {
            AccountJson.json.encodeToString(
                OktaChallengeFactorDto.serializer(),
                OktaChallengeFactorDto(stateToken)
            )
        } else {
            AccountJson.json.encodeToString(
                OktaVerifyFactorDto.serializer(),
                OktaVerifyFactorDto(
                    stateToken = stateToken,
                    passCode = passCode
                )
            )
        }

        // addPathSegment percent-encodes factorId, so a factorId of abc gives
        // /api/v1/authn/factors/abc/verify under the base URI, and a slash in the id cannot add
        // extra segments.
        val requestUrl =
            "${manager.oauthConfiguration.baseUri}/api/v1/authn/factors".toHttpUrlOrNull()
                ?.newBuilder()
                ?.addPathSegment(factorId)
                ?.addPathSegment("verify")?.build()
                ?: throw IllegalStateException("Could not parse /api/v1/authn/factors")

        val request: Request = Request.Builder()
            .cacheControl(CacheControl.FORCE_NETWORK)
            .url(requestUrl)
            .addHeader("Accept-Charset", AuthenticationManager.CHARSET)
            .addHeader("User-Agent", manager.oauthConfiguration.userAgent)
            .method("POST", json.toRequestBody(AuthenticationManager.MEDIA_TYPE_JSON))
            .build()

        // A fresh client is built from the manager's builder on each invocation.
        val httpClient = manager.createHttpClientBuilder().build()

        try {
            httpClient.newCall(request).execute().use { response ->
                response.body?.string()?.run {
                    if (response.isSuccessful) {
                        val oktaResponse = AccountJson.json.decodeFromString(OktaAuthNResponseDto.serializer(), this)
                        // A 2xx reply counts as OK only when the status is SUCCESS and a non-empty
                        // session token is present; in every other case the decoded response is
                        // still attached to the result.
                        return if (OktaAuthNStatusType.SUCCESS == oktaResponse.status && !oktaResponse.sessionToken.isNullOrEmpty()) {
                            OktaSignInResult(OktaRequestResult.OK, factorResponse = oktaResponse)
                        } else {
                            OktaSignInResult(OktaRequestResult.INVALID_MFA_VERIFY_FAIL_UNKNOWN, factorResponse = oktaResponse)
                        }
                    } else if (response.code == 429) {
                        return OktaSignInResult(OktaRequestResult.AUTH_SERVICE_RETRY)
                    } else {
                        // If this body is not valid error JSON, the decode throws, the catch below
                        // logs it, and the method ends with AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST.
                        val error = AccountJson.json.decodeFromString(OktaVerifyErrorDto.serializer(), this)
                        Logger.e("Failed to OKTA AuthN sendOrVerify. Code: ${response.code}  Response Message: ${response.message}  VerifyDto: ${error}", CrashLogException())
                        return OktaSignInResult(OktaRequestResult.INVALID_MFA_VERIFY_FAIL, errorResponse = error)
                    }
                }
                return OktaSignInResult(OktaRequestResult.UNKNOWN_FAILURE) // somehow there is no response data
            }
        } catch (e: Exception) {
            // Network errors, JSON decode failures and other exceptions land here and fall through
            // to the final return.
            Logger.e("Failed to OKTA AuthN sendOrVerify", e)
        }

        return OktaSignInResult(OktaRequestResult.AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST)
    }
}
