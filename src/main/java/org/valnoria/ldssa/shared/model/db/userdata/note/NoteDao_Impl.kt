/*
 * Implements NoteDao over a RoomDatabase, with every note looked up by annotation id. Each query
 * prepares its SQL, binds the id as text, steps once and closes the statement in finally, all
 * inside performSuspending. Reads pass isReadOnly true with no transaction, and writes pass false
 * and run in a transaction. The database and the two adapters are set once in init and are public,
 * so NoteDaoImplLambda can reach the adapters directly.
 */
package org.valnoria.ldssa.shared.model.db.userdata.note

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.*

public class NoteDao_Impl(
    __db: RoomDatabase,
) : NoteDao {
  public val __db: RoomDatabase

  // Public so NoteDaoImplLambda can call insertAndReturnId on it; insert below calls its insert
  // method.
  public val __insertAdapterOfNote: TagDaoImplAdapter

  // Public so NoteDaoImplLambda can call handle on it for deletes.
  public val __deleteAdapterOfNote: NoteDeleteAdapter

  init {
    this.__db = __db
    this.__insertAdapterOfNote = TagDaoImplAdapter(2)
    this.__deleteAdapterOfNote = NoteDeleteAdapter(6)
  }

  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT count(1) FROM Note WHERE annotationId = :annotationId") */
  override suspend fun countByAnnotationId(annotationId: AnnotationId): Int {
    val _sql: String = "SELECT count(1) FROM Note WHERE annotationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        // An aggregate always yields one row, so the 0 fallback only applies if step returns
        // false.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) > 0 FROM Note WHERE ifnull(length(title), 0) == 0 AND ifnull(length(content), 0) == 0 AND annotationId = :annotationId") */
  override suspend fun isEmptyByAnnotationId(annotationId: AnnotationId): Boolean {
    // ifnull(length(x), 0) treats NULL and empty text alike, so a note with a NULL title and
    // content "" counts as empty and the result is true.
    val _sql: String = "SELECT count(1) > 0 FROM Note WHERE ifnull(length(title), 0) == 0 AND ifnull(length(content), 0) == 0 AND annotationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        if (_stmt.step()) _stmt.getLong(0) != 0L else false
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Note WHERE annotationId = :annotationId") */
  override suspend fun deleteByAnnotationId(annotationId: AnnotationId): Int {
    // Returns the number of rows removed, which is 0 when no note has this id; deleteNote forwards
    // here using the note's annotationId.
    val _sql: String = "DELETE FROM Note WHERE annotationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Note WHERE annotationId = :annotationId") */
  override suspend fun deleteNoteByAnnotationId(annotationId: AnnotationId): Int {
    // Runs the same SQL as deleteByAnnotationId and returns the same changed-row count.
    val _sql: String = "DELETE FROM Note WHERE annotationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Note WHERE annotationId = :annotationId") */
  override suspend fun findByAnnotationId(annotationId: AnnotationId): Note? {
    val _sql: String = "SELECT * FROM Note WHERE annotationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        // Only the first matching row is mapped, and the result is null when none exists.
        if (_stmt.step()) __readNote(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM note") */
  override suspend fun getNoteCount(): Int {
    // SQLite matches table names without regard to case, so "note" names the same table as "Note";
    // the count covers every row.
    val _sql: String = "SELECT count(1) FROM note"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Delete */
  suspend fun deleteNote(note: Note): Int = deleteByAnnotationId(note.annotationId)

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(note: Note) {
    // Writes within a transaction and discards the adapter's return value, so callers get Unit.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfNote.insert(_connection, note)
    }
  }

  // Column indexes are resolved by name on each call; title and content become null for NULL
  // columns, while annotationId is read without a null check.
  private fun __readNote(_stmt: SQLiteStatement): Note {
    val _cannotationId: Int = getColumnIndexOrThrow(_stmt, "annotationId")
    val _ctitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _ccontent: Int = getColumnIndexOrThrow(_stmt, "content")
    return Note(
      annotationId = AnnotationId(_stmt.getText(_cannotationId)),
      title = if (_stmt.isNull(_ctitle)) null else _stmt.getText(_ctitle),
      content = if (_stmt.isNull(_ccontent)) null else _stmt.getText(_ccontent),
    )
  }
  // (end of the generated queries)
}
