package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import org.valnoria.ldsaccount.okta.dto.OktaAuthNFactor
import org.valnoria.ldsaccount.okta.dto.OktaAuthNResponseDto
import org.valnoria.ldsaccount.okta.dto.OktaVerifyErrorDto
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.util.AccountJson

/**
 * The result of one AuthN step: the request outcome, the AuthN response on success (state or
 * session token, factors) and the error body of a failed verification.
 */
data class OktaSignInResult(
    val requestResult: OktaRequestResult,
    val factorResponse: OktaAuthNResponseDto? = null,
    val errorResponse: OktaVerifyErrorDto? = null,
) {
    val resultData: OktaAuthNResponseDto?
        get() = factorResponse

    /**
     * The factors offered in the response. The service sends them as raw JSON; a factor that does
     * not decode is left out.
     */
    val factors: List<OktaAuthNFactor>? by lazy {
        factorResponse?.embedded?.factors?.mapNotNull { element ->
            try {
                AccountJson.json.decodeFromJsonElement(OktaAuthNFactor.serializer(), element)
            } catch (e: Exception) {
                Logger.w(e) { "Failed to decode factor [$element]" }
                null
            }
        }
    }

    fun getFactor(type: OktaAuthNFactorType): OktaAuthNFactor? = factors?.firstOrNull { it.factorType == type }
}
