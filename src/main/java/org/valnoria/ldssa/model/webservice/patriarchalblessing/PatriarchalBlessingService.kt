/*
 * Calls the patriarchal blessing endpoints through a Ktor HttpClient and turns every HTTP outcome
 * into an ApiResponse or CacheApiResponse value instead of throwing. The two ETag-aware reads go
 * through the private cached helper. Each passes it a lambda that sends the request on the client
 * and a decoder that runs only on a 2xx reply. The request and text calls split results inline the
 * same way: success, error status or caught exception. Coroutine cancellation is always rethrown,
 * and every other throwable becomes a Failure.Exception.
 */
package org.valnoria.ldssa.model.webservice.patriarchalblessing

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valnoria.ldssa.model.webservice.patriarchalblessing.dto.PatriarchalBlessingDto
import org.valnoria.ldssa.model.webservice.patriarchalblessing.dto.PatriarchalBlessingStatusDto
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId

/**
 * Holds only the client it is given and keeps no ETags, so callers must store the ETag from each
 * cached Success and pass it back on the next call.
 */
class PatriarchalBlessingService(
    val httpClient: HttpClient,
) {
    /**
     * The user's blessings. With the stored ETag an unchanged list comes back as a Success with a
     * null body.
     */
    suspend fun getBlessingsList(eTag: String?): CacheApiResponse<List<PatriarchalBlessingDto>> =
        cached({ get(PatriarchalBlessingServiceResource.Blessings()) { eTag?.let { header(HttpHeaders.IfNoneMatch, it) } } }) { it.body() }

    /**
     * The state of the user's blessing request, cached by ETag like the list.
     */
    suspend fun getPatriarchalBlessingStatus(eTag: String?): CacheApiResponse<PatriarchalBlessingStatusDto> =
        cached({ get(PatriarchalBlessingServiceResource.BlessingStatus()) { eTag?.let { header(HttpHeaders.IfNoneMatch, it) } } }) { it.body() }

    /**
     * Asks for the user's blessing; the reply is the state of the request.
     */
    suspend fun request(): ApiResponse<PatriarchalBlessingStatusDto> =
        try {
            // Sends a POST to the BlessingRequest route with no request body.
            val response = httpClient.post(PatriarchalBlessingServiceResource.BlessingRequest())
            if (response.status.isSuccess()) {
                // A decoding failure thrown by body() is caught below and returned as an
                // Exception, not an Error.
                ApiResponse.Success(response.body<PatriarchalBlessingStatusDto>())
            } else {
                // Any non-2xx status, 304 included, ends up here as Unknown, with the URL and
                // status in the message.
                ApiResponse.Failure.Error.Unknown(response.status, "Error executing service call: ${response.call.request.url} (${response.status})")
            }
        } catch (cancellation: CancellationException) {
            // CancellationException is a Throwable, so without this rethrow the general catch
            // would swallow cancellation of the calling coroutine.
            throw cancellation
        } catch (throwable: Throwable) {
            ApiResponse.Failure.Exception(throwable)
        }

    /**
     * One blessing with its text.
     */
    suspend fun getBlessingText(patriarchalBlessingId: PatriarchalBlessingId): ApiResponse<PatriarchalBlessingDto> =
        try {
            // The id is written into the path segment by the serializer declared on the resource.
            val response = httpClient.get(PatriarchalBlessingServiceResource.BlessingText(patriarchalBlessingId = patriarchalBlessingId))
            if (response.status.isSuccess()) {
                ApiResponse.Success(response.body<PatriarchalBlessingDto>())
            } else {
                ApiResponse.Failure.Error.Unknown(response.status, "Error executing service call: ${response.call.request.url} (${response.status})")
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            ApiResponse.Failure.Exception(throwable)
        }

    /**
     * A 304 gives Success with a null body; any other non-2xx status is an Error, and anything
     * thrown while requesting or decoding is an Exception.
     */
    private suspend fun <T> cached(requestBlock: suspend HttpClient.() -> HttpResponse, onSuccess: suspend (HttpResponse) -> T): CacheApiResponse<T> =
        try {
            // requestBlock runs with httpClient as its receiver, so callers can use the resource
            // get extension and add headers inside it.
            val response = httpClient.requestBlock()
            when {
                // Checked before isSuccess because 304 is outside 2xx and would otherwise fall to
                // the error branch; for example, If-None-Match "abc" answered with 304 gives
                // Success(null, ETag, Last-Modified), each header null when absent.
                response.status == HttpStatusCode.NotModified ->
                    CacheApiResponse.Success(null, response.headers[HttpHeaders.ETag], response.headers[HttpHeaders.LastModified])
                // onSuccess runs only here, so the body is decoded only for 2xx replies.
                response.status.isSuccess() ->
                    CacheApiResponse.Success(onSuccess(response), response.headers[HttpHeaders.ETag], response.headers[HttpHeaders.LastModified])
                else ->
                    CacheApiResponse.Failure.Error.Unknown(response.status, "Error executing service call: ${response.call.request.url} (${response.status})")
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            // Network and decoding failures, including those thrown inside onSuccess, become an
            // Exception result.
            CacheApiResponse.Failure.Exception(throwable)
        }
}
