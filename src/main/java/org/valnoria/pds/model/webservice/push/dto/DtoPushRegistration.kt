/*
 * Combines the account payload, a device registration token and an app identifier into one push
 * registration.
 */
package org.valnoria.pds.model.webservice.push.dto

data class DtoPushRegistration(
    val payload: DtoPushPayload,
    val deviceRegistrationToken: String,
    val appId: String
)
