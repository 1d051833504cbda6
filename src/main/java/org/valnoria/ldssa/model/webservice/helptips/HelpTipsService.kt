package org.valnoria.ldssa.model.webservice.helptips

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.ldssa.model.webservice.helptips.dto.HelpTipsPageDto
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * Reads the help tips page of a language through one Ktor HttpClient, exposed as a public
 * property.
 */
class HelpTipsService(
    val httpClient: HttpClient
) {
    /**
     * A non-2xx status gives an Error, and anything thrown while requesting or decoding an
     * Exception.
     */
    suspend fun getHelpTips(lang: LocaleIso3): ApiResponse<HelpTipsPageDto> =
        try {
            val response = httpClient.get(HelpTipsServiceResource.Help(lang))
            if (response.status.isSuccess()) {
                ApiResponse.Success(response.body<HelpTipsPageDto>())
            } else {
                ApiResponse.Failure.Error.Unknown(response.status, "Error executing service call: ${response.call.request.url} (${response.status})")
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            ApiResponse.Failure.Exception(throwable)
        }
}
