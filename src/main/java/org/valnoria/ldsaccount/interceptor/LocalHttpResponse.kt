/*
 * Ktor HttpResponse whose call, body channel, timestamps, status, protocol version and coroutine
 * context all come from the constructor.
 */
package org.valnoria.ldsaccount.interceptor

import io.ktor.client.statement.HttpResponse

import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

internal class LocalHttpResponse(
    override val call: KtorLocalHttpClientCall,
    override val rawContent: ByteReadChannel,
    override val requestTime: GMTDate,
    override val responseTime: GMTDate,
    override val status: HttpStatusCode,
    override val version: HttpProtocolVersion,
    override val coroutineContext: CoroutineContext,
) : HttpResponse() {
    /**
     * Headers are not stored, so every read returns the empty header set.
     */
    override val headers: Headers
        get() = Headers.Empty

}
