/*
 * Reads, deletes and writes StudyPlanSchedule rows, looked up by the plan they belong to or by
 * their own id. Each method runs inside performSuspending. Reads pass true, false (read-only, no
 * transaction) and writes pass false, true. Every prepared statement is closed in a finally block,
 * so it is released even when binding or stepping throws. insert and upsert hand their row to the
 * same __insertAdapter, and rows read back go through __readStudyPlanSchedule.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.*
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter

/**
 * The DAO whose queries Room generates into StudyPlanScheduleDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class StudyPlanScheduleDao(private val __database: RoomDatabase) {
  /**
   * Built with the argument 12. This one adapter serves both insert and upsert.
   */
  private val __insertAdapter: TagDaoImplAdapter = TagDaoImplAdapter(12)

  /** Room: @Query("DELETE FROM StudyPlanSchedule WHERE studyPlanId = :studyPlanId") */
  suspend fun deleteByStudyPlanId(studyPlanId: StudyPlanId): Int {
    val _sql: String = "DELETE FROM StudyPlanSchedule WHERE studyPlanId = ?"
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        _stmt.step()
        // Called after the single step, so it returns the number of deleted rows; 0 means no
        // schedule had that studyPlanId.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM StudyPlanSchedule WHERE studyPlanId = :studyPlanId") */
  suspend fun getByStudyPlanId(studyPlanId: StudyPlanId): StudyPlanSchedule? {
    val _sql: String = "SELECT * FROM StudyPlanSchedule WHERE studyPlanId = ?"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        // Only the first row is read, so any further rows with the same studyPlanId are ignored.
        // No row gives null.
        if (_stmt.step()) __readStudyPlanSchedule(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT studyPlanId FROM StudyPlanSchedule WHERE id = :id") */
  suspend fun getStudyPlanIdByScheduleId(id: StudyPlanScheduleId): StudyPlanId? {
    val _sql: String = "SELECT studyPlanId FROM StudyPlanSchedule WHERE id = ?"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        // Gives null both when no schedule has that id and when its studyPlanId column is NULL.
        if (_stmt.step() && !_stmt.isNull(0)) StudyPlanId(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(studyPlanSchedule: StudyPlanSchedule) {
    performSuspending(__database, false, true) { _connection ->
      __insertAdapter.insert(_connection, studyPlanSchedule)
    }
  }

  /** Room: @Upsert */
  suspend fun upsert(studyPlanSchedule: StudyPlanSchedule) {
    performSuspending(__database, false, true) { _connection ->
      __insertAdapter.insert(_connection, studyPlanSchedule)
    }
  }

  /**
   * startDate and daysOfWeek are read without an isNull check, so every row needs them. Only
   * endDate may be NULL, which gives null.
   */
  private fun __readStudyPlanSchedule(_stmt: SQLiteStatement): StudyPlanSchedule {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cstudyPlanId: Int = getColumnIndexOrThrow(_stmt, "studyPlanId")
    val _cstartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
    val _cendDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
    val _cdaysOfWeek: Int = getColumnIndexOrThrow(_stmt, "daysOfWeek")
    return StudyPlanSchedule(
      id = StudyPlanScheduleId(_stmt.getText(_cid)),
      studyPlanId = StudyPlanId(_stmt.getText(_cstudyPlanId)),
      startDate = LocalDate.parse(_stmt.getText(_cstartDate)),
      endDate = if (_stmt.isNull(_cendDate)) null else LocalDate.parse(_stmt.getText(_cendDate)),
      daysOfWeek = SelectedDaysOfWeek.parseDbString(_stmt.getText(_cdaysOfWeek)),
    )
  }
}
