package org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenDaoQuery

/**
 * The DAO whose queries Room generates into StudyPlanListDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class StudyPlanListDao(private val __database: RoomDatabase) {
  /** Room: @Query("SELECT * FROM StudyPlanListItem WHERE progress = 100 ORDER BY position") */
  fun findAllCompletedFlow(): Flow<List<StudyPlanListItem>> =
    createFlow(__database, false, arrayOf("StudyPlan", "StudyPlanItem", "StudyPlanReminder", "StudyPlanSchedule"), ScreenDaoQuery(28)) as Flow<List<StudyPlanListItem>>

  /** Room: @Query("SELECT * FROM StudyPlanListItem WHERE progress != 100 ORDER BY progress = 100, position") */
  fun findAllActiveFlow(): Flow<List<StudyPlanListItem>> {
    val _sql: String = "SELECT * FROM StudyPlanListItem WHERE progress != 100 ORDER BY progress = 100, position"
    return createFlow(__database, false, arrayOf("StudyPlan", "StudyPlanItem", "StudyPlanReminder", "StudyPlanSchedule")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<StudyPlanListItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readStudyPlanListItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM StudyPlanListItem ORDER BY progress = 100, lastModified DESC LIMIT :limit") */
  fun findRecentFlow(limit: Int): Flow<List<StudyPlanListItem>> {
    val _sql: String = "SELECT * FROM StudyPlanListItem ORDER BY progress = 100, lastModified DESC LIMIT ?"
    return createFlow(__database, false, arrayOf("StudyPlan", "StudyPlanItem", "StudyPlanReminder", "StudyPlanSchedule")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, limit.toLong())
        val _result: MutableList<StudyPlanListItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readStudyPlanListItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(*) FROM StudyPlanListItem") */
  fun findCountFlow(): Flow<Int> {
    val _sql: String = "SELECT count(*) FROM StudyPlanListItem"
    return createFlow(__database, false, arrayOf("StudyPlan", "StudyPlanItem", "StudyPlanReminder", "StudyPlanSchedule")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM StudyPlanListItem WHERE studyPlanId = :studyPlanId") */
  suspend fun getStudyPlan(studyPlanId: StudyPlanId): StudyPlanListItem? {
    val _sql: String = "SELECT * FROM StudyPlanListItem WHERE studyPlanId = ?"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        if (_stmt.step()) __readStudyPlanListItem(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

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
