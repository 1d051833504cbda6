package org.valnoria.ldssa.shared.model.webservice.mobilecdn

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valnoria.ldssa.shared.model.webservice.mobilecdn.dto.MusicSlugDto

/**
 * Reads the sacred music slug lists from the mobile CDN. Each call sends the stored ETag, so an
 * unchanged list comes back as a Success with a null body.
 */
class MobileCdnService(val httpClient: HttpClient) {

    suspend fun getPublicationSlugs(eTag: String?): CacheApiResponse<List<MusicSlugDto>> =
        fetchSlugs { get(MobileCdnServiceResource.PublicationSlugs()) { eTag?.let { header(HttpHeaders.IfNoneMatch, it) } } }

    suspend fun getSongSlugs(eTag: String?): CacheApiResponse<List<MusicSlugDto>> =
        fetchSlugs { get(MobileCdnServiceResource.SongsSlugs()) { eTag?.let { header(HttpHeaders.IfNoneMatch, it) } } }

    /**
     * A 304 gives Success with a null body; any other non-2xx status is an Error, and anything
     * thrown while requesting or decoding is an Exception.
     */
    private suspend fun fetchSlugs(requestBlock: suspend HttpClient.() -> HttpResponse): CacheApiResponse<List<MusicSlugDto>> =
        try {
            val response = httpClient.requestBlock()
            when {
                response.status == HttpStatusCode.NotModified ->
                    CacheApiResponse.Success(null, response.headers[HttpHeaders.ETag], response.headers[HttpHeaders.LastModified])
                response.status.isSuccess() ->
                    CacheApiResponse.Success(response.body<List<MusicSlugDto>>(), response.headers[HttpHeaders.ETag], response.headers[HttpHeaders.LastModified])
                else ->
                    CacheApiResponse.Failure.Error.Unknown(response.status, "Error executing service call: ${response.call.request.url} (${response.status})")
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            CacheApiResponse.Failure.Exception(throwable)
        }
}
