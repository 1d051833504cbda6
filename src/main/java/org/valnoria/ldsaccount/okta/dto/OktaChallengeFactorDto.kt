/*
 * Serializable body that holds only the required stateToken string.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class OktaChallengeFactorDto(
    val stateToken: String,
)
