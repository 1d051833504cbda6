/*
 * Holds the application instance identifier returned from a push call.
 */
package org.valnoria.pds.model.webservice.push.dto

data class DtoPushResult(
    val appInstanceId: String
)
