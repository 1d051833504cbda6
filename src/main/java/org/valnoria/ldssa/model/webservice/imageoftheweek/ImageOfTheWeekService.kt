/*
 * Fetches the image-of-the-week list with a conditional Ktor GET and returns every outcome,
 * including HTTP errors and exceptions, as a CacheApiResponse value instead of throwing.
 */
package org.valnoria.ldssa.model.webservice.imageoftheweek

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valnoria.ldssa.model.webservice.imageoftheweek.dto.ImageOfTheWeekDto

class ImageOfTheWeekService(val httpClient: HttpClient) {

    /**
     * The list of images of the week. The stored ETag is sent, so an unchanged list comes back as
     * a Success with a null body.
     */
    suspend fun getImagesOfTheWeek(eTag: String?): CacheApiResponse<List<ImageOfTheWeekDto>> =
        try {
            // If-None-Match is sent only when an ETag is known; a null eTag makes an unconditional
            // request.
            val response = httpClient.get(ImageOfTheWeekServiceResource.ImagesOfTheWeek()) { eTag?.let { header(HttpHeaders.IfNoneMatch, it) } }
            when {
                // 304 lies outside the 2xx range, so without this branch it would land in the
                // error case.
                response.status == HttpStatusCode.NotModified ->
                    CacheApiResponse.Success(null, response.headers[HttpHeaders.ETag], response.headers[HttpHeaders.LastModified])
                response.status.isSuccess() ->
                    CacheApiResponse.Success(response.body<List<ImageOfTheWeekDto>>(), response.headers[HttpHeaders.ETag], response.headers[HttpHeaders.LastModified])
                else ->
                    CacheApiResponse.Failure.Error.Unknown(response.status, "Error executing service call: ${response.call.request.url} (${response.status})")
            }
        } catch (cancellation: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of becoming a Failure.
            throw cancellation
        } catch (throwable: Throwable) {
            // Network and body-decoding errors end up here as a Failure.
            CacheApiResponse.Failure.Exception(throwable)
        }
}
