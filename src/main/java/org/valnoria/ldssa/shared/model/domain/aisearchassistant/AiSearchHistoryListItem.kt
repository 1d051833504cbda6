/*
 * Holds one history list entry: a thread id, the HTML of its first message and the instant it was
 * created.
 */
package org.valnoria.ldssa.shared.model.domain.aisearchassistant

import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId

data class AiSearchHistoryListItem(
    val threadId: AiSearchThreadId,
    val firstMessageHtml: String,
    val created: Instant,
)
