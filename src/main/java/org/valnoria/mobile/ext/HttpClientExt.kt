/*
 * Wraps a Ktor request in a typed result. executeSafely returns an ApiResponse, and
 * executeSafelyCached returns a CacheApiResponse that also carries the response's ETag and
 * Last-Modified values. Both run the request block and pass a 2xx response to onSuccess. They map
 * other statuses to failure kinds and hand thrown errors to onException, but rethrow cancellation.
 * cacheHeaders puts values from an earlier cached response into a request's conditional headers,
 * so the server may answer 304 and executeSafelyCached can report success with no body.
 */
package org.valnoria.mobile.ext

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.CacheApiResponse

suspend fun <T> HttpClient.executeSafely(
    requestBlock: suspend HttpClient.() -> HttpResponse,
    onClientError: suspend (response: HttpResponse) -> ApiResponse.Failure.Error = {
        ApiResponse.Failure.Error.Client(
            "Error executing service call: ${it.request.method.value} ${it.request.url} (${it.status})",
            it.bodyAsText()
        )
    },
    onException: suspend (throwable: Throwable) -> ApiResponse<T> = { throwable ->
        ApiResponse.Failure.Exception(throwable)
    },
    onSuccess: suspend (response: HttpResponse) -> T
): ApiResponse<T> {
    // Anything thrown by request, onSuccess or onClientError, other than cancellation, is caught
    // below and passed to onException.
    return try {
        val response = requestBlock()
        // isSuccess covers 200..299 only. So a 304 here falls through to the when below and
        // becomes Unknown, unlike in executeSafelyCached.
        if (response.status.isSuccess()) {
            ApiResponse.Success(onSuccess(response))
        } else {
            val uri = response.request.url
            val message = "Error executing service call: ${response.request.method.value} $uri (${response.status})"

            // Order matters: 403 and 480 lie inside 400..499, so they must be matched before the
            // range, or onClientError would get them. Statuses outside every case, such as 1xx,
            // 3xx or 600, end as Unknown.
            when (response.status) {
                HttpStatusCode.Forbidden -> {
                    ApiResponse.Failure.Error.Forbidden(message)
                }

                // A non-standard status. Ktor compares HttpStatusCode by its numeric value and
                // ignores the description, so any 480 matches here.
                HttpStatusCode(480, "No Token") -> {
                    ApiResponse.Failure.Error.NoToken(message)
                }

                in HttpStatusCode(400, "")..HttpStatusCode(499, "") -> {
                    // Any other 4xx, e.g. 404, goes to onClientError. The default reads the
                    // response body into a Client failure along with the message.
                    onClientError(response)
                }

                in HttpStatusCode(500, "")..HttpStatusCode(599, "") -> {
                    // Any 5xx becomes Server with only the message; the body is never read.
                    ApiResponse.Failure.Error.Server(message)
                }

                else -> ApiResponse.Failure.Error.Unknown(response.status, message)
            }
        }
    } catch (cancellation: CancellationException) {
        // Cancellation must propagate to stop the coroutine. The Throwable catch below would
        // otherwise turn it into a failure result.
        throw cancellation
    } catch (throwable: Throwable) {
        // Whatever onException returns is the result. The default wraps the throwable in
        // Failure.Exception.
        onException(throwable)
    }
}

/**
 * Maps statuses the same way as executeSafely, but treats 304 Not Modified as a success. The body
 * is null on that path, and the cache validators are kept on both success paths.
 */
suspend fun <T> HttpClient.executeSafelyCached(
    requestBlock: suspend HttpClient.() -> HttpResponse,
    onClientError: suspend (response: HttpResponse) -> CacheApiResponse.Failure.Error = {
        CacheApiResponse.Failure.Error.Client(
            "Error executing service call: ${it.request.method.value} ${it.request.url} (${it.status})",
            it.bodyAsText()
        )
    },
    onException: suspend (throwable: Throwable) -> CacheApiResponse<T> = { throwable ->
        CacheApiResponse.Failure.Exception(throwable)
    },
    onSuccess: suspend (response: HttpResponse) -> T
): CacheApiResponse<T> {
    return try {
        val response = requestBlock()
        // Example: a request built with cacheHeaders comes back 304. The result is Success(body =
        // null), with etag and lastModified read from this response's headers, each null when the
        // header is absent.
        if (response.status == HttpStatusCode.NotModified) {
            CacheApiResponse.Success(
                body = null,
                etag = response.headers[HttpHeaders.ETag],
                lastModified = response.headers[HttpHeaders.LastModified]
            )
        } else if (response.status.isSuccess()) {
            // onSuccess runs before the headers are read. If it throws, the result comes from
            // onException and carries no validators.
            val body = onSuccess(response)
            CacheApiResponse.Success(
                body = body,
                etag = response.headers[HttpHeaders.ETag],
                lastModified = response.headers[HttpHeaders.LastModified]
            )
        } else {
            val uri = response.request.url
            val message = "Error executing service call: ${response.request.method.value} $uri (${response.status})"

            when (response.status) {
                HttpStatusCode.Forbidden -> {
                    CacheApiResponse.Failure.Error.Forbidden(message)
                }

                HttpStatusCode(480, "No Token") -> {
                    CacheApiResponse.Failure.Error.NoToken(message)
                }

                in HttpStatusCode(400, "")..HttpStatusCode(499, "") -> {
                    onClientError(response)
                }

                in HttpStatusCode(500, "")..HttpStatusCode(599, "") -> {
                    CacheApiResponse.Failure.Error.Server(message)
                }

                else -> CacheApiResponse.Failure.Error.Unknown(response.status, message)
            }
        }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        onException(throwable)
    }
}

/**
 * A null or blank value adds no header, so a first request without cached validators is sent
 * unconditionally.
 */
internal fun HttpRequestBuilder.cacheHeaders(etag: String?, lastModified: String?) {
    if (!etag.isNullOrBlank()) {
        // Setting through the headers map replaces any If-None-Match already on the builder.
        headers[HttpHeaders.IfNoneMatch] = etag
    }

    if (!lastModified.isNullOrBlank()) {
        // header() appends, so an If-Modified-Since already on the builder stays alongside this
        // value.
        header(HttpHeaders.IfModifiedSince, lastModified)
    }
}
