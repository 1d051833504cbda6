/*
 * Carries only a device registration token, without any payload or app identifier.
 */
package org.valnoria.pds.model.webservice.push.dto

data class DtoPushUpdate(
    val deviceRegistrationToken: String
)
