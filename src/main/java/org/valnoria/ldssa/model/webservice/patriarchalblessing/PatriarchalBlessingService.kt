package org.valnoria.ldssa.model.webservice.patriarchalblessing

import io.ktor.client.HttpClient

/**
 * Keeps the Ktor client public so request code can reach it.
 */
class PatriarchalBlessingService(
    val httpClient: HttpClient,
)
