/*
 * Marks study plan items complete within a date range and up to a position. It binds the plan id,
 * the start and end dates as ISO_LOCAL_DATE text and the position, in that order, then runs the
 * update inside a transaction and releases the statement.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanitem

import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable

public class StudyPlanItemSetCompletedBeforeDateAndPositionCallable(
  private val `this`: StudyPlanItemDao_Impl,
  private val `$studyPlanId`: String,
  private val `$startDate`: LocalDate,
  private val `$endDate`: LocalDate,
  private val `$position`: Int,
) : Callable<Unit> {
  public override fun call() {
    val _stmt: SupportSQLiteStatement =
        `this`.__preparedStmtOfSetCompletedBeforeDateAndPositionByStudyPlanIdStartDateEndDateAndPosition.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, `$studyPlanId`)
    _argIndex = 2
    // ISO_LOCAL_DATE writes year-month-day with zero padding, so for four-digit years comparing
    // two of these strings gives the same order as comparing the dates.
    val _formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    val _tmp: String = _formatter.format(`$startDate`)
    _stmt.bindString(_argIndex, _tmp)
    _argIndex = 3
    val _tmp_1: String = _formatter.format(`$endDate`)
    _stmt.bindString(_argIndex, _tmp_1)
    _argIndex = 4
    _stmt.bindLong(_argIndex, `$position`.toLong())
    try {
      // If the update throws, setTransactionSuccessful is skipped, but the inner finally still
      // ends the transaction and the outer one still releases the statement.
      `this`.__db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        `this`.__db.setTransactionSuccessful()
      } finally {
        `this`.__db.internalEndTransaction()
      }
    } finally {
      `this`.__preparedStmtOfSetCompletedBeforeDateAndPositionByStudyPlanIdStartDateEndDateAndPosition.release(_stmt)
    }
  }
}
