/*
 * Reads and writes StudyPlan rows in SQLite for the StudyPlanDao interface, plus a few queries on
 * StudyPlanItem and StudyPlanProgress. Every query method hands its work to Room's
 * performSuspending: reads run read-only outside a transaction, and writes run writable inside
 * one. Each method prepares a statement, binds its arguments from index 1, steps it, maps rows
 * through shared readers such as __readStudyPlan, and closes the statement in finally. Dirty flags
 * tie the methods together: edits set dirty or dirtyPosition, the count and list queries find the
 * flagged plans, and the sync-success updates clear the flags again. The two adapter fields are
 * also used by StudyPlanWriteStatements.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplan

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.banner.banner.BannerDaoInsertionAdapter
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import androidx.room.util.getTotalChangedRows
import kotlin.time.Clock
import org.valnoria.ldssa.shared.model.db.userdata.IdPosition
import org.valnoria.ldssa.shared.model.db.util.observeOne
import org.valnoria.ldssa.shared.model.domain.*

public class StudyPlanDao_Impl(
  public val __db: RoomDatabase,
) : StudyPlanDao {
  // Insert adapter built in init from this DAO; it is public because both insert and
  // StudyPlanWriteStatements (through insertAndReturnId) write plans with it.
  public val __insertAdapterOfStudyPlan: BannerDaoInsertionAdapter

  // Update adapter built in init; update and StudyPlanWriteStatements with _function 0 both pass a
  // StudyPlan to its handle method.
  public val __updateAdapterOfStudyPlan: UpdateAdapter

  init {
    // Both vals are assigned once, at construction, so every caller shares the same two adapter
    // instances for the life of the DAO.
    this.__insertAdapterOfStudyPlan = BannerDaoInsertionAdapter(this, 2)
    this.__updateAdapterOfStudyPlan = UpdateAdapter(this, 0)
  }

  // Loads the plans whose ids are in studyPlanIds, newest lastModified first, in one query. The IN
  // list gets one ? per id, so three ids give "IN (?,?,?)", and the bind loop below must fill
  // exactly that many. An unknown id produces no row, and a repeated id still matches its row only
  // once.
  suspend fun findAllByIds(studyPlanIds: List<StudyPlanId>): List<StudyPlan> = performSuspending(__db, true, false) { _connection ->
    val _stmtBuilder: StringBuilder = StringBuilder().apply {
      append("SELECT * FROM StudyPlan WHERE id IN (")
    }
    val _inputSize: Int = studyPlanIds.size
    // Appends _inputSize comma-separated placeholders; an empty list appends none.
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(") ORDER BY lastModified DESC")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    // SQLite argument indexes start at 1; each id takes the next index in list order, matching the
    // placeholder positions.
    var _argIndex: Int = 1
    for (_item: StudyPlanId in studyPlanIds) {
      bindStudyPlanId(_stmt, _argIndex, _item)
      _argIndex++
    }
    try {
      // Column indexes are looked up by name once, before stepping; getColumnIndexOrThrow throws
      // if the result has no column of that name.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _cursorIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "categoryCode")
      val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _cursorIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
      val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
      val _cursorIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyPosition")
      val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
      val _result: MutableList<StudyPlan> = mutableListOf()
      // Each step() that returns true is one row; the loop ends when step() returns false after
      // the last row, leaving an empty list when nothing matched.
      while (_stmt.step()) {
        val _tmpId = StudyPlanId(_stmt.getText(_cursorIndexOfId))
        // This path converts type and status through the companion mappers, which throw
        // IllegalArgumentException naming any unknown text.
        val _tmpType = __StudyPlanType_stringToEnum(_stmt.getText(_cursorIndexOfType))
        // Nullable columns are checked with isNull first; a NULL becomes a Kotlin null instead of
        // being wrapped.
        val _tmpCategoryCode = if (_stmt.isNull(_cursorIndexOfCategoryCode)) null else _stmt.getText(_cursorIndexOfCategoryCode)
        val _tmpLocale = if (_stmt.isNull(_cursorIndexOfLocale)) null else LocaleIso3(_stmt.getText(_cursorIndexOfLocale))
        val _tmpBookId = if (_stmt.isNull(_cursorIndexOfBookId)) null else ItemId(_stmt.getText(_cursorIndexOfBookId))
        val _tmpName = _stmt.getText(_cursorIndexOfName)
        val _tmpImageRenditions = if (_stmt.isNull(_cursorIndexOfImageRenditions)) null else ImageRenditions(_stmt.getText(_cursorIndexOfImageRenditions))
        val _tmpImageAssetId = if (_stmt.isNull(_cursorIndexOfImageAssetId)) null else ImageAssetId(_stmt.getText(_cursorIndexOfImageAssetId))
        // Integers come back as Long; position is narrowed with toInt().
        val _tmpPosition = _stmt.getLong(_cursorIndexOfPosition).toInt()
        // created and lastModified are stored as ISO-8601 text.
        val _tmpCreated = Instant.parse(_stmt.getText(_cursorIndexOfCreated))
        val _tmpLastModified = Instant.parse(_stmt.getText(_cursorIndexOfLastModified))
        val _tmpStatus = __AnnotationStatusType_stringToEnum(_stmt.getText(_cursorIndexOfStatus))
        // Flags are stored as integers: 0 reads as false, and any other value, such as 1 or 2,
        // reads as true.
        val _tmpDirty = _stmt.getLong(_cursorIndexOfDirty).toInt() != 0
        val _tmpDirtyPosition = _stmt.getLong(_cursorIndexOfDirtyPosition).toInt() != 0
        val _tmpSyncedToServer = _stmt.getLong(_cursorIndexOfSyncedToServer).toInt() != 0
        _result.add(StudyPlan(_tmpId, _tmpType, _tmpCategoryCode, _tmpLocale, _tmpBookId, _tmpName, _tmpImageRenditions, _tmpImageAssetId, _tmpPosition, _tmpCreated, _tmpLastModified, _tmpStatus, _tmpDirty, _tmpDirtyPosition, _tmpSyncedToServer))
      }
      return@performSuspending _result
    } finally {
      // Closing in finally releases the statement whether the mapping finishes or throws.
      _stmt.close()
    }
  }

  // Counts all plan rows. count(*) without GROUP BY always returns exactly one row, so the else
  // branch that yields 0 only guards an empty result.
  suspend fun findCount(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT count(*) FROM StudyPlan"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  // Marks one plan dirty so that countDirty and getAllDirtyStudyPlans include it; unlike
  // updateLastModifiedAndDirty, it leaves lastModified as it was. An unknown id updates nothing
  // and raises no error.
  suspend fun updateDirty(studyPlanId: StudyPlanId) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "UPDATE StudyPlan SET dirty = 1 WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        bindStudyPlanId(_stmt, _argIndex, studyPlanId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Binds the text inside a StudyPlanId; every id query here binds ids as plain text.
  private fun bindStudyPlanId(statement: SQLiteStatement, index: Int, value: StudyPlanId) {
    statement.bindText(index, value.value)
  }

  // Writes each StudyPlanType as its constant name, which is the same text that
  // __StudyPlanType_stringToEnum and valueOf read back. Because this when is an expression over an
  // enum, it must be exhaustive, so a new constant fails to compile until it gets a branch.
  fun __StudyPlanType_enumToString(_value: StudyPlanType): String = when (_value) {
    StudyPlanType.CHECKLIST -> "CHECKLIST"
    StudyPlanType.END_DATE_SUBITEM -> "END_DATE_SUBITEM"
    StudyPlanType.END_DATE_PARAGRAPH -> "END_DATE_PARAGRAPH"
    StudyPlanType.FIXED_DATE -> "FIXED_DATE"
  }


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT count(1) FROM StudyPlan WHERE id = :id") */
  override suspend fun countById(id: StudyPlanId): Int {
    // count(1) with a WHERE clause always yields one row: 0 for an unknown id, otherwise the
    // number of rows with that id.
    val _sql: String = "SELECT count(1) FROM StudyPlan WHERE id = ?"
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

  /** Room: @Query("SELECT count(1) > 0 FROM StudyPlan WHERE id = :id") */
  override suspend fun hasStudyPlan(id: StudyPlanId): Boolean {
    // SQL computes count(1) > 0 as 1 or 0, which becomes true or false here; an unknown id gives
    // false.
    val _sql: String = "SELECT count(1) > 0 FROM StudyPlan WHERE id = ?"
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

  /** Room: @Query("SELECT DISTINCT sectionStartDate, sectionEndDate FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND sectionStartDate IS NOT NULL AND sectionEndDate IS NOT NULL ORDER BY sectionStartDate") */
  override suspend fun getStudyPlanSectionDates(studyPlanId: StudyPlanId): List<StudyPlanSectionDates> {
    // Only items with both section dates set are read, and DISTINCT folds items that share the
    // same start and end pair, so three items where two share their pair give two results. ORDER
    // BY sorts the stored date text.
    val _sql: String = "SELECT DISTINCT sectionStartDate, sectionEndDate FROM StudyPlanItem WHERE studyPlanId = ? AND sectionStartDate IS NOT NULL AND sectionEndDate IS NOT NULL ORDER BY sectionStartDate"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        val _result: MutableList<StudyPlanSectionDates> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readStudyPlanSectionDates(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM StudyPlan WHERE dirty = 1") */
  override suspend fun countDirty(): Int {
    // Runs the same SQL as getDirtyCount; counts plans flagged by updateDirty, updateDeletedOn or
    // updateLastModifiedAndDirty.
    val _sql: String = "SELECT count(1) FROM StudyPlan WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE StudyPlan SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)") */
  override suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit {
    // In one statement, clears dirty and sets syncedToServer for every plan whose id appears in
    // SyncStatus with the given type. The type is bound by its enum name, the same text that
    // __SyncItemType_enumToString gives. Plans not listed in SyncStatus keep their flags.
    val _sql: String = "UPDATE StudyPlan SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)"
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

  /** Room: @Query("UPDATE StudyPlan SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = :syncItemType)") */
  override suspend fun updateAllSortSyncSuccess(syncItemType: SyncItemType): Unit {
    // Clears only dirtyPosition, for plans listed in SyncSortStatus under the given type; dirty
    // and syncedToServer stay untouched.
    val _sql: String = "UPDATE StudyPlan SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = ?)"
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

  /** Room: @Query("SELECT count(1) FROM StudyPlan WHERE dirty = 1") */
  override suspend fun getDirtyCount(): Int {
    val _sql: String = "SELECT count(1) FROM StudyPlan WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM StudyPlan WHERE id = :id") */
  override suspend fun deleteById(id: StudyPlanId): Int {
    // Returns how many rows the DELETE removed. getTotalChangedRows reads SQLite's change count on
    // the same connection, so it must run right after step() and before any other write. An
    // unknown id gives 0.
    val _sql: String = "DELETE FROM StudyPlan WHERE id = ?"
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

  /** Room: @Query("SELECT * FROM StudyPlan") */
  override suspend fun getAll(): List<StudyPlan> {
    // The query has no ORDER BY, so the list comes back in whatever order SQLite returns, and
    // callers cannot rely on it.
    val _sql: String = "SELECT * FROM StudyPlan"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<StudyPlan> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readStudyPlan(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT id, position FROM StudyPlan WHERE dirtyPosition = 1") */
  override suspend fun getAllDirtyPositions(): List<IdPosition> {
    // Returns id and position for plans whose dirtyPosition is set, as updatePosition does after a
    // move; updateAllSortSyncSuccess clears the flag again.
    val _sql: String = "SELECT id, position FROM StudyPlan WHERE dirtyPosition = 1"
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

  /** Room: @Query("SELECT * FROM StudyPlan WHERE dirty = 1") */
  override suspend fun getAllDirtyStudyPlans(): List<StudyPlan> {
    // Returns full rows for every plan with dirty = 1, read through the same mapper as getAll.
    val _sql: String = "SELECT * FROM StudyPlan WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<StudyPlan> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readStudyPlan(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM StudyPlan WHERE id = :id") */
  override suspend fun getById(id: StudyPlanId): StudyPlan? {
    // Reads at most the first row; no row gives null.
    val _sql: String = "SELECT * FROM StudyPlan WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step()) __readStudyPlan(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT StudyPlan.id FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = :studyPlanItemId") */
  override suspend fun getIdForItem(studyPlanItemId: StudyPlanItemId): StudyPlanId? {
    // The inner JOIN gives null both when no item has that id and when the item's studyPlanId
    // matches no plan. getStudyPlanIdByItemId, findStudyPlanIdByStudyPlanItemId and
    // StudyPlanItemStatements branch 0 run the same SQL.
    val _sql: String = "SELECT StudyPlan.id FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanItemId.value)
        if (_stmt.step() && !_stmt.isNull(0)) StudyPlanId(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT StudyPlan.id FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = :studyPlanItemId") */
  override suspend fun getStudyPlanIdByItemId(studyPlanItemId: StudyPlanItemId): StudyPlanId? {
    val _sql: String = "SELECT StudyPlan.id FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanItemId.value)
        if (_stmt.step() && !_stmt.isNull(0)) StudyPlanId(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT StudyPlan.id FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = :studyPlanItemId") */
  override suspend fun findStudyPlanIdByStudyPlanItemId(studyPlanItemId: StudyPlanItemId): StudyPlanId? {
    val _sql: String = "SELECT StudyPlan.id FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanItemId.value)
        if (_stmt.step() && !_stmt.isNull(0)) StudyPlanId(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT type FROM StudyPlan WHERE id = :id") */
  override suspend fun getType(id: StudyPlanId): StudyPlanType? {
    // valueOf throws IllegalArgumentException when the stored text is not a StudyPlanType name;
    // null means there is no row or the type is NULL.
    val _sql: String = "SELECT type FROM StudyPlan WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step() && !_stmt.isNull(0)) StudyPlanType.valueOf(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT type FROM StudyPlan WHERE id = :id") */
  override suspend fun getStudyPlanType(id: StudyPlanId): StudyPlanType? {
    val _sql: String = "SELECT type FROM StudyPlan WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step() && !_stmt.isNull(0)) StudyPlanType.valueOf(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) > 0 FROM StudyPlanItem WHERE studyPlanId = :id AND completed = 1") */
  override suspend fun isStarted(id: StudyPlanId): Boolean? {
    // Because count(1) > 0 is an aggregate, the query yields one non-null row even for an unknown
    // id, so the result is true or false in practice. It is true once at least one item of the
    // plan is completed.
    val _sql: String = "SELECT count(1) > 0 FROM StudyPlanItem WHERE studyPlanId = ? AND completed = 1"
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

  /** Room: @Query("SELECT progress = 100 FROM StudyPlanProgress WHERE studyPlanId = :id") */
  override suspend fun isCompleted(id: StudyPlanId): Boolean? {
    // There is no aggregate here, so the query yields one result per StudyPlanProgress row. No row
    // gives null, progress 100 gives true and 99 gives false. A NULL progress makes the comparison
    // NULL, which also maps to null.
    val _sql: String = "SELECT progress = 100 FROM StudyPlanProgress WHERE studyPlanId = ?"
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

  /** Room: @Query("SELECT max(position) FROM StudyPlan") */
  override suspend fun maxPosition(): Int? {
    // max over an empty table yields one NULL row, which maps to null; with positions 0, 3 and 7
    // the result is 7.
    val _sql: String = "SELECT max(position) FROM StudyPlan"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT syncedToServer FROM StudyPlan WHERE id = :id") */
  override suspend fun wasAdded(id: StudyPlanId): Boolean? {
    // Returns the syncedToServer flag, which updateAllSyncSuccess sets; null when the id has no
    // row.
    val _sql: String = "SELECT syncedToServer FROM StudyPlan WHERE id = ?"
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

  /** Room: @Query("UPDATE StudyPlan SET status = :status, lastModified = :lastModified, dirty = 1 WHERE id = :id") */
  override suspend fun updateDeletedOn(status: AnnotationStatusType, lastModified: Instant, id: StudyPlanId): Unit {
    // Sets status and lastModified and marks the plan dirty in one statement. Both values are
    // bound as text: status by its enum name, and lastModified by Instant.toString, the ISO-8601
    // form the readers parse back.
    val _sql: String = "UPDATE StudyPlan SET status = ?, lastModified = ?, dirty = 1 WHERE id = ?"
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

  /** Room: @Query("UPDATE StudyPlan SET position = :position, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM StudyPlan WHERE id = :id) THEN 0 ELSE 1 END WHERE id = :id") */
  override suspend fun updatePosition(position: Int, id: StudyPlanId): Unit {
    // The subquery reads the row's dirty flag as it was before this update. If the plan is already
    // dirty, dirtyPosition becomes 0; otherwise it becomes 1, so getAllDirtyPositions reports the
    // move. Example: a plan with dirty = 0 moved to 5 ends with position 5 and dirtyPosition 1.
    // The id is bound twice because the SQL has two id placeholders.
    val _sql: String = "UPDATE StudyPlan SET position = ?, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM StudyPlan WHERE id = ?) THEN 0 ELSE 1 END WHERE id = ?"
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

  /** Room: @Query("UPDATE StudyPlan SET lastModified = :lastModified, dirty = 1 WHERE id = :id") */
  suspend fun __updateLastModifiedAndDirty(id: StudyPlanId, lastModified: Instant): Unit {
    // Updates lastModified and sets dirty for one plan; the time is bound as ISO-8601 text.
    val _sql: String = "UPDATE StudyPlan SET lastModified = ?, dirty = 1 WHERE id = ?"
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

  /** Room: @Query("UPDATE StudyPlan SET lastModified = :lastModified, dirty = 1 WHERE id = :id"), called with the time now. */
  suspend fun updateLastModifiedAndDirty(id: StudyPlanId, lastModified: Instant = Clock.System.now()) {
    // The default Clock.System.now() is evaluated afresh on each call that omits lastModified, not
    // once.
    __updateLastModifiedAndDirty(id, lastModified)
  }

  /** Room: @Query("SELECT * FROM StudyPlan WHERE id = :id") */
  fun findByIdFlow(id: StudyPlanId): Flow<StudyPlan?> =
    __db.observeOne(arrayOf("StudyPlan"), "SELECT * FROM StudyPlan WHERE id = ?", { it.bindText(1, id.value) }) { __readStudyPlan(it) }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(studyPlan: StudyPlan) {
    // The adapter insert runs inside a writable transaction on the connection that
    // performSuspending provides.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStudyPlan.insert(_connection, studyPlan)
    }
  }

  /** Room: @Update */
  suspend fun update(studyPlan: StudyPlan): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfStudyPlan.handle(_connection, studyPlan)
  }

  // Maps the current row to IdPosition, keeping id as a raw String. Column indexes are looked up
  // by name on every call, so the caller's SELECT must name both id and position.
  private fun __readIdPosition(_stmt: SQLiteStatement): IdPosition {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    return IdPosition(
      id = _stmt.getText(_cid),
      position = _stmt.getLong(_cposition).toInt(),
    )
  }

  // Maps the row the statement currently points at, so call it only after step() has returned
  // true. getAll, getAllDirtyStudyPlans, getById and findByIdFlow use it. type and status go
  // through valueOf, a blank imageAssetId becomes null just like a NULL one, and any nonzero flag
  // reads as true.
  private fun __readStudyPlan(_stmt: SQLiteStatement): StudyPlan {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _ctype: Int = getColumnIndexOrThrow(_stmt, "type")
    val _ccategoryCode: Int = getColumnIndexOrThrow(_stmt, "categoryCode")
    val _clocale: Int = getColumnIndexOrThrow(_stmt, "locale")
    val _cbookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
    val _cname: Int = getColumnIndexOrThrow(_stmt, "name")
    val _cimageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
    val _cimageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _ccreated: Int = getColumnIndexOrThrow(_stmt, "created")
    val _clastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
    val _cstatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _cdirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
    val _cdirtyPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyPosition")
    val _csyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
    return StudyPlan(
      id = StudyPlanId(_stmt.getText(_cid)),
      type = StudyPlanType.valueOf(_stmt.getText(_ctype)),
      categoryCode = if (_stmt.isNull(_ccategoryCode)) null else _stmt.getText(_ccategoryCode),
      locale = if (_stmt.isNull(_clocale)) null else LocaleIso3(_stmt.getText(_clocale)),
      bookId = if (_stmt.isNull(_cbookId)) null else ItemId(_stmt.getText(_cbookId)),
      name = _stmt.getText(_cname),
      imageRenditions = if (_stmt.isNull(_cimageRenditions)) null else ImageRenditions(_stmt.getText(_cimageRenditions)),
      imageAssetId = if (_stmt.isNull(_cimageAssetId)) null else _stmt.getText(_cimageAssetId).takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
      position = _stmt.getLong(_cposition).toInt(),
      created = Instant.parse(_stmt.getText(_ccreated)),
      lastModified = Instant.parse(_stmt.getText(_clastModified)),
      status = AnnotationStatusType.valueOf(_stmt.getText(_cstatus)),
      dirty = _stmt.getLong(_cdirty) != 0L,
      dirtyPosition = _stmt.getLong(_cdirtyPosition) != 0L,
      syncedToServer = _stmt.getLong(_csyncedToServer) != 0L,
    )
  }

  // The query's IS NOT NULL filters mean both columns hold text here; LocalDate.parse throws if
  // that text is not an ISO date.
  private fun __readStudyPlanSectionDates(_stmt: SQLiteStatement): StudyPlanSectionDates {
    val _csectionStartDate: Int = getColumnIndexOrThrow(_stmt, "sectionStartDate")
    val _csectionEndDate: Int = getColumnIndexOrThrow(_stmt, "sectionEndDate")
    return StudyPlanSectionDates(
      sectionStartDate = LocalDate.parse(_stmt.getText(_csectionStartDate)),
      sectionEndDate = LocalDate.parse(_stmt.getText(_csectionEndDate)),
    )
  }
  // (end of the generated queries)
  companion object {
    /**
     * Reverses __AnnotationStatusType_enumToString. Matching is exact and case-sensitive, so
     * "trashed" throws IllegalArgumentException with the value in its message.
     */
    public fun __AnnotationStatusType_stringToEnum(name: String): AnnotationStatusType = when (name) {
      "ACTIVE" -> AnnotationStatusType.ACTIVE
      "TRASHED" -> AnnotationStatusType.TRASHED
      "DELETED" -> AnnotationStatusType.DELETED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + name)
    }

    /**
     * Stores each status as its constant name. The when is exhaustive, so a new status needs a
     * branch here and in the reverse mapper.
     */
    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
      AnnotationStatusType.ACTIVE -> "ACTIVE"
      AnnotationStatusType.TRASHED -> "TRASHED"
      AnnotationStatusType.DELETED -> "DELETED"
    }

    /**
     * Maps each SyncItemType to its constant name, the same text that updateAllSyncSuccess and
     * updateAllSortSyncSuccess bind through name.
     */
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

    /**
     * findAllByIds uses this mapper. It accepts the four names that __StudyPlanType_enumToString
     * writes and throws IllegalArgumentException for anything else.
     */
    public fun __StudyPlanType_stringToEnum(name: String): StudyPlanType = when (name) {
      "FIXED_DATE" -> StudyPlanType.FIXED_DATE
      "CHECKLIST" -> StudyPlanType.CHECKLIST
      "END_DATE_PARAGRAPH" -> StudyPlanType.END_DATE_PARAGRAPH
      "END_DATE_SUBITEM" -> StudyPlanType.END_DATE_SUBITEM
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + name)
    }
  }
}
