package org.valnoria.ldssa.shared.model.db.userdata.studyplan

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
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

/**
 * Room DAO for StudyPlan rows. Reads map result columns by name into StudyPlan, and writes go
 * through the two adapters held below.
 */
public class StudyPlanDao_Impl(
  public val __db: RoomDatabase,
) {
  public val __insertAdapterOfStudyPlan: BannerDaoInsertionAdapter

  public val __updateAdapterOfStudyPlan: UpdateAdapter

  /**
   * Both adapters receive this DAO and are built once, then shared by every write that goes
   * through them.
   */
  init {
    this.__insertAdapterOfStudyPlan = BannerDaoInsertionAdapter(this, 2)
    this.__updateAdapterOfStudyPlan = UpdateAdapter(this, 0)
  }

  /**
   * Read-only and outside a transaction. Each id gets one bound placeholder. An empty list yields
   * "IN ()", which SQLite treats as false, so the result is empty. Duplicate ids still return each
   * row once. Unknown ids are skipped. A list longer than SQLite's host-parameter limit fails when
   * prepared. Rows come back newest lastModified first.
   */
  suspend fun findAllByIds(studyPlanIds: List<StudyPlanId>): List<StudyPlan> = performSuspending(__db, true, false) { _connection ->
    val _stmtBuilder: StringBuilder = StringBuilder().apply {
      append("SELECT * FROM StudyPlan WHERE id IN (")
    }
    val _inputSize: Int = studyPlanIds.size
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(") ORDER BY lastModified DESC")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    // Bind indexes are 1-based and follow placeholder order, so the id list order decides which
    // slot each id fills.
    var _argIndex: Int = 1
    for (_item: StudyPlanId in studyPlanIds) {
      bindStudyPlanId(_stmt, _argIndex, _item)
      _argIndex++
    }
    try {
      // Columns are looked up by name because SELECT * follows the table's column order. A missing
      // column throws before any row is read.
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
      while (_stmt.step()) {
        // A NULL id throws and aborts the whole query, not just this row.
        val _tmpId = StudyPlanId(_stmt.getText(_cursorIndexOfId))
        val _tmpType = __StudyPlanType_stringToEnum(_stmt.getText(_cursorIndexOfType))
        val _tmpCategoryCode = if (_stmt.isNull(_cursorIndexOfCategoryCode)) null else _stmt.getText(_cursorIndexOfCategoryCode)
        val _tmpLocale = if (_stmt.isNull(_cursorIndexOfLocale)) null else LocaleIso3(_stmt.getText(_cursorIndexOfLocale))
        val _tmpBookId = if (_stmt.isNull(_cursorIndexOfBookId)) null else ItemId(_stmt.getText(_cursorIndexOfBookId))
        val _tmpName = _stmt.getText(_cursorIndexOfName)
        val _tmpImageRenditions = if (_stmt.isNull(_cursorIndexOfImageRenditions)) null else ImageRenditions(_stmt.getText(_cursorIndexOfImageRenditions))
        val _tmpImageAssetId = if (_stmt.isNull(_cursorIndexOfImageAssetId)) null else ImageAssetId(_stmt.getText(_cursorIndexOfImageAssetId))
        val _tmpPosition = _stmt.getLong(_cursorIndexOfPosition).toInt()
        // created and lastModified are stored as ISO-8601 text.
        val _tmpCreated = Instant.parse(_stmt.getText(_cursorIndexOfCreated))
        val _tmpLastModified = Instant.parse(_stmt.getText(_cursorIndexOfLastModified))
        val _tmpStatus = __AnnotationStatusType_stringToEnum(_stmt.getText(_cursorIndexOfStatus))
        // Booleans are stored as integers, and any non-zero value counts as true.
        val _tmpDirty = _stmt.getLong(_cursorIndexOfDirty).toInt() != 0
        val _tmpDirtyPosition = _stmt.getLong(_cursorIndexOfDirtyPosition).toInt() != 0
        val _tmpSyncedToServer = _stmt.getLong(_cursorIndexOfSyncedToServer).toInt() != 0
        _result.add(StudyPlan(_tmpId, _tmpType, _tmpCategoryCode, _tmpLocale, _tmpBookId, _tmpName, _tmpImageRenditions, _tmpImageAssetId, _tmpPosition, _tmpCreated, _tmpLastModified, _tmpStatus, _tmpDirty, _tmpDirtyPosition, _tmpSyncedToServer))
      }
      // The statement is closed in finally even when a row conversion throws.
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * count(*) always yields one row. The 0 branch only covers step() returning no row.
   */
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

  /**
   * Runs as a write inside a transaction. An id with no row changes nothing and raises no error.
   */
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

  private fun bindStudyPlanId(statement: SQLiteStatement, index: Int, value: StudyPlanId) {
    statement.bindText(index, value.value)
  }

  /**
   * These names must match what __StudyPlanType_stringToEnum accepts, or stored rows stop reading
   * back.
   */
  fun __StudyPlanType_enumToString(_value: StudyPlanType): String = when (_value) {
    StudyPlanType.CHECKLIST -> "CHECKLIST"
    StudyPlanType.END_DATE_SUBITEM -> "END_DATE_SUBITEM"
    StudyPlanType.END_DATE_PARAGRAPH -> "END_DATE_PARAGRAPH"
    StudyPlanType.FIXED_DATE -> "FIXED_DATE"
  }

  companion object {
    /**
     * Matching is exact and case-sensitive. Any other text throws IllegalArgumentException.
     */
    public fun __AnnotationStatusType_stringToEnum(name: String): AnnotationStatusType = when (name) {
      "ACTIVE" -> AnnotationStatusType.ACTIVE
      "TRASHED" -> AnnotationStatusType.TRASHED
      "DELETED" -> AnnotationStatusType.DELETED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + name)
    }

    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
      AnnotationStatusType.ACTIVE -> "ACTIVE"
      AnnotationStatusType.TRASHED -> "TRASHED"
      AnnotationStatusType.DELETED -> "DELETED"
    }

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
     * Stored studyPlanType text must be one of these four names exactly. Anything else throws and
     * fails the read it occurs in.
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
