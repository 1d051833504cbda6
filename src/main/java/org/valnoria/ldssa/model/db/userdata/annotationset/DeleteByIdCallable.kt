/*
 * Runs one of three writes for a single annotation set id, chosen by classId. 0 deletes the
 * annotation_set row, 1 moves the set's annotations under deleted-content, and any other value
 * marks the set dirty. Each branch acquires the shared statement from the DAO, binds the id and
 * executes it inside a transaction. The statement is released in finally, so a failure rolls back
 * and still gives the statement back. Only branch 0 returns a value; the others return Unit.
 */
package org.valnoria.ldssa.model.db.userdata.annotationset

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteByIdCallable(private val dao: AnnotationSetDao_Impl, private val id: String, private val classId: Int) : Callable<Any> {
  override fun call(): Any {

    when (classId) {
      0 -> {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfDeleteById.acquire()

        _stmt.bindString(1, id)
         // Returns from call with the number of deleted rows, which is 1 when the id existed and 0
         // otherwise.
         return try {
    	        dao.__db.beginTransaction()
    	        try {
    	          val _result: Int = _stmt.executeUpdateDelete()
    	          dao.__db.setTransactionSuccessful()
    	          _result
    	        } finally {
    	          dao.__db.endTransaction()
    	        }
    	      } finally {
    	        dao.__preparedStmtOfDeleteById.release(_stmt)
    	      }
      }
      1 -> {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfRemoveAllAnnotationsFromSet.acquire()

        _stmt.bindString(1, id)
         try {
    	        dao.__db.beginTransaction()
    	        try {
    	          _stmt.executeUpdateDelete()
    	          dao.__db.setTransactionSuccessful()
    	        } finally {
    	          dao.__db.endTransaction()
    	        }
    	      } finally {
    	        dao.__preparedStmtOfRemoveAllAnnotationsFromSet.release(_stmt)
    	      }
      }
      else -> {
        val _stmt: SupportSQLiteStatement = dao.__preparedStmtOfUpdateDirty.acquire()

        _stmt.bindString(1, id)
         try {
    	        dao.__db.beginTransaction()
    	        try {
    	          _stmt.executeUpdateDelete()
    	          dao.__db.setTransactionSuccessful()
    	        } finally {
    	          dao.__db.endTransaction()
    	        }
    	      } finally {
    	        dao.__preparedStmtOfUpdateDirty.release(_stmt)
    	      }
      }
    }

      return  Unit
  }
}
