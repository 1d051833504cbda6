/*
 * Fetches the end-of-life JSON list from the CDN with a Ktor client that has typed resources,
 * content negotiation and INFO-level logging installed, and the base URL as its default.
 * getEndOfLifeInfo maps the HTTP status to an ApiResponse and decodes the body only on success.
 */
package org.valnoria.mobile.about.model.webservice.endoflife

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.plugins.resources.get
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.resources.Resource
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.mobile.about.model.webservice.KermitKtorLogger

/**
 * Reads the end-of-life entries of the apps from the mobile CDN at [baseUrl].
 */
class MobileCdnService(
    baseUrl: String,
    private val httpClient: HttpClient = HttpClient(OkHttp) {
        install(Resources)
        install(ContentNegotiation) { with(KermitKtorLogger) { defaultSetup() } }
        install(Logging) {
            logger = KermitKtorLogger
            level = LogLevel.INFO
        }
        /**
         * Relative resource paths resolve against baseUrl.
         */
        defaultRequest { url(baseUrl) }
    },
) {

    // This is the typed path that httpClient.get resolves; it needs the Resources plugin installed
    // above.
    @Serializable
    @Resource("/android/end-of-life/v1/end_of_life.json")
    class EndOfLifeResource

    /**
     * A non-2xx status is an Error; anything thrown while requesting or decoding is an Exception.
     */
    suspend fun getEndOfLifeInfo(): ApiResponse<List<EndOfLifeDto>> =
        try {
            val response = httpClient.get(EndOfLifeResource())
            when {
                // The body is decoded here, so malformed JSON throws into the catch below.
                response.status.isSuccess() -> ApiResponse.Success(response.body<List<EndOfLifeDto>>())
                // 403 is checked before the 4xx range, which would otherwise take it as a Client
                // error.
                response.status == HttpStatusCode.Forbidden -> ApiResponse.Failure.Error.Forbidden(response.status.description)
                response.status.value in 400..499 -> ApiResponse.Failure.Error.Client(response.status.description)
                response.status.value in 500..599 -> ApiResponse.Failure.Error.Server(response.status.description)
                else -> ApiResponse.Failure.Error.Unknown(response.status, "Error executing service call: ${response.call.request.url} (${response.status})")
            }
        } catch (e: Exception) {
            ApiResponse.Failure.Exception(e)
        }
}
