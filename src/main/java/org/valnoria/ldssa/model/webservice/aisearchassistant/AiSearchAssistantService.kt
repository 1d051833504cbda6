/*
 * Wraps a Ktor HttpClient and exposes it publicly; no request methods are declared here.
 */
package org.valnoria.ldssa.model.webservice.aisearchassistant

import io.ktor.client.HttpClient

class AiSearchAssistantService(
    val httpClient: HttpClient,
)
