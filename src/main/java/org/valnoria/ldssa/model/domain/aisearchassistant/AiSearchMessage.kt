/*
 * Immutable record of one message in a search thread, with its role, HTML body, creation instant
 * and a feedback index that may be null.
 */
package org.valnoria.ldssa.model.domain.aisearchassistant

import kotlinx.datetime.Instant
import org.valnoria.ldssa.model.domain.inlinevalue.AiSearchThreadId
import org.valnoria.ldssa.model.domain.type.aisearchassistant.AiSearchMessageRoleType

data class AiSearchMessage(
    val threadId: AiSearchThreadId,
    val role: AiSearchMessageRoleType,
    val feedbackMessageIndex: Int?,
    val contentHtml: String,
    val created: Instant,
)
