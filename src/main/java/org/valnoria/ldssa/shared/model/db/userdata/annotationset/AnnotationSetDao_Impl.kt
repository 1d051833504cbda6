/*
 * Implements AnnotationSetDao over a RoomDatabase by running SQL on prepared SQLite statements for
 * AnnotationSet rows. Each method hands a block to performSuspending, which supplies a connection,
 * and the block prepares, binds, steps and closes its statement in finally. Rows go in through an
 * insert adapter that binds all eleven columns and come back through __readAnnotationSet, which
 * reverses that encoding. The dirty, dirtyPosition and syncedToServer columns carry sync state:
 * updatePosition may raise dirtyPosition, getAllDirty and getAllDirtyPositions list pending work,
 * and the sync-success updates clear flags for ids named in SyncStatus or SyncSortStatus.
 */
package org.valnoria.ldssa.shared.model.db.userdata.annotationset

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.userdata.IdPosition
import org.valnoria.ldssa.shared.model.domain.*

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "SUSPICIOUS_COLLECTION_REFERENCE_CALL")
public class AnnotationSetDao_Impl(
  __db: RoomDatabase,
) : AnnotationSetDao {
  // Passed to every performSuspending call; each query runs on the connection that call lends to
  // its block.
  public val __db: RoomDatabase

  // Binds an AnnotationSet into the eleven placeholders of its INSERT; in this class only insert
  // uses it.
  public val __insertAdapterOfAnnotationSet: EntityInsertAdapter<AnnotationSet>
  init {
    this.__db = __db
    this.__insertAdapterOfAnnotationSet = object : EntityInsertAdapter<AnnotationSet>() {
      // OR REPLACE means inserting an id that already exists replaces the stored row and
      // raises no error.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `AnnotationSet` (`id`,`name`,`description`,`position`,`visible`,`created`,`lastModified`,`status`,`dirty`,`dirtyPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indices 1 to 11 follow the column list in createQuery, so adding or reordering
      // a column means changing both together; for example dirty is bound at 9 because it is the
      // ninth column named.
      protected override fun bind(statement: SQLiteStatement, entity: AnnotationSet) {
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.name)
        val _tmpDescription: String? = entity.description
        // A null description is bound as SQL NULL, which __readAnnotationSet turns back into null
        // through isNull.
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        statement.bindLong(4, entity.position.toLong())
        // Booleans are stored as the integers 1 and 0, and the reader treats any nonzero value as
        // true.
        val _tmp: Int = if (entity.visible) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // Instants are stored as their toString text, which Instant.parse in __readAnnotationSet
        // reads back, so the two must stay in step.
        statement.bindText(6, entity.created.toString())
        statement.bindText(7, entity.lastModified.toString())
        // The companion mapping yields strings equal to the enum names, so stored rows match
        // queries that bind status.name and the valueOf call in the reader.
        statement.bindText(8, __AnnotationStatusType_enumToString(entity.status))
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.dirtyPosition) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.syncedToServer) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
      }
    }
  }


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT count(1) FROM AnnotationSet WHERE dirty = 1") */
  override suspend fun countDirty(): Int {
    // count(1) always yields exactly one row, so step returns true and column 0 holds the count;
    // the 0 branch only covers a statement that yields no row.
    val _sql: String = "SELECT count(1) FROM AnnotationSet WHERE dirty = 1"
    // The flags are read-only true and in-transaction false, since a single read needs no
    // transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE AnnotationSet SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)") */
  override suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit {
    // The enum is bound by name, so SyncStatus.syncItemType must hold the same text; for example
    // ANNOTATION_SET matches rows stored as "ANNOTATION_SET", and sets with no such SyncStatus row
    // keep their flags.
    val _sql: String = "UPDATE AnnotationSet SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)"
    // Writes pass read-only false and in-transaction true, so the update commits or rolls back as
    // one unit.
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

  /** Room: @Query("UPDATE AnnotationSet SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = :syncItemType)") */
  override suspend fun updateAllSortSyncSuccess(syncItemType: SyncItemType): Unit {
    // Only dirtyPosition is cleared here, with ids taken from SyncSortStatus rather than
    // SyncStatus; dirty and syncedToServer are left to updateAllSyncSuccess.
    val _sql: String = "UPDATE AnnotationSet SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = ?)"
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

  /** Room: @Query("SELECT count(1) FROM AnnotationSet WHERE dirty = 1") */
  override suspend fun getDirtyCount(): Int {
    // Same SQL and result as countDirty.
    val _sql: String = "SELECT count(1) FROM AnnotationSet WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM AnnotationSet WHERE status = :status") */
  override suspend fun getCountWithStatus(status: AnnotationStatusType): Int {
    // A status held by no row gives 0.
    val _sql: String = "SELECT count(1) FROM AnnotationSet WHERE status = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, status.name)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM AnnotationSet WHERE id = :id") */
  override suspend fun deleteById(id: AnnotationSetId): Int {
    // id is the primary key, so at most one row is removed.
    val _sql: String = "DELETE FROM AnnotationSet WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        _stmt.step()
        // getTotalChangedRows reports the rows touched by the DELETE just stepped, so the result
        // is 1 when the set existed and 0 when it did not.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT id FROM AnnotationSet WHERE status = :status OR status = :otherStatus") */
  override suspend fun findIdsByStatus(status: AnnotationStatusType, otherStatus: AnnotationStatusType): List<AnnotationSetId> {
    // Passing the same status twice returns only that status's ids; with two different values a
    // row matching either is returned once.
    val _sql: String = "SELECT id FROM AnnotationSet WHERE status = ? OR status = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, status.name)
        _stmt.bindText(2, otherStatus.name)
        val _result: MutableList<AnnotationSetId> = mutableListOf()
        // Each row's id text is wrapped in AnnotationSetId; no matching rows give an empty list.
        while (_stmt.step()) {
          _result.add(AnnotationSetId(_stmt.getText(0)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM AnnotationSet WHERE dirty = 1") */
  override suspend fun getAllDirty(): List<AnnotationSet> {
    val _sql: String = "SELECT * FROM AnnotationSet WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<AnnotationSet> = mutableListOf()
        while (_stmt.step()) {
          // __readAnnotationSet throws if a stored status or timestamp text does not parse, which
          // ends the whole call.
          _result.add(__readAnnotationSet(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT id, position FROM AnnotationSet WHERE dirtyPosition = 1") */
  override suspend fun getAllDirtyPositions(): List<IdPosition> {
    // Only id and position are selected, which is all __readIdPosition looks up.
    val _sql: String = "SELECT id, position FROM AnnotationSet WHERE dirtyPosition = 1"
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

  /** Room: @Query("UPDATE Annotation SET annotationSetId = NULL WHERE annotationSetId = :id") */
  override suspend fun purge(id: AnnotationSetId): Unit {
    // Detaches every Annotation pointing at the set by nulling its annotationSetId; the
    // AnnotationSet row itself stays, and removing it is deleteById's job.
    val _sql: String = "UPDATE Annotation SET annotationSetId = NULL WHERE annotationSetId = ?"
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

  /** Room: @Query("UPDATE AnnotationSet SET position = :position, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM AnnotationSet WHERE id = :id) THEN 0 ELSE 1 END WHERE id = :id") */
  override suspend fun updatePosition(position: Int, id: AnnotationSetId): Unit {
    // dirtyPosition becomes 0 when the set is already dirty and 1 otherwise: dirty = 1 gives 0,
    // dirty = 0 gives 1. For an unknown id the subquery yields NULL, so the CASE falls to 1, but
    // the outer WHERE matches nothing and no row changes.
    val _sql: String = "UPDATE AnnotationSet SET position = ?, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM AnnotationSet WHERE id = ?) THEN 0 ELSE 1 END WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, position.toLong())
        // The id fills two placeholders, index 2 for the subquery and index 3 for the outer WHERE.
        _stmt.bindText(2, id.value)
        _stmt.bindText(3, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE AnnotationSet SET position = :position, dirtyPosition = 0 WHERE id = :id") */
  override suspend fun syncUpdatePosition(id: AnnotationSetId, position: Int): Unit {
    // Unlike updatePosition, dirtyPosition is set to 0 whatever the row's dirty flag holds.
    val _sql: String = "UPDATE AnnotationSet SET position = ?, dirtyPosition = 0 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding follows the SQL placeholders, position first, not the parameter order, which
        // lists id first.
        _stmt.bindLong(1, position.toLong())
        _stmt.bindText(2, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(annotationSet: AnnotationSet) {
    // Runs the adapter's statement in a write transaction; all eleven columns, the dirty and sync
    // flags included, come from the passed object.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfAnnotationSet.insert(_connection, annotationSet)
    }
  }

  private fun __readIdPosition(_stmt: SQLiteStatement): IdPosition {
    // Columns are found by name, so their order in the SELECT does not matter; a missing column
    // throws.
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    return IdPosition(
      id = _stmt.getText(_cid),
      position = _stmt.getLong(_cposition).toInt(),
    )
  }

  // Decodes one row in the encoding bind uses: integers to Booleans, text to Instant through
  // Instant.parse and to AnnotationStatusType through valueOf, and a NULL description to null.
  private fun __readAnnotationSet(_stmt: SQLiteStatement): AnnotationSet {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cname: Int = getColumnIndexOrThrow(_stmt, "name")
    val _cdescription: Int = getColumnIndexOrThrow(_stmt, "description")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _cvisible: Int = getColumnIndexOrThrow(_stmt, "visible")
    val _ccreated: Int = getColumnIndexOrThrow(_stmt, "created")
    val _clastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
    val _cstatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _cdirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
    val _cdirtyPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyPosition")
    val _csyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
    // The column lookups above run again for every row, since getAllDirty calls this once per
    // step.
    return AnnotationSet(
      id = AnnotationSetId(_stmt.getText(_cid)),
      name = _stmt.getText(_cname),
      description = if (_stmt.isNull(_cdescription)) null else _stmt.getText(_cdescription),
      position = _stmt.getLong(_cposition).toInt(),
      visible = _stmt.getLong(_cvisible) != 0L,
      created = Instant.parse(_stmt.getText(_ccreated)),
      lastModified = Instant.parse(_stmt.getText(_clastModified)),
      status = AnnotationStatusType.valueOf(_stmt.getText(_cstatus)),
      dirty = _stmt.getLong(_cdirty) != 0L,
      dirtyPosition = _stmt.getLong(_cdirtyPosition) != 0L,
      syncedToServer = _stmt.getLong(_csyncedToServer) != 0L,
    )
  }
  // (end of the generated queries)
  public companion object {
    /**
     * Maps each status to its constant name; the when is exhaustive, so a new enum constant does
     * not compile until it is added here.
     */
    @JvmStatic
    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
          AnnotationStatusType.ACTIVE -> "ACTIVE"
          AnnotationStatusType.TRASHED -> "TRASHED"
          AnnotationStatusType.DELETED -> "DELETED"
    }

    /**
     * Inverse of the mapping above; any other text, lowercase included, throws
     * IllegalArgumentException. The reader uses valueOf rather than this.
     */
    @JvmStatic
    public fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType = when (_value) {
          "ACTIVE" -> AnnotationStatusType.ACTIVE
          "TRASHED" -> AnnotationStatusType.TRASHED
          "DELETED" -> AnnotationStatusType.DELETED
          else ->
              throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Same name-to-text mapping for SyncItemType; the sync queries bind syncItemType.name, which
     * gives the same strings.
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
