/*
 * Borrows a shared statement from FolderDao_Impl, binds the folder id as parameter 1 and executes
 * it inside a transaction on the DAO's database, handing the statement back afterwards.
 */
package org.valnoria.ldssa.model.db.userdata.folder

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Runs a folder statement bound to a folder id: variant 0 deletes the folder and returns the
 * number of changed rows, any other variant marks the folder dirty.
 */
class FolderIdCallable(
  val dao: FolderDao_Impl,
  val folderId: String,
  val variant: Int,
) : Callable<Any> {
  /**
   * Binding happens before beginTransaction, and release sits in the outer finally, so the
   * statement returns to its factory whether beginTransaction, the update or the commit throws.
   */
  public override fun call(): Any = when (variant) {
    0 -> {
      val _sharedStmt = dao.__preparedStmtOfDeleteById
      val __db: RoomDatabase = dao.__db
      val _stmt: SupportSQLiteStatement = _sharedStmt.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, folderId)
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          // The transaction is marked successful only after the update returns, so a throw ends it
          // uncommitted. _result is the number of Folder rows deleted, which is 0 for an unknown
          // id.
          __db.setTransactionSuccessful()
          _result
        } finally {
          __db.internalEndTransaction()
        }
      } finally {
        _sharedStmt.release(_stmt)
      }
    }
    else -> {
      val _sharedStmt = dao.__preparedStmtOfUpdateDirty_1
      val __db: RoomDatabase = dao.__db
      val _stmt: SupportSQLiteStatement = _sharedStmt.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, folderId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.internalEndTransaction()
        }
      } finally {
        _sharedStmt.release(_stmt)
      }
      // Unit keeps both branches within Callable<Any>; updateDirty discards it.
      Unit
    }
  }
}
