/*
 * Runs one of two position-based updates for a study plan, picked by `$id`. Id 0 uses the
 * set-completed-before-position statement and any other id uses the
 * delete-all-items-after-position statement. Both bind the plan id first and then the position as
 * a long, run inside a transaction and return the statement they acquired.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanitem

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

public class StudyPlanItemSetCompletedBeforePositionCallable(
  private val `this`: StudyPlanItemDao_Impl,
  private val `$studyPlanId`: String,
  private val `$position`: Int,
  private val `$id`: Int,
) : Callable<Unit> {
  public override fun call() {
    // The two branches are identical apart from which DAO field they acquire from and release to,
    // so the field in acquire must match the one in release.
    when (`$id`) {
      0 -> {
        val _stmt: SupportSQLiteStatement =
            `this`.__preparedStmtOfSetCompletedBeforePositionByStudyPlanId.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, `$studyPlanId`)
        _argIndex = 2
        // The Int position widens to a long for binding, so every Int value fits.
        _stmt.bindLong(_argIndex, `$position`.toLong())
        try {
          `this`.__db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            `this`.__db.setTransactionSuccessful()
          } finally {
            `this`.__db.internalEndTransaction()
          }
        } finally {
          `this`.__preparedStmtOfSetCompletedBeforePositionByStudyPlanId.release(_stmt)
        }
      }
      else -> {
        val _stmt: SupportSQLiteStatement =
            `this`.__preparedStmtOfDeleteAllItemsAfterPositionByStudyPlanId.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, `$studyPlanId`)
        _argIndex = 2
        _stmt.bindLong(_argIndex, `$position`.toLong())
        try {
          `this`.__db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            `this`.__db.setTransactionSuccessful()
          } finally {
            `this`.__db.internalEndTransaction()
          }
        } finally {
          `this`.__preparedStmtOfDeleteAllItemsAfterPositionByStudyPlanId.release(_stmt)
        }
      }
    }
  }
}
