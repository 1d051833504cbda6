/*
 * Describes one row of the `Thread` table: a thread keyed by its id and tied to an item URI and a
 * creation time.
 */
package org.valnoria.ldssa.model.db.aisearchassistant.aisearchthread

import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.datetime.Instant

import org.valnoria.ldssa.model.domain.inlinevalue.AiSearchConversationId
import org.valnoria.ldssa.model.domain.inlinevalue.AiSearchThreadId

@Entity(tableName = "Thread")
data class AiSearchThreadEntity(
    @PrimaryKey
    val id: AiSearchThreadId,
    val serverConversationId: AiSearchConversationId? = null,
    val itemUri: String,
    val created: Instant
)
