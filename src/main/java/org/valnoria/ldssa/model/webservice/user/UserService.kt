/*
 * Holds a Ktor HttpClient given at construction and exposes it as a public property.
 */
package org.valnoria.ldssa.model.webservice.user

import io.ktor.client.HttpClient

class UserService(val httpClient: HttpClient)
