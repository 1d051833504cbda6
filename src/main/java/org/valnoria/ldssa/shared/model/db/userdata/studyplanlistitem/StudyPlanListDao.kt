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
  private companion object {
    /** The tables the StudyPlanListItem view reads. */
    val TABLES = arrayOf("StudyPlan", "StudyPlanItem", "StudyPlanReminder", "StudyPlanSchedule")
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
      __readStudyPlanListItem(it)
    }

  /** Room: @Query("SELECT count(*) FROM StudyPlanListItem") */
  fun findCountFlow(): Flow<Int> =
    __database.observeOne(TABLES, "SELECT count(*) FROM StudyPlanListItem") { it.getLong(0).toInt() }.map { it ?: 0 }

  /** Room: @Query("SELECT * FROM StudyPlanListItem WHERE studyPlanId = :studyPlanId") */
  suspend fun getStudyPlan(studyPlanId: StudyPlanId): StudyPlanListItem? =
    __database.queryOne("SELECT * FROM StudyPlanListItem WHERE studyPlanId = ?", { it.bindText(1, studyPlanId.value) }) { __readStudyPlanListItem(it) }

  private fun __readStudyPlanListItem(_stmt: SQLiteStatement): StudyPlanListItem {
    val _cstudyPlanId: Int = getColumnIndexOrThrow(_stmt, "studyPlanId")
    val _ctype: Int = getColumnIndexOrThrow(_stmt, "type")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _cname: Int = getColumnIndexOrThrow(_stmt, "name")
    val _cimageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
    val _cimageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
    val _cprogress: Int = getColumnIndexOrThrow(_stmt, "progress")
    val _creminderEnabled: Int = getColumnIndexOrThrow(_stmt, "reminderEnabled")
    val _ctotalSections: Int = getColumnIndexOrThrow(_stmt, "totalSections")
    val _ctotalItems: Int = getColumnIndexOrThrow(_stmt, "totalItems")
    val _cscheduleDaysOfWeek: Int = getColumnIndexOrThrow(_stmt, "scheduleDaysOfWeek")
    val _cscheduleEndDate: Int = getColumnIndexOrThrow(_stmt, "scheduleEndDate")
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
}
