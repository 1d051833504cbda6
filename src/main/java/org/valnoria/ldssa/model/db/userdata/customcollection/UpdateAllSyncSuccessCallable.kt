/*
 * Runs one of two bulk updates of the DAO inside its own transaction, binding a single
 * SyncItemType converted to its constant name. The statement holder is acquired first and released
 * in the outer finally, after the transaction has ended.
 */
package org.valnoria.ldssa.model.db.userdata.customcollection

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.SyncItemType

// kind 0 runs the sync success update; any other kind runs the sort sync success update.
@Suppress("UNCHECKED_CAST")
public class UpdateAllSyncSuccessCallable(
  private val dao: CustomCollectionDao_Impl,
  private val value: SyncItemType,
  private val kind: Int,
) : Callable<Unit> {
  public override fun call(): Unit {
    when (kind) {
      0 -> {
        val _stmt = dao.__preparedStmtOfUpdateAllSyncSuccess
        val _db: RoomDatabase = dao.__db
        val _stmtAcquired: SupportSQLiteStatement
        _stmtAcquired = _stmt.acquire()
        var _argIndex: Int = 1
        // The constant name is bound as text. For example, SyncItemType.CUSTOM_COLLECTION_SORT
        // binds "CUSTOM_COLLECTION_SORT". The affected-row count is discarded.
        val _tmp: String = dao.__SyncItemType_enumToString(value)
        _stmtAcquired.bindString(_argIndex, _tmp)
        try {
          _db.beginTransaction()
          try {
            _stmtAcquired.executeUpdateDelete()
            // If executeUpdateDelete throws, this line is skipped, and ending the transaction
            // rolls the update back.
            _db.setTransactionSuccessful()
          } finally {
            _db.internalEndTransaction()
          }
        } finally {
          _stmt.release(_stmtAcquired)
        }
      }
      else -> {
        // Differs from kind 0 only in which statement holder is used. The bound value and the
        // transaction handling are the same.
        val _stmt = dao.__preparedStmtOfUpdateAllSortSyncSuccess
        val _db: RoomDatabase = dao.__db
        val _stmtAcquired: SupportSQLiteStatement
        _stmtAcquired = _stmt.acquire()
        var _argIndex: Int = 1
        val _tmp: String = dao.__SyncItemType_enumToString(value)
        _stmtAcquired.bindString(_argIndex, _tmp)
        try {
          _db.beginTransaction()
          try {
            _stmtAcquired.executeUpdateDelete()
            _db.setTransactionSuccessful()
          } finally {
            _db.internalEndTransaction()
          }
        } finally {
          _stmt.release(_stmtAcquired)
        }
      }
    }
  }
}
