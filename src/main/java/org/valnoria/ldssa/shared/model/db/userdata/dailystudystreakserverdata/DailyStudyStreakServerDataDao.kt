package org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/**
 * The DAO whose writes Room generates into DailyStudyStreakServerDataDao_Impl, which extends it.
 * Each KDoc gives the method's Room annotation.
 */
abstract class DailyStudyStreakServerDataDao(private val __database: RoomDatabase) {
  /**
   * Room: @Upsert; the insert adapter's INSERT OR REPLACE overwrites the row with the same id.
   */
  suspend fun upsert(data: DailyStudyStreakServerData): Unit = performSuspending(__database, false, true) { _connection ->
    (this as DailyStudyStreakServerDataDao_Impl).__insertAdapterOfDailyStudyStreakServerData.insert(_connection, data)
  }
}
