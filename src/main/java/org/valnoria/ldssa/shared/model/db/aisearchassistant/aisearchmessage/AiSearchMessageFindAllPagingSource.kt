/*
 * Loads the messages of one thread, one page at a time, for Room's limit/offset paging. The base
 * class runs the DAO's query with a limit and an offset, then passes each page to convertRows.
 * convertRows reads the rows through the DAO's database handle and maps the stored role text back
 * to its enum with the DAO's converter.
 */
package org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.AiSearchMessageId
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
internal class AiSearchMessageFindAllPagingSource(
  sourceQuery: RoomRawQuery,
  private val dao: AiSearchMessageDao_Impl,
  db: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<AiSearchMessageEntity>(sourceQuery, db, *tables) {
  /**
   * Runs on a read-only connection outside a transaction. itemCount is not used, and each row the
   * statement yields becomes one entity.
   */
  public override suspend fun convertRows(sqLiteQuery: RoomRawQuery, itemCount: Int): List<AiSearchMessageEntity> =
      performSuspending(dao.__db, true, false) { _connection ->
    val _result: MutableList<AiSearchMessageEntity> = mutableListOf()
    val _stmt: SQLiteStatement = _connection.prepare(sqLiteQuery.sql)
    // Applies the query's bindings, meaning the thread id plus any added by the paging wrapper,
    // before the first step.
    sqLiteQuery.getBindingFunction().invoke(_stmt)
    try {
      // Column positions are looked up by name once per page. A missing column throws instead of
      // reading the wrong field.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
      val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
      val _columnIndexOfContentHtml: Int = getColumnIndexOrThrow(_stmt, "contentHtml")
      val _columnIndexOfFeedbackMessageIndex: Int = getColumnIndexOrThrow(_stmt,
          "feedbackMessageIndex")
      val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
      while (_stmt.step()) {
        val _item: AiSearchMessageEntity
        val _tmpId: AiSearchMessageId
        _tmpId = AiSearchMessageId(_stmt.getText(_columnIndexOfId))
        val _tmpThreadId: AiSearchThreadId
        _tmpThreadId = AiSearchThreadId(_stmt.getText(_columnIndexOfThreadId))
        val _tmpRole: AiSearchMessageRoleType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfRole)
        // An unrecognised role string throws IllegalArgumentException, which fails the whole page
        // load.
        _tmpRole = dao.__AiSearchMessageRoleType_stringToEnum(_tmp)
        val _tmpContentHtml: String
        _tmpContentHtml = _stmt.getText(_columnIndexOfContentHtml)
        val _tmpFeedbackMessageIndex: Int?
        if (_stmt.isNull(_columnIndexOfFeedbackMessageIndex)) {
          _tmpFeedbackMessageIndex = null
        } else {
          // The value is read as a Long, and toInt truncates anything outside the Int range.
          _tmpFeedbackMessageIndex = _stmt.getLong(_columnIndexOfFeedbackMessageIndex).toInt()
        }
        val _tmpCreated: Instant?
        val _tmp_1: Long?
        if (_stmt.isNull(_columnIndexOfCreated)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfCreated)
        }
        // created holds epoch milliseconds, so 1500 becomes 1.5 seconds after the Unix epoch.
        _tmpCreated = _tmp_1?.let { Instant.fromEpochMilliseconds(it) }
        // The schema declares created NOT NULL, so this check only fires on a NULL stored anyway.
        // It aborts the page with IllegalStateException.
        if (_tmpCreated == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        _item = AiSearchMessageEntity(_tmpId,_tmpThreadId,_tmpRole,_tmpContentHtml,_tmpFeedbackMessageIndex,_tmpCreated)
        _result.add(_item)
      }
    } finally {
      // The statement is closed even when a column lookup or a role conversion throws.
      _stmt.close()
    }
    // Rows stay in the query's order, which sorts them by created.
    _result
  }
}
