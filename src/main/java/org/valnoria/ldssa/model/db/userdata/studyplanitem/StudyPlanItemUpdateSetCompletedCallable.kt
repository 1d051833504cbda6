/*
 * Sets one item's completed flag to a given value. It binds the flag as 1 or 0, then the item id,
 * and runs the update inside a transaction before releasing the statement.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanitem

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

public class StudyPlanItemUpdateSetCompletedCallable(
  private val `this`: StudyPlanItemDao_Impl,
  private val `$completed`: Boolean,
  private val `$id`: String?,
) : Callable<Unit> {
  public override fun call() {
    val _stmt: SupportSQLiteStatement = `this`.__preparedStmtOfUpdateSetCompleted.acquire()
    var _argIndex: Int = 1
    // The flag is stored as an integer, with true bound as 1 and false as 0.
    val _tmp: Int = if (`$completed`) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    // A null id stops here with IllegalStateException, before any transaction is started.
    val _tmp_1: String = `$id` ?: error("Cannot bind NULLABLE value 'value' of inline class 'StudyPlanItemId' to a NOT NULL column.")
    _stmt.bindString(_argIndex, _tmp_1)
    try {
      `this`.__db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        `this`.__db.setTransactionSuccessful()
      } finally {
        `this`.__db.internalEndTransaction()
      }
    } finally {
      `this`.__preparedStmtOfUpdateSetCompleted.release(_stmt)
    }
  }
}
