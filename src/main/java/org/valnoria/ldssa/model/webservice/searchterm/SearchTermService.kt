/*
 * Holds a Ktor HttpClient as a public read-only property and defines no behavior.
 */
package org.valnoria.ldssa.model.webservice.searchterm

import io.ktor.client.HttpClient

class SearchTermService(val httpClient: HttpClient)
