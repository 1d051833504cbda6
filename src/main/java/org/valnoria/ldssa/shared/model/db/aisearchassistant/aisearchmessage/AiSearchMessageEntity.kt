/*
 * Defines the Room row for the Message table. Each row is one message in a thread, holding its
 * role, its HTML content, an optional feedback index and its creation time.
 */
package org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.shared.model.domain.AiSearchMessageId
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@Entity(
    tableName = "Message",
)
data class AiSearchMessageEntity(

    @PrimaryKey
    val id: AiSearchMessageId,

    val threadId: AiSearchThreadId,

    val role: AiSearchMessageRoleType,

    val contentHtml: String,

    val feedbackMessageIndex: Int?,

    val created: Instant,

) {
    /**
     * Builds a new message with a random UUID string as its id. feedbackMessageIndex starts as
     * null, and updateAnswer can later overwrite it.
     */
    @OptIn(ExperimentalUuidApi::class)
    constructor(
        threadId: AiSearchThreadId,
        role: AiSearchMessageRoleType,
        contentHtml: String,
        created: Instant,
    ) : this(
        id = AiSearchMessageId(Uuid.random().toString()),
        threadId = threadId,
        role = role,
        contentHtml = contentHtml,
        feedbackMessageIndex = null,
        created = created,
    )
}
