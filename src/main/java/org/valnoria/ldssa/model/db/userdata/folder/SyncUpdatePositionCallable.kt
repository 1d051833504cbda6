/*
 * Writes one position for one row through the position statement of the DAO it is given, each
 * write in its own transaction. The caller must pass the variant that matches the DAO's actual
 * class. dao is cast with as, so a mismatch throws ClassCastException before any statement is
 * acquired. For every variant the statement takes the position as parameter 1 and the id as
 * parameter 2.
 */
package org.valnoria.ldssa.model.db.userdata.folder

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.userdata.annotationset.AnnotationSetDao_Impl
import org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotationDao_Impl
import org.valnoria.ldssa.model.db.userdata.tagannotation.TagAnnotationDao_Impl

/**
 * Binds a position and an id to a position update statement of the DAO selected by [variant]:
 * 0 folder, 1 annotation set, 2 folder annotation, otherwise tag annotation.
 */
class SyncUpdatePositionCallable(
  val position: Int,
  val variant: Int,
  val dao: Any,
  val id: String,
) : Callable<Unit> {
  /**
   * Each branch acquires the DAO's shared statement, binds, runs executeUpdateDelete in a
   * transaction marked successful only if the update returns, and releases the statement in the
   * outer finally.
   */
  public override fun call() {
    when (variant) {
      0 -> {
        val impl = dao as FolderDao_Impl
        // Table 16: position 3 with id "a" stores 3 on folder "a" and clears its dirtyPosition; an
        // unknown id changes nothing.
        val _sharedStmt = impl.__preparedStmtOfSyncUpdatePosition
        val __db: RoomDatabase = impl.__db
        val _stmt: SupportSQLiteStatement = _sharedStmt.acquire()
        // bindLong takes a Long, so the Int widens without loss, for example 3 becomes 3L.
        _stmt.bindLong(1, position.toLong())
        _stmt.bindString(2, id)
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
      1 -> {
        // The same two bindings, position then id, apply here; the SQL itself comes from the
        // annotation set DAO's own statement.
        val impl = dao as AnnotationSetDao_Impl
        val _sharedStmt = impl.__preparedStmtOfSyncUpdatePosition
        val __db: RoomDatabase = impl.__db
        val _stmt: SupportSQLiteStatement = _sharedStmt.acquire()
        _stmt.bindLong(1, position.toLong())
        _stmt.bindString(2, id)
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
      2 -> {
        val impl = dao as FolderAnnotationDao_Impl
        val _sharedStmt = impl.__preparedStmtOfUpdateAnnotationOrder
        val __db: RoomDatabase = impl.__db
        val _stmt: SupportSQLiteStatement = _sharedStmt.acquire()
        _stmt.bindLong(1, position.toLong())
        _stmt.bindString(2, id)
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
      else -> {
        // Any variant other than 0, 1 or 2, for example 7, is cast to the tag annotation DAO.
        val impl = dao as TagAnnotationDao_Impl
        val _sharedStmt = impl.__preparedStmtOfUpdateAnnotationPosition
        val __db: RoomDatabase = impl.__db
        val _stmt: SupportSQLiteStatement = _sharedStmt.acquire()
        _stmt.bindLong(1, position.toLong())
        _stmt.bindString(2, id)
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
