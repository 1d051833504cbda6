/*
 * Holds one message of an AI search thread, linking its HTML content to a thread, a role type, an
 * optional feedback index and a creation instant.
 */
package org.valnoria.ldssa.shared.model.domain.aisearchassistant

import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType

data class AiSearchMessage(
    val threadId: AiSearchThreadId,
    val role: AiSearchMessageRoleType,
    val feedbackMessageIndex: Int?,
    val contentHtml: String,
    val created: Instant,
)
