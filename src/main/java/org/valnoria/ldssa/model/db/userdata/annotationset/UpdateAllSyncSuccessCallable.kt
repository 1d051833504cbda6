/*
 * Marks annotation sets as synced for every id that sync_item lists under a given SyncItemType.
 * With classId 0 it clears dirty and sets syncedToServer; any other value also clears
 * dirtyPosition. Either way, the type's name is bound and the shared statement runs in a
 * transaction. The statement is released in finally, and the result is always Unit.
 */
package org.valnoria.ldssa.model.db.userdata.annotationset

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.SyncItemType

internal class UpdateAllSyncSuccessCallable(private val dao: AnnotationSetDao_Impl, private val type: SyncItemType, private val classId: Int) : Callable<Any> {
  override fun call(): Any {

    when (classId) {
      0 -> {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateAllSyncSuccess.acquire()

        val _tmp_1: String
        // The enum is bound as its name, so the comparison is against the text in the sync_item
        // type column.
        _tmp_1 = dao.__SyncItemType_enumToString(type)
        _stmt.bindString(1, _tmp_1)
         try {
    	        dao.__db.beginTransaction()
    	        try {
    	          _stmt.executeUpdateDelete()
    	          dao.__db.setTransactionSuccessful()
    	        } finally {
    	          dao.__db.endTransaction()
    	        }
    	      } finally {
    	        dao.__preparedStmtOfUpdateAllSyncSuccess.release(_stmt)
    	      }
      }
      else -> {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateAllSortSyncSuccess.acquire()

        val _tmp: String
        _tmp = dao.__SyncItemType_enumToString(type)
        _stmt.bindString(1, _tmp)
         try {
    	        dao.__db.beginTransaction()
    	        try {
    	          _stmt.executeUpdateDelete()
    	          dao.__db.setTransactionSuccessful()
    	        } finally {
    	          dao.__db.endTransaction()
    	        }
    	      } finally {
    	        dao.__preparedStmtOfUpdateAllSortSyncSuccess.release(_stmt)
    	      }
      }
    }

      return  Unit

  }
}
