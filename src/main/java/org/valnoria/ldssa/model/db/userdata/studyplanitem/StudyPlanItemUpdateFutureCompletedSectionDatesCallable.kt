/*
 * Runs one of two completion updates for a study plan, chosen by `$id`. The private constructor
 * takes the id directly. The two public constructors differ only in where the String and the
 * LocalDate go, and Kotlin picks between them by argument type. Each branch acquires its prepared
 * statement from the DAO, binds dates as ISO_LOCAL_DATE text, runs the update inside a transaction
 * and releases the statement.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanitem

import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable

/**
 * Passing (dao, planId, date) gives id 1, the set-completed-before-date statement. Passing (dao,
 * date, planId) gives id 0, the future-section-dates statement. Swapping the argument order at a
 * call site therefore changes which SQL runs.
 */
public class StudyPlanItemUpdateFutureCompletedSectionDatesCallable private constructor(
  private val `this`: StudyPlanItemDao_Impl,
  private val `$sectionDate`: LocalDate,
  private val `$studyPlanId`: String,
  private val `$id`: Int,
) : Callable<Unit> {
  // Marks items ending before the date as completed
  public constructor(dao: StudyPlanItemDao_Impl, studyPlanId: String, sectionDate: LocalDate) : this(dao, sectionDate, studyPlanId, 1)

  // Updates the completed state of items around the section date
  public constructor(dao: StudyPlanItemDao_Impl, sectionDate: LocalDate, studyPlanId: String) : this(dao, sectionDate, studyPlanId, 0)

  public override fun call() {
    // Through the public constructors only 0 or 1 can reach here, and the else branch serves 1.
    when (`$id`) {
      0 -> {
        val _stmt: SupportSQLiteStatement =
            `this`.__preparedStmtOfUpdateFutureCompletedSectionDates.acquire()
        var _argIndex: Int = 1
        val _formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
        // The same date fills parameters 1, 2 and 4 and is formatted again for each. The three
        // slots always hold identical text.
        val _tmp: String = _formatter.format(`$sectionDate`)
        _stmt.bindString(_argIndex, _tmp)
        _argIndex = 2
        val _tmp_1: String = _formatter.format(`$sectionDate`)
        _stmt.bindString(_argIndex, _tmp_1)
        _argIndex = 3
        // The plan id sits between the date slots at position 3, so the placeholders run date,
        // date, plan id, date.
        _stmt.bindString(_argIndex, `$studyPlanId`)
        _argIndex = 4
        val _tmp_2: String = _formatter.format(`$sectionDate`)
        _stmt.bindString(_argIndex, _tmp_2)
        try {
          // If the update throws, setTransactionSuccessful is skipped, but the finally still ends
          // the transaction.
          `this`.__db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            `this`.__db.setTransactionSuccessful()
          } finally {
            `this`.__db.internalEndTransaction()
          }
        } finally {
          `this`.__preparedStmtOfUpdateFutureCompletedSectionDates.release(_stmt)
        }
      }
      else -> {
        val _stmt: SupportSQLiteStatement =
            `this`.__preparedStmtOfSetCompletedBeforeDateByStudyPlanIdAndEndDate.acquire()
        var _argIndex: Int = 1
        // This statement binds the plan id first and then a single date, the reverse of the order
        // its constructor takes them in.
        _stmt.bindString(_argIndex, `$studyPlanId`)
        _argIndex = 2
        val _tmp: String = DateTimeFormatter.ISO_LOCAL_DATE.format(`$sectionDate`)
        _stmt.bindString(_argIndex, _tmp)
        try {
          `this`.__db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            `this`.__db.setTransactionSuccessful()
          } finally {
            `this`.__db.internalEndTransaction()
          }
        } finally {
          `this`.__preparedStmtOfSetCompletedBeforeDateByStudyPlanIdAndEndDate.release(_stmt)
        }
      }
    }
  }
}
