/*
 * Builds Ktor default request settings whose base URL comes from the server type chosen in
 * developer settings for one ServerTypeKey. Each time it is invoked, it blocks while it looks up
 * the current value. It then sets the URL, the JSON content headers, the user agent and the fixed
 * client app headers on the builder.
 */
package org.valnoria.ldssa.model.webservice

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.accept
import io.ktor.http.contentType
import io.ktor.http.userAgent
import io.ktor.http.ContentType
import kotlinx.coroutines.runBlocking
import org.valnoria.mobile.network.createUserAgent
import org.valnoria.ldssa.shared.model.domain.type.service.AnnotationServerType
import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType
import org.valnoria.ldssa.shared.model.domain.type.service.PatriarchalBlessingServerType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class ServerUrlRequestConfigurer(
    private val devSettingsRepository: DevSettingsRepository,
    private val serverTypeKey: ServerTypeKey
) : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(requestBuilder: DefaultRequest.DefaultRequestBuilder) {
        // invoke is not a suspend function, so runBlocking holds the calling thread until the flow
        // lookup returns.
        runBlocking {
            // Every key other than PATRIARCHAL_BLESSING and MAD falls through to the annotation
            // server. For RESET_FORCE_CONTENT_CHANGE this passes ANNOTATION to the lookup, so the
            // preference reset never runs here.
            val serviceUrl = when (serverTypeKey) {
                // The cast throws ClassCastException if the flow yields a different type.
                ServerTypeKey.PATRIARCHAL_BLESSING -> (devSettingsRepository.lookupServerType(ServerTypeKey.PATRIARCHAL_BLESSING) as PatriarchalBlessingServerType).baseUrl
                ServerTypeKey.MAD -> (devSettingsRepository.lookupServerType(ServerTypeKey.MAD) as MadServerType).baseUrl
                else -> (devSettingsRepository.lookupServerType(ServerTypeKey.ANNOTATION) as AnnotationServerType).baseUrl
            }

            requestBuilder.url(serviceUrl)
            requestBuilder.accept(ContentType.Application.Json)
            requestBuilder.contentType(ContentType.Application.Json)
            // This adds a second Accept value next to JSON, so the server may answer with any
            // type.
            requestBuilder.accept(ContentType.Application.Any)
            requestBuilder.userAgent(createUserAgent())

            // append adds values, so a header that is already present gains a second value rather
            // than being replaced.
            requestBuilder.headers.run {
                append("client-app-name", "gLib-Android")
                append("client-app-version", "7.5.2-(752036.2528246)")
            }
        }
    }
}
