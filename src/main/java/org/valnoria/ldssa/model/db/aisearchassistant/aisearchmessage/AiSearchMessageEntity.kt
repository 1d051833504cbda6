/*
 * Describes one row of the `Message` table. Each row is a single message in a thread, keyed by its
 * id, with a role, HTML content, an optional feedback index and a creation time.
 */
package org.valnoria.ldssa.model.db.aisearchassistant.aisearchmessage

import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import kotlinx.datetime.Instant

import org.valnoria.ldssa.model.domain.inlinevalue.AiSearchMessageId
import org.valnoria.ldssa.model.domain.inlinevalue.AiSearchThreadId
import org.valnoria.ldssa.model.domain.type.aisearchassistant.AiSearchMessageRoleType

/**
 * The table name here must match the `Message` name used in the DAO's INSERT statement.
 */
@Entity(tableName = "Message")
data class AiSearchMessageEntity(
    @PrimaryKey
    val id: AiSearchMessageId,
    val threadId: AiSearchThreadId,
    val role: AiSearchMessageRoleType,
    val contentHtml: String,
    val feedbackMessageIndex: Int? = null,
    val created: Instant
) {
    // Creates a new message with a random id
    @OptIn(ExperimentalUuidApi::class)
    constructor(threadId: AiSearchThreadId, role: AiSearchMessageRoleType, contentHtml: String, created: Instant) :
        this(AiSearchMessageId(Uuid.random().toString()), threadId, role, contentHtml, null, created)
}
