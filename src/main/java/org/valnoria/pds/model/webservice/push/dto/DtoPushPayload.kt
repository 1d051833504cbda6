/*
 * Carries the account identifier sent inside a push registration.
 */
package org.valnoria.pds.model.webservice.push.dto

data class DtoPushPayload(
    val ldsAccountId: String
)
