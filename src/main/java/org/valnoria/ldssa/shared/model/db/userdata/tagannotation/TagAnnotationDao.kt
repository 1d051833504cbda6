/*
 * Manages TagAnnotation rows, which link tags to annotations and give each annotation an
 * annotationPosition under its tag. Each method prepares its SQL on the connection that
 * performSuspending or createFlow supplies. It binds the ? placeholders in order from 1, steps,
 * and closes the statement in finally. Reads pass true, false and writes pass false, true.
 * updateTagOrdering rewrites positions from a list in one transaction, getOrder reads them back,
 * and incrementPositions shifts them all by one. Both delete overloads go through
 * __deleteByTagIdAndAnnotationId.
 */
package org.valnoria.ldssa.shared.model.db.userdata.tagannotation

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter

/**
 * The DAO whose queries Room generates into TagAnnotationDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class TagAnnotationDao(private val __database: RoomDatabase) {
  private val __insertAdapter: TagDaoImplAdapter = TagDaoImplAdapter(15)

  /** Room: @Query("SELECT count(1) FROM TagAnnotation WHERE tagId = :tagId") */
  suspend fun countByTagId(tagId: TagId): Int {
    val _sql: String = "SELECT count(1) FROM TagAnnotation WHERE tagId = ?"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tagId.value)
        // count(1) yields one row, so the else branch giving 0 only covers a step that returns
        // false.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT tagId FROM TagAnnotation WHERE annotationId = :annotationId") */
  suspend fun findTagIdsByAnnotationId(annotationId: AnnotationId): List<TagId> {
    val _sql: String = "SELECT tagId FROM TagAnnotation WHERE annotationId = ?"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<TagId> = mutableListOf()
        // Each step moves to the next row. The SQL has no ORDER BY, so ids come in whatever order
        // SQLite returns.
        while (_stmt.step()) {
          _result.add(TagId(_stmt.getText(0)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM TagAnnotation WHERE tagId = :tagId AND annotationId = :annotationId") */
  suspend fun deleteByTagIdAndAnnotationId(tagId: TagId, annotationId: AnnotationId): Int {
    val _sql: String = "DELETE FROM TagAnnotation WHERE tagId = ? AND annotationId = ?"
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tagId.value)
        _stmt.bindText(2, annotationId.value)
        _stmt.step()
        // Called after the step, so it gives the number of deleted rows: 1 if that link existed, 0
        // if not.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM TagAnnotation WHERE tagId = :tagId") */
  suspend fun deleteAllByTagId(tagId: TagId): Int {
    val _sql: String = "DELETE FROM TagAnnotation WHERE tagId = ?"
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tagId.value)
        _stmt.step()
        // Returns how many annotations the tag was unlinked from.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM TagAnnotation WHERE tagId = :tagId") */
  suspend fun purge(tagId: TagId): Unit {
    val _sql: String = "DELETE FROM TagAnnotation WHERE tagId = ?"
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tagId.value)
        // Runs the same DELETE as deleteAllByTagId but returns no count.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM TagAnnotation WHERE annotationId = :annotationId AND tagId = :tagId") */
  suspend fun existsAnnotationIdForTagId(annotationId: AnnotationId, tagId: TagId): Int {
    val _sql: String = "SELECT count(1) FROM TagAnnotation WHERE annotationId = ? AND tagId = ?"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.bindText(2, tagId.value)
        // Serves as an existence test: 0 when the tag and annotation are unlinked, 1 or more when
        // linked.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT annotationId FROM TagAnnotation WHERE tagId = :tagId ORDER BY annotationPosition") */
  suspend fun getOrder(tagId: TagId): List<AnnotationId> {
    // Ascending positions mean a list written by updateTagOrdering comes back in the same order.
    val _sql: String = "SELECT annotationId FROM TagAnnotation WHERE tagId = ? ORDER BY annotationPosition"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tagId.value)
        val _result: MutableList<AnnotationId> = mutableListOf()
        while (_stmt.step()) {
          _result.add(AnnotationId(_stmt.getText(0)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE TagAnnotation SET annotationPosition = :position WHERE tagId = :tagId AND annotationId = :annotationId") */
  suspend fun __updateAnnotationPosition(tagId: TagId, annotationId: AnnotationId, position: Int): Unit {
    val _sql: String = "UPDATE TagAnnotation SET annotationPosition = ? WHERE tagId = ? AND annotationId = ?"
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The position is bound first because it is the first ? in the SQL.
        _stmt.bindLong(1, position.toLong())
        _stmt.bindText(2, tagId.value)
        _stmt.bindText(3, annotationId.value)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Transaction; each annotation takes its index in [annotationIds] as its position under the tag. */
  suspend fun updateTagOrdering(tagId: TagId, annotationIds: List<AnnotationId>) {
    // All updates run in one transaction, so they succeed or fail together. For example, [C, A, B]
    // sets C to 0, A to 1 and B to 2. Annotations under the tag that are not in the list keep
    // their old positions.
    performInTransactionSuspending(__database) {
      annotationIds.forEachIndexed { index, annotationId ->
        __updateAnnotationPosition(tagId, annotationId, index)
      }
    }
  }

  /** Room: @Query("UPDATE TagAnnotation SET annotationPosition = annotationPosition + 1 WHERE tagId = :tagId") */
  suspend fun incrementPositions(tagId: TagId): Unit {
    // Moves every annotation under the tag one place later, so 0, 1, 2 become 1, 2, 3 and position
    // 0 is left free.
    val _sql: String = "UPDATE TagAnnotation SET annotationPosition = annotationPosition + 1 WHERE tagId = ?"
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tagId.value)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM TagAnnotation WHERE tagId = :tagId AND annotationId = :annotationId") */
  suspend fun __deleteByTagIdAndAnnotationId(tagId: TagId, annotationId: AnnotationId): Int {
    val _sql: String = "DELETE FROM TagAnnotation WHERE tagId = ? AND annotationId = ?"
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tagId.value)
        _stmt.bindText(2, annotationId.value)
        _stmt.step()
        // The count of deleted rows is passed on by both delete overloads.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Delete */
  suspend fun delete(tagAnnotation: TagAnnotation): Int =
    __deleteByTagIdAndAnnotationId(tagAnnotation.tagId, tagAnnotation.annotationId)

  /** Room: @Query("DELETE FROM TagAnnotation WHERE tagId = :tagId AND annotationId = :annotationId") */
  suspend fun delete(tagId: TagId, annotationId: AnnotationId): Int =
    __deleteByTagIdAndAnnotationId(tagId, annotationId)

  /** Room: @Query("SELECT * FROM TagAnnotation") */
  fun findAllFlow(): Flow<List<TagAnnotation>> {
    val _sql: String = "SELECT * FROM TagAnnotation"
    // Runs outside a transaction and names TagAnnotation as the table to watch, so writes to that
    // table make Room run the query again.
    return createFlow(__database, false, arrayOf("TagAnnotation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<TagAnnotation> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readTagAnnotation(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(tagAnnotation: TagAnnotation) {
    performSuspending(__database, false, true) { _connection ->
      __insertAdapter.insert(_connection, tagAnnotation)
    }
  }

  /**
   * Maps the current row to a TagAnnotation. getColumnIndexOrThrow finds each column by name and
   * throws if the select lacks one, and this lookup repeats for every row of findAllFlow.
   */
  private fun __readTagAnnotation(_stmt: SQLiteStatement): TagAnnotation {
    val _ctagId: Int = getColumnIndexOrThrow(_stmt, "tagId")
    val _cannotationId: Int = getColumnIndexOrThrow(_stmt, "annotationId")
    val _cannotationPosition: Int = getColumnIndexOrThrow(_stmt, "annotationPosition")
    return TagAnnotation(
      tagId = TagId(_stmt.getText(_ctagId)),
      annotationId = AnnotationId(_stmt.getText(_cannotationId)),
      annotationPosition = _stmt.getLong(_cannotationPosition).toInt(),
    )
  }
}
