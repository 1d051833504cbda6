/*
 * Configures a Ktor HttpClient for the AI search assistant service. It installs logging, typed
 * resource routing, JSON content negotiation and a request timeout. It then attaches a
 * RemoteConfigRequestConfigurer, which fills each request's defaults from a remote config base URL
 * plus fixed JSON, user agent and client app headers.
 */
package org.valnoria.ldssa.model.webservice

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.accept
import io.ktor.http.contentType
import io.ktor.http.userAgent
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import org.valnoria.ldssa.util.createUserAgent
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig

class ServiceClientConfigurer(
    private val remoteConfig: RemoteConfig
) : (HttpClientConfig<*>) -> Unit {
    /**
     * config.run makes the install calls below act on the passed configuration, so the caller's
     * client is changed in place.
     */
    override fun invoke(config: HttpClientConfig<*>) = config.run {
        install(Logging) {
            logger = Logger.SIMPLE
            // INFO logs request and response lines but not headers or bodies.
            level = LogLevel.INFO
        }

        install(Resources)

        install(ContentNegotiation) {
            // Uses kotlinx.serialization with its default Json settings.
            json()
        }

        install(HttpTimeout) {
            // 30000 ms is 30 seconds for the whole request, not per connect or read phase.
            requestTimeoutMillis = 30000
        }

        // The base URL comes from the remote config key for the AI search assistant.
        defaultRequest(RemoteConfigRequestConfigurer(remoteConfig, RemoteConfigRequestConfigurer.AI_SEARCH_ASSISTANT_BASE_URL_KEY))
    }
}

/**
 * Default request setup whose base url is read from the remote config entry [baseUrlKey].
 */
class RemoteConfigRequestConfigurer(
    private val remoteConfig: RemoteConfig,
    private val baseUrlKey: String
) : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(requestBuilder: DefaultRequest.DefaultRequestBuilder) {
        // The URL is read from remote config on each invocation, so a changed config value takes
        // effect on later requests. The string is used as is, with no fallback.
        requestBuilder.url(remoteConfig.getString(baseUrlKey))
        requestBuilder.accept(ContentType.Application.Json)
        requestBuilder.contentType(ContentType.Application.Json)
        // This sits next to the JSON Accept value, so any response type is allowed.
        requestBuilder.accept(ContentType.Application.Any)
        requestBuilder.userAgent(createUserAgent())

        // The header values are fixed strings and are not derived from the build.
        requestBuilder.headers.run {
            append("client-app-name", "gLib-Android")
            append("client-app-version", "7.5.2-(752036.2528246)")
        }
    }

    companion object {
        const val AI_SEARCH_ASSISTANT_BASE_URL_KEY = "aiSearchAssistantBaseUrl"
        const val MOBILE_CDN_BASE_URL_KEY = "mobileCdnBaseUrl"
        const val CDN_BASE_URL_KEY = "cdnBaseUrl"
    }
}
