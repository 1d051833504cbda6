/*
 * Reads and writes StudyPlanReminder rows over Room's SQLite connection, converting the entity's
 * typed fields to and from text and integer columns. The insert adapter built in init serves both
 * insert and upsert, and __readStudyPlanReminder reverses its mapping when reading rows back. Each
 * method runs inside performSuspending: reads are read-only with no transaction, and writes are
 * writable inside a transaction. Every statement prepared here is closed in a finally block, so it
 * is released even when binding or stepping throws.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import org.valnoria.ldssa.shared.model.domain.*
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek

class StudyPlanReminderDao_Impl(
    database: RoomDatabase,
) : StudyPlanReminderDao {
    val __db = database
    val __insertAdapterOfStudyPlanReminder: EntityInsertAdapter<StudyPlanReminder>
    init {
        // With OR REPLACE, a row whose id already exists is deleted and the new row is written in
        // its place, rather than the insert failing on the primary key.
        this.__insertAdapterOfStudyPlanReminder = object : EntityInsertAdapter<StudyPlanReminder>() {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `StudyPlanReminder` (`id`,`studyPlanId`,`enabled`,`startDate`,`time`,`daysOfWeek`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: StudyPlanReminder) {
                statement.bindText(1, entity.id.value)
                statement.bindText(2, entity.studyPlanId.value)
                // enabled is written as 1 or 0, which the CASE in toggleEnabled and the != 0
                // checks in the readers depend on.
                statement.bindLong(3, if (entity.enabled) 1L else 0L)
                // Date and time go in as their ISO text from toString, and __readStudyPlanReminder
                // parses them back; a LocalTime of 07:30 is stored as "07:30".
                statement.bindText(4, entity.startDate.toString())
                statement.bindText(5, entity.time.toString())
                // Stored as the comma-separated ISO day numbers, e.g. "1,5".
                statement.bindText(6, entity.daysOfWeek.toDbString())
            }
        }
    }

    /**
     * Removes every reminder row for the plan in one transaction; a plan with no reminders leaves
     * the table unchanged and the call returns normally.
     */
    override suspend fun deletedByStudyPlanId(studyPlanId: StudyPlanId) {
        return performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM StudyPlanReminder WHERE studyPlanId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, studyPlanId.value)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT * FROM StudyPlanReminder WHERE studyPlanId = :studyPlanId") */
  override suspend fun getByStudyPlanId(studyPlanId: StudyPlanId): StudyPlanReminder? {
    val _sql: String = "SELECT * FROM StudyPlanReminder WHERE studyPlanId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        // Only the first row is read, and null means there is no row. The query has no ORDER BY
        // and studyPlanId is not unique, so when a plan has several reminders, which one comes
        // back is not fixed.
        if (_stmt.step()) __readStudyPlanReminder(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT studyPlanId FROM StudyPlanReminder WHERE id = :id") */
  override suspend fun getStudyPlanIdByReminderId(id: StudyPlanReminderId): StudyPlanId {
    val _sql: String = "SELECT studyPlanId FROM StudyPlanReminder WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        // error() throws IllegalStateException when no reminder has this id, so an unknown id
        // gives an exception, not null.
        if (_stmt.step()) StudyPlanId(_stmt.getText(0)) else error("The query result was empty, but expected a single row to return a NON-NULL object of type <StudyPlanId>.")
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT enabled FROM StudyPlanReminder WHERE studyPlanId = :studyPlanId") */
  override suspend fun isEnabled(studyPlanId: StudyPlanId): Boolean? {
    val _sql: String = "SELECT enabled FROM StudyPlanReminder WHERE studyPlanId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        // Null covers both a missing row and a NULL enabled column; any nonzero stored value reads
        // as true.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) != 0L else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE StudyPlanReminder SET enabled = (CASE enabled WHEN 1 THEN 0 ELSE 1 END) WHERE studyPlanId = :studyPlanId") */
  override suspend fun toggleEnabled(studyPlanId: StudyPlanId): Int {
    // The CASE turns 1 into 0 and every other value, including 0 and NULL, into 1, so each
    // matching row flips on its own rather than all being set to one value.
    val _sql: String = "UPDATE StudyPlanReminder SET enabled = (CASE enabled WHEN 1 THEN 0 ELSE 1 END) WHERE studyPlanId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, studyPlanId.value)
        _stmt.step()
        // Returns how many rows the UPDATE changed, so 0 means the plan had no reminder.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(studyPlanReminder: StudyPlanReminder) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStudyPlanReminder.insert(_connection, studyPlanReminder)
    }
  }

  /** Room: @Upsert */
  suspend fun upsert(studyPlanReminder: StudyPlanReminder) {
    // Runs the same INSERT OR REPLACE as insert, so a row with an existing id is replaced by the
    // whole new row.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStudyPlanReminder.insert(_connection, studyPlanReminder)
    }
  }

  /**
   * Column indexes are looked up by name on each call, and getColumnIndexOrThrow throws if the
   * result lacks any of them. That means this reader needs a query returning every column, unlike
   * getStudyPlanIdByReminderId, which reads column 0 directly.
   */
  private fun __readStudyPlanReminder(_stmt: SQLiteStatement): StudyPlanReminder {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cstudyPlanId: Int = getColumnIndexOrThrow(_stmt, "studyPlanId")
    val _cenabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
    val _cstartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
    val _ctime: Int = getColumnIndexOrThrow(_stmt, "time")
    val _cdaysOfWeek: Int = getColumnIndexOrThrow(_stmt, "daysOfWeek")
    // daysOfWeek is decoded by SelectedDaysOfWeek.parseDbString, the counterpart of the toDbString
    // used when binding.
    return StudyPlanReminder(
      id = StudyPlanReminderId(_stmt.getText(_cid)),
      studyPlanId = StudyPlanId(_stmt.getText(_cstudyPlanId)),
      enabled = _stmt.getLong(_cenabled) != 0L,
      startDate = LocalDate.parse(_stmt.getText(_cstartDate)),
      time = LocalTime.parse(_stmt.getText(_ctime)),
      daysOfWeek = SelectedDaysOfWeek.parseDbString(_stmt.getText(_cdaysOfWeek)),
    )
  }
  // (end of the generated queries)
}
