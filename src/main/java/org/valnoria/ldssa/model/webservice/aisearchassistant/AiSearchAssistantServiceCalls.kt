/*
 * Each call runs its request through httpClient.executeSafely. The paths come from the typed
 * resource classes of AiSearchAssistantServiceResource, not from strings. Both chat calls decode
 * the answer body into AiSearchAssistantResponseDto. The access check and the feedback call pass
 * an empty success block, so their body is never read and only the success or failure of the
 * ApiResponse counts. A conversation id goes into its resource as its raw value.
 */
package org.valnoria.ldssa.model.webservice.aisearchassistant

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.ldssa.model.webservice.aisearchassistant.dto.AiSearchAssistantFeedbackRequestDto
import org.valnoria.ldssa.model.webservice.aisearchassistant.dto.AiSearchAssistantRequestDto
import org.valnoria.ldssa.model.webservice.aisearchassistant.dto.AiSearchAssistantResponseDto
import org.valnoria.ldssa.shared.model.domain.AiSearchConversationId
import org.valnoria.mobile.ext.executeSafely

/*
 * The calls of the AI search assistant's chat service (AiSearchAssistantServiceResource).
 */

/** Starts a new conversation with the request's message. */
suspend fun AiSearchAssistantService.startConversation(request: AiSearchAssistantRequestDto): ApiResponse<AiSearchAssistantResponseDto> =
    httpClient.executeSafely(
        requestBlock = {
            post(AiSearchAssistantServiceResource.NewChat()) {
                // The JSON content type tells Ktor's content negotiation to serialize the DTO
                // given to setBody as JSON, so it goes before the body is set.
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        },
    ) { response -> response.body() }

/** Sends the request's message in a conversation the server already holds. */
suspend fun AiSearchAssistantService.continueConversation(
    conversationId: AiSearchConversationId,
    request: AiSearchAssistantRequestDto,
): ApiResponse<AiSearchAssistantResponseDto> =
    httpClient.executeSafely(
        requestBlock = {
            post(AiSearchAssistantServiceResource.Chat(conversationId = conversationId.value)) {
                // The raw id picks out the conversation in the Chat resource; the request body is
                // built the same way as for a new chat.
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        },
    ) { response -> response.body() }

/** Success when the signed-in user may use the assistant. */
suspend fun AiSearchAssistantService.getSearchAssistantAccess(): ApiResponse<Unit> =
    httpClient.executeSafely(
        requestBlock = { get(AiSearchAssistantServiceResource.Access()) },
    ) { }

/** Rates the answer at messageIndex of a conversation. */
suspend fun AiSearchAssistantService.sendFeedback(
    conversationId: AiSearchConversationId,
    messageIndex: Int,
    request: AiSearchAssistantFeedbackRequestDto,
): ApiResponse<Unit> =
    httpClient.executeSafely(
        requestBlock = {
            post(AiSearchAssistantServiceResource.Feedback(conversationId = conversationId.value, messageIndex = messageIndex)) {
                // Both the conversation id and the message index go into the Feedback resource,
                // and the service's answer body is ignored.
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        },
    ) { }
