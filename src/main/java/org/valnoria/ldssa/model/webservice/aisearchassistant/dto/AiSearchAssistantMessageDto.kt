/*
 * Serializable message with content text; role falls back to UNKNOWN when absent from decoded
 * JSON.
 */
package org.valnoria.ldssa.model.webservice.aisearchassistant.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType

@Serializable
data class AiSearchAssistantMessageDto(
    val role: AiSearchMessageRoleType = AiSearchMessageRoleType.UNKNOWN,
    val content: String,
)
