/*
 * Runs one read-only SQL lookup for a single unit number on a connection it is handed and returns
 * the first matching value or row, or null when nothing matches. The object is a function of a
 * connection, so it can be passed whole to Room's performSuspending, which then calls invoke. The
 * constructor's queryId decides which private query invoke runs. Each query prepares its
 * statement, binds the number as the only argument, reads at most one row and closes the statement
 * in a finally block.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime

import org.valnoria.ldssa.shared.model.domain.UnitNumber

/**
 * Runs one of the unit queries for [number]; [queryId] selects which one
 * (0 and 2: meeting day, 1: program change date, otherwise: the whole UnitInfo row).
 */
internal class UnitInfoDaoQuery(
  private val number: UnitNumber?,
  private val queryId: Int,
) : (SQLiteConnection) -> Any? {

  /**
   * Without an explicit id this selects query 1, the UnitProgramChange lookup, not the UnitInfo
   * row.
   */
  constructor(number: UnitNumber?) : this(number, 1)

  constructor(number: UnitNumber?, impl: UnitInfoDao_Impl, queryId: Int) : this(number, queryId)

  /**
   * The result type depends on queryId, so callers must cast: 0 or 2 yields DayOfWeek?, 1 yields
   * Long?, and any other id, for example 3, yields UnitInfo?.
   */
  override fun invoke(_connection: SQLiteConnection): Any? = when (queryId) {
    0, 2 -> queryMeetingDayOfWeek(_connection)
    1 -> queryChanged(_connection)
    else -> queryUnitInfo(_connection)
  }

  private fun queryMeetingDayOfWeek(_connection: SQLiteConnection): DayOfWeek? {
    val _sql: String = "SELECT meetingDayOfWeek FROM UnitInfo WHERE unitNumber = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null number is bound as SQL NULL, and "unitNumber = NULL" is never true in SQL, so the
      // query then finds no row and returns null.
      val _tmp: String? = number?.value
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      val _result: DayOfWeek?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          // The stored text must be an exact enum name such as "SUNDAY", or the converter throws
          // IllegalArgumentException.
          _result = UnitInfoDao_Impl.__DayOfWeek_stringToEnum(_stmt.getText(0))
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closing in finally releases the prepared statement even when binding, reading or
      // conversion throws.
      _stmt.close()
    }
  }

  /**
   * Returns the changed value stored for the unit in UnitProgramChange, as the raw Long from the
   * database with no conversion.
   */
  private fun queryChanged(_connection: SQLiteConnection): Long? {
    val _sql: String = "SELECT changed FROM UnitProgramChange WHERE unitNumber = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: String? = number?.value
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      val _result: Long?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getLong(0)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps the whole UnitInfo row for the number into a UnitInfo, or null if there is none.
   */
  private fun queryUnitInfo(_connection: SQLiteConnection): UnitInfo? {
    val _sql: String = "SELECT * FROM UnitInfo WHERE unitNumber = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: String? = number?.value
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      // Because the query uses SELECT *, columns are found by name, and a missing column throws
      // here before any row is read.
      val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_stmt, "unitNumber")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfIsHomeUnit: Int = getColumnIndexOrThrow(_stmt, "isHomeUnit")
      val _columnIndexOfSacramentStartTime: Int = getColumnIndexOrThrow(_stmt, "sacramentStartTime")
      val _columnIndexOfBlockStartTime: Int = getColumnIndexOrThrow(_stmt, "blockStartTime")
      val _columnIndexOfMeetingDayOfWeek: Int = getColumnIndexOrThrow(_stmt, "meetingDayOfWeek")
      val _columnIndexOfIsVisitingUnit: Int = getColumnIndexOrThrow(_stmt, "isVisitingUnit")
      val _result: UnitInfo?
      if (_stmt.step()) {
        // A row with a NULL unitNumber cannot form a UnitInfo, so it fails with
        // IllegalStateException instead of returning null.
        val _tmpUnitNumberValue: String? = if (_stmt.isNull(_columnIndexOfUnitNumber)) null else _stmt.getText(_columnIndexOfUnitNumber)
        val _tmpUnitNumber: UnitNumber? = if (_tmpUnitNumberValue != null) UnitNumber(_tmpUnitNumberValue) else null
        if (_tmpUnitNumber == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitNumber', but it was NULL.")
        }
        val _tmpName: String = _stmt.getText(_columnIndexOfName)
        // Booleans are stored as integers; any non-zero value reads as true, so 1 becomes true and
        // 0 becomes false.
        val _tmpIsHomeUnit: Boolean = _stmt.getLong(_columnIndexOfIsHomeUnit).toInt() != 0
        val _tmpSacramentValue: String? = if (_stmt.isNull(_columnIndexOfSacramentStartTime)) null else _stmt.getText(_columnIndexOfSacramentStartTime)
        // blank stored times are read back as null
        val _tmpSacramentStartTime: LocalTime? = if (_tmpSacramentValue.isNullOrBlank()) null else LocalTime.parse(_tmpSacramentValue)
        val _tmpBlockValue: String? = if (_stmt.isNull(_columnIndexOfBlockStartTime)) null else _stmt.getText(_columnIndexOfBlockStartTime)
        // As with the sacrament time, "" or "  " becomes null, while any other text must parse as
        // a LocalTime or parsing throws.
        val _tmpBlockStartTime: LocalTime? = if (_tmpBlockValue.isNullOrBlank()) null else LocalTime.parse(_tmpBlockValue)
        val _tmpMeetingDayOfWeek: DayOfWeek?
        if (_stmt.isNull(_columnIndexOfMeetingDayOfWeek)) {
          _tmpMeetingDayOfWeek = null
        } else {
          _tmpMeetingDayOfWeek = UnitInfoDao_Impl.__DayOfWeek_stringToEnum(_stmt.getText(_columnIndexOfMeetingDayOfWeek))
        }
        val _tmpIsVisitingUnit: Boolean = _stmt.getLong(_columnIndexOfIsVisitingUnit).toInt() != 0
        _result = UnitInfo(_tmpUnitNumber, _tmpName, _tmpIsHomeUnit, _tmpSacramentStartTime, _tmpBlockStartTime, _tmpMeetingDayOfWeek, _tmpIsVisitingUnit)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
