package org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType

/**
 * The queries and writes of this DAO, as Room implements them in AiSearchMessageDao_Impl.
 */
interface AiSearchMessageDao {
    suspend fun insert(item: AiSearchMessageEntity): Unit

    suspend fun delete(item: AiSearchMessageEntity): Unit

    /** Writes the server's answer into the assistant's message [item]. */
    suspend fun updateAnswer(item: AiSearchMessageEntity, contentHtml: String, feedbackMessageIndex: Int): Unit

    fun findAllPaging(threadId: AiSearchThreadId): PagingSource<Int, AiSearchMessageEntity>
}

