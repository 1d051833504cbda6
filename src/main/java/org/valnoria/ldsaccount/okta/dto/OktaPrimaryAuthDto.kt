/*
 * Serializable username and password body; options defaults to null, so callers may leave it out.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class OktaPrimaryAuthDto(
    val username: String,
    val password: String,
    val options: OktaPrimaryAuthOptionsDto? = null,
)
