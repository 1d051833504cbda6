/*
 * Reads study plans and their items from the StudyPlanListItem and StudyPlanItemListItem views.
 * getStudyPlan reads once through queryOne; the other methods return Flows from observeList and
 * observeOne, each given one of the companion table arrays. Each query binds its parameters to the
 * ? placeholders, then passes rows to one of two private readers, which turn columns into domain
 * types. The completed and active lists split on progress = 100. In the active query the WHERE
 * keeps only rows where progress = 100 is 0, so that sort key is equal for all of them and rows
 * come out by position alone.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.ldssa.shared.model.domain.*
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.util.observeList
import org.valnoria.ldssa.shared.model.db.util.observeOne
import org.valnoria.ldssa.shared.model.db.util.queryOne

/**
 * The DAO whose queries Room generates into StudyPlanListDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class StudyPlanListDao(private val __database: RoomDatabase) {
  /**
   * Every observing query passes one of these arrays with its SQL: TABLES for the
   * StudyPlanListItem queries and ITEM_LIST_TABLES for the StudyPlanItemListItem one. If a view
   * starts reading other tables, its array has to change with it.
   */
  private companion object {
    /** The tables the StudyPlanListItem view reads. */
    val TABLES = arrayOf("StudyPlan", "StudyPlanItem", "StudyPlanReminder", "StudyPlanSchedule")

    /** The tables the StudyPlanItemListItem view reads. */
    val ITEM_LIST_TABLES = arrayOf("StudyPlan", "StudyPlanItem")
  }

  /** Room: @Query("SELECT * FROM StudyPlanListItem WHERE progress = 100 ORDER BY position") */
  fun findAllCompletedFlow(): Flow<List<StudyPlanListItem>> =
    __database.observeList(TABLES, "SELECT * FROM StudyPlanListItem WHERE progress = 100 ORDER BY position") { __readStudyPlanListItem(it) }

  /** Room: @Query("SELECT * FROM StudyPlanListItem WHERE progress != 100 ORDER BY progress = 100, position") */
  fun findAllActiveFlow(): Flow<List<StudyPlanListItem>> =
    __database.observeList(TABLES, "SELECT * FROM StudyPlanListItem WHERE progress != 100 ORDER BY progress = 100, position") { __readStudyPlanListItem(it) }

  /** Room: @Query("SELECT * FROM StudyPlanListItem ORDER BY progress = 100, lastModified DESC LIMIT :limit") */
  fun findRecentFlow(limit: Int): Flow<List<StudyPlanListItem>> =
    __database.observeList(TABLES, "SELECT * FROM StudyPlanListItem ORDER BY progress = 100, lastModified DESC LIMIT ?", { it.bindLong(1, limit.toLong()) }) {
      // progress = 100 sorts as 0 for unfinished plans and 1 for finished ones, so unfinished
      // plans lead, with the newest lastModified first in each group, and LIMIT keeps the first
      // limit rows. With limit 2 and plans A (50, oldest), B (100, newest) and C (20, newer than
      // A), the result is C, A.
      __readStudyPlanListItem(it)
    }

  /** Room: @Query("SELECT count(*) FROM StudyPlanListItem") */
  fun findCountFlow(): Flow<Int> =
    __database.observeOne(TABLES, "SELECT count(*) FROM StudyPlanListItem") { it.getLong(0).toInt() }.map { it ?: 0 }

  /** Room: @Query("SELECT * FROM StudyPlanListItem WHERE studyPlanId = :studyPlanId") */
  suspend fun getStudyPlan(studyPlanId: StudyPlanId): StudyPlanListItem? =
    __database.queryOne("SELECT * FROM StudyPlanListItem WHERE studyPlanId = ?", { it.bindText(1, studyPlanId.value) }) { __readStudyPlanListItem(it) }

  /** Room: @Query("SELECT * FROM StudyPlanItemListItem WHERE planId = :studyPlanId ORDER BY itemPosition") */
  fun findStudyPlanItemListByStudyPlanIdFlow(studyPlanId: StudyPlanId): Flow<List<StudyPlanItemListItem>> =
    __database.observeList(ITEM_LIST_TABLES, "SELECT * FROM StudyPlanItemListItem WHERE planId = ? ORDER BY itemPosition", { it.bindText(1, studyPlanId.value) }) {
      // Matches items on planId by the text of studyPlanId.value and orders them by itemPosition.
      __readStudyPlanItemListItem(it)
    }

  /**
   * Builds one StudyPlanListItem from the row the statement is on. Columns are found by name on
   * every call, so their order in the view does not matter, and getColumnIndexOrThrow throws if
   * one is absent.
   */
  private fun __readStudyPlanListItem(_stmt: SQLiteStatement): StudyPlanListItem {
    val _cstudyPlanId: Int = getColumnIndexOrThrow(_stmt, "studyPlanId")
    val _ctype: Int = getColumnIndexOrThrow(_stmt, "type")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _cname: Int = getColumnIndexOrThrow(_stmt, "name")
    // Only imageRenditions, imageAssetId, scheduleDaysOfWeek and scheduleEndDate are checked with
    // isNull and may give null. Every other column is read directly, so each row needs a value
    // there.
    val _cimageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
    // NULL, empty and whitespace-only text all give null, so ImageAssetId is never built from
    // blank text; for example "  " fails isNotBlank.
    val _cimageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
    val _cprogress: Int = getColumnIndexOrThrow(_stmt, "progress")
    // reminderEnabled is an integer flag: 0 reads as false, and any other value, such as 1, as
    // true.
    val _creminderEnabled: Int = getColumnIndexOrThrow(_stmt, "reminderEnabled")
    val _ctotalSections: Int = getColumnIndexOrThrow(_stmt, "totalSections")
    val _ctotalItems: Int = getColumnIndexOrThrow(_stmt, "totalItems")
    val _cscheduleDaysOfWeek: Int = getColumnIndexOrThrow(_stmt, "scheduleDaysOfWeek")
    // LocalDate.parse expects ISO date text here.
    val _cscheduleEndDate: Int = getColumnIndexOrThrow(_stmt, "scheduleEndDate")
    // Instant.parse needs ISO-8601 text. This column is also the sort key of findRecentFlow.
    val _clastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
    return StudyPlanListItem(
      studyPlanId = StudyPlanId(_stmt.getText(_cstudyPlanId)),
      type = StudyPlanType.valueOf(_stmt.getText(_ctype)),
      position = _stmt.getLong(_cposition).toInt(),
      name = _stmt.getText(_cname),
      imageRenditions = if (_stmt.isNull(_cimageRenditions)) null else ImageRenditions(_stmt.getText(_cimageRenditions)),
      imageAssetId = if (_stmt.isNull(_cimageAssetId)) null else _stmt.getText(_cimageAssetId).takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
      progress = _stmt.getLong(_cprogress).toInt(),
      reminderEnabled = _stmt.getLong(_creminderEnabled) != 0L,
      totalSections = _stmt.getLong(_ctotalSections).toInt(),
      totalItems = _stmt.getLong(_ctotalItems).toInt(),
      scheduleDaysOfWeek = if (_stmt.isNull(_cscheduleDaysOfWeek)) null else SelectedDaysOfWeek.parseDbString(_stmt.getText(_cscheduleDaysOfWeek)),
      scheduleEndDate = if (_stmt.isNull(_cscheduleEndDate)) null else LocalDate.parse(_stmt.getText(_cscheduleEndDate)),
      lastModified = Instant.parse(_stmt.getText(_clastModified)),
    )
  }

  /**
   * Builds one StudyPlanItemListItem from the current row, combining plan fields (id, book, type,
   * position, locale, section dates) with the item's own fields. Columns are looked up by name as
   * in __readStudyPlanListItem.
   */
  private fun __readStudyPlanItemListItem(_stmt: SQLiteStatement): StudyPlanItemListItem {
    val _cplanId: Int = getColumnIndexOrThrow(_stmt, "planId")
    val _cplanBookId: Int = getColumnIndexOrThrow(_stmt, "planBookId")
    val _cplanType: Int = getColumnIndexOrThrow(_stmt, "planType")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    // planLocale, both section dates, itemTitle, itemSubtitle, both image columns and itemLocale
    // may be NULL and then give null. The ids, types, positions and completed are read with no
    // NULL check.
    val _cplanLocale: Int = getColumnIndexOrThrow(_stmt, "planLocale")
    val _csectionStartDate: Int = getColumnIndexOrThrow(_stmt, "sectionStartDate")
    val _csectionEndDate: Int = getColumnIndexOrThrow(_stmt, "sectionEndDate")
    val _citemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
    val _citemBookId: Int = getColumnIndexOrThrow(_stmt, "itemBookId")
    val _citemDocId: Int = getColumnIndexOrThrow(_stmt, "itemDocId")
    val _citemPosition: Int = getColumnIndexOrThrow(_stmt, "itemPosition")
    val _citemTitle: Int = getColumnIndexOrThrow(_stmt, "itemTitle")
    val _citemSubtitle: Int = getColumnIndexOrThrow(_stmt, "itemSubtitle")
    val _citemImageRenditions: Int = getColumnIndexOrThrow(_stmt, "itemImageRenditions")
    // Blank asset-id text gives null here too, as with imageAssetId above.
    val _citemImageAssetId: Int = getColumnIndexOrThrow(_stmt, "itemImageAssetId")
    val _citemLocale: Int = getColumnIndexOrThrow(_stmt, "itemLocale")
    // completed uses the same rule: 0 is false and any other value is true.
    val _ccompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
    return StudyPlanItemListItem(
      planId = StudyPlanId(_stmt.getText(_cplanId)),
      planBookId = ItemId(_stmt.getText(_cplanBookId)),
      planType = StudyPlanType.valueOf(_stmt.getText(_cplanType)),
      position = _stmt.getLong(_cposition).toInt(),
      planLocale = if (_stmt.isNull(_cplanLocale)) null else LocaleIso3(_stmt.getText(_cplanLocale)),
      sectionStartDate = if (_stmt.isNull(_csectionStartDate)) null else LocalDate.parse(_stmt.getText(_csectionStartDate)),
      sectionEndDate = if (_stmt.isNull(_csectionEndDate)) null else LocalDate.parse(_stmt.getText(_csectionEndDate)),
      itemId = StudyPlanItemId(_stmt.getText(_citemId)),
      itemBookId = ItemId(_stmt.getText(_citemBookId)),
      itemDocId = SubitemId(_stmt.getText(_citemDocId)),
      itemPosition = _stmt.getLong(_citemPosition).toInt(),
      itemTitle = if (_stmt.isNull(_citemTitle)) null else _stmt.getText(_citemTitle),
      itemSubtitle = if (_stmt.isNull(_citemSubtitle)) null else _stmt.getText(_citemSubtitle),
      itemImageRenditions = if (_stmt.isNull(_citemImageRenditions)) null else ImageRenditions(_stmt.getText(_citemImageRenditions)),
      itemImageAssetId = if (_stmt.isNull(_citemImageAssetId)) null else _stmt.getText(_citemImageAssetId).takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
      itemLocale = if (_stmt.isNull(_citemLocale)) null else LocaleIso3(_stmt.getText(_citemLocale)),
      completed = _stmt.getLong(_ccompleted) != 0L,
    )
  }
}
