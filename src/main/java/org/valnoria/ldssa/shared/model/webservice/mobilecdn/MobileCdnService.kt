package org.valnoria.ldssa.shared.model.webservice.mobilecdn

import io.ktor.client.HttpClient

/**
 * Holds only the HTTP client; this class defines no requests of its own.
 */
class MobileCdnService(val httpClient: HttpClient) {
}
