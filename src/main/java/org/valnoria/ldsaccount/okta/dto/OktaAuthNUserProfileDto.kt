/*
 * Five required profile strings; decoding fails if any is missing, since none has a default.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaAuthNUserProfileDto(
    val login: String,
    val firstName: String,
    val lastName: String,
    val locale: String,
    val timeZone: String,
)
