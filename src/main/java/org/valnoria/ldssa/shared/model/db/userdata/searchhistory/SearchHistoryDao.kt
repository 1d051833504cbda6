package org.valnoria.ldssa.shared.model.db.userdata.searchhistory

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.domain.*
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.observeList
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

  /** Room: @Query("DELETE FROM SearchHistory WHERE searchText = :searchText") */
  suspend fun deleteBySearchText(searchText: String): Int =
    __database.execute("DELETE FROM SearchHistory WHERE searchText = ?") { it.bindText(1, searchText) }

  /** Room: @Query("SELECT * FROM SearchHistory ORDER BY lastUpdate DESC"), newest first. */
  fun allFlow(): Flow<List<SearchHistory>> =
    __database.observeList(arrayOf("SearchHistory"), "SELECT searchText, lastUpdate FROM SearchHistory ORDER BY lastUpdate DESC") {
      SearchHistory(it.getText(0), Instant.parse(it.getText(1)))
    }
}
