package org.valnoria.ldssa.shared.model.db.userdata.bookmark

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.link.BookmarkInsertAdapter
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid

@Suppress("DEPRECATION", "ConvertCallChainIntoSequence", "UNCHECKED_CAST", "DoubleMinusExclusive")
public class BookmarkDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfBookmark: BookmarkInsertAdapter

  init {
    this.__db = __db
    this.__insertAdapterOfBookmark = BookmarkInsertAdapter()
  }

  /**
   * Returns null when no row matches. Throws if the annotationId column holds NULL.
   */
  public suspend fun findByAnnotationId(annotationId: AnnotationId): Bookmark? {
    val _sql: String = "SELECT * FROM Bookmark WHERE annotationId  = ?"
    // Runs on a read-only connection outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, annotationId.value)
        // Columns are looked up by name because SELECT * does not fix their order. A missing
        // column throws.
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
          _tmpParagraphAid = _tmp_1?.let { ParagraphAid(it) }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCitation: String
          _tmpCitation = _stmt.getText(_columnIndexOfCitation)
          val _tmpPosition: Int
          // The stored 64-bit value is narrowed to its low 32 bits, so 4294967301 (2^32 + 5)
          // becomes 5.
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
        // Runs on every path, including when error() throws, so the statement is never left open.
        _stmt.close()
      }
    }
  }

  public companion object {
    @JvmStatic
    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String {
      val _result: String = when (_value) {
        AnnotationStatusType.ACTIVE -> "ACTIVE"
        AnnotationStatusType.TRASHED -> "TRASHED"
        AnnotationStatusType.DELETED -> "DELETED"
      }
      return _result
    }
  }
}
