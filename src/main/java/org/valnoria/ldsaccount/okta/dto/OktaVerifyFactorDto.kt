/*
 * Serializable pairing of a state token with a passcode.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both are required.
 */
@Serializable
data class OktaVerifyFactorDto(
    val stateToken: String,
    val passCode: String,
)
