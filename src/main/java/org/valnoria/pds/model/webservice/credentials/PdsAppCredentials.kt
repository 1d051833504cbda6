/*
 * Exposes a username and password pair that implementers must supply.
 */
package org.valnoria.pds.model.webservice.credentials

interface PdsAppCredentials {
    fun getUsername(): String
    fun getPassword(): String
}
