package io.ktor.client.plugins

import io.ktor.client.HttpClientConfig
import io.ktor.util.logging.KtorSimpleLogger

private val LOGGER = KtorSimpleLogger("io.ktor.client.plugins.DefaultRequest")

/**
 * Install [DefaultRequest] plugin with the specified [block] handler.
 */
public fun HttpClientConfig<*>.defaultRequest(block: DefaultRequest.DefaultRequestBuilder.() -> Unit) {
    // The block configures the DefaultRequestBuilder whose settings apply to every request this
    // client sends.
    install(DefaultRequest.Plugin, block)
}
