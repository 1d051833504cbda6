package org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchthread

import androidx.paging.PagingSource
import org.valnoria.ldssa.shared.model.domain.AiSearchConversationId
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchHistoryListItem

/**
 * The queries and writes of the Thread table, as AiSearchThreadDao_Impl implements them.
 */
interface AiSearchThreadDao {
    suspend fun insert(thread: AiSearchThreadEntity): Unit

    /** The item uri the thread was started on, or null when there is no such thread. */
    suspend fun getItemUriById(id: AiSearchThreadId?): String?

    /** The server's conversation id of the thread, or null when none was recorded yet. */
    suspend fun getConversationIdById(id: AiSearchThreadId): AiSearchConversationId?

    /** Records the server's conversation id of the thread. */
    suspend fun updateConversationId(id: AiSearchThreadId, conversationId: AiSearchConversationId)

    suspend fun delete(id: AiSearchThreadId): Unit

    /** The threads, newest first, each with the first message the user sent in it. */
    fun getAllThreadsPagingSource(): PagingSource<Int, AiSearchHistoryListItem>
}
