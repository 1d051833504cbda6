/*
 * Looks up one PatriarchalBlessing row by id on a given SQLite connection, so the DAO can hand it
 * to performSuspending as the work to run. kind picks the result: 1 returns the version as Int,
 * and any other value maps the whole row into a PatriarchalBlessingEntity. The return type is Any?
 * because of this, and each DAO caller casts it back. Either path returns null when no row
 * matches, and each prepared statement is closed in a finally block before returning.
 */
package org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingType

/**
 * Reads a patriarchal blessing by id. Kind 1 reads only its version; kind 0 reads the whole
 * entity and binds a missing id as NULL; any other kind reads the whole entity and requires an id.
 */
@Suppress("ktlint")
public class PatriarchalBlessingByIdQuery private constructor(
  public val patriarchalBlessingId: PatriarchalBlessingId?,
  public val kind: Int
) : Function1<SQLiteConnection, Any?> {
  /**
   * Version-only lookup, as used by patriarchalBlessingVersion.
   */
  public constructor(patriarchalBlessingId: PatriarchalBlessingId?) : this(patriarchalBlessingId, 1)

  /**
   * getById passes kind 0, which reads the whole row and binds a null id as NULL.
   */
  public constructor(
    patriarchalBlessingId: PatriarchalBlessingId?,
    dao: PatriarchalBlessingDao_Impl,
    kind: Int
  ) : this(patriarchalBlessingId, kind)

  public override fun invoke(_connection: SQLiteConnection): Any? {
    if (kind == 1) {
      val _stmt: SQLiteStatement = _connection.prepare("SELECT version FROM PatriarchalBlessing WHERE id = ?")
      try {
        val _tmp: Long? = patriarchalBlessingId?.value
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindLong(1, _tmp)
        }
        // Null comes back both when no row matches and when the row's version is NULL; the Long is
        // narrowed with toInt.
        return if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
      } finally {
        _stmt.close()
      }
    }
    val _sql: String = "SELECT * FROM PatriarchalBlessing WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _argIndex: Int = 1
      if (kind == 0) {
        val _tmp: Long? = patriarchalBlessingId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
      } else {
        // Here a null id throws from !!, after the statement is prepared; finally still closes it.
        _stmt.bindLong(_argIndex, patriarchalBlessingId!!.value)
      }
      // Columns are found by name, so the order of SELECT * does not matter, but a missing column
      // throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfAlternativeDate: Int = getColumnIndexOrThrow(_stmt, "alternativeDate")
      val _columnIndexOfPatriarchName: Int = getColumnIndexOrThrow(_stmt, "patriarchName")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _result: PatriarchalBlessingEntity?
      if (_stmt.step()) {
        val _tmpId: PatriarchalBlessingId
        val _tmp_1: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfId)
        }
        val `_tmp_1$ExpandedValue`: PatriarchalBlessingId? =
            _tmp_1?.let { PatriarchalBlessingId(it) }
        // A NULL id in the row fails with IllegalStateException rather than giving an entity
        // without an id.
        if (`_tmp_1$ExpandedValue` == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId', but it was NULL.")
        } else {
          _tmpId = `_tmp_1$ExpandedValue`
        }
        // type is read without a NULL check and goes through the DAO's string-to-enum mapping,
        // which throws on any name it does not know.
        val _tmpType: PatriarchalBlessingType =
            PatriarchalBlessingDao_Impl.__PatriarchalBlessingType_stringToEnum(_stmt.getText(_columnIndexOfType))
        val _tmpDate: LocalDate?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmpDate = null
        } else {
          val _tmp_2: String = _stmt.getText(_columnIndexOfDate)
          // A blank stored date becomes null instead of failing in LocalDate.parse; any other text
          // must be an ISO yyyy-MM-dd value or parse throws.
          _tmpDate = _tmp_2.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it) }
        }
        val _tmpAlternativeDate: String?
        if (_stmt.isNull(_columnIndexOfAlternativeDate)) {
          _tmpAlternativeDate = null
        } else {
          _tmpAlternativeDate = _stmt.getText(_columnIndexOfAlternativeDate)
        }
        val _tmpPatriarchName: String?
        if (_stmt.isNull(_columnIndexOfPatriarchName)) {
          _tmpPatriarchName = null
        } else {
          _tmpPatriarchName = _stmt.getText(_columnIndexOfPatriarchName)
        }
        val _tmpText: String?
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _stmt.getText(_columnIndexOfText)
        }
        val _tmpVersion: Int?
        if (_stmt.isNull(_columnIndexOfVersion)) {
          _tmpVersion = null
        } else {
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
        }
        _result =
            PatriarchalBlessingEntity(_tmpId,_tmpType,_tmpDate,_tmpAlternativeDate,_tmpPatriarchName,_tmpText,_tmpVersion)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
