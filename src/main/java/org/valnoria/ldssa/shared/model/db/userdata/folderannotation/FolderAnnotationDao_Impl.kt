package org.valnoria.ldssa.shared.model.db.userdata.folderannotation

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.domain.*

public class FolderAnnotationDao_Impl(
  __db: RoomDatabase,
) : FolderAnnotationDao {
  public val __db: RoomDatabase

  public val __insertAdapterOfFolderAnnotation: EntityInsertAdapter<FolderAnnotation>

  init {
    this.__db = __db
    this.__insertAdapterOfFolderAnnotation = object : EntityInsertAdapter<FolderAnnotation>() {
      // REPLACE makes a conflicting insert remove the existing row and write this one in its
      // place.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `FolderAnnotation` (`folderId`,`annotationId`,`position`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FolderAnnotation) {
        statement.bindText(1, entity.folderId.value)
        statement.bindText(2, entity.annotationId.value)
        // Position is bound as an integer column, so it is widened to Long.
        statement.bindLong(3, entity.position.toLong())
      }
    }
  }

  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("DELETE FROM FolderAnnotation WHERE annotationId = :annotationId") */
  override suspend fun deleteAllByAnnotationId(annotationId: AnnotationId): Int {
    val _sql: String = "DELETE FROM FolderAnnotation WHERE annotationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM FolderAnnotation WHERE folderId = :folderId") */
  override suspend fun deleteAllByFolderId(folderId: FolderId): Int {
    val _sql: String = "DELETE FROM FolderAnnotation WHERE folderId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, folderId.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM FolderAnnotation WHERE folderId = :folderId AND annotationId = :annotationId") */
  override suspend fun deleteByFolderIdAndAnnotationId(folderId: FolderId, annotationId: AnnotationId): Int {
    val _sql: String = "DELETE FROM FolderAnnotation WHERE folderId = ? AND annotationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, folderId.value)
        _stmt.bindText(2, annotationId.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM FolderAnnotation WHERE folderId = :folderId") */
  override suspend fun purge(folderId: FolderId): Unit {
    val _sql: String = "DELETE FROM FolderAnnotation WHERE folderId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, folderId.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT folderId FROM FolderAnnotation WHERE annotationId = :annotationId") */
  override suspend fun getAllFolderIdsByAnnotationId(annotationId: AnnotationId): List<FolderId> {
    val _sql: String = "SELECT folderId FROM FolderAnnotation WHERE annotationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<FolderId> = mutableListOf()
        while (_stmt.step()) {
          _result.add(FolderId(_stmt.getText(0)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT annotationId FROM FolderAnnotation WHERE folderId = :folderId ORDER BY position") */
  override suspend fun getOrder(folderId: FolderId): List<AnnotationId> {
    val _sql: String = "SELECT annotationId FROM FolderAnnotation WHERE folderId = ? ORDER BY position"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, folderId.value)
        val _result: MutableList<AnnotationId> = mutableListOf()
        while (_stmt.step()) {
          _result.add(AnnotationId(_stmt.getText(0)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE FolderAnnotation SET position = position + 1 WHERE folderId = :folderId") */
  override suspend fun incrementPositionsByFolderId(folderId: FolderId): Unit {
    val _sql: String = "UPDATE FolderAnnotation SET position = position + 1 WHERE folderId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, folderId.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(folderAnnotation: FolderAnnotation) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFolderAnnotation.insert(_connection, folderAnnotation)
    }
  }
  // (end of the generated queries)
}
