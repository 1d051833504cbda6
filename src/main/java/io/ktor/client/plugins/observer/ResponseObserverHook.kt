package io.ktor.client.plugins.observer

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.isSaved
import io.ktor.client.statement.HttpResponse

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.replaceResponse
import kotlin.text.split

import io.ktor.utils.io.discard

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.slf4j.MDCContext

/**
 * A hook responsible for intercepting a response and
 * invoking the [responseHandler] closure with its copy.
 */
internal class ResponseObserverHook(
    private val filter: ((call: HttpClientCall) -> Boolean)?,
    private val clientPlugin: ClientPluginBuilder<ResponseObserverConfig>,
    private val responseHandler: suspend (HttpResponse) -> Unit
) {

    suspend operator fun invoke(context: AfterReceiveHook.Context, response: HttpResponse) {
        // A null filter observes every call. A false result skips the handler and leaves the
        // response in the pipeline as it is.
        if (filter != null && !filter.invoke(response.call)) return
        if (response.isSaved) {
            // An already saved response can be handed to the handler directly
            val observerContext = coroutineContext[MDCContext.Key] ?: EmptyCoroutineContext
            // The handler runs inline, so the pipeline waits for it. The caller's MDC context is
            // carried over when present.
            withContext(observerContext) { responseHandler(response) }
            context.context.proceedWith(response)
            return
        }
        // Split the body so the handler gets its own copy while the pipeline goes on with the other
        val (first, second) = response.rawContent.split(response)
        // The pipeline goes on with the second copy and the handler gets the first, so neither
        // consumer drains the other's body.
        val newResponse = response.call.replaceResponse { second }.response
        val sideResponse = response.call.replaceResponse { first }.response
        val client = clientPlugin.client
        val observerContext = coroutineContext[MDCContext.Key] ?: EmptyCoroutineContext
        // Launched on the client so the pipeline does not wait for the handler.
        client.launch(observerContext) {
            try {
                responseHandler(sideResponse)
            } finally {
                // Whatever the handler left unread is drained so the split writer is not held up
                if (!first.isClosedForRead) {
                    first.discard()
                }
            }
        }
        context.context.proceedWith(newResponse)
    }
}
