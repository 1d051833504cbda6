/*
 * Gives Room access to the UnitInfo table. The constructor keeps the database and builds an
 * insertion adapter and a delete-all statement from it. findByUnitNumber runs a single-row lookup
 * by handing its statement to a UnitInfoQueryCallable of kind 3, which reads the cursor and
 * releases the statement. Stored day names are turned back into DayOfWeek values through
 * __DayOfWeek_stringToEnum.
 */
package org.valnoria.ldssa.model.db.unitprogram.unitinfo

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import coil.util._Lifecycles
import java.time.DayOfWeek
import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2
import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber
import org.slf4j.`Logger$_CC`

public class UnitInfoDao_Impl(
  db: RoomDatabase,
) {
  @JvmField
  public val __db: RoomDatabase

  @JvmField
  public val __insertionAdapterOfUnitInfo: EntityInsertionAdapter2

  @JvmField
  public val __preparedStmtOfDeleteAll: UnitProgramSubitemStatement

  init {
    __db = db
    __insertionAdapterOfUnitInfo = EntityInsertionAdapter2(db, this, 12)
    __preparedStmtOfDeleteAll = UnitProgramSubitemStatement(db, 25)
  }

  /**
   * Maps a stored day name back to its enum value; unknown names are rejected.
   */
  public fun __DayOfWeek_stringToEnum(_value: String): DayOfWeek {
    // Matching is exact and case-sensitive, so a stored "monday" or " MONDAY" throws rather than
    // mapping to a day.
    return when (_value) {
      "MONDAY" -> DayOfWeek.MONDAY
      "THURSDAY" -> DayOfWeek.THURSDAY
      "SUNDAY" -> DayOfWeek.SUNDAY
      "SATURDAY" -> DayOfWeek.SATURDAY
      "TUESDAY" -> DayOfWeek.TUESDAY
      "WEDNESDAY" -> DayOfWeek.WEDNESDAY
      "FRIDAY" -> DayOfWeek.FRIDAY
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  public suspend fun findByUnitNumber(unitNumber: UnitNumber): UnitInfo? {
    val queryPool = RoomSQLiteQuery.queryPool
    val _statement: RoomSQLiteQuery = ErrorUtils.acquire(1, "SELECT * FROM UnitInfo WHERE unitNumber = ?")
    val _tmp: String? = unitNumber.value
    // A null inline value fails here, before the statement is handed on or any query runs.
    if (_tmp == null) {
      throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'UnitNumber' to a NOT NULL column.")
    }
    val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_statement, 1, _tmp)
    // Kind 3 returns the first matching row or null, so a unit number with no stored row gives
    // null rather than an error.
    val _callable = UnitInfoQueryCallable(this, _statement, 3)
    return _Lifecycles.execute(__db, _cancellationSignal, _callable) as UnitInfo?
  }
}
