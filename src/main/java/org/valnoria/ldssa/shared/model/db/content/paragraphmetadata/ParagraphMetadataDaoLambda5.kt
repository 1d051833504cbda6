/*
 * Runs a caller-built IN query over paragraph_metadata. The SQL must take the subitem id as its
 * first placeholder, then one placeholder per element of list. invoke uses queryType to choose how
 * elements are cast and how rows are mapped. Each path returns every row in the SQL's order, or an
 * empty list when none match.
 */
package org.valnoria.ldssa.shared.model.db.content.paragraphmetadata

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Runs [sql] with the subitem id bound first and the items of [list] bound after it.
 * [queryType] 0 expects paragraph aids in [list] and reads text rows;
 * any other value expects paragraph ids in [list] and reads paragraph aids.
 */
class ParagraphMetadataDaoLambda5(
  private val `sql`: String,
  private val `subitemId`: SubitemId?,
  private val `list`: List<*>,
  private val queryType: Int,
) : Function1<SQLiteConnection, Any?> {
  public override fun invoke(_connection: SQLiteConnection): Any? = when (queryType) {
    0 -> findTextsForParagraphAids(_connection)
    else -> findParagraphAidsForParagraphIds(_connection)
  }

  private fun findTextsForParagraphAids(_connection: SQLiteConnection): List<String> {
    val _sql: String = sql
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Index 1 is the subitem id, and list items then fill indexes 2 through list.size + 1. A
      // list of 3 aids binds indexes 2, 3 and 4.
      var _argIndex: Int = 1
      val _tmpSubitemIdValue: String? = subitemId?.value
      if (_tmpSubitemIdValue == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpSubitemIdValue)
      }
      _argIndex = 2
      for (_listItem in list) {
        // Each element is cast to ParagraphAid?, and an element of another type throws
        // ClassCastException. A null element binds NULL, which no IN comparison matches.
        val _item: ParagraphAid? = _listItem as ParagraphAid?
        val _tmpValue: String? = _item?.value
        if (_tmpValue == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpValue)
        }
        _argIndex++
      }
      val _result: MutableList<String> = mutableListOf<String>()
      while (_stmt.step()) {
        val _item_1: String
        // getText has no NULL check here. The SQL built by getAllVerseNumberByAidAndSubitemId
        // filters on verse_number IS NOT NULL, which keeps NULLs out.
        _item_1 = _stmt.getText(0)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun findParagraphAidsForParagraphIds(_connection: SQLiteConnection): List<ParagraphAid> {
    val _sql: String = sql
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
      for (_listItem in list) {
        // Elements must be ParagraphId and are cast one by one, as in the other path.
        val _item: ParagraphId? = _listItem as ParagraphId?
        val _tmpValue: String? = _item?.value
        if (_tmpValue == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpValue)
        }
        _argIndex++
      }
      val _result: MutableList<ParagraphAid> = mutableListOf<ParagraphAid>()
      while (_stmt.step()) {
        val _item_1: ParagraphAid
        val _tmp: String?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(0)
        }
        val _tmp_1: ParagraphAid? = _tmp?.let { ParagraphAid(value = it) }
        if (_tmp_1 == null) {
          // A NULL paragraph_aid in any row throws rather than being skipped, so the returned list
          // never holds nulls.
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphAid', but it was NULL.")
        } else {
          _item_1 = _tmp_1
        }
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
