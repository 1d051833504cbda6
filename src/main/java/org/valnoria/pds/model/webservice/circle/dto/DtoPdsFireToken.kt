/*
 * Wraps a single fire token string, which has no default and cannot be null.
 */
package org.valnoria.pds.model.webservice.circle.dto

data class DtoPdsFireToken(
    val fireToken: String
)
