/*
 * Typed Ktor resources for an AI search assistant's chat service, where each nested class maps its
 * path template and fields to a URL and fields not in the path become query parameters.
 */
package org.valnoria.ldssa.model.webservice.aisearchassistant

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
object AiSearchAssistantServiceResource {

    /**
     * conversationId fills the path segment, while format, inlineCitations and citationList are
     * sent as query parameters.
     */
    @Serializable
    @Resource("/chat/{conversationId}")
    class Chat(
        val parent: AiSearchAssistantServiceResource = AiSearchAssistantServiceResource,
        val conversationId: String,
        val format: String = "html",
        val inlineCitations: String = "text",
        val citationList: String = "p",
    )

    /**
     * Takes the same query options as Chat, but has no conversation id in the path.
     */
    @Serializable
    @Resource("/chat")
    class NewChat(
        val parent: AiSearchAssistantServiceResource = AiSearchAssistantServiceResource,
        val format: String = "html",
        val inlineCitations: String = "text",
        val citationList: String = "p",
    )

    /**
     * For example, conversationId "abc" and messageIndex 3 give /chat/abc/feedback/3.
     */
    @Serializable
    @Resource("/chat/{conversationId}/feedback/{messageIndex}")
    class Feedback(
        val parent: AiSearchAssistantServiceResource = AiSearchAssistantServiceResource,
        val conversationId: String,
        val messageIndex: Int,
    )

    /**
     * Has only the parent field, so no path or query values are added beyond /access.
     */
    @Serializable
    @Resource("/access")
    class Access(
        val parent: AiSearchAssistantServiceResource = AiSearchAssistantServiceResource,
    )
}
