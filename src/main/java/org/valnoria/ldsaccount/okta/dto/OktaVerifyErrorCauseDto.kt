/*
 * Serializable shape with one required errorSummary string; it is public, unlike the internal
 * classes beside it.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaVerifyErrorCauseDto(
    val errorSummary: String,
)
