package org.valnoria.ldssa.shared.model.db.userdata.dailystudystreak

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.link.DailyStudyStreakInsertAdapter

/**
 * The DAO whose queries Room generates into DailyStudyStreakDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class DailyStudyStreakDao(private val __database: RoomDatabase) {
  private val __insertAdapter: DailyStudyStreakInsertAdapter = DailyStudyStreakInsertAdapter()

  /**
   * Room: @Insert(onConflict = OnConflictStrategy.IGNORE), returning the number of rows added: 1 for
   * a new day, 0 for a day already stored.
   */
  suspend fun incrementDailyStudyStreakDay(dailyStudyStreak: DailyStudyStreak): Int = performSuspending(__database, false, true) { _connection ->
    if (__insertAdapter.insertAndReturnId(_connection, dailyStudyStreak) == -1L) 0 else 1
  }

  /**
   * Room: @Query("DELETE FROM DailyStudyStreak"), returning the number of days removed.
   */
  suspend fun deleteAll(): Int = performSuspending(__database, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM DailyStudyStreak")
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Room: @Query("SELECT epochDay FROM DailyStudyStreak"), the stored days as epoch days.
   */
  suspend fun getAllDays(): List<Long> = performSuspending(__database, true, false) { _connection ->
    val _stmt = _connection.prepare("SELECT epochDay FROM DailyStudyStreak")
    try {
      val _result = mutableListOf<Long>()
      while (_stmt.step()) {
        _result.add(_stmt.getLong(0))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Room: @Query("DELETE FROM DailyStudyStreak WHERE epochDay < :epochDay"), returning the number of
   * days removed.
   */
  suspend fun deleteBeforeEpochDay(epochDay: Long): Int = performSuspending(__database, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM DailyStudyStreak WHERE epochDay < ?")
    try {
      _stmt.bindLong(1, epochDay)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }
}
