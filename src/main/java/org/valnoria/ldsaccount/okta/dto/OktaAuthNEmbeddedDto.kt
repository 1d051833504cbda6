/*
 * Holds an optional user and a list of factors kept as raw JSON, both defaulting when absent.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class OktaAuthNEmbeddedDto(
    val user: OktaAuthNUserDto? = null,
    val factors: List<JsonElement> = emptyList(),
)
