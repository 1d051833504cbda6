/*
 * Implements the thread DAO on Room. Inserts go through a prepared insert adapter, the two reads
 * and the delete pass an AiSearchThreadDaoLambda to performSuspending, and the history list wraps
 * a raw query in a paging source. Insert and delete run as write transactions, and the reads run
 * read-only without a transaction.
 */
package org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchthread

import androidx.room.EntityInsertAdapter
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.domain.AiSearchConversationId
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchHistoryListItem

public class AiSearchThreadDao_Impl(
  __db: RoomDatabase,
) : AiSearchThreadDao {
  public val __db: RoomDatabase

  public val __insertAdapterOfAiSearchThreadEntity: EntityInsertAdapter<AiSearchThreadEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAiSearchThreadEntity = object : EntityInsertAdapter<AiSearchThreadEntity>() {
      // OR REPLACE means inserting an existing id overwrites its row, and because bind always
      // writes null in column 2, that also resets serverConversationId.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Thread` (`id`,`serverConversationId`,`itemUri`,`created`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AiSearchThreadEntity) {
        statement.bindText(1, entity.id.value)
        // The entity carries no server conversation id, so the column is always written as null
        statement.bindNull(2)
        statement.bindText(3, entity.itemUri)
        // Stored as epoch milliseconds, so any sub-millisecond part of created is dropped.
        statement.bindLong(4, entity.created.toEpochMilliseconds())
      }
    }
  }

  public override suspend fun insert(thread: AiSearchThreadEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAiSearchThreadEntity.insert(_connection, thread)
  }

  /**
   * A null id matches no row, so it yields null.
   */
  public override suspend fun getItemUriById(id: AiSearchThreadId?): String? =
      performSuspending(__db, true, false, AiSearchThreadDaoLambda(id, 2)) as String?

  public override suspend fun getConversationIdById(id: AiSearchThreadId): AiSearchConversationId? =
      performSuspending(__db, true, false, AiSearchThreadDaoLambda(id, 0)) as AiSearchConversationId?

  public override suspend fun updateConversationId(id: AiSearchThreadId, conversationId: AiSearchConversationId) {
    // Binding order follows the placeholders: the new conversation id goes in first and the thread
    // id second.
    __db.execute("UPDATE Thread SET serverConversationId = ? WHERE id = ?") { it.bindText(1, conversationId.value); it.bindText(2, id.value) }
  }

  public override suspend fun delete(id: AiSearchThreadId) {
    performSuspending(__db, false, true, AiSearchThreadDaoLambda(id, 3))
  }

  public override fun getAllThreadsPagingSource(): PagingSource<Int, AiSearchHistoryListItem> {
    // The correlated subquery takes each thread's earliest message with the bound role, so a
    // thread without such a message shows a null firstMessageHtml. Threads are listed newest
    // first.
    val _sql: String = "SELECT Thread.id, (SELECT contentHtml FROM Message WHERE Message.threadId = Thread.id AND Message.role = ? ORDER BY Message.created LIMIT 1) AS firstMessageHtml, Thread.created FROM Thread ORDER BY Thread.created DESC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      _stmt.bindText(1, "USER")
    }
    return AiSearchThreadListPagingSource(_rawQuery, __db, "Thread", "Message")
  }
}
