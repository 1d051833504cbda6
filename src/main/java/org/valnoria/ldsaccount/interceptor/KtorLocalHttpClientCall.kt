package org.valnoria.ldsaccount.interceptor

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse

/**
 * A call that is answered in the app without a network request: its request and response are
 * the LocalHttpRequest and LocalHttpResponse made for it.
 */
internal class KtorLocalHttpClientCall(client: HttpClient) : HttpClientCall(client) {

    fun setLocalRequestAndResponse(request: HttpRequest, response: HttpResponse) {
        this.request = request
        this.response = response
    }
}
