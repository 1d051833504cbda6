package org.valnoria.ldssa.model.webservice.imageoftheweek

import io.ktor.client.HttpClient

/**
 * Exposes its HttpClient publicly, so callers can issue requests through it.
 */
class ImageOfTheWeekService(val httpClient: HttpClient) {
}
