package org.valnoria.ldssa.shared.model.db.userdata.searchhistory

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenDaoQuery

/**
 * The DAO whose queries Room generates into SearchHistoryDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class SearchHistoryDao(private val __database: RoomDatabase) {
  private val __insertAdapter: TagDaoImplAdapter = TagDaoImplAdapter(8)

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(searchHistory: SearchHistory) {
    performSuspending(__database, false, true) { _connection ->
      __insertAdapter.insert(_connection, searchHistory)
    }
  }

  /** Room: @Query("DELETE FROM SearchHistory WHERE lastUpdate <= (SELECT lastUpdate FROM SearchHistory ORDER BY lastUpdate desc LIMIT 1 OFFSET 6)"): keeps the six newest searches. */
  suspend fun pruneTable() {
    performSuspending(__database, false, true, ScreenDaoQuery(16))
  }
}
