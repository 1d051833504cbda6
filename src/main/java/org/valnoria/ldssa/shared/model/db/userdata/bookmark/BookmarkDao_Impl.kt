/*
 * Implements the bookmark DAO against the Room database in __db. Each method runs a block through
 * performSuspending, whose two flags choose a read-only connection or a writable one inside a
 * transaction. Plain queries prepare a statement, bind AnnotationId values as text, map rows by
 * hand and close the statement in finally. The status-filtered list and the position update are
 * handed to BookmarkDaoLambda1 and BookmarkDaoLambda13, with a classId choosing their SQL. The
 * companion's enum-to-string function supplies the status text that BookmarkDaoLambda1 binds.
 */
package org.valnoria.ldssa.shared.model.db.userdata.bookmark

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.link.BookmarkInsertAdapter
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.userdata.IdPosition
import org.valnoria.ldssa.shared.model.domain.*

@Suppress("DEPRECATION", "ConvertCallChainIntoSequence", "UNCHECKED_CAST", "DoubleMinusExclusive")
public class BookmarkDao_Impl(
  __db: RoomDatabase,
) : BookmarkDao {
  // Assigned once in init and passed to every performSuspending and createFlow call below.
  public val __db: RoomDatabase

  // A single instance shared by both insert methods.
  public val __insertAdapterOfBookmark: BookmarkInsertAdapter

  init {
    this.__db = __db
    this.__insertAdapterOfBookmark = BookmarkInsertAdapter()
  }

  // Looks columns up by name, so column order does not matter, but a missing column throws.
  // Returns null when no row matches, and only the first row is mapped.
  public suspend fun findByAnnotationId(annotationId: AnnotationId): Bookmark? {
    val _sql: String = "SELECT * FROM Bookmark WHERE annotationId  = ?"
    // true, false means a read-only connection and no transaction. The write methods below pass
    // false, true instead.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, annotationId.value)
        val _columnIndexOfAnnotationId: Int = getColumnIndexOrThrow(_stmt, "annotationId")
        val _columnIndexOfParagraphAid: Int = getColumnIndexOrThrow(_stmt, "paragraphAid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCitation: Int = getColumnIndexOrThrow(_stmt, "citation")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfWordOffset: Int = getColumnIndexOrThrow(_stmt, "wordOffset")
        val _result: Bookmark?
        if (_stmt.step()) {
          val _tmpAnnotationId: AnnotationId
          val _tmp: String?
          _tmp = if (_stmt.isNull(_columnIndexOfAnnotationId)) null else _stmt.getText(_columnIndexOfAnnotationId)
          if (_tmp == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
          } else {
            _tmpAnnotationId = AnnotationId(_tmp)
          }
          val _tmpParagraphAid: ParagraphAid?
          val _tmp_1: String?
          _tmp_1 = if (_stmt.isNull(_columnIndexOfParagraphAid)) null else _stmt.getText(_columnIndexOfParagraphAid)
          // A NULL paragraphAid stays null rather than failing, unlike annotationId above.
          _tmpParagraphAid = _tmp_1?.let { ParagraphAid(it) }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCitation: String
          _tmpCitation = _stmt.getText(_columnIndexOfCitation)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpWordOffset: Int
          _tmpWordOffset = _stmt.getLong(_columnIndexOfWordOffset).toInt()
          _result = Bookmark(
            annotationId = _tmpAnnotationId,
            paragraphAid = _tmpParagraphAid,
            name = _tmpName,
            citation = _tmpCitation,
            wordOffset = _tmpWordOffset,
            position = _tmpPosition,
          )
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT count(1) FROM Bookmark WHERE annotationId = :annotationId") */
  override suspend fun countByAnnotationId(annotationId: AnnotationId): Int {
    val _sql: String = "SELECT count(1) FROM Bookmark WHERE annotationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        // count(1) always yields one row, so the result is the number of bookmarks with that id,
        // and 0 means none.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Bookmark WHERE annotationId = :annotationId") */
  override suspend fun deleteAllByAnnotationId(annotationId: AnnotationId): Int {
    val _sql: String = "DELETE FROM Bookmark WHERE annotationId = ?"
    // Runs on a writable connection inside a transaction, so the changed-row count below is read
    // on the same connection as the delete.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.step()
        // Reads SQLite's changes() for the last statement on this connection. That value is the
        // number of rows deleted, for example 0 when no bookmark had this id.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT paragraphAid FROM Bookmark WHERE annotationId = :annotationId") */
  override suspend fun findParagraphAidByAnnotationId(annotationId: AnnotationId): ParagraphAid? {
    val _sql: String = "SELECT paragraphAid FROM Bookmark WHERE annotationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        // Returns null both when no bookmark matches and when the matching bookmark's paragraphAid
        // is NULL. Callers cannot tell these two cases apart.
        if (_stmt.step() && !_stmt.isNull(0)) ParagraphAid(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Bookmark.annotationId AS id, Bookmark.position FROM Bookmark JOIN Annotation ON Annotation.id = Bookmark.annotationId WHERE Annotation.dirtyBookmarkPosition = 1") */
  override suspend fun getAllDirtyPositions(): List<IdPosition> {
    // Returns only bookmarks whose annotation has dirtyBookmarkPosition = 1. The "AS id" alias is
    // the column name that __readIdPosition looks up.
    val _sql: String = "SELECT Bookmark.annotationId AS id, Bookmark.position FROM Bookmark JOIN Annotation ON Annotation.id = Bookmark.annotationId WHERE Annotation.dirtyBookmarkPosition = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<IdPosition> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readIdPosition(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Bookmark SET citation = :citation WHERE annotationId = :annotationId") */
  override suspend fun updateCitation(annotationId: AnnotationId, citation: String): Unit {
    val _sql: String = "UPDATE Bookmark SET citation = ? WHERE annotationId = ?"
    // The update runs even when no row matches, and nothing reports how many bookmarks changed.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, citation)
        _stmt.bindText(2, annotationId.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Annotation.locale, Annotation.docId FROM Bookmark JOIN Annotation ON Annotation.id = Bookmark.annotationId") */
  suspend fun __getAllDocIdAndLocale(): List<DocIdAndLocale> {
    // Produces one row per bookmark with no DISTINCT, so a document with three bookmarks appears
    // three times.
    val _sql: String = "SELECT Annotation.locale, Annotation.docId FROM Bookmark JOIN Annotation ON Annotation.id = Bookmark.annotationId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<DocIdAndLocale> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readDocIdAndLocale(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Annotation.locale, Annotation.docId FROM Bookmark JOIN Annotation ON Annotation.id = Bookmark.annotationId") */
  suspend fun getAllBookmarkDocIdAndLocale(): List<DocIdAndLocale> = __getAllDocIdAndLocale()

  /** Room: @Query with the SELECT of BookmarkDaoLambda1: the bookmarks whose annotation has [status], by position. */
  suspend fun getAllOrderedByTitle(status: AnnotationStatusType): List<BookmarkViewItem> =
    performSuspending(__db, true, false, BookmarkDaoLambda1(this, status, 0)) as List<BookmarkViewItem>

  /** The same query as a Flow, run again when Bookmark or Annotation change. */
  fun getAllOrderedByTitleFlow(status: AnnotationStatusType): Flow<List<BookmarkViewItem>> =
    createFlow(__db, false, arrayOf("Bookmark", "Annotation"), BookmarkDaoLambda1(this, status, 2)) as Flow<List<BookmarkViewItem>>

  /** Room: @Query("UPDATE Bookmark SET position = :position WHERE annotationId = :annotationId") */
  suspend fun updatePosition(position: Int, annotationId: AnnotationId) {
    // classId 0 and 1 produce the same SQL on Bookmark.position, so both overloads behave alike
    // apart from argument order.
    performSuspending(__db, false, true, BookmarkDaoLambda13(position, annotationId, 0))
  }

  /** Same update, with the arguments the other way round. */
  suspend fun updatePosition(annotationId: AnnotationId, position: Int) {
    performSuspending(__db, false, true, BookmarkDaoLambda13(position, annotationId, 1))
  }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(bookmark: Bookmark) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBookmark.insert(_connection, bookmark)
    }
  }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insertOnReplace(bookmark: Bookmark) {
    // Runs exactly the same adapter call as insert, so the two methods cannot behave differently.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBookmark.insert(_connection, bookmark)
    }
  }

  // Called once per row, so the name lookups repeat on every row. The id column exists only
  // because of the "AS id" alias in the dirty-position query.
  private fun __readIdPosition(_stmt: SQLiteStatement): IdPosition {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    return IdPosition(
      id = _stmt.getText(_cid),
      position = _stmt.getLong(_cposition).toInt(),
    )
  }

  // Turns a NULL locale or docId into null instead of failing, unlike the mapping in
  // BookmarkDaoLambda1.
  private fun __readDocIdAndLocale(_stmt: SQLiteStatement): DocIdAndLocale {
    val _clocale: Int = getColumnIndexOrThrow(_stmt, "locale")
    val _cdocId: Int = getColumnIndexOrThrow(_stmt, "docId")
    return DocIdAndLocale(
      locale = if (_stmt.isNull(_clocale)) null else LocaleIso3(_stmt.getText(_clocale)),
      docId = if (_stmt.isNull(_cdocId)) null else SubitemId(_stmt.getText(_cdocId)),
    )
  }
  // (end of the generated queries)
  public companion object {
    @JvmStatic
    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String {
      // The when covers all three statuses. Each status is written as its enum name, and rows
      // match status = ? only when the stored text is equal to that name.
      val _result: String = when (_value) {
        AnnotationStatusType.ACTIVE -> "ACTIVE"
        AnnotationStatusType.TRASHED -> "TRASHED"
        AnnotationStatusType.DELETED -> "DELETED"
      }
      return _result
    }
  }
}
