package org.valnoria.ldssa.shared.model.db.userdata.dailystudystreak

import androidx.room.RoomDatabase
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
}
