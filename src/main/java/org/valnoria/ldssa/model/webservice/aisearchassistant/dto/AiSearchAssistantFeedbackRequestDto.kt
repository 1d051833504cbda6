/*
 * Serializable feedback body; message defaults to an empty string when omitted.
 */
package org.valnoria.ldssa.model.webservice.aisearchassistant.dto

import kotlinx.serialization.Serializable

@Serializable
data class AiSearchAssistantFeedbackRequestDto(
    val positive: Boolean,
    val message: String = "",
)
