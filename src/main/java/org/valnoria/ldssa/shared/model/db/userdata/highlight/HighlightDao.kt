/*
 * Reads and writes Highlight rows through Room's SQLite driver API. Each method prepares its SQL
 * on the connection that performSuspending hands it, binds the annotation and paragraph ids as
 * text, steps the statement and closes it in a finally block. Reads run read-only and outside a
 * transaction; deletes and inserts run writable inside one, and deletes return the row count from
 * getTotalChangedRows. Full rows are mapped by __readHighlight, and both insert methods share the
 * single HighlightInsertAdapter held in __insertAdapter.
 */
package org.valnoria.ldssa.shared.model.db.userdata.highlight

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.link.HighlightInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDaoQueryFunction

/**
 * The DAO whose queries Room generates into HighlightDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class HighlightDao(private val __database: RoomDatabase) {
  /**
   * One adapter, created with the DAO, serves both insert and insertOnReplace, so both follow the
   * same conflict rule.
   */
  private val __insertAdapter: HighlightInsertAdapter = HighlightInsertAdapter()

  /** Room: @Query("SELECT count(1) FROM Highlight WHERE annotationId = :annotationId") */
  suspend fun countByAnnotationId(annotationId: AnnotationId): Int {
    // The ? placeholder is bound at index 1; SQLite parameter indexes start at 1, not 0.
    val _sql: String = "SELECT count(1) FROM Highlight WHERE annotationId = ?"
    // The arguments are (database, isReadOnly = true, inTransaction = false): a plain read needs
    // no transaction.
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The bound value is the id's wrapped text, so it only matches ids stored as the same
        // text.
        _stmt.bindText(1, annotationId.value)
        // count(1) always yields one row, so step() is true and the count is returned; the 0
        // fallback only applies if no row comes back. Example: three highlights for the annotation
        // give getLong(0) = 3, returned as 3.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        // Closing in finally frees the prepared statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Highlight WHERE annotationId = :annotationId") */
  suspend fun deleteByAnnotationId(annotationId: AnnotationId): Int {
    val _sql: String = "DELETE FROM Highlight WHERE annotationId = ?"
    // The arguments (false, true) open a writable connection and wrap the delete in a transaction.
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.step()
        // The count is read on the same connection right after step(), so it reflects this DELETE.
        // Example: removing two rows returns 2, and an unknown id returns 0.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Highlight WHERE annotationId = :annotationId") */
  suspend fun deleteAllByAnnotationId(annotationId: AnnotationId): Int {
    // This runs the same SQL as deleteByAnnotationId, so both remove every highlight of the
    // annotation and return the same count.
    val _sql: String = "DELETE FROM Highlight WHERE annotationId = ?"
    return performSuspending(__database, false, true) { _connection ->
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

  /** Room: @Query("DELETE FROM Highlight WHERE annotationId = :annotationId AND paragraphAid = :paragraphAid") */
  suspend fun deleteByAnnotationIdAndParagraphAid(annotationId: AnnotationId, paragraphAid: ParagraphAid): Int {
    // Both conditions must hold, so rows of the annotation in other paragraphs stay. Rows whose
    // paragraphAid is NULL never match, because NULL = ? is not true in SQL.
    val _sql: String = "DELETE FROM Highlight WHERE annotationId = ? AND paragraphAid = ?"
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.bindText(2, paragraphAid.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Highlight WHERE annotationId = :annotationId AND color = 'selection'") */
  suspend fun deleteSelectionHighlightsByAnnotationId(annotationId: AnnotationId): Int {
    // The literal 'selection' is fixed in the SQL; highlights of the annotation in any other
    // color, or with a NULL color, are kept.
    val _sql: String = "DELETE FROM Highlight WHERE annotationId = ? AND color = 'selection'"
    return performSuspending(__database, false, true) { _connection ->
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

  /** Room: @Query("SELECT DISTINCT annotationId FROM Highlight") */
  suspend fun findAllAnnotationIds(): List<AnnotationId> {
    // DISTINCT returns each annotation id once, however many highlights it has. An empty table
    // gives an empty list.
    val _sql: String = "SELECT DISTINCT annotationId FROM Highlight"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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

  /** Room: @Query("SELECT * FROM Highlight WHERE annotationId = :annotationId") */
  suspend fun findByAnnotationId(annotationId: AnnotationId): List<Highlight> {
    // Each matching row is mapped by __readHighlight. No ORDER BY is given, so the order of the
    // list is whatever SQLite returns.
    val _sql: String = "SELECT * FROM Highlight WHERE annotationId = ?"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<Highlight> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readHighlight(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Highlight WHERE annotationId = :annotationId") */
  suspend fun getByAnnotationId(annotationId: AnnotationId): List<Highlight> {
    // This runs the same SQL and mapping as findByAnnotationId, so both return the same rows.
    val _sql: String = "SELECT * FROM Highlight WHERE annotationId = ?"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<Highlight> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readHighlight(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT paragraphAid FROM Highlight WHERE annotationId = :annotationId GROUP BY paragraphAid") */
  suspend fun findParagraphAidsByAnnotationId(annotationId: AnnotationId): List<ParagraphAid> {
    // GROUP BY returns each paragraphAid once. Highlights without a paragraph come back as one
    // NULL group, which getText would then read as a non-null ParagraphAid.
    val _sql: String = "SELECT paragraphAid FROM Highlight WHERE annotationId = ? GROUP BY paragraphAid"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<ParagraphAid> = mutableListOf()
        while (_stmt.step()) {
          _result.add(ParagraphAid(_stmt.getText(0)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT annotationId FROM Highlight WHERE color = 'selection'") */
  suspend fun findSelectionHighlightAnnotationIds(): List<AnnotationId> =
    performSuspending(__database, true, false, LinkDaoQueryFunction(7)) as List<AnnotationId>

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(highlight: Highlight) {
    // The adapter's insert runs inside a writable transaction on the connection that
    // performSuspending supplies.
    performSuspending(__database, false, true) { _connection ->
      __insertAdapter.insert(_connection, highlight)
    }
  }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insertOnReplace(highlight: Highlight) {
    // This has the same body as insert, so both calls behave the same.
    performSuspending(__database, false, true) { _connection ->
      __insertAdapter.insert(_connection, highlight)
    }
  }

  /**
   * This is called once for each row, so the seven column indexes are looked up by name on every
   * row. getColumnIndexOrThrow throws if the result set lacks a column, so only SELECT * queries
   * can use this mapper.
   */
  private fun __readHighlight(_stmt: SQLiteStatement): Highlight {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cannotationId: Int = getColumnIndexOrThrow(_stmt, "annotationId")
    val _cparagraphAid: Int = getColumnIndexOrThrow(_stmt, "paragraphAid")
    val _coffsetStart: Int = getColumnIndexOrThrow(_stmt, "offsetStart")
    val _coffsetEnd: Int = getColumnIndexOrThrow(_stmt, "offsetEnd")
    val _ccolor: Int = getColumnIndexOrThrow(_stmt, "color")
    val _cstyle: Int = getColumnIndexOrThrow(_stmt, "style")
    // paragraphAid, color and style become null for NULL columns; the other columns are read as
    // non-null. The offsets are read as Long and narrowed with toInt, so a stored 12 becomes 12.
    return Highlight(
      id = HighlightId(_stmt.getText(_cid)),
      annotationId = AnnotationId(_stmt.getText(_cannotationId)),
      paragraphAid = if (_stmt.isNull(_cparagraphAid)) null else ParagraphAid(_stmt.getText(_cparagraphAid)),
      offsetStart = _stmt.getLong(_coffsetStart).toInt(),
      offsetEnd = _stmt.getLong(_coffsetEnd).toInt(),
      color = if (_stmt.isNull(_ccolor)) null else _stmt.getText(_ccolor),
      style = if (_stmt.isNull(_cstyle)) null else _stmt.getText(_cstyle),
    )
  }
}
