package org.valnoria.ldssa.shared.model.db.userdata.folder

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.link.FolderInsertAdapter
import org.valnoria.ldssa.shared.model.domain.FolderId
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.userdata.IdPosition
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.*

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FolderDao_Impl(
  __db: RoomDatabase,
) : FolderDao {
  public val __db: RoomDatabase

  public val __insertAdapterOfFolder: FolderInsertAdapter
  init {
    this.__db = __db
    // The row layout matches the Folder entity, as FolderInsertAdapter writes it.
    this.__insertAdapterOfFolder = FolderInsertAdapter()
  }

  public suspend fun insert(folder: Folder): Long = performSuspending(__db, false, true)
      { _connection ->
    val _result: Long = __insertAdapterOfFolder.insertAndReturnId(_connection, folder)
    _result
  }

  public suspend fun updateDirty(id: FolderId) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE Folder SET dirty = 1 WHERE id = ?")
      try {
        _stmt.bindText(1, id.value)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT count(1) FROM Folder JOIN folderAnnotation ON folderAnnotation.folderId = Folder.id WHERE folderAnnotation.annotationId = :annotationId") */
  override suspend fun countByAnnotationId(annotationId: AnnotationId): Int {
    val _sql: String = "SELECT count(1) FROM Folder JOIN folderAnnotation ON folderAnnotation.folderId = Folder.id WHERE folderAnnotation.annotationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM Folder WHERE dirty = 1") */
  override suspend fun countDirty(): Int {
    val _sql: String = "SELECT count(1) FROM Folder WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Folder SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)") */
  override suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit {
    val _sql: String = "UPDATE Folder SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, syncItemType.name)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Folder SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = :syncItemType)") */
  override suspend fun updateAllSortSyncSuccess(syncItemType: SyncItemType): Unit {
    val _sql: String = "UPDATE Folder SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, syncItemType.name)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM Folder WHERE dirty = 1") */
  override suspend fun getDirtyCount(): Int {
    val _sql: String = "SELECT count(1) FROM Folder WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM Folder WHERE status = 'ACTIVE'") */
  override suspend fun getCountWithStatuses(): Int {
    val _sql: String = "SELECT count(1) FROM Folder WHERE status = 'ACTIVE'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Folder WHERE id = :id") */
  override suspend fun deleteById(id: FolderId): Int {
    val _sql: String = "DELETE FROM Folder WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Folder WHERE id = :id") */
  override suspend fun findById(id: FolderId): Folder? =
    performSuspending(__db, true, false) { _connection -> FolderDaoAction(id).findWithContent(_connection) }

  /** The folder's ACTIVE, non-bookmark annotations in folder order, re-read on each change. */
  fun findAnnotationsFlow(folderId: FolderId): Flow<List<Annotation>> =
    createFlow(__db, false, arrayOf("Annotation", "FolderAnnotation", "Bookmark")) { _connection -> FolderDaoAction(folderId).findAnnotations(_connection) }

  /** Room: @Query("SELECT count(1) FROM FolderAnnotation JOIN Folder ON Folder.id = FolderAnnotation.folderId WHERE Folder.status = 'ACTIVE'") */
  override suspend fun getFolderAnnotationCount(): Int {
    val _sql: String = "SELECT count(1) FROM FolderAnnotation JOIN Folder ON Folder.id = FolderAnnotation.folderId WHERE Folder.status = 'ACTIVE'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Folder WHERE name = :name AND status = 'ACTIVE' LIMIT 1") */
  override suspend fun findByName(name: String): Folder? {
    val _sql: String = "SELECT * FROM Folder WHERE name = ? AND status = 'ACTIVE' LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        if (_stmt.step()) __readFolder(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, EXISTS(SELECT 1 FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id AND FolderAnnotation.annotationId = :annotationId) AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || :filter || '%' ORDER BY Folder.lastModified DESC") */
  override fun findAllByMostRecentFlow(annotationId: AnnotationId, filter: String): Flow<List<FolderViewItem>> {
    val _sql: String = "SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, EXISTS(SELECT 1 FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id AND FolderAnnotation.annotationId = ?) AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || ? || '%' ORDER BY Folder.lastModified DESC"
    return createFlow(__db, false, arrayOf("Folder", "FolderAnnotation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.bindText(2, filter)
        val _result: MutableList<FolderViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readFolderViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, EXISTS(SELECT 1 FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id AND FolderAnnotation.annotationId = :annotationId) AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || :filter || '%' ORDER BY Folder.name COLLATE NOCASE") */
  override fun findAllByNameFlow(annotationId: AnnotationId, filter: String): Flow<List<FolderViewItem>> {
    val _sql: String = "SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, EXISTS(SELECT 1 FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id AND FolderAnnotation.annotationId = ?) AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || ? || '%' ORDER BY Folder.name COLLATE NOCASE"
    return createFlow(__db, false, arrayOf("Folder", "FolderAnnotation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.bindText(2, filter)
        val _result: MutableList<FolderViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readFolderViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, EXISTS(SELECT 1 FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id AND FolderAnnotation.annotationId = :annotationId) AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || :filter || '%' ORDER BY Folder.position") */
  override fun findAllByCustomOrderFlow(annotationId: AnnotationId, filter: String): Flow<List<FolderViewItem>> {
    val _sql: String = "SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, EXISTS(SELECT 1 FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id AND FolderAnnotation.annotationId = ?) AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || ? || '%' ORDER BY Folder.position"
    return createFlow(__db, false, arrayOf("Folder", "FolderAnnotation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.bindText(2, filter)
        val _result: MutableList<FolderViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readFolderViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, 0 AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || :search || '%' ORDER BY Folder.lastModified DESC") */
  override suspend fun findAllFolderViewItemsByLastModified(search: String): List<FolderViewItem> {
    val _sql: String = "SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, 0 AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || ? || '%' ORDER BY Folder.lastModified DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, search)
        val _result: MutableList<FolderViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readFolderViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, 0 AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || :search || '%' ORDER BY Folder.name COLLATE NOCASE") */
  override suspend fun findAllFolderViewItemsByName(search: String): List<FolderViewItem> {
    val _sql: String = "SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, 0 AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || ? || '%' ORDER BY Folder.name COLLATE NOCASE"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, search)
        val _result: MutableList<FolderViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readFolderViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, 0 AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || :search || '%' ORDER BY count DESC, Folder.name COLLATE NOCASE") */
  override suspend fun findAllFolderViewItemsByCount(search: String): List<FolderViewItem> {
    val _sql: String = "SELECT Folder.id AS folderId, Folder.name, (SELECT count(1) FROM FolderAnnotation WHERE FolderAnnotation.folderId = Folder.id) AS count, Folder.status, Folder.lastModified, 0 AS selected FROM Folder WHERE Folder.status = 'ACTIVE' AND Folder.name LIKE '%' || ? || '%' ORDER BY count DESC, Folder.name COLLATE NOCASE"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, search)
        val _result: MutableList<FolderViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readFolderViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT id FROM Folder WHERE status = :status OR status = :otherStatus") */
  override suspend fun findIdsByStatus(status: AnnotationStatusType, otherStatus: AnnotationStatusType): List<FolderId> {
    val _sql: String = "SELECT id FROM Folder WHERE status = ? OR status = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, status.name)
        _stmt.bindText(2, otherStatus.name)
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

  /** Room: @Query("SELECT id FROM Folder WHERE status = 'ACTIVE'") */
  override fun findAllFolderIdsFlow(): Flow<List<FolderId>> {
    val _sql: String = "SELECT id FROM Folder WHERE status = 'ACTIVE'"
    return createFlow(__db, false, arrayOf("Folder")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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

  /** Room: @Query("SELECT * FROM Folder WHERE dirty = 1") */
  override suspend fun getAllDirty(): List<Folder> {
    val _sql: String = "SELECT * FROM Folder WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Folder> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readFolder(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT id, position FROM Folder WHERE dirtyPosition = 1") */
  override suspend fun getAllDirtyPositions(): List<IdPosition> {
    val _sql: String = "SELECT id, position FROM Folder WHERE dirtyPosition = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<IdPosition> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readIdPosition(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Folder.* FROM Folder JOIN folderAnnotation ON folderAnnotation.folderId = Folder.id WHERE folderAnnotation.annotationId = :annotationId") */
  override suspend fun getByAnnotationId(annotationId: AnnotationId): List<Folder> {
    val _sql: String = "SELECT Folder.* FROM Folder JOIN folderAnnotation ON folderAnnotation.folderId = Folder.id WHERE folderAnnotation.annotationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<Folder> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readFolder(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT syncedToServer FROM Folder WHERE id = :id") */
  override suspend fun hasBeenSynced(id: FolderId): Boolean? {
    val _sql: String = "SELECT syncedToServer FROM Folder WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) != 0L else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Folder SET status = :status, lastModified = :lastModified, dirty = 1 WHERE id = :id") */
  override suspend fun updateStatus(status: AnnotationStatusType, lastModified: Instant, id: FolderId): Unit {
    val _sql: String = "UPDATE Folder SET status = ?, lastModified = ?, dirty = 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, status.name)
        _stmt.bindText(2, lastModified.toString())
        _stmt.bindText(3, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Folder SET name = :name, lastModified = :lastModified, dirty = :dirty WHERE id = :id") */
  override suspend fun updateName(id: FolderId, name: String, lastModified: Instant, dirty: Boolean): Unit {
    val _sql: String = "UPDATE Folder SET name = ?, lastModified = ?, dirty = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        _stmt.bindText(2, lastModified.toString())
        _stmt.bindLong(3, if (dirty) 1L else 0L)
        _stmt.bindText(4, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Folder SET position = :position, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM Folder WHERE id = :id) THEN 0 ELSE 1 END WHERE id = :id") */
  override suspend fun updatePosition(position: Int, id: FolderId): Unit {
    val _sql: String = "UPDATE Folder SET position = ?, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM Folder WHERE id = ?) THEN 0 ELSE 1 END WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, position.toLong())
        _stmt.bindText(2, id.value)
        _stmt.bindText(3, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Folder SET position = :position, dirtyPosition = 0 WHERE id = :id") */
  override suspend fun syncUpdatePosition(id: FolderId, position: Int): Unit {
    val _sql: String = "UPDATE Folder SET position = ?, dirtyPosition = 0 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, position.toLong())
        _stmt.bindText(2, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Folder SET lastModified = :lastModified, dirty = 1 WHERE id = :id") */
  suspend fun __updateLastModifiedAndDirty(id: FolderId, lastModified: Instant): Unit {
    val _sql: String = "UPDATE Folder SET lastModified = ?, dirty = 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, lastModified.toString())
        _stmt.bindText(2, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Folder SET lastModified = :lastModified, dirty = 1 WHERE id = :id"), called with the time now. */
  suspend fun updateLastModifiedAndDirty(id: FolderId, lastModified: Instant = Clock.System.now()) {
    __updateLastModifiedAndDirty(id, lastModified)
  }

  private fun __readIdPosition(_stmt: SQLiteStatement): IdPosition {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    return IdPosition(
      id = _stmt.getText(_cid),
      position = _stmt.getLong(_cposition).toInt(),
    )
  }

  private fun __readFolder(_stmt: SQLiteStatement): Folder {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cparentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
    val _cname: Int = getColumnIndexOrThrow(_stmt, "name")
    val _cdescription: Int = getColumnIndexOrThrow(_stmt, "description")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _ccreated: Int = getColumnIndexOrThrow(_stmt, "created")
    val _clastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
    val _cstatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _cdirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
    val _cdirtyPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyPosition")
    val _csyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
    return Folder(
      id = FolderId(_stmt.getText(_cid)),
      parentId = if (_stmt.isNull(_cparentId)) null else FolderId(_stmt.getText(_cparentId)),
      name = _stmt.getText(_cname),
      description = if (_stmt.isNull(_cdescription)) null else _stmt.getText(_cdescription),
      position = if (_stmt.isNull(_cposition)) null else _stmt.getLong(_cposition).toInt(),
      created = Instant.parse(_stmt.getText(_ccreated)),
      lastModified = Instant.parse(_stmt.getText(_clastModified)),
      status = AnnotationStatusType.valueOf(_stmt.getText(_cstatus)),
      dirty = _stmt.getLong(_cdirty) != 0L,
      dirtyPosition = _stmt.getLong(_cdirtyPosition) != 0L,
      syncedToServer = _stmt.getLong(_csyncedToServer) != 0L,
    )
  }

  private fun __readFolderViewItem(_stmt: SQLiteStatement): FolderViewItem {
    val _cfolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
    val _cname: Int = getColumnIndexOrThrow(_stmt, "name")
    val _ccount: Int = getColumnIndexOrThrow(_stmt, "count")
    val _cstatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _clastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
    val _cselected: Int = getColumnIndexOrThrow(_stmt, "selected")
    return FolderViewItem(
      folderId = FolderId(_stmt.getText(_cfolderId)),
      name = _stmt.getText(_cname),
      count = _stmt.getLong(_ccount).toInt(),
      status = AnnotationStatusType.valueOf(_stmt.getText(_cstatus)),
      lastModified = Instant.parse(_stmt.getText(_clastModified)),
      selected = _stmt.getLong(_cselected) != 0L,
    )
  }
  // (end of the generated queries)
  public companion object {
    @JvmStatic
    public fun __SyncItemType_enumToString(_value: SyncItemType): String = when (_value) {
      SyncItemType.UNKNOWN -> "UNKNOWN"

      SyncItemType.ANNOTATION_SET -> "ANNOTATION_SET"

      SyncItemType.ANNOTATION_SET_SORT -> "ANNOTATION_SET_SORT"

      SyncItemType.ANNOTATION -> "ANNOTATION"

      SyncItemType.ANNOTATION_BOOKMARK_SORT -> "ANNOTATION_BOOKMARK_SORT"

      SyncItemType.FOLDER -> "FOLDER"

      SyncItemType.FOLDER_SORT -> "FOLDER_SORT"

      SyncItemType.TAG -> "TAG"

      SyncItemType.SCREEN -> "SCREEN"

      SyncItemType.CUSTOM_COLLECTION -> "CUSTOM_COLLECTION"

      SyncItemType.CUSTOM_COLLECTION_SORT -> "CUSTOM_COLLECTION_SORT"

      SyncItemType.STUDY_PLAN -> "STUDY_PLAN"

      SyncItemType.STUDY_PLAN_SORT -> "STUDY_PLAN_SORT"

      SyncItemType.PLAYLIST -> "PLAYLIST"
    }

    @JvmStatic
    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
      AnnotationStatusType.ACTIVE -> "ACTIVE"

      AnnotationStatusType.TRASHED -> "TRASHED"

      AnnotationStatusType.DELETED -> "DELETED"
    }

    @JvmStatic
    public fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType = when (_value) {
      "ACTIVE" -> AnnotationStatusType.ACTIVE

      "TRASHED" -> AnnotationStatusType.TRASHED

      "DELETED" -> AnnotationStatusType.DELETED

      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
