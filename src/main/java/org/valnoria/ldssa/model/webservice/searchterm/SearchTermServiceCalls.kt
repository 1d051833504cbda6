/*
 * Both calls go through the private cached helper. It runs a typed-resource GET on httpClient and
 * adds If-None-Match only when an ETag is stored. It then turns the response into a
 * CacheApiResponse that carries the answer's ETag and Last-Modified headers for the caller to
 * keep.
 */
package org.valnoria.ldssa.model.webservice.searchterm

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valnoria.ldssa.model.webservice.searchterm.dto.SearchTermLanguagesDto
import org.valnoria.ldssa.model.webservice.searchterm.dto.SearchTermsDto
import org.valnoria.ldssa.shared.model.domain.LocaleIso2
import kotlin.coroutines.cancellation.CancellationException

/*
 * The calls of the search term service (SearchTermServiceResource). The stored ETag is sent, so an
 * unchanged answer comes back as a Success with a null body.
 */

/** The languages that have search terms. */
suspend fun SearchTermService.getLanguages(eTag: String?): CacheApiResponse<SearchTermLanguagesDto> =
    cached({ get(SearchTermServiceResource.Languages()) { eTag?.let { header(HttpHeaders.IfNoneMatch, it) } } }) { it.body() }

/** The search terms for the device language, keyed by language. */
suspend fun SearchTermService.getDeviceSearchTerms(locale: LocaleIso2, eTag: String?): CacheApiResponse<Map<LocaleIso2, SearchTermsDto>> =
    cached({ get(SearchTermServiceResource.Terms(lang = locale.value)) { eTag?.let { header(HttpHeaders.IfNoneMatch, it) } } }) { it.body() }

private suspend fun <T> SearchTermService.cached(
    requestBlock: suspend HttpClient.() -> HttpResponse,
    onSuccess: suspend (HttpResponse) -> T,
): CacheApiResponse<T> =
    try {
        // run makes httpClient the receiver, so the block's get is called on it.
        val response = httpClient.run { requestBlock() }
        when {
            // 304 needs its own branch because isSuccess covers only 200 to 299; without it, a 304
            // would be reported as an error. The body is not read here, so onSuccess does not run.
            response.status == HttpStatusCode.NotModified ->
                CacheApiResponse.Success(null, response.headers[HttpHeaders.ETag], response.headers[HttpHeaders.LastModified])
            // For any 2xx, onSuccess decodes the body; if decoding throws, the Throwable catch
            // returns it as a Failure.Exception.
            response.status.isSuccess() ->
                CacheApiResponse.Success(onSuccess(response), response.headers[HttpHeaders.ETag], response.headers[HttpHeaders.LastModified])
            else ->
                CacheApiResponse.Failure.Error.Unknown(response.status, "Error executing service call: ${response.call.request.url} (${response.status})")
        }
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown before the general catch, so a cancelled coroutine stops
        // instead of turning into a Failure.
        throw cancellation
    } catch (throwable: Throwable) {
        // Network and decoding errors come back as a Failure.Exception instead of being thrown to
        // the caller.
        CacheApiResponse.Failure.Exception(throwable)
    }
