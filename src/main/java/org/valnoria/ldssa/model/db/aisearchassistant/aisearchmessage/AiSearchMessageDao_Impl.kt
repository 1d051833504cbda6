/*
 * Writes chat messages into the Room `Message` table. The init block builds one insertion adapter
 * that holds the INSERT statement and maps each entity field to its placeholder. insert() runs
 * that adapter inside a write transaction through CoroutinesRoom.execute, so callers suspend until
 * the row is committed.
 */
package org.valnoria.ldssa.model.db.aisearchassistant.aisearchmessage

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

@Suppress("ClassName", "NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class AiSearchMessageDao_Impl(
  val __db: RoomDatabase,
) {

  val __insertionAdapterOfAiSearchMessageEntity: EntityInsertionAdapter<AiSearchMessageEntity>

  init {
    this.__insertionAdapterOfAiSearchMessageEntity = object : EntityInsertionAdapter<AiSearchMessageEntity>(__db) {
      override fun createQuery(): String =
        "INSERT OR ABORT INTO `Message` (`id`,`threadId`,`role`,`contentHtml`,`feedbackMessageIndex`,`created`) VALUES (?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: AiSearchMessageEntity) {
        statement.bindString(1, entity.id.value)
        statement.bindString(2, entity.threadId.value)
        // Role is stored by its enum name
        statement.bindString(3, entity.role.name)
        statement.bindString(4, entity.contentHtml)
        // A missing index is stored as SQL NULL. Any other value is widened to Long, because
        // SQLite binds integers as longs.
        val _tmp: Int? = entity.feedbackMessageIndex
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        // The Instant is stored as the ISO-8601 text that its toString() produces.
        statement.bindString(6, entity.created.toString())
      }
    }
  }

  suspend fun insert(aiSearchMessageEntity: AiSearchMessageEntity) {
    CoroutinesRoom.execute(__db, true, Callable {
      // The row is committed only if setTransactionSuccessful() is reached. If insert throws,
      // endTransaction() in the finally block rolls the row back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfAiSearchMessageEntity.insert(aiSearchMessageEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }
}
