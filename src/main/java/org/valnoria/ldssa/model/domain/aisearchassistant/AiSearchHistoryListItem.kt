/*
 * Immutable summary row for one past search thread: its id, first message markup and creation
 * instant.
 */
package org.valnoria.ldssa.model.domain.aisearchassistant

import kotlinx.datetime.Instant
import org.valnoria.ldssa.model.domain.inlinevalue.AiSearchThreadId

data class AiSearchHistoryListItem(
    val threadId: AiSearchThreadId,
    val firstMessageHtml: String,
    val created: Instant,
)
