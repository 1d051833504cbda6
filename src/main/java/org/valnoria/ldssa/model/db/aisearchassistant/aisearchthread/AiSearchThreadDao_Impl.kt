/*
 * Reads and writes rows of the Room `Thread` table. The init block builds one insertion adapter
 * plus three reusable SQL statements that all share the same database.
 * findServerConversationIdById() borrows a pooled query, binds the thread id, reads at most one
 * column of one row on Room's coroutine executor, and always returns the cursor and query to the
 * pool.
 */
package org.valnoria.ldssa.model.db.aisearchassistant.aisearchthread

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import org.valnoria.ldssa.model.domain.inlinevalue.AiSearchConversationId
import org.valnoria.ldssa.model.domain.inlinevalue.AiSearchThreadId
import androidx.room.util.createCancellationSignal
import androidx.room.util.query

@Suppress("ClassName", "NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class AiSearchThreadDao_Impl(
  val __db: RoomDatabase,
) {

  val __insertionAdapterOfAiSearchThreadEntity: EntityInsertionAdapter<AiSearchThreadEntity>

  /**
   * Reusable statement that sets a thread's server conversation id, matched by the thread id.
   */
  val __preparedStmtOfUpdateConversationId: SharedSQLiteStatement

  /**
   * Reusable statement that deletes the one thread whose id matches.
   */
  val __preparedStmtOfDeleteByThreadId: SharedSQLiteStatement

  /**
   * Reusable statement that deletes every thread row.
   */
  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfAiSearchThreadEntity = object : EntityInsertionAdapter<AiSearchThreadEntity>(__db) {
      override fun createQuery(): String =
        "INSERT OR ABORT INTO `Thread` (`id`,`serverConversationId`,`itemUri`,`created`) VALUES (?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: AiSearchThreadEntity) {
        statement.bindString(1, entity.id.value)
        // A thread with no server conversation yet is stored with NULL in that column.
        val _tmp: AiSearchConversationId? = entity.serverConversationId
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp.value)
        }
        statement.bindString(3, entity.itemUri)
        // The creation time is stored as ISO-8601 text from Instant.toString().
        statement.bindString(4, entity.created.toString())
      }
    }
    this.__preparedStmtOfUpdateConversationId = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "UPDATE Thread SET serverConversationId = ? WHERE id = ?"
    }
    this.__preparedStmtOfDeleteByThreadId = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM Thread WHERE id = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM Thread"
    }
  }

  /**
   * Returns null in two cases: when no thread has this id, and when the thread exists but its
   * conversation id is still NULL. Callers cannot tell these two cases apart.
   */
  suspend fun findServerConversationIdById(uid: AiSearchThreadId): AiSearchConversationId? {
    val sql: String = "SELECT serverConversationId FROM Thread WHERE id = ?"
    // Borrows a pooled query with one bind slot. It must be released, which the finally block
    // below does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 1)
    var _argIndex: Int = 1
    val _data: String? = uid.value
    if (_data == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'AiSearchThreadId' to a NOT NULL column.")
    }
    _statement.bindString(_argIndex, _data)
    // This signal lets Room cancel the query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = createCancellationSignal()
    // false means the read runs without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<AiSearchConversationId?> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: AiSearchConversationId?
        if (_cursor.moveToFirst()) {
          val _tmp: String?
          if (_cursor.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(0)
          }
          _result = _tmp?.let { it -> AiSearchConversationId(it) }
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        // The cursor is closed and the query returned to the pool even if reading throws.
        _cursor.close()
        _statement.release()
      }
    })
  }
}
