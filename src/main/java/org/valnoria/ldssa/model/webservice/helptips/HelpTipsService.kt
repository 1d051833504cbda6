package org.valnoria.ldssa.model.webservice.helptips

import io.ktor.client.HttpClient

/**
 * Wraps one Ktor HttpClient, exposed as a public property; the class has no methods.
 */
class HelpTipsService(
    val httpClient: HttpClient
)
