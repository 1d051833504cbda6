/*
 * Runs one of two DAO statements keyed by a collection id, each inside its own database
 * transaction, binding the id as the only argument. The statement holder is released in an outer
 * finally that runs after the transaction has ended, so it is returned even when execution throws.
 */
package org.valnoria.ldssa.model.db.userdata.customcollection

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

// kind 0 deletes the collection with the given id; any other kind marks it dirty.
@Suppress("UNCHECKED_CAST")
public class DeleteByIdCallable(
  private val dao: CustomCollectionDao_Impl,
  private val id: String,
  private val kind: Int,
) : Callable<Any> {
  /**
   * Returns the affected-row count as an Int for kind 0 and Unit for any other kind, which is why
   * the result type is Any.
   */
  public override fun call(): Any {
    when (kind) {
      0 -> {
        val _stmt = dao.__preparedStmtOfDeleteById
        val _db: RoomDatabase = dao.__db
        val _stmtAcquired: SupportSQLiteStatement
        _stmtAcquired = _stmt.acquire()
        var _argIndex: Int = 1
        _stmtAcquired.bindString(_argIndex, id)
        try {
          _db.beginTransaction()
          try {
            val _result: Int = _stmtAcquired.executeUpdateDelete()
            // Reached only if the statement ran without throwing. Otherwise the transaction ends
            // without this mark and its change is rolled back.
            _db.setTransactionSuccessful()
            return _result
          } finally {
            _db.internalEndTransaction()
          }
        } finally {
          _stmt.release(_stmtAcquired)
        }
      }
      else -> {
        val _stmt = dao.__preparedStmtOfUpdateDirty
        val _db: RoomDatabase = dao.__db
        val _stmtAcquired: SupportSQLiteStatement
        _stmtAcquired = _stmt.acquire()
        var _argIndex: Int = 1
        _stmtAcquired.bindString(_argIndex, id)
        try {
          _db.beginTransaction()
          try {
            _stmtAcquired.executeUpdateDelete()
            _db.setTransactionSuccessful()
          } finally {
            _db.internalEndTransaction()
          }
        } finally {
          // Runs whether the transaction committed or rolled back, so the holder is never left
          // acquired after call() returns or throws.
          _stmt.release(_stmtAcquired)
        }
        return Unit
      }
    }
  }
}
