/*
 * Writes a new position for one collection id through one of two DAO statements. Each runs in its
 * own transaction, and its holder is released afterwards. The two statements differ in how many
 * arguments they bind.
 */
package org.valnoria.ldssa.model.db.userdata.customcollection

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

// kind 0 runs the position update; any other kind runs the sync position update.
@Suppress("UNCHECKED_CAST")
public class UpdatePositionCallable(
  private val dao: CustomCollectionDao_Impl,
  private val position: Int,
  private val id: String,
  private val kind: Int,
) : Callable<Unit> {
  public override fun call(): Unit {
    when (kind) {
      0 -> {
        val _stmt = dao.__preparedStmtOfUpdatePosition
        val _db: RoomDatabase = dao.__db
        val _stmtAcquired: SupportSQLiteStatement
        _stmtAcquired = _stmt.acquire()
        var _argIndex: Int = 1
        // The Int position is widened to Long for binding, so every Int value fits without
        // overflow.
        _stmtAcquired.bindLong(_argIndex, position.toLong())
        _argIndex = 2
        _stmtAcquired.bindString(_argIndex, id)
        _argIndex = 3
        // The id is bound a second time at index 3. For example, position 4 and id "a" bind (4,
        // "a", "a").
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
          _stmt.release(_stmtAcquired)
        }
      }
      else -> {
        val _stmt = dao.__preparedStmtOfSyncUpdatePosition
        val _db: RoomDatabase = dao.__db
        val _stmtAcquired: SupportSQLiteStatement
        _stmtAcquired = _stmt.acquire()
        var _argIndex: Int = 1
        // This statement takes only two arguments, the position at 1 and the id at 2. For example,
        // position 4 and id "a" bind (4, "a").
        _stmtAcquired.bindLong(_argIndex, position.toLong())
        _argIndex = 2
        _stmtAcquired.bindString(_argIndex, id)
        try {
          _db.beginTransaction()
          try {
            // The affected-row count is discarded, so call() returns Unit even when no row matched
            // the id.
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
