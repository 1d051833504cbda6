package org.valnoria.mobile.about.model.webservice.remoteconfig

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.resources.Resources
import org.valnoria.mobile.about.model.webservice.KermitKtorLogger

/**
 * The about library's config server (the mobile CDN): the AboutRemoteConfigResource files (the
 * feedback and legal configs) and the end-of-life list. Its address is read from the system
 * property "ldssa.server.aboutConfig.PROD" when set, as the program's other servers' are.
 */
object AboutRemoteConfigServer {
    val baseUrl: String = System.getProperty("ldssa.server.aboutConfig.PROD") ?: "https://mobile-cdn.example"

    /** A client for the resources' calls (feedbackRemoteConfig, legalRemoteConfig). */
    fun httpClient(): HttpClient = HttpClient(OkHttp) {
        install(Resources)
        install(ContentNegotiation) { with(KermitKtorLogger) { defaultSetup() } }
        defaultRequest { url(baseUrl) }
    }
}
