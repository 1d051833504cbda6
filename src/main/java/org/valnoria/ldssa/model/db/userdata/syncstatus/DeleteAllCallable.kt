/*
 * Dispatches on classId to one of four DAO implementations and runs that DAO's shared delete
 * statement in a database transaction. Every branch follows the same order: cast owner, acquire
 * the statement, begin the transaction, execute, mark success, end the transaction, then release
 * the statement. The nested finally blocks end the transaction and release the statement even when
 * execution throws. The caller must pass an owner whose type matches classId, otherwise the cast
 * throws ClassCastException; SyncStatusDao_Impl.deleteAll passes itself with classId 0.
 */
package org.valnoria.ldssa.model.db.userdata.syncstatus

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusDao_Impl
import org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistoryDao_Impl
import org.valnoria.ldssa.model.db.userdata.syncsortstatus.SyncSortStatusDao_Impl

// Runs the delete statement of the DAO selected by classId inside a transaction.
class DeleteAllCallable(
  private val owner: Any,
  private val classId: Int
) : Callable<Unit> {
  public override fun call() {
    // Any value other than 0, 1 or 2 falls to the SyncSortStatusDao_Impl branch, so classId 7
    // casts owner to that type.
    when (classId) {
      0 -> {
        val dao = owner as SyncStatusDao_Impl
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteAll.acquire()
        try {
          dao.__db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            // If this line is skipped because executeUpdateDelete throws, endTransaction rolls the
            // delete back instead of committing it.
            dao.__db.setTransactionSuccessful()
          } finally {
            dao.__db.endTransaction()
          }
        } finally {
          // Returns the statement to its SharedSQLiteStatement so later calls can reuse it.
          dao.__preparedStmtOfDeleteAll.release(_stmt)
        }
      }

      1 -> {
        val dao = owner as PatriarchalBlessingStatusDao_Impl
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteAll.acquire()
        try {
          dao.__db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
          } finally {
            dao.__db.endTransaction()
          }
        } finally {
          dao.__preparedStmtOfDeleteAll.release(_stmt)
        }
      }

      2 -> {
        val dao = owner as SearchHistoryDao_Impl
        // This branch runs the cleanup-history statement rather than a statement named delete-all.
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfCleanupHistory.acquire()
        try {
          dao.__db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
          } finally {
            dao.__db.endTransaction()
          }
        } finally {
          dao.__preparedStmtOfCleanupHistory.release(_stmt)
        }
      }

      else -> {
        val dao = owner as SyncSortStatusDao_Impl
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteAll.acquire()
        try {
          dao.__db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
          } finally {
            dao.__db.endTransaction()
          }
        } finally {
          dao.__preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    }
  }
}
