/*
 * Runs the dao's prepared sync-success update for one SyncItemType within a transaction, with the
 * type converted to its stored string and bound as the only argument. The statement is released in
 * the outer finally, so it returns to the dao even on failure.
 */
package org.valnoria.ldssa.model.db.userdata.annotation

import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldssa.model.db.types.SyncItemType

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
class AnnotationDaoUpdateAllSyncSuccessCallable(private val dao: AnnotationDao_Impl, private val type: SyncItemType) : java.util.concurrent.Callable<Unit> {
  override fun call(): Unit {
    val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateAllSyncSuccess.acquire()
    var _argIndex: Int = 1
    val _tmp: String = dao.__SyncItemType_enumToString(type)
    _stmt.bindString(_argIndex, _tmp)
    try {
      dao.__db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // This is skipped if executeUpdateDelete throws, which leaves endTransaction to roll back.
        dao.__db.setTransactionSuccessful()
      } finally {
        dao.__db.endTransaction()
      }
    } finally {
      dao.__preparedStmtOfUpdateAllSyncSuccess.release(_stmt)
    }
  }
}
