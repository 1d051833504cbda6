/*
 * Serializable pair of option values, each typed as a string and required.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class OktaPrimaryAuthOptionsDto(
    val multiOptionalFactorEnroll: String,
    val warnBeforePasswordExpired: String,
)
