/*
 * Binds a SyncItemType, as its constant name, to one of two shared FolderDao_Impl statements and
 * runs it in its own transaction. Variant 0 uses table 19, and any other variant uses table 17.
 */
package org.valnoria.ldssa.model.db.userdata.folder

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.SyncItemType

/**
 * Clears the dirty state of folders for a sync item type: variant 0 for content, otherwise for sort positions.
 */
class UpdateAllSyncSuccessCallable(
  val dao: FolderDao_Impl,
  val syncItemType: SyncItemType,
  val variant: Int,
) : Callable<Unit> {
  /**
   * Example: variant 0 with SyncItemType.FOLDER sets dirty = 0 and syncedToServer = 1 on the
   * folders whose ids SyncStatus lists under "FOLDER"; all other folders keep their flags.
   */
  public override fun call() {
    when (variant) {
      0 -> {
        val _sharedStmt = dao.__preparedStmtOfUpdateAllSyncSuccess
        val __db: RoomDatabase = dao.__db
        val _stmt: SupportSQLiteStatement = _sharedStmt.acquire()
        var _argIndex: Int = 1
        val _tmp: String = FolderDao_Impl.__SyncItemType_enumToString(syncItemType)
        _stmt.bindString(_argIndex, _tmp)
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.internalEndTransaction()
          }
        } finally {
          // Released in the outer finally, so the statement returns to the DAO even if the
          // transaction throws.
          _sharedStmt.release(_stmt)
        }
      }
      else -> {
        // Changes only dirtyPosition, for ids found in SyncSortStatus under the bound type, and
        // leaves dirty and syncedToServer as they are.
        val _sharedStmt = dao.__preparedStmtOfUpdateAllSortSyncSuccess
        val __db: RoomDatabase = dao.__db
        val _stmt: SupportSQLiteStatement = _sharedStmt.acquire()
        var _argIndex: Int = 1
        val _tmp: String = FolderDao_Impl.__SyncItemType_enumToString(syncItemType)
        _stmt.bindString(_argIndex, _tmp)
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
      }
    }
  }
}
