/*
 * Reads and writes Annotation rows in a RoomDatabase. Each method prepares one SQL statement on a
 * lent connection, binds values by 1-based position, steps it and closes it in finally, so the
 * statement is released even when a bind or read throws. Rows holding every column become
 * Annotation objects through __readAnnotation, which the plain reads and both Flows share. Enums
 * are stored as their names and instants as Instant.toString() text, the forms __readAnnotation
 * parses back. The update methods set the dirty, dirtyBookmarkPosition and syncedToServer flags,
 * and the two sync-success updates clear them for ids listed in SyncStatus or SyncSortStatus.
 */
package org.valnoria.ldssa.shared.model.db.userdata.annotation

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.link.AnnotationIdQuery
import org.valnoria.ldssa.shared.model.db.userdata.link.AnnotationInsertAdapter
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteStatement
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*

public class AnnotationDao_Impl(
  __db: RoomDatabase,
) : AnnotationDao {
  // Every statement runs against this database; AnnotationPagingSource also reads it through the
  // DAO to run its page queries.
  public val __db: RoomDatabase

  // Created once in init and reused by every insert call.
  public val __insertAdapterOfAnnotation: AnnotationInsertAdapter
  init {
    this.__db = __db
    this.__insertAdapterOfAnnotation = AnnotationInsertAdapter()
  }

  // Runs writable inside a transaction; what happens when the id already exists is left to
  // AnnotationInsertAdapter.
  public suspend fun insert(annotation: Annotation): Unit {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfAnnotation.insert(_connection, annotation)
    }
  }

  // The result is cast to SubitemId?, so a non-null value of another type would throw
  // ClassCastException.
  public suspend fun findSubitemIdById(id: AnnotationId): SubitemId? {
    val _result: SubitemId? = performSuspending(__db, true, false,
        AnnotationIdQuery(id, 2)) as SubitemId?
    return _result
  }


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT count(1) FROM Annotation WHERE dirty = 1") */
  override suspend fun countDirty(): Int {
    // Counts rows still flagged dirty: new annotations are dirty by default, updateStatus,
    // updateDirty and updateLastModifiedAndDirty set the flag, and updateAllSyncSuccess clears it.
    val _sql: String = "SELECT count(1) FROM Annotation WHERE dirty = 1"
    // The flags true, false run the work read-only and outside a transaction; the writes below
    // pass false, true instead.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // An aggregate query always yields one row, so the 0 fallback only covers a step that
        // finds none; the Long count is narrowed to Int.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM Annotation WHERE dirty = 1") */
  override suspend fun getDirtyCount(): Int {
    // Runs the same statement as countDirty and returns the same number.
    val _sql: String = "SELECT count(1) FROM Annotation WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM annotation") */
  override suspend fun getAnnotationCount(): Long {
    // Counts every row whatever its status, so trashed and deleted annotations are included;
    // SQLite matches the lowercase table name to Annotation because table names ignore case.
    val _sql: String = "SELECT count(1) FROM annotation"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0) else 0L
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Annotation WHERE id = :id") */
  override suspend fun deleteById(id: AnnotationId): Int {
    // The result comes from getTotalChangedRows after the step: 1 when a row had the id and 0
    // otherwise, since id is the primary key.
    val _sql: String = "DELETE FROM Annotation WHERE id = ?"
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

  /** Room: @Query("DELETE FROM Annotation WHERE id = :id") */
  override suspend fun deleteByAnnotationId(id: AnnotationId): Int {
    // Same statement and result as deleteById.
    val _sql: String = "DELETE FROM Annotation WHERE id = ?"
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

  /** Room: @Query("DELETE FROM Annotation") */
  override suspend fun deleteAll(): Int {
    // Removes every row regardless of status or dirty flag, then returns the count reported by
    // getTotalChangedRows, which is 0 on an empty table.
    val _sql: String = "DELETE FROM Annotation"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) > 0 FROM Annotation WHERE id = :id") */
  override suspend fun existsAnnotationId(id: AnnotationId): Boolean {
    // SQLite evaluates count(1) > 0 to 1 or 0, and the code reads that as true or false.
    val _sql: String = "SELECT count(1) > 0 FROM Annotation WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step()) _stmt.getLong(0) != 0L else false
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) > 0 FROM Annotation WHERE id = :id") */
  override suspend fun hasContent(id: AnnotationId): Boolean {
    // Same query as existsAnnotationId, so the result is true whenever a row with the id exists.
    val _sql: String = "SELECT count(1) > 0 FROM Annotation WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step()) _stmt.getLong(0) != 0L else false
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM Annotation WHERE id = :id") */
  override suspend fun findAnnotationExists(id: AnnotationId): Int {
    // Returns the raw count, which is 0 or 1 because id is the primary key.
    val _sql: String = "SELECT count(1) FROM Annotation WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Annotation SET status = :status, lastModified = :lastModified, dirty = 1 WHERE id = :id") */
  override suspend fun updateStatus(status: AnnotationStatusType, lastModified: Instant, id: AnnotationId): Unit {
    // Setting dirty makes the change count as unsynced; an unknown id updates no row and raises no
    // error.
    val _sql: String = "UPDATE Annotation SET status = ?, lastModified = ?, dirty = 1 WHERE id = ?"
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

  /** Room: @Query("SELECT id FROM Annotation WHERE docId IS NULL") */
  override suspend fun findAnnotationsWithoutDocIdSuspend(): List<AnnotationId> {
    // Collects the ids of rows with no docId; the list is empty when every row has one.
    val _sql: String = "SELECT id FROM Annotation WHERE docId IS NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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

  /** Room: @Query("SELECT * FROM Annotation WHERE dirty = 1") */
  override suspend fun findAllDirtyAnnotations(): List<Annotation> {
    // Each row is read in full by __readAnnotation, but its bookmark, note, highlights and other
    // @Ignore members stay empty.
    val _sql: String = "SELECT * FROM Annotation WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Annotation> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readAnnotation(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Annotation WHERE docId = :docId AND status = 'ACTIVE' AND id IN (SELECT annotationId FROM Highlight)") */
  override fun findAllWithHighlightsByDocIdFlow(docId: String): Flow<List<Annotation>> {
    // Returns only ACTIVE rows for the document that have at least one Highlight row, and takes
    // docId as plain text rather than a SubitemId.
    val _sql: String = "SELECT * FROM Annotation WHERE docId = ? AND status = 'ACTIVE' AND id IN (SELECT annotationId FROM Highlight)"
    // The query runs outside a transaction and re-runs after any change to the Annotation or
    // Highlight table, emitting a fresh list each time.
    return createFlow(__db, false, arrayOf("Annotation", "Highlight")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, docId)
        val _result: MutableList<Annotation> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readAnnotation(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Annotation WHERE id = :id") */
  override suspend fun findById(id: AnnotationId): Annotation? {
    // Gives null when no row has the id.
    val _sql: String = "SELECT * FROM Annotation WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step()) __readAnnotation(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Annotation WHERE status = :status AND id NOT IN (SELECT annotationId FROM Bookmark) ORDER BY lastModified DESC") */
  override fun findAllRecentPaging(status: AnnotationStatusType): PagingSource<Int, Annotation> {
    // Lists rows newest-modified first and leaves out any annotation that has a Bookmark row;
    // __AnnotationStatusType_enumToString gives the same text as the status.name binding the other
    // methods use.
    val _sql: String = "SELECT * FROM Annotation WHERE status = ? AND id NOT IN (SELECT annotationId FROM Bookmark) ORDER BY lastModified DESC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      _stmt.bindText(1, __AnnotationStatusType_enumToString(status))
    }
    // classId 0 reads the rows as Annotation; a change to either table reloads the pages.
    @Suppress("UNCHECKED_CAST")
    return AnnotationPagingSource(_rawQuery, this, __db, arrayOf("Annotation", "Bookmark"), 0) as PagingSource<Int, Annotation>
  }

  /** Room: @Query("SELECT Annotation.* FROM Annotation JOIN FolderAnnotation ON FolderAnnotation.annotationId = Annotation.id WHERE status = 'ACTIVE' AND Annotation.id NOT IN (SELECT annotationId FROM Bookmark) AND FolderAnnotation.folderId = :folderId ORDER BY FolderAnnotation.position ASC") */
  override fun findAllByFolderIdPaging(folderId: FolderId): PagingSource<Int, Annotation> {
    // Sorts by each annotation's position in FolderAnnotation, which updateFolderOrdering writes;
    // status is fixed to ACTIVE and bookmarked annotations are left out.
    val _sql: String = "SELECT Annotation.* FROM Annotation JOIN FolderAnnotation ON FolderAnnotation.annotationId = Annotation.id WHERE status = 'ACTIVE' AND Annotation.id NOT IN (SELECT annotationId FROM Bookmark) AND FolderAnnotation.folderId = ? ORDER BY FolderAnnotation.position ASC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      _stmt.bindText(1, folderId.value)
    }
    // classId 1 reads the rows as Annotation (the folder query); a change to any of the tables reloads the pages.
    @Suppress("UNCHECKED_CAST")
    return AnnotationPagingSource(_rawQuery, this, __db, arrayOf("Annotation", "FolderAnnotation", "Bookmark"), 1) as PagingSource<Int, Annotation>
  }

  /** Room: @Query("SELECT * FROM Annotation WHERE id = :id") */
  override fun getByIdFlow(id: AnnotationId): Flow<Annotation?> {
    // Emits null while no row has the id, and re-runs after any change to the Annotation table,
    // including changes to other rows.
    val _sql: String = "SELECT * FROM Annotation WHERE id = ?"
    return createFlow(__db, false, arrayOf("Annotation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step()) __readAnnotation(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT id FROM Annotation WHERE status = :status OR status = :otherStatus") */
  override suspend fun findIdsByStatus(status: AnnotationStatusType, otherStatus: AnnotationStatusType): List<AnnotationId> {
    // Matches either status, for example TRASHED or DELETED; passing the same value twice matches
    // just that one.
    val _sql: String = "SELECT id FROM Annotation WHERE status = ? OR status = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, status.name)
        _stmt.bindText(2, otherStatus.name)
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

  /** Room: @Query("SELECT locale FROM Annotation WHERE id = :id") */
  override suspend fun findLocaleByAnnotationId(id: AnnotationId): LocaleIso3? {
    // A missing row and a row whose locale is NULL both give null, so the result cannot tell the
    // two apart.
    val _sql: String = "SELECT locale FROM Annotation WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step() && !_stmt.isNull(0)) LocaleIso3(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT locale FROM Annotation WHERE id = :id") */
  override suspend fun findLocaleIso3ById(id: AnnotationId): LocaleIso3? {
    // Same query and result as findLocaleByAnnotationId.
    val _sql: String = "SELECT locale FROM Annotation WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step() && !_stmt.isNull(0)) LocaleIso3(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT docId AS subitemId FROM Annotation WHERE id = :id") */
  override suspend fun getSubitemId(id: AnnotationId): SubitemId? {
    // The column is aliased subitemId but read by index 0; both a missing row and a NULL docId
    // give null.
    val _sql: String = "SELECT docId AS subitemId FROM Annotation WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step() && !_stmt.isNull(0)) SubitemId(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT syncedToServer FROM Annotation WHERE id = :id") */
  override suspend fun hasBeenSynced(id: AnnotationId): Boolean? {
    // Returns null when no row has the id; otherwise the result is true when syncedToServer is
    // non-zero, which updateAllSyncSuccess sets.
    val _sql: String = "SELECT syncedToServer FROM Annotation WHERE id = ?"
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

  /** Room: @Query("UPDATE Annotation SET dirty = :dirty, lastModified = :lastModified WHERE id = :id") */
  override suspend fun updateChanged(id: AnnotationId, dirty: Boolean, lastModified: Instant): Unit {
    // Unlike the other updates, the caller chooses the dirty value, so this can also clear the
    // flag; it is bound as 1 or 0.
    val _sql: String = "UPDATE Annotation SET dirty = ?, lastModified = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (dirty) 1L else 0L)
        _stmt.bindText(2, lastModified.toString())
        _stmt.bindText(3, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Annotation SET dirty = 1 WHERE id = :id") */
  override suspend fun updateDirty(id: AnnotationId): Unit {
    // Leaves lastModified as it is, unlike updateLastModifiedAndDirty.
    val _sql: String = "UPDATE Annotation SET dirty = 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Annotation SET dirtyBookmarkPosition = CASE WHEN 1 = (SELECT dirty FROM Annotation WHERE id = :id) THEN 0 ELSE 1 END WHERE id = :id") */
  override suspend fun updateDirtyBookmarkPosition(id: AnnotationId): Unit {
    // The subquery reads this row's current dirty flag: a row with dirty = 1 gets
    // dirtyBookmarkPosition 0, and a row with dirty = 0 gets 1. The id is bound twice, once for
    // the subquery and once for the outer WHERE.
    val _sql: String = "UPDATE Annotation SET dirtyBookmarkPosition = CASE WHEN 1 = (SELECT dirty FROM Annotation WHERE id = ?) THEN 0 ELSE 1 END WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        _stmt.bindText(2, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Annotation SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)") */
  override suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit {
    // Clears dirty and sets syncedToServer only for annotations whose id appears in SyncStatus
    // under the given item type; other rows keep their flags. syncItemType.name gives the same
    // text as __SyncItemType_enumToString.
    val _sql: String = "UPDATE Annotation SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)"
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

  /** Room: @Query("UPDATE Annotation SET dirtyBookmarkPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = :syncItemType)") */
  override suspend fun updateAllSortSyncSuccess(syncItemType: SyncItemType): Unit {
    // Clears only dirtyBookmarkPosition, for ids listed in SyncSortStatus under the item type;
    // dirty and syncedToServer stay as they are.
    val _sql: String = "UPDATE Annotation SET dirtyBookmarkPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = ?)"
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

  /** Room: @Query("UPDATE FolderAnnotation SET position = :position WHERE folderId = :folderId AND annotationId = :annotationId") */
  suspend fun __updateFolderAnnotationPosition(folderId: FolderId, annotationId: AnnotationId, position: Int): Unit {
    // Changes no row and raises no error when the annotation is not linked to that folder.
    val _sql: String = "UPDATE FolderAnnotation SET position = ? WHERE folderId = ? AND annotationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, position.toLong())
        _stmt.bindText(2, folderId.value)
        _stmt.bindText(3, annotationId.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Transaction; each annotation takes its index in [annotationIds] as its position in the folder. */
  suspend fun updateFolderOrdering(folderId: FolderId, annotationIds: List<AnnotationId>) {
    // One transaction wraps every update, so a failure partway rolls back all positions. Positions
    // are 0-based list indices: [a, b, c] gives a = 0, b = 1, c = 2. An empty list changes
    // nothing.
    performInTransactionSuspending(__db) {
      annotationIds.forEachIndexed { index, annotationId ->
        __updateFolderAnnotationPosition(folderId, annotationId, index)
      }
    }
  }

  /** Room: @Query("UPDATE Annotation SET lastModified = :lastModified, dirty = 1 WHERE id = :id"), called with the time now. */
  suspend fun updateLastModifiedAndDirty(id: AnnotationId, lastModified: Instant = Clock.System.now()) {
    // The default time is taken when the call is made.
    __updateLastModifiedAndDirty(id, lastModified)
  }

  /** Room: @Query("UPDATE Annotation SET lastModified = :lastModified, dirty = 1 WHERE id = :id") */
  suspend fun __updateLastModifiedAndDirty(id: AnnotationId, lastModified: Instant): Unit {
    // Marks the row dirty and stamps it with the given time.
    val _sql: String = "UPDATE Annotation SET lastModified = ?, dirty = 1 WHERE id = ?"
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

  // Looks up columns by name, so it works for SELECT * and for Annotation.* in a join; a missing
  // column throws. Nullable columns are checked with isNull before reading. created, lastModified
  // and status are read without that check, so a NULL or malformed value makes Instant.parse or
  // valueOf throw. Flags are stored as integers, and any non-zero value reads as true.
  private fun __readAnnotation(_stmt: SQLiteStatement): Annotation {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cannotationSetId: Int = getColumnIndexOrThrow(_stmt, "annotationSetId")
    val _ccontentVersion: Int = getColumnIndexOrThrow(_stmt, "contentVersion")
    val _cdevice: Int = getColumnIndexOrThrow(_stmt, "device")
    val _csource: Int = getColumnIndexOrThrow(_stmt, "source")
    val _cdocId: Int = getColumnIndexOrThrow(_stmt, "docId")
    val _ccitation: Int = getColumnIndexOrThrow(_stmt, "citation")
    val _clocale: Int = getColumnIndexOrThrow(_stmt, "locale")
    val _ccreated: Int = getColumnIndexOrThrow(_stmt, "created")
    val _clastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
    val _cstatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _cdirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
    val _cdirtyBookmarkPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyBookmarkPosition")
    val _csyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
    return Annotation(
      id = AnnotationId(_stmt.getText(_cid)),
      annotationSetId = if (_stmt.isNull(_cannotationSetId)) null else AnnotationSetId(_stmt.getText(_cannotationSetId)),
      contentVersion = _stmt.getLong(_ccontentVersion).toInt(),
      device = if (_stmt.isNull(_cdevice)) null else _stmt.getText(_cdevice),
      source = if (_stmt.isNull(_csource)) null else _stmt.getText(_csource),
      docId = if (_stmt.isNull(_cdocId)) null else SubitemId(_stmt.getText(_cdocId)),
      citation = if (_stmt.isNull(_ccitation)) null else _stmt.getText(_ccitation),
      locale = if (_stmt.isNull(_clocale)) null else LocaleIso3(_stmt.getText(_clocale)),
      created = Instant.parse(_stmt.getText(_ccreated)),
      lastModified = Instant.parse(_stmt.getText(_clastModified)),
      status = AnnotationStatusType.valueOf(_stmt.getText(_cstatus)),
      dirty = _stmt.getLong(_cdirty) != 0L,
      dirtyBookmarkPosition = _stmt.getLong(_cdirtyBookmarkPosition) != 0L,
      syncedToServer = _stmt.getLong(_csyncedToServer) != 0L,
    )
  }
  // (end of the generated queries)
  public companion object {
    /**
     * Spells each status as its constant name; because this when is exhaustive, adding a constant
     * to AnnotationStatusType stops the build until a branch is added here.
     */
    @JvmStatic
    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String =
        when (_value) {
      AnnotationStatusType.ACTIVE -> "ACTIVE"
      AnnotationStatusType.TRASHED -> "TRASHED"
      AnnotationStatusType.DELETED -> "DELETED"
    }

    /**
     * Reverses __AnnotationStatusType_enumToString; any other text, even a lowercase active,
     * throws IllegalArgumentException.
     */
    @JvmStatic
    public fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType =
        when (_value) {
      "ACTIVE" -> AnnotationStatusType.ACTIVE
      "TRASHED" -> AnnotationStatusType.TRASHED
      "DELETED" -> AnnotationStatusType.DELETED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Maps each constant to its own name, and like the status mapping must gain a branch for every
     * new constant.
     */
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
  }
}
