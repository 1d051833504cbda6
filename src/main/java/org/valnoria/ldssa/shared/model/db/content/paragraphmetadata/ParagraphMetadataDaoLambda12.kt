/*
 * Holds two single-row lookups keyed by a subitem id and one string. One finds a paragraph aid
 * through a verse number in paragraph_metadata; the other finds a full related_content_item row
 * through its ref id. invoke dispatches on queryType. Each branch binds the subitem id at index 1
 * and the string at index 2, steps once, maps the first row or returns null, and closes the
 * statement in finally.
 */
package org.valnoria.ldssa.shared.model.db.content.paragraphmetadata

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.RelatedContentItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * [queryType] 0 looks up a paragraph aid by subitem id and verse number;
 * any other value looks up a related content item by subitem id and ref id.
 */
class ParagraphMetadataDaoLambda12(
  private val `subitemId`: SubitemId?,
  private val `refId`: String,
  private val queryType: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * For type 0 the refId field carries a verse number, which is how getAidByVerseNumber in
   * ParagraphMetadataDao_Impl passes it.
   */
  public override fun invoke(_connection: SQLiteConnection): Any? = when (queryType) {
    0 -> findParagraphAid(_connection)
    else -> findRelatedContentItem(_connection)
  }

  private fun findParagraphAid(_connection: SQLiteConnection): ParagraphAid? {
    val _sql: String = "SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ? AND verse_number = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpSubitemIdValue: String? = subitemId?.value
      if (_tmpSubitemIdValue == null) {
        // A null subitem id binds NULL, which matches no row, so the result is null.
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpSubitemIdValue)
      }
      _argIndex = 2
      // refId is non-null, so it is bound as text with no null branch. In this query it is
      // compared against verse_number.
      _stmt.bindText(_argIndex, refId)
      val _result: ParagraphAid?
      if (_stmt.step()) {
        val _tmp: String?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(0)
        }
        // A NULL paragraph_aid and no matching row both give null.
        _result = _tmp?.let { ParagraphAid(value = it) }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun findRelatedContentItem(_connection: SQLiteConnection): RelatedContentItem? {
    val _sql: String = "SELECT * FROM related_content_item WHERE subitem_id = ? AND ref_id = ?"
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
      _stmt.bindText(_argIndex, refId)
      // All eight columns are resolved by name up front, so a renamed or missing column throws
      // before step().
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitem_id")
      val _columnIndexOfRefId: Int = getColumnIndexOrThrow(_stmt, "ref_id")
      val _columnIndexOfLabelHtml: Int = getColumnIndexOrThrow(_stmt, "label_html")
      val _columnIndexOfOriginId: Int = getColumnIndexOrThrow(_stmt, "origin_id")
      val _columnIndexOfContentHtml: Int = getColumnIndexOrThrow(_stmt, "content_html")
      val _columnIndexOfWordOffset: Int = getColumnIndexOrThrow(_stmt, "word_offset")
      val _columnIndexOfByteLocation: Int = getColumnIndexOrThrow(_stmt, "byte_location")
      val _result: RelatedContentItem?
      if (_stmt.step()) {
        val _tmpId: RelatedContentItemId
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp = null
        } else {
          // The id is read as a Long and wrapped in RelatedContentItemId. A NULL id throws instead
          // of yielding null.
          _tmp = _stmt.getLong(_columnIndexOfId)
        }
        val _tmp_1: RelatedContentItemId? = _tmp?.let { RelatedContentItemId(it) }
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.RelatedContentItemId', but it was NULL.")
        } else {
          _tmpId = _tmp_1
        }
        val _tmpSubitemId: SubitemId
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfSubitemId)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfSubitemId)
        }
        val _tmp_3: SubitemId? = _tmp_2?.let { SubitemId(value = it) }
        if (_tmp_3 == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
        } else {
          _tmpSubitemId = _tmp_3
        }
        // These four text columns are read without a NULL check, so the mapping relies on them
        // being non-null in the row.
        val _tmpRefId: String = _stmt.getText(_columnIndexOfRefId)
        val _tmpLabelHtml: String = _stmt.getText(_columnIndexOfLabelHtml)
        val _tmpOriginId: String = _stmt.getText(_columnIndexOfOriginId)
        val _tmpContentHtml: String = _stmt.getText(_columnIndexOfContentHtml)
        // Both values are narrowed from Long with toInt, which keeps only the low 32 bits of
        // larger values.
        val _tmpWordOffset: Int = _stmt.getLong(_columnIndexOfWordOffset).toInt()
        val _tmpByteLocation: Int = _stmt.getLong(_columnIndexOfByteLocation).toInt()
        // Arguments are positional, so their order must match the RelatedContentItem constructor's
        // parameter order. A swap between two String fields would still compile and silently mix
        // their values.
        _result = RelatedContentItem(_tmpId, _tmpSubitemId, _tmpRefId, _tmpLabelHtml, _tmpOriginId, _tmpContentHtml, _tmpWordOffset, _tmpByteLocation)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
