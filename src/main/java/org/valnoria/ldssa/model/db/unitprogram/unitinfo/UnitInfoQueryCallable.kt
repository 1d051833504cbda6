/*
 * Turns the cursor of a prepared UnitInfo query into a typed result chosen by queryKind. Kinds 0
 * and 1 give a list of UnitInfo rows, 2 a list of UnitNumber, 3 and 4 one UnitInfo or null, 5 an
 * int, and 6 or any other kind a nullable DayOfWeek. Each branch opens the cursor on dao.__db and
 * closes it in finally, so a throw while reading still closes it. Stored day names go through
 * dao.__DayOfWeek_stringToEnum, so an unknown name propagates out of call. Releasing the statement
 * is split between call and finalize by kind, so moving a kind between branches means changing
 * both places.
 */
package org.valnoria.ldssa.model.db.unitprogram.unitinfo

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.DayOfWeek
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.converter.DateConverters
import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber

/**
 * Runs one of the UnitInfo queries; [queryKind] selects how the cursor is read.
 * Kinds 0, 2, 3 and 6 release the statement right after reading, the others release it in [finalize].
 */
public class UnitInfoQueryCallable(
  public val dao: UnitInfoDao_Impl,
  public val statement: RoomSQLiteQuery,
  public val queryKind: Int,
) : Callable<Any?> {
  /**
   * The result is typed Any?, so the caller must cast it to the type that matches the kind it
   * built the callable with, as findByUnitNumber does for kind 3.
   */
  override fun call(): Any? {
    return when (queryKind) {
      0 -> {
        val cursor = Trace.query(dao.__db, statement, false)
        try {
          // Column positions are looked up by name once before the loop, so the mapping does not
          // depend on column order in the query and every row reuses them.
          val cChecked = getColumnIndexOrThrow(cursor, "unitNumber")
          val cChecked1 = getColumnIndexOrThrow(cursor, "name")
          val cChecked2 = getColumnIndexOrThrow(cursor, "isHomeUnit")
          val cChecked3 = getColumnIndexOrThrow(cursor, "sacramentStartTime")
          val cChecked4 = getColumnIndexOrThrow(cursor, "blockStartTime")
          val cChecked5 = getColumnIndexOrThrow(cursor, "meetingDayOfWeek")
          val cChecked6 = getColumnIndexOrThrow(cursor, "isVisitingUnit")
          // Sized from the row count; an empty cursor yields an empty list, never null.
          val list = ArrayList<UnitInfo>(cursor.count)
          while (cursor.moveToNext()) {
            val unitNumber: String = cursor.getString(cChecked)
            val name: String = cursor.getString(cChecked1)
            // Any nonzero stored integer counts as true, for example 2 gives true, and only 0
            // gives false.
            val isHomeUnit = cursor.getInt(cChecked2) != 0
            // A NULL column passes null to the converter instead of reading a string, so the time
            // stays null.
            val sacramentStartTime = DateConverters.fromStringToLocalTimeNullable(if (cursor.isNull(cChecked3)) null else cursor.getString(cChecked3))
            val blockStartTime = DateConverters.fromStringToLocalTimeNullable(if (cursor.isNull(cChecked4)) null else cursor.getString(cChecked4))
            var meetingDayOfWeek: DayOfWeek? = null
            // A NULL day stays null, but a non-null name outside the seven uppercase names throws,
            // and no list is returned.
            if (!cursor.isNull(cChecked5)) {
              val dayName: String = cursor.getString(cChecked5)
              meetingDayOfWeek = dao.__DayOfWeek_stringToEnum(dayName)
            }
            val isVisitingUnit = cursor.getInt(cChecked6) != 0
            // Rows are appended in cursor order, so the list keeps whatever order the query
            // produces.
            list.add(UnitInfo(UnitNumber(unitNumber), name, isHomeUnit, sacramentStartTime, blockStartTime, meetingDayOfWeek, isVisitingUnit))
          }
          list
        } finally {
          cursor.close()
          statement.release()
        }
      }
      1 -> {
        // Reads rows exactly as kind 0 does; only the handling of the statement afterwards
        // differs.
        val cursor = Trace.query(dao.__db, statement, false)
        try {
          val cChecked = getColumnIndexOrThrow(cursor, "unitNumber")
          val cChecked1 = getColumnIndexOrThrow(cursor, "name")
          val cChecked2 = getColumnIndexOrThrow(cursor, "isHomeUnit")
          val cChecked3 = getColumnIndexOrThrow(cursor, "sacramentStartTime")
          val cChecked4 = getColumnIndexOrThrow(cursor, "blockStartTime")
          val cChecked5 = getColumnIndexOrThrow(cursor, "meetingDayOfWeek")
          val cChecked6 = getColumnIndexOrThrow(cursor, "isVisitingUnit")
          val list = ArrayList<UnitInfo>(cursor.count)
          while (cursor.moveToNext()) {
            val unitNumber: String = cursor.getString(cChecked)
            val name: String = cursor.getString(cChecked1)
            val isHomeUnit = cursor.getInt(cChecked2) != 0
            val sacramentStartTime = DateConverters.fromStringToLocalTimeNullable(if (cursor.isNull(cChecked3)) null else cursor.getString(cChecked3))
            val blockStartTime = DateConverters.fromStringToLocalTimeNullable(if (cursor.isNull(cChecked4)) null else cursor.getString(cChecked4))
            var meetingDayOfWeek: DayOfWeek? = null
            if (!cursor.isNull(cChecked5)) {
              val dayName: String = cursor.getString(cChecked5)
              meetingDayOfWeek = dao.__DayOfWeek_stringToEnum(dayName)
            }
            val isVisitingUnit = cursor.getInt(cChecked6) != 0
            list.add(UnitInfo(UnitNumber(unitNumber), name, isHomeUnit, sacramentStartTime, blockStartTime, meetingDayOfWeek, isVisitingUnit))
          }
          list
        } finally {
          // The statement is not released here; finalize does that for this kind.
          cursor.close()
        }
      }
      2 -> {
        val cursor = Trace.query(dao.__db, statement, false)
        try {
          val list = ArrayList<UnitNumber>(cursor.count)
          while (cursor.moveToNext()) {
            // The value is read by position 0, so the query's first column must hold the unit
            // number text.
            val unitNumber: String = cursor.getString(0)
            list.add(UnitNumber(unitNumber))
          }
          list
        } finally {
          cursor.close()
          statement.release()
        }
      }
      3 -> {
        val cursor = Trace.query(dao.__db, statement, false)
        try {
          val cChecked = getColumnIndexOrThrow(cursor, "unitNumber")
          val cChecked1 = getColumnIndexOrThrow(cursor, "name")
          val cChecked2 = getColumnIndexOrThrow(cursor, "isHomeUnit")
          val cChecked3 = getColumnIndexOrThrow(cursor, "sacramentStartTime")
          val cChecked4 = getColumnIndexOrThrow(cursor, "blockStartTime")
          val cChecked5 = getColumnIndexOrThrow(cursor, "meetingDayOfWeek")
          val cChecked6 = getColumnIndexOrThrow(cursor, "isVisitingUnit")
          var result: UnitInfo? = null
          // Only the first row is read; any further rows are ignored, and a query with no rows
          // gives null.
          if (cursor.moveToFirst()) {
            val unitNumber: String = cursor.getString(cChecked)
            val name: String = cursor.getString(cChecked1)
            val isHomeUnit = cursor.getInt(cChecked2) != 0
            val sacramentStartTime = DateConverters.fromStringToLocalTimeNullable(if (cursor.isNull(cChecked3)) null else cursor.getString(cChecked3))
            val blockStartTime = DateConverters.fromStringToLocalTimeNullable(if (cursor.isNull(cChecked4)) null else cursor.getString(cChecked4))
            var meetingDayOfWeek: DayOfWeek? = null
            if (!cursor.isNull(cChecked5)) {
              val dayName: String = cursor.getString(cChecked5)
              meetingDayOfWeek = dao.__DayOfWeek_stringToEnum(dayName)
            }
            val isVisitingUnit = cursor.getInt(cChecked6) != 0
            result = UnitInfo(UnitNumber(unitNumber), name, isHomeUnit, sacramentStartTime, blockStartTime, meetingDayOfWeek, isVisitingUnit)
          }
          result
        } finally {
          cursor.close()
          statement.release()
        }
      }
      4 -> {
        val cursor = Trace.query(dao.__db, statement, false)
        try {
          val cChecked = getColumnIndexOrThrow(cursor, "unitNumber")
          val cChecked1 = getColumnIndexOrThrow(cursor, "name")
          val cChecked2 = getColumnIndexOrThrow(cursor, "isHomeUnit")
          val cChecked3 = getColumnIndexOrThrow(cursor, "sacramentStartTime")
          val cChecked4 = getColumnIndexOrThrow(cursor, "blockStartTime")
          val cChecked5 = getColumnIndexOrThrow(cursor, "meetingDayOfWeek")
          val cChecked6 = getColumnIndexOrThrow(cursor, "isVisitingUnit")
          var result: UnitInfo? = null
          // Uses the same single-row mapping as kind 3, but leaves the statement for finalize to
          // release.
          if (cursor.moveToFirst()) {
            val unitNumber: String = cursor.getString(cChecked)
            val name: String = cursor.getString(cChecked1)
            val isHomeUnit = cursor.getInt(cChecked2) != 0
            val sacramentStartTime = DateConverters.fromStringToLocalTimeNullable(if (cursor.isNull(cChecked3)) null else cursor.getString(cChecked3))
            val blockStartTime = DateConverters.fromStringToLocalTimeNullable(if (cursor.isNull(cChecked4)) null else cursor.getString(cChecked4))
            var meetingDayOfWeek: DayOfWeek? = null
            if (!cursor.isNull(cChecked5)) {
              val dayName: String = cursor.getString(cChecked5)
              meetingDayOfWeek = dao.__DayOfWeek_stringToEnum(dayName)
            }
            val isVisitingUnit = cursor.getInt(cChecked6) != 0
            result = UnitInfo(UnitNumber(unitNumber), name, isHomeUnit, sacramentStartTime, blockStartTime, meetingDayOfWeek, isVisitingUnit)
          }
          result
        } finally {
          cursor.close()
        }
      }
      5 -> {
        val cursor = Trace.query(dao.__db, statement, false)
        try {
          // Returns the integer in the first column of the first row, or 0 when the query gives no
          // rows.
          if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
          cursor.close()
        }
      }
      6 -> {
        val cursor = Trace.query(dao.__db, statement, false)
        try {
          var result: DayOfWeek? = null
          // The result is null both when there is no row and when the first column is NULL, so a
          // caller cannot tell the two cases apart.
          if (cursor.moveToFirst() && !cursor.isNull(0)) {
            val dayName: String = cursor.getString(0)
            result = dao.__DayOfWeek_stringToEnum(dayName)
          }
          result
        } finally {
          cursor.close()
          statement.release()
        }
      }
      else -> {
        // Covers kind 7 and any kind not listed above; it reads like kind 6 but does not release
        // the statement here.
        val cursor = Trace.query(dao.__db, statement, false)
        try {
          var result: DayOfWeek? = null
          if (cursor.moveToFirst() && !cursor.isNull(0)) {
            val dayName: String = cursor.getString(0)
            result = dao.__DayOfWeek_stringToEnum(dayName)
          }
          result
        } finally {
          cursor.close()
        }
      }
    }
  }

  // Statements of observed queries are released once this callable is collected.
  protected fun finalize() {
    // Kinds 0, 2, 3 and 6 fall to the empty branch because call has already released their
    // statements; a new kind needs its release placed in one of the two spots.
    when (queryKind) {
      1 -> statement.release()
      4 -> statement.release()
      5 -> statement.release()
      7 -> statement.release()
      else -> {}
    }
  }
}
