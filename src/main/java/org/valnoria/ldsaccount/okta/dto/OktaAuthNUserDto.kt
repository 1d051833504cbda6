/*
 * User id plus profile; decoding fails unless both fields are present.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaAuthNUserDto(
    val id: String,
    val profile: OktaAuthNUserProfileDto,
)
