/*
 * Holds one assistant reply in a search conversation as a kotlinx.serialization data class. Custom
 * serializers decode the conversation id, and the timestamp is read as an ISO 8601 string.
 */
package org.valnoria.ldssa.model.webservice.aisearchassistant.dto

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.domain.AiSearchConversationId
import org.valnoria.ldssa.shared.model.domain.AiSearchConversationIdSerializer

@Serializable
data class AiSearchAssistantResponseDto(
    @Serializable(with = AiSearchConversationIdSerializer::class)
    val conversationId: AiSearchConversationId,
    val message: AiSearchAssistantMessageDto,
    val messageIndex: Int,
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant
)
