/*
 * Reads and writes Tag rows in a Room database through one insertion adapter, a set of
 * SharedSQLiteStatement fields, and suspend functions that run through CoroutinesRoom. The adapter
 * and the statements are built once per instance against __db, and every method and every callable
 * in this package reaches them through this object. Writes run inside a transaction that commits
 * only if setTransactionSuccessful is reached; any exception makes endTransaction roll the work
 * back. The status enum is stored as its name text, and two helpers convert it both ways, so
 * reading a row gives back the status that was written.
 */
package org.valnoria.ldssa.model.db.userdata.tag

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query

/**
 * __db and the statement fields are public so that TagDaoCallable and TagIdCallable can run the
 * same statements outside this class.
 */
class TagDao_Impl(
    val __db: RoomDatabase,
) {
  val insertionAdapterOfTag: EntityInsertionAdapter<Tag> = object : EntityInsertionAdapter<Tag>(__db) {
    // OR ABORT makes a duplicate id fail with a constraint exception instead of replacing the
    // existing row.
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `Tag` (`id`,`name`,`mark`,`status`,`dirty`,`syncedToServer`,`lastModified`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: Tag) {
      statement.bindString(1, entity.id)
      statement.bindString(2, entity.name)
      // A null mark is stored as SQL NULL, and findAllByAnnotationId checks isNull to read it back
      // as null.
      if (entity.mark == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, entity.mark)
      }
      val _tmp: String = annotationStatusTypeToString(entity.status)
      statement.bindString(4, _tmp)
      // Booleans are stored as 1 or 0, and reading treats any non-zero value as true.
      val _tmp_1: Int = if (entity.dirty) 1 else 0
      statement.bindLong(5, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.syncedToServer) 1 else 0
      statement.bindLong(6, _tmp_2.toLong())
      // The converter may return null, in which case column 7 is bound as NULL.
      val _tmpLastModified: String? = DateConverterUtil.zonedDateTimeToDateString(entity.lastModified)
      if (_tmpLastModified == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, _tmpLastModified)
      }
    }
  }

  /**
   * Each SharedSQLiteStatement compiles its SQL once and lends it out through acquire; release
   * returns it, so every acquire must be paired with a release in a finally block.
   */
  val preparedStmtOfDeleteById: SharedSQLiteStatement

  val preparedStmtOfUpdateName: SharedSQLiteStatement

  val preparedStmtOfMarkTrashed: SharedSQLiteStatement

  val preparedStmtOfUpdateLastModifiedAndDirty: SharedSQLiteStatement

  val preparedStmtOfUpdateDirty: SharedSQLiteStatement

  val preparedStmtOfUpdateDirty_1: SharedSQLiteStatement

  val preparedStmtOfUpdateAllSyncSuccess: SharedSQLiteStatement
  init {
    this.preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "DELETE FROM Tag WHERE id = ?"
    }
    this.preparedStmtOfUpdateName = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "UPDATE Tag SET name = ? WHERE id = ?"
    }
    this.preparedStmtOfMarkTrashed = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "UPDATE Tag SET status = ?, lastModified = ?, dirty = 1 WHERE id = ?"
    }
    this.preparedStmtOfUpdateLastModifiedAndDirty = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "UPDATE Tag SET lastModified = ?, dirty = 1 WHERE id = ?"
    }
    this.preparedStmtOfUpdateDirty = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "UPDATE Tag SET dirty = 1 WHERE id = ?"
    }
    this.preparedStmtOfUpdateDirty_1 = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "UPDATE Tag SET dirty = ? WHERE id = ?"
    }
    this.preparedStmtOfUpdateAllSyncSuccess = object : SharedSQLiteStatement(__db) {
      // Clears dirty and sets syncedToServer only for tags whose ids appear in SyncStatus under
      // the given item type; tags not listed there keep their flags.
      protected override fun createQuery(): String = "UPDATE Tag SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)"
    }
  }

  /**
   * Passing true runs the callable in a transaction context; the explicit begin and end inside
   * nest within it.
   */
  suspend fun insert(tag: Tag): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = insertionAdapterOfTag.insertAndReturnId(tag)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Sets dirty to 1 without changing lastModified; an id that matches no row updates nothing and
   * raises no error.
   */
  suspend fun updateDirty(id: String) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override fun call() {
        val _stmt: SupportSQLiteStatement = preparedStmtOfUpdateDirty.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, id)
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          preparedStmtOfUpdateDirty.release(_stmt)
        }
      }
    })
  }

  suspend fun findAllByAnnotationId(annotationId: String): List<Tag> {
    val _sql: String = "SELECT Tag.* FROM Tag JOIN TagAnnotation ON Tag.id = TagAnnotation.tagId WHERE annotationId = ? ORDER BY Tag.name"
    // Takes a pooled query object sized for one argument, which is released in the finally block
    // below after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, annotationId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Passing false runs this as a read outside a transaction, and the cancellation signal lets
    // the query stop if the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Tag>> {
      override fun call(): List<Tag> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up once, before the loop; a missing column throws instead of
          // returning -1.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfMark: Int = getColumnIndexOrThrow(_cursor, "mark")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_cursor, "syncedToServer")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_cursor, "lastModified")
          // The list is presized to the row count; a tag with no matching annotation rows gives an
          // empty list.
          val _result: MutableList<Tag> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpId: String = _cursor.getString(_cursorIndexOfId)
            val _tmpName: String = _cursor.getString(_cursorIndexOfName)
            val _tmpMark: String? = if (_cursor.isNull(_cursorIndexOfMark)) null else _cursor.getString(_cursorIndexOfMark)
            // A status text outside the three known names throws, which ends the read for all
            // rows.
            val _tmpStatus: AnnotationStatusType = stringToAnnotationStatusType(_cursor.getString(_cursorIndexOfStatus))
            val _tmpDirty: Boolean = _cursor.getInt(_cursorIndexOfDirty) != 0
            val _tmpSyncedToServer: Boolean = _cursor.getInt(_cursorIndexOfSyncedToServer) != 0
            val _tmpLastModifiedString: String? = if (_cursor.isNull(_cursorIndexOfLastModified)) null else _cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: ZonedDateTime? = DateConverterUtil.dateStringToZonedDateTime(_tmpLastModifiedString)
            _result.add(Tag(_tmpId, _tmpName, _tmpMark, _tmpStatus, _tmpDirty, _tmpSyncedToServer, _tmpLastModified))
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
   * This is the inverse of annotationStatusTypeToString; for example, "TRASHED" is written for
   * TRASHED and read back as TRASHED.
   */
  private fun stringToAnnotationStatusType(value: String): AnnotationStatusType = when (value) {
    "ACTIVE" -> AnnotationStatusType.ACTIVE
    "TRASHED" -> AnnotationStatusType.TRASHED
    "DELETED" -> AnnotationStatusType.DELETED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  companion object {
    /**
     * The when statement covers all three constants, so _tmp is always assigned before it is
     * returned.
     */
    @JvmStatic
    fun annotationStatusTypeToString(type: AnnotationStatusType): String {
      val _tmp: String
      when (type) {
        AnnotationStatusType.ACTIVE -> _tmp = "ACTIVE"
        AnnotationStatusType.TRASHED -> _tmp = "TRASHED"
        AnnotationStatusType.DELETED -> _tmp = "DELETED"
      }
      return _tmp
    }
  }
}
