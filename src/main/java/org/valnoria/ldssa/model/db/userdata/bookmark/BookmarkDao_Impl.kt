/*
 * Stores and edits bookmark rows in the Room `Bookmark` table and reads them back, wrapping each
 * call in a suspending Room executor. Writes go through `CoroutinesRoom.execute` with the
 * transaction flag set, so they run on Room's transaction dispatcher inside an explicit
 * begin/commit/end block. Reads run without a transaction and take a cancellation signal, so
 * cancelling the calling coroutine can abort the SQLite query. Single-column updates reuse a
 * cached statement that is acquired, bound, run and then released. Whole-entity inserts and
 * updates go through adapters that bind all six columns in one fixed order.
 */
package org.valnoria.ldssa.model.db.userdata.bookmark

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid

/**
 * Thin data-access object over one `RoomDatabase`; every statement and adapter is created once in
 * `init` and shared by all calls on this instance.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BookmarkDao_Impl(
    __db: RoomDatabase,
) {
  private val __db: RoomDatabase

  /**
   * Holds the full-row insert statement; the adapter compiles it lazily and reuses it across
   * calls.
   */
  private val __insertionAdapterOfBookmark: EntityInsertionAdapter<Bookmark>

  /**
   * Rewrites every column of the row matched by the entity's own `annotationId`.
   */
  private val __updateAdapterOfBookmark: EntityDeletionOrUpdateAdapter<Bookmark>

  /**
   * Each `SharedSQLiteStatement` below keeps one compiled statement for reuse; if it is already in
   * use when acquired, Room hands out a fresh one instead.
   */
  private val __preparedStmtOfDeleteAllByAnnotationId: SharedSQLiteStatement

  private val __preparedStmtOfUpdatePosition: SharedSQLiteStatement

  private val __preparedStmtOfUpdateName: SharedSQLiteStatement

  private val __preparedStmtOfIncrementAllPositions: SharedSQLiteStatement

  private val __preparedStmtOfUpdateCitation: SharedSQLiteStatement

  init {
    this.__db = __db
    // `INSERT OR ABORT` means a constraint violation throws, and the caller's transaction then
    // ends without being marked successful, so nothing is written.
    this.__insertionAdapterOfBookmark = object : EntityInsertionAdapter<Bookmark>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Bookmark` (`annotationId`,`paragraphAid`,`wordOffset`,`position`,`name`,`citation`) VALUES (?,?,?,?,?,?)"

      // Bind indexes are 1-based and must match the column order in `createQuery`; reordering
      // either side silently swaps values between columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Bookmark) {
        statement.bindString(1, entity.annotationId.value)
        val _tmpParagraphAid: ParagraphAid? = entity.paragraphAid
        val _tmpParagraphAid_1_inlineValue: String? = _tmpParagraphAid?.value
        // A missing `paragraphAid` is stored as SQL NULL rather than as any string, and the
        // readers below map NULL back to a null `ParagraphAid`.
        if (_tmpParagraphAid_1_inlineValue == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpParagraphAid_1_inlineValue)
        }
        // Int values widen to Long because SQLite binds integers only as 64-bit, so no value is
        // lost.
        statement.bindLong(3, entity.wordOffset.toLong())
        statement.bindLong(4, entity.position.toLong())
        statement.bindString(5, entity.name)
        statement.bindString(6, entity.citation)
      }
    }
    this.__updateAdapterOfBookmark = object : EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Bookmark` SET `annotationId` = ?,`paragraphAid` = ?,`wordOffset` = ?,`position` = ?,`name` = ?,`citation` = ? WHERE `annotationId` = ?"

      // Binds the same six values as the insert, plus a seventh for the WHERE clause. If the
      // entity's `annotationId` matches no row, zero rows change and no error is raised.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Bookmark) {
        statement.bindString(1, entity.annotationId.value)
        val _tmpParagraphAid: ParagraphAid? = entity.paragraphAid
        val _tmpParagraphAid_1_inlineValue: String? = _tmpParagraphAid?.value
        if (_tmpParagraphAid_1_inlineValue == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpParagraphAid_1_inlineValue)
        }
        statement.bindLong(3, entity.wordOffset.toLong())
        statement.bindLong(4, entity.position.toLong())
        statement.bindString(5, entity.name)
        statement.bindString(6, entity.citation)
        // The key is bound twice, once as the new value and once as the match, so this update can
        // never move a row to a different `annotationId`.
        statement.bindString(7, entity.annotationId.value)
      }
    }
    this.__preparedStmtOfDeleteAllByAnnotationId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM Bookmark WHERE annotationId = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdatePosition = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Bookmark SET position = ? WHERE annotationId = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateName = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Bookmark SET name = ? WHERE annotationId = ?"
        return _query
      }
    }
    // Takes no arguments and touches every row; for example, positions 0, 1 and 2 become 1, 2 and
    // 3.
    this.__preparedStmtOfIncrementAllPositions = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Bookmark SET position = position + 1"
        return _query
      }
    }
    this.__preparedStmtOfUpdateCitation = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Bookmark SET citation = ? WHERE annotationId = ?"
        return _query
      }
    }
  }

  /**
   * Runs on Room's transaction dispatcher; the explicit transaction commits only if the insert
   * returns without throwing.
   */
  public suspend fun insert(bookmark: Bookmark): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // `endTransaction` in `finally` rolls back whenever `setTransactionSuccessful` was never
      // reached, such as after a constraint failure.
      __db.beginTransaction()
      try {
        __insertionAdapterOfBookmark.insert(bookmark)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes every row whose `annotationId` equals the argument; an unknown id deletes nothing and
   * raises no error.
   */
  public suspend fun deleteAllByAnnotationId(annotationId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByAnnotationId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, annotationId)
      // The outer `try` makes sure the shared statement is released even when the transaction
      // throws, so a later call can acquire it again.
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllByAnnotationId.release(_stmt)
      }
    }
  })

  /**
   * Overwrites only the `position` column of the matching row(s); other bookmarks keep their
   * positions, so the caller is responsible for keeping the ordering consistent.
   */
  public suspend fun updatePosition(annotationId: String, position: Int): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePosition.acquire()
      var _argIndex: Int = 1
      // Argument 1 is the new value and argument 2 the key, matching the order of the `?`
      // placeholders in the SET and WHERE clauses.
      _stmt.bindLong(_argIndex, position.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, annotationId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdatePosition.release(_stmt)
      }
    }
  })

  /**
   * Same acquire-bind-run-release pattern as `updatePosition`, writing the `name` column instead.
   */
  public suspend fun updateName(annotationId: String, name: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateName.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, name)
      _argIndex = 2
      _stmt.bindString(_argIndex, annotationId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateName.release(_stmt)
      }
    }
  })

  /**
   * Runs a single UPDATE over the whole table inside one transaction, so either every position
   * shifts by one or none does.
   */
  public suspend fun incrementAllPositions(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfIncrementAllPositions.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfIncrementAllPositions.release(_stmt)
      }
    }
  })

  /**
   * Returns null both when no row matches and when the matching row's `paragraphAid` is NULL, so a
   * caller cannot tell these two cases apart.
   */
  public suspend fun findParagraphAid(annotationId: String): ParagraphAid? {
    val _sql: String = "SELECT paragraphAid FROM Bookmark WHERE annotationId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, annotationId)
    // Ties the query to the coroutine, so cancelling the caller can interrupt the cursor read.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<ParagraphAid?> {
      public override fun call(): ParagraphAid? {
        // The query is built and bound on the calling thread but runs inside the executor; the
        // pooled `RoomSQLiteQuery` is released only after the cursor is closed.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: ParagraphAid?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            val _tmp_1_inlineValue: String?
            _tmp_1_inlineValue = _tmp
            _result = if (_tmp_1_inlineValue == null) {
              null
            } else {
              ParagraphAid(_tmp_1_inlineValue)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Overwrites only `citation`; like the other single-column updates, it binds the value first and
   * the key second.
   */
  public suspend fun updateCitation(annotationId: String, citation: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCitation.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, citation)
      _argIndex = 2
      _stmt.bindString(_argIndex, annotationId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateCitation.release(_stmt)
      }
    }
  })

  /**
   * Maps the first matching row to a `Bookmark`, or returns null when the cursor is empty.
   */
  public suspend fun findByAnnotationId(annotationId: String): Bookmark? {
    val _sql: String = "SELECT * FROM Bookmark WHERE annotationId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, annotationId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Bookmark?> {
      public override fun call(): Bookmark? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are resolved by name because `SELECT *` gives no fixed order; a missing column
          // throws here rather than being read from the wrong index.
          val _columnIndexOfAnnotationId: Int = getColumnIndexOrThrow(_cursor, "annotationId")
          val _columnIndexOfParagraphAid: Int = getColumnIndexOrThrow(_cursor, "paragraphAid")
          val _columnIndexOfWordOffset: Int = getColumnIndexOrThrow(_cursor, "wordOffset")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _columnIndexOfCitation: Int = getColumnIndexOrThrow(_cursor, "citation")
          val _result: Bookmark?
          if (_cursor.moveToFirst()) {
            _result = run {
              val _tmpAnnotationId: String
              _tmpAnnotationId = _cursor.getString(_columnIndexOfAnnotationId)
              val _tmpParagraphAid: ParagraphAid?
              if (_cursor.isNull(_columnIndexOfParagraphAid)) {
                _tmpParagraphAid = null
              } else {
                val _tmpParagraphAid_1_inlineValue: String?
                if (_cursor.isNull(_columnIndexOfParagraphAid)) {
                  _tmpParagraphAid_1_inlineValue = null
                } else {
                  _tmpParagraphAid_1_inlineValue = _cursor.getString(_columnIndexOfParagraphAid)
                }
                _tmpParagraphAid = _tmpParagraphAid_1_inlineValue?.let { ParagraphAid(it) }
              }
              val _tmpWordOffset: Int
              _tmpWordOffset = _cursor.getInt(_columnIndexOfWordOffset)
              val _tmpPosition: Int
              _tmpPosition = _cursor.getInt(_columnIndexOfPosition)
              val _tmpName: String
              _tmpName = _cursor.getString(_columnIndexOfName)
              val _tmpCitation: String
              _tmpCitation = _cursor.getString(_columnIndexOfCitation)
              // String ids read from the cursor are wrapped back into `AnnotationId` and
              // `ParagraphAid` so the entity carries the same types that were bound on insert.
              Bookmark(annotationId = AnnotationId(_tmpAnnotationId), paragraphAid = _tmpParagraphAid, wordOffset = _tmpWordOffset, position = _tmpPosition, name = _tmpName, citation = _tmpCitation)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * Maps each `AnnotationStatusType` constant to its exact name string. The `when` is
     * exhaustive, so adding a constant to the enum breaks compilation until a branch is added
     * here.
     */
    private fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String =
        when (_value) {
          AnnotationStatusType.ACTIVE -> "ACTIVE"
          AnnotationStatusType.TRASHED -> "TRASHED"
          AnnotationStatusType.DELETED -> "DELETED"
        }
  }
}
