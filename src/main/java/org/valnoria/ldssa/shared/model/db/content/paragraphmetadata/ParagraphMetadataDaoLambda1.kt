/*
 * Reads one paragraph_metadata row selected by subitem id and paragraph aid, either as a full
 * ParagraphMetadata or as its paragraph id alone. The instance is the block Room runs on a
 * SQLiteConnection. invoke picks the query from queryType, and both paths bind the same two keys
 * in the same order, step once and close the statement in finally. Only the first matching row is
 * read, and no match gives null.
 */
package org.valnoria.ldssa.shared.model.db.content.paragraphmetadata

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Queries paragraph_metadata by subitem id and paragraph aid.
 * [queryType] 0 loads the whole row; any other value loads only the paragraph id.
 */
class ParagraphMetadataDaoLambda1 (private val `subitemId`: SubitemId?, private val `paragraphAid`: ParagraphAid?, private val queryType: Int) : Function1<SQLiteConnection, Any?> {
  /**
   * Returns Any? so one class can serve both result types. ParagraphMetadataDao_Impl casts the
   * result back, to ParagraphMetadata? for type 0.
   */
  public override fun invoke(_connection: SQLiteConnection): Any? = when (queryType) {
    0 -> findParagraphMetadata(_connection)
    else -> findParagraphId(_connection)
  }

  private fun findParagraphMetadata(_connection: SQLiteConnection): ParagraphMetadata? {
    val _sql: String = "SELECT * FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_aid = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // The finally block closes the statement on every path, including when binding or a NULL check
    // throws.
    try {
      val _argIndex: Int = 1
      val _tmpSubitemIdValue: String? = subitemId?.value
      // A null subitem id binds SQL NULL. Since subitem_id = NULL is never true in SQL, no row is
      // found and the method returns null.
      if (_tmpSubitemIdValue == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpSubitemIdValue)
      }
      val _argIndex_1: Int = 2
      val _tmpParagraphAidValue: String? = paragraphAid?.value
      if (_tmpParagraphAidValue == null) {
        _stmt.bindNull(_argIndex_1)
      } else {
        _stmt.bindText(_argIndex_1, _tmpParagraphAidValue)
      }
      // Columns are looked up by name because SELECT * gives no fixed order. A missing column
      // throws here, before any row is stepped.
      val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitem_id")
      val _columnIndexOfParagraphId: Int = getColumnIndexOrThrow(_stmt, "paragraph_id")
      val _columnIndexOfParagraphAid: Int = getColumnIndexOrThrow(_stmt, "paragraph_aid")
      val _columnIndexOfVerseNumber: Int = getColumnIndexOrThrow(_stmt, "verse_number")
      val _columnIndexOfStartIndex: Int = getColumnIndexOrThrow(_stmt, "start_index")
      val _columnIndexOfEndIndex: Int = getColumnIndexOrThrow(_stmt, "end_index")
      val _result: ParagraphMetadata?
      if (_stmt.step()) {
        val _tmpSubitemId: SubitemId
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfSubitemId)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfSubitemId)
        }
        val _tmp_1: SubitemId? = _tmp?.let { SubitemId(value = it) }
        if (_tmp_1 == null) {
          // A NULL in a non-null key column ends the query with IllegalStateException rather than
          // returning null.
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
        } else {
          _tmpSubitemId = _tmp_1
        }
        val _tmpParagraphId: ParagraphId
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfParagraphId)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfParagraphId)
        }
        val _tmp_3: ParagraphId? = _tmp_2?.let { ParagraphId(value = it) }
        if (_tmp_3 == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
        } else {
          _tmpParagraphId = _tmp_3
        }
        val _tmpParagraphAid: ParagraphAid
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfParagraphAid)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfParagraphAid)
        }
        val _tmp_5: ParagraphAid? = _tmp_4?.let { ParagraphAid(value = it) }
        if (_tmp_5 == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphAid', but it was NULL.")
        } else {
          _tmpParagraphAid = _tmp_5
        }
        // verse_number is the one text column that may be NULL, and it is kept as null.
        val _tmpVerseNumber: String?
        if (_stmt.isNull(_columnIndexOfVerseNumber)) {
          _tmpVerseNumber = null
        } else {
          _tmpVerseNumber = _stmt.getText(_columnIndexOfVerseNumber)
        }
        val _tmpStartIndex: Int
        // The column is read as a 64-bit Long and narrowed with toInt, which keeps the low 32
        // bits, so a value past Int.MAX_VALUE would wrap to a negative number.
        _tmpStartIndex = _stmt.getLong(_columnIndexOfStartIndex).toInt()
        val _tmpEndIndex: Int
        _tmpEndIndex = _stmt.getLong(_columnIndexOfEndIndex).toInt()
        _result = ParagraphMetadata(subitemId = _tmpSubitemId, paragraphId = _tmpParagraphId, paragraphAid = _tmpParagraphAid, verseNumber = _tmpVerseNumber, startIndex = _tmpStartIndex, endIndex = _tmpEndIndex)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns null both when no row matches and when the row's paragraph_id is NULL, so callers
   * cannot tell the two cases apart.
   */
  private fun findParagraphId(_connection: SQLiteConnection): ParagraphId? {
    val _sql: String = "SELECT paragraph_id FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_aid = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _argIndex: Int = 1
      val _tmpSubitemIdValue: String? = subitemId?.value
      if (_tmpSubitemIdValue == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpSubitemIdValue)
      }
      val _argIndex_1: Int = 2
      val _tmpParagraphAidValue: String? = paragraphAid?.value
      if (_tmpParagraphAidValue == null) {
        _stmt.bindNull(_argIndex_1)
      } else {
        _stmt.bindText(_argIndex_1, _tmpParagraphAidValue)
      }
      val _result: ParagraphId?
      if (_stmt.step()) {
        val _tmp: String?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(0)
        }
        _result = _tmp?.let { ParagraphId(value = it) }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
