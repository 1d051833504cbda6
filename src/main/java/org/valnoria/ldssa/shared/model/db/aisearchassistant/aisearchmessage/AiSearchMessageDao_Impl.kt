package org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.util.execute
import javax.annotation.processing.Generated
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AiSearchMessageDao_Impl(
  __db: RoomDatabase,
) : AiSearchMessageDao {
  internal val __db: RoomDatabase

  private val __insertAdapterOfAiSearchMessageEntity:
      EntityInsertAdapter<AiSearchMessageEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfAiSearchMessageEntity = object : EntityInsertAdapter<AiSearchMessageEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Message` (`id`,`threadId`,`role`,`contentHtml`,`feedbackMessageIndex`,`created`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AiSearchMessageEntity) {
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.threadId.value)
        statement.bindText(3, entity.role.name)
        statement.bindText(4, entity.contentHtml)
        val _tmpFeedbackMessageIndex: Int? = entity.feedbackMessageIndex
        if (_tmpFeedbackMessageIndex == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpFeedbackMessageIndex.toLong())
        }
        val _tmpCreated: Instant? = entity.created
        if (_tmpCreated == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCreated.toEpochMilliseconds())
        }
      }
    }
  }

  public override suspend fun insert(item: AiSearchMessageEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfAiSearchMessageEntity.insert(_connection, item)
  }

  public override suspend fun delete(item: AiSearchMessageEntity) {
    __db.execute("DELETE FROM Message WHERE id = ?") { it.bindText(1, item.id.value) }
  }

  public override suspend fun updateAnswer(item: AiSearchMessageEntity, contentHtml: String, feedbackMessageIndex: Int) {
    __db.execute("UPDATE Message SET contentHtml = ?, feedbackMessageIndex = ? WHERE id = ?") {
      it.bindText(1, contentHtml); it.bindLong(2, feedbackMessageIndex.toLong()); it.bindText(3, item.id.value)
    }
  }

  public override
      fun findAllPaging(threadId: AiSearchThreadId): PagingSource<Int, AiSearchMessageEntity> {
    val _sql: String = "SELECT * FROM Message WHERE threadId = ? ORDER BY created"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      _stmt.bindText(1, threadId.value)
    }
    return AiSearchMessageFindAllPagingSource(_rawQuery, this, __db, "Message")
  }

  internal fun __AiSearchMessageRoleType_stringToEnum(_value: String): AiSearchMessageRoleType =
      when (_value) {
    "SYSTEM" -> AiSearchMessageRoleType.SYSTEM
    "ASSISTANT" -> AiSearchMessageRoleType.ASSISTANT
    "USER" -> AiSearchMessageRoleType.USER
    "UNKNOWN" -> AiSearchMessageRoleType.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
