/*
 * Runs a single-parameter update chosen by kind, binding `$id` to parameter 1. Kind 0 toggles
 * completion through the toggle statement, treating `$id` as an item id. Any other kind deletes
 * through the delete-by-plan statement, treating `$id` as a study plan id, which is how
 * deletedAllByStudyPlanId calls it with kind 1.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanitem

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

public class StudyPlanItemUpdateCallable(
  private val `this`: StudyPlanItemDao_Impl,
  private val `$id`: String,
  private val kind: Int,
) : Callable<Unit> {
  public override fun call() {
    // The same string is read as an item id or a plan id depending on kind, so the caller has to
    // pass the kind that matches the id it holds.
    when (kind) {
      0 -> {
        val _stmt: SupportSQLiteStatement =
            `this`.__preparedStmtOfUpdateToggleCompleted.acquire()
        var _argIndex: Int = 1
        val _tmp: String = `$id` ?: error("Cannot bind NULLABLE value 'value' of inline class 'StudyPlanItemId' to a NOT NULL column.")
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
          `this`.__preparedStmtOfUpdateToggleCompleted.release(_stmt)
        }
      }
      else -> {
        // Each run acquires its own statement and returns it in the finally, so a throw in the
        // update does not leave it held.
        val _stmt: SupportSQLiteStatement = `this`.__preparedStmtOfDeletedAllByStudyPlanId.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, `$id`)
        try {
          `this`.__db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            `this`.__db.setTransactionSuccessful()
          } finally {
            `this`.__db.internalEndTransaction()
          }
        } finally {
          `this`.__preparedStmtOfDeletedAllByStudyPlanId.release(_stmt)
        }
      }
    }
  }
}
