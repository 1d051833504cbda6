/*
 * Reads one column of the paragraph_metadata row keyed by a subitem id and a paragraph id: the
 * start index, the verse number or the paragraph aid, as chosen by queryType in invoke. Each path
 * binds both keys, steps once and reads column 0 of the first row. No row and a NULL column both
 * yield null, and the statement is closed in finally.
 */
package org.valnoria.ldssa.shared.model.db.content.paragraphmetadata

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Queries paragraph_metadata by subitem id and paragraph id.
 * [queryType] 0 reads the start index, 1 the verse number and any other value the paragraph aid.
 */
class ParagraphMetadataDaoLambda8(
  private val `subitemId`: SubitemId?,
  private val `paragraphId`: ParagraphId,
  private val queryType: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * Takes the paragraph id first and always selects type 1, the verse number. The two-argument
   * call in getVerseNumberByParagraphId resolves to this constructor.
   */
  constructor(paragraphId: ParagraphId, subitemId: SubitemId?) : this(subitemId, paragraphId, 1)

  public override fun invoke(_connection: SQLiteConnection): Any? = when (queryType) {
    0 -> findStartIndex(_connection)
    1 -> findVerseNumber(_connection)
    else -> findParagraphAid(_connection)
  }

  /**
   * Returns the raw Long, unlike ParagraphMetadata, whose startIndex is narrowed to Int.
   * getSortOrder exposes this value.
   */
  private fun findStartIndex(_connection: SQLiteConnection): Long? {
    val _sql: String = "SELECT start_index FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpSubitemIdValue: String? = subitemId?.value
      // A null subitem id binds NULL and matches no row, giving null.
      if (_tmpSubitemIdValue == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpSubitemIdValue)
      }
      _argIndex = 2
      val _tmpParagraphIdValue: String? = paragraphId.value
      if (_tmpParagraphIdValue == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpParagraphIdValue)
      }
      val _result: Long?
      if (_stmt.step()) {
        val _tmp: Long?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          // The value is read as a Long straight from the column, so a NULL start_index becomes
          // null rather than 0.
          _tmp = _stmt.getLong(0)
        }
        _result = _tmp
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun findVerseNumber(_connection: SQLiteConnection): String? {
    // This query names paragraph_id before subitem_id, so the binds below are in the reverse order
    // of the other two methods. Changing the order in the SQL means swapping the binds.
    val _sql: String = "SELECT verse_number FROM paragraph_metadata WHERE paragraph_id = ? and subitem_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpParagraphIdValue: String? = paragraphId.value
      if (_tmpParagraphIdValue == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpParagraphIdValue)
      }
      _argIndex = 2
      val _tmpSubitemIdValue: String? = subitemId?.value
      if (_tmpSubitemIdValue == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpSubitemIdValue)
      }
      val _result: String?
      if (_stmt.step()) {
        val _tmp: String?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(0)
        }
        // A null here means either no matching row or a paragraph with no verse number.
        _result = _tmp
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun findParagraphAid(_connection: SQLiteConnection): ParagraphAid? {
    // Uses the same keys and bind order as findStartIndex and differs only in the selected column.
    val _sql: String = "SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpSubitemIdValue: String? = subitemId?.value
      if (_tmpSubitemIdValue == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpSubitemIdValue)
      }
      _argIndex = 2
      val _tmpParagraphIdValue: String? = paragraphId.value
      if (_tmpParagraphIdValue == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpParagraphIdValue)
      }
      val _result: ParagraphAid?
      if (_stmt.step()) {
        val _tmp: String?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(0)
        }
        _result = _tmp?.let { ParagraphAid(value = it) }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
