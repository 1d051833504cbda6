package org.valnoria.ldssa.shared.model.db.userdata.studyplan

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.datetime.Instant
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
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _cursorIndexOfStudyPlanType: Int = getColumnIndexOrThrow(_stmt, "studyPlanType")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _cursorIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
      val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
      val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
      val _cursorIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
      val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _cursorIndexOfTemplateId: Int = getColumnIndexOrThrow(_stmt, "templateId")
      val _cursorIndexOfShowCompleted: Int = getColumnIndexOrThrow(_stmt, "showCompleted")
      val _cursorIndexOfMaxItems: Int = getColumnIndexOrThrow(_stmt, "maxItems")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
      val _cursorIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyPosition")
      val _cursorIndexOfChecklistId: Int = getColumnIndexOrThrow(_stmt, "checklistId")
      val _result: MutableList<StudyPlan> = mutableListOf()
      while (_stmt.step()) {
        val _tmpId: StudyPlanId
        val _tmp_1: String?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfId)
        }
        // A NULL id throws and aborts the whole query, not just this row.
        _tmpId = _tmp_1?.let { StudyPlanId(it) }
          ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.StudyPlanId', but it was NULL.")
        val _tmpLastModified: Instant?
        if (_stmt.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null
        } else {
          val _tmp_2: Long = _stmt.getLong(_cursorIndexOfLastModified)
          // lastModified is stored as epoch milliseconds, so 1000 maps to one second after
          // 1970-01-01T00:00Z.
          _tmpLastModified = Instant.fromEpochMilliseconds(_tmp_2)
        }
        val _tmpName: String?
        if (_stmt.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_cursorIndexOfName)
        }
        val _tmpStudyPlanType: StudyPlanType
        // Read with no NULL check. Text unknown to the converter throws IllegalArgumentException
        // and fails the whole list.
        val _tmp_3: String = _stmt.getText(_cursorIndexOfStudyPlanType)
        _tmpStudyPlanType = __StudyPlanType_stringToEnum(_tmp_3)
        val _tmpDescription: String?
        if (_stmt.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
        }
        val _tmpImageRenditions: ImageRenditions?
        val _tmp_4: String?
        if (_stmt.isNull(_cursorIndexOfImageRenditions)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfImageRenditions)
        }
        _tmpImageRenditions = _tmp_4?.let { ImageRenditions(it) }
        val _tmpImageAssetId: ImageAssetId?
        val _tmp_5: String?
        if (_stmt.isNull(_cursorIndexOfImageAssetId)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_cursorIndexOfImageAssetId)
        }
        // A blank imageAssetId is treated the same as NULL.
        if (_tmp_5 == null || _tmp_5.isBlank()) {
          _tmpImageAssetId = null
        } else {
          _tmpImageAssetId = ImageAssetId(_tmp_5)
        }
        val _tmpStartDate: LocalDate?
        if (_stmt.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null
        } else {
          val _tmp_6: String = _stmt.getText(_cursorIndexOfStartDate)
          // A blank startDate becomes null. Any other text must be an ISO yyyy-MM-dd date, or
          // parse throws.
          if (_tmp_6.isBlank()) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = LocalDate.parse(_tmp_6)
          }
        }
        val _tmpCreatedDate: LocalDate?
        val _tmp_7: String?
        if (_stmt.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_cursorIndexOfCreatedDate)
        }
        if (_tmp_7 == null || _tmp_7.isBlank()) {
          _tmpCreatedDate = null
        } else {
          _tmpCreatedDate = LocalDate.parse(_tmp_7)
        }
        val _tmpLocale: LocaleIso3?
        val _tmp_8: String?
        if (_stmt.isNull(_cursorIndexOfLocale)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_cursorIndexOfLocale)
        }
        _tmpLocale = _tmp_8?.let { LocaleIso3(it) }
        val _tmpTemplateId: ItemId?
        val _tmp_9: String?
        if (_stmt.isNull(_cursorIndexOfTemplateId)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getText(_cursorIndexOfTemplateId)
        }
        _tmpTemplateId = _tmp_9?.let { ItemId(it) }
        val _tmpShowCompleted: Boolean
        val _tmp_10: Int
        // Booleans are stored as integers, and any non-zero value counts as true.
        _tmp_10 = _stmt.getLong(_cursorIndexOfShowCompleted).toInt()
        _tmpShowCompleted = _tmp_10 != 0
        val _tmpMaxItems: Int?
        if (_stmt.isNull(_cursorIndexOfMaxItems)) {
          _tmpMaxItems = null
        } else {
          val _tmp_11: Int
          // Narrowed to Int, so stored values outside the Int range wrap.
          _tmp_11 = _stmt.getLong(_cursorIndexOfMaxItems).toInt()
          _tmpMaxItems = _tmp_11
        }
        val _tmpPosition: Int
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_cursorIndexOfPosition).toInt()
        _tmpPosition = _tmp_12
        val _tmpDirty: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_cursorIndexOfDirty).toInt()
        _tmpDirty = _tmp_13 != 0
        val _tmpDirtyPosition: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_cursorIndexOfDirtyPosition).toInt()
        _tmpDirtyPosition = _tmp_14 != 0
        val _tmpChecklistId: String?
        if (_stmt.isNull(_cursorIndexOfChecklistId)) {
          _tmpChecklistId = null
        } else {
          _tmpChecklistId = _stmt.getText(_cursorIndexOfChecklistId)
        }
        _result.add(StudyPlan(_tmpId,_tmpLastModified,_tmpName,_tmpStudyPlanType,_tmpDescription,_tmpImageRenditions,_tmpImageAssetId,_tmpStartDate,_tmpCreatedDate,_tmpLocale,_tmpTemplateId,_tmpShowCompleted,_tmpMaxItems,_tmpPosition,_tmpDirty,_tmpDirtyPosition,_tmpChecklistId))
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
